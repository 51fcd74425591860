/*
 * Wraps a single event id. Equality and the hash depend only on that id, including null, so
 * references with the same id, or both with a null id, act as the same key in a map or set.
 */
package com.ralberex.feedpersistence.entities;

import java.io.Serializable;

/**
 * Feed event reference wrapper.
 */
public class FeedEventRef implements Serializable
{
    private String eventId;

    public FeedEventRef (String eventId)
    {
        this.eventId = eventId;
    }

    public String getEventId ()
    {
        return eventId;
    }

    public void setEventId (String eventId)
    {
        this.eventId = eventId;
    }

    @Override
    public String toString ()
    {
        return "FeedEventRef{" +
                "eventId=" + eventId +
                '}';
    }

    @Override
    public boolean equals (Object o)
    {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance with the same id is not equal.
        if (o == null || getClass() != o.getClass()) return false;

        FeedEventRef that = (FeedEventRef) o;

        if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) return false;

        return true;
    }

    @Override
    public int hashCode ()
    {
        return eventId != null ? eventId.hashCode() : 0;
    }
}
