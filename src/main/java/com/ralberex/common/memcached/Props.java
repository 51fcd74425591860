/*
 * Declares no fields or methods.
 */
package com.ralberex.common.memcached;

public class Props {

}
