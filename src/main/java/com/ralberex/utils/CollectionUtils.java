package com.ralberex.utils;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
  
  /**
   * Creates a Hashmap with only a single key / value pair...
   * @param k
   * @param v
   * @return
   */
  public static <K,V> Map<K,V> createHashMap(K k, V v){
      Map<K, V> hashMap = new HashMap<K, V>();
      hashMap.put(k, v);
      return hashMap;
  }

  /**
   * Transforms a given array using an object converter
   * @param selfArray
   * @param objectConverter
   * @param targetClass value objects to return
   * @return array, or null if selfArray is null
   */
  public static <T, V> T[] copyTransform(V[] selfArray, IObjectConverter<V, T> objectConverter, Class<T> targetClass){
    T[] arr = null;
    
    if (selfArray != null) {
      @SuppressWarnings("unchecked")
      T[] typedArray = (T[]) Array.newInstance(targetClass, selfArray.length);
      arr = typedArray;
      
      for (int i=0; i < selfArray.length; i++){
        arr[i] = objectConverter.convert(selfArray[i]);
      }
    }
    
    return arr;
  }
  
  /**
   * Sort a list using each of the given comparators in turn
   * @param tCollection
   * @param comparators
   */
  public static <T> void sortListBy(List<T> tCollection,Comparator<T>... comparators) {
    for(Comparator<T> comparator : comparators) {
      Collections.sort(tCollection, comparator);
    }
  }
  
}
