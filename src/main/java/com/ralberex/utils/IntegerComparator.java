package com.ralberex.utils;

import java.util.Comparator;

/**
 * Abstract implementation of the java.util.Comparator interface for comparing Integers rather than Strings.
 *
 * @param <T> The type to be compared
 */
public abstract class IntegerComparator<T> implements Comparator<T> {
  @Override
  public int compare(T o1, T o2) {
    return getInteger(o1).compareTo(getInteger(o2));
  }

  /**
   * Gets the integer value of the given item
   * @param item The item being compared
   * @return The Integer to compare
   */
  public abstract Integer getInteger(T item);
}
