package com.ralberex.feedpersistence.entities;

/**
 * Possible states for an event
 */
public enum EventStatus
{
    /**
     * AbstractFeedEvent starts every event as VISIBLE.
     */
    VISIBLE,
    NOT_VISIBLE,
    REMOVED_BY_OWNER
}
