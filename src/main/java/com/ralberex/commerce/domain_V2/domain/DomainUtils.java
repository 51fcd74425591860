/*
 * Null fallback helper: nvl(a, b) returns a unless a is null, and then returns b; for example,
 * nvl(null, BLANK) gives BLANK.
 */
package com.ralberex.commerce.domain_V2.domain;

public class DomainUtils {

    public static final String BLANK = "";

    public static <T> T nvl(T notNullObject, T nullObject) {
        if(notNullObject == null) {
            return nullObject;
        } else {
            return notNullObject;
        }
    }

}
