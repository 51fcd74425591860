/*
 * Feed event that collects other feed events of type T under one feed type and user id. It is
 * built through the AbstractFeedEvent constructor and then filled one event at a time with
 * addEvent.
 */
package com.ralberex.feedpersistence.entities.event.rollup;

import com.ralberex.feedpersistence.entities.AbstractFeedEvent;
import com.ralberex.feedpersistence.entities.FeedEventType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RollupEvent<T extends AbstractFeedEvent> extends AbstractFeedEvent  {

    /**
     * LinkedHashSet keeps events in the order they were added and skips an event that is already
     * present by equals; 10 is only the initial capacity.
     */
    private Set<T> events = new LinkedHashSet<>(10);

    public RollupEvent(FeedEventType feed, Long userid){
        super(feed,userid);
    }


    /**
     * Callers get a read-only view, so new events can only come in through addEvent.
     */
    public Set<T> getEvents() {
        return Collections.unmodifiableSet(events);
    }

    public void addEvent(T event){
        events.add(event);
    }


}
