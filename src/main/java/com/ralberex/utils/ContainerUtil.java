/*
 * Reports whether the catalina.home system property is set, reading it only on the first call.
 */
package com.ralberex.utils;

public class ContainerUtil {
    /**
     * Stays null until the first call and then caches the answer for the life of the class.
     */
    private static Boolean isCatalina = null;
    
    public static boolean isCatalina() {
        return isCatalina != null ? isCatalina : (isCatalina = System
                        .getProperty("catalina.home") != null);
    }
}
