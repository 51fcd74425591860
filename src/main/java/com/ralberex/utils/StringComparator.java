/*
 * Orders objects by the natural String order of the text that a subclass's getString returns for
 * each of them.
 */
package com.ralberex.utils;

import java.util.Comparator;

public abstract class StringComparator<T> implements Comparator<T>{
		
	  public int compare(T o1, T o2) {
	    return getString(o1).compareTo(getString(o2));
	  }
	  public abstract String getString(T t);
		
}
