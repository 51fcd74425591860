package com.ralberex.utils;

import java.util.Iterator;

/**
 * Composite iterator with a first level (flat) iterator and a second level iterator that a re-created
 * each time.
 *
 * @param <T> Type from first level iterator
 * @param <V> Type from second level iterator
 */
public abstract class CompositeIterator<T, V> implements Iterator<V> {
  
  private Iterator<T> rootIterator = null;
  private Iterator<V> subIterator = null;
  private T currentRootElement = null;
  
  public CompositeIterator(Iterator<T> rootIterator) {
    this.rootIterator = rootIterator;
  }

  protected final boolean itHasNext(Iterator it) {
    return it !=null && it.hasNext();
  }

  @Override
  public boolean hasNext() {
    while (!itHasNext(subIterator) && rootIterator.hasNext()) {
      currentRootElement = rootIterator.next();
      if (currentRootElement != null) {
        subIterator = createSubIterator(currentRootElement);
      }
    }
    return itHasNext(subIterator);
  }

  @Override
  public V next() {
    // Creates a new SubIterator each time it needs one.
    while (!itHasNext(subIterator) && rootIterator.hasNext()) {
      if (rootIterator.hasNext()) {
        currentRootElement = rootIterator.next();
      }
      
      if (currentRootElement != null) {
        subIterator = createSubIterator(currentRootElement);
      }
    }
    return (itHasNext(subIterator)) ? subIterator.next() : null;
  }

  @Override
  public void remove() {
   throw new UnsupportedOperationException("Cannot remove elements with a composite iterator");
  }
  
  /**
   * Create a sub iterator for a given root element 
   * @param rootElement The root element
   * @return Iterator of type V
   */
  public abstract Iterator<V> createSubIterator(T rootElement);

}
