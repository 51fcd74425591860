/*
 * Enumerates two constants, Long and Short, in that ordinal order.
 */
package com.ralberex.api.entity.exercise;

public enum VideoLengthType
{
    Long, Short
}
