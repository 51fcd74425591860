package com.ralberex.search.entity;

import java.util.Comparator;

public abstract class LongComparator<T> implements Comparator<T> {
  @Override
  public int compare(T o1, T o2) {
    return getLong(o1).compareTo(getLong(o2));
  }

  /**
   * Gets the long value of the given item
   * @param item
   * @return
   */
  public abstract Long getLong(T item);
}
