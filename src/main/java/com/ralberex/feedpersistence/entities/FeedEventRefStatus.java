/*
 * Two-state visibility flag for event references, with no numeric codes.
 */
package com.ralberex.feedpersistence.entities;

public enum  FeedEventRefStatus
{
    VISIBLE,
    INVISIBLE
}
