/*
 * Base for serializable feed events. Each event carries an id, an owning user, a type, a date, a
 * visibility status and a "clazz" property naming its concrete class, which valueOf reads back to
 * rebuild the right subclass from JSON. By default an event rolls up with any other event, needs
 * no user time zone and belongs to every feed type; subclasses can override these. Equality and
 * hashing use only id, userid, type, date and status.
 */
package com.ralberex.feedpersistence.entities;

import com.ralberex.api.jackson.JacksonFactory;

import java.io.Serializable;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractFeedEvent implements Serializable
{
    private static Logger log = LoggerFactory.getLogger(AbstractFeedEvent.class);

    private String id;
    private Long userid;
    private Long refCount;

    protected FeedEventType eventType;
    /**
     * Defaults to the construction time, and status defaults to VISIBLE, until a setter replaces
     * them.
     */
    private Date eventDate = new Date();

    private EventStatus status = EventStatus.VISIBLE;

    private Boolean isDeleted = false;

    /**
     * Transient, so Java serialization drops it and a deserialized event returns null here until
     * the time zone is set again.
     */
    private transient DateTimeZone userTimeZone;

    @JsonProperty ("clazz")
    private String clazz;

    protected AbstractFeedEvent (FeedEventType eventType, Long userid)
    {
        this.eventType = eventType;
        this.userid = userid;
        // Stores the runtime subclass name rather than AbstractFeedEvent, which is what lets
        // valueOf instantiate the matching subclass.
        this.clazz = this.getClass().getName();
    }

    protected AbstractFeedEvent (FeedEventType eventType)
    {
        this(eventType, null);
    }

    /**
     * The default accepts every other event for rollup, whatever its type or user.
     */
    public boolean shouldRollup (AbstractFeedEvent other)
    {
        return true;
    }

    public boolean requiresUserTimeZone()
    {
        return false;
    }

    public Long getUserid ()
    {
        return userid;
    }

    public void setUserid (Long userid)
    {
        this.userid = userid;
    }

    public FeedEventType getEventType ()
    {
        return eventType;
    }

    public Date getEventDate ()
    {
        return eventDate;
    }

    public void setEventDate (Date eventDate)
    {
        this.eventDate = eventDate;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public Long getRefCount ()
    {
        return refCount;
    }

    public void setRefCount (Long refCount)
    {
        this.refCount = refCount;
    }

    public EventStatus getStatus ()
    {
        return status;
    }

    public void setStatus (EventStatus status)
    {
        this.status = status;
    }

    /**
     * After this, JSON without a clazz value makes valueOf fail and return null.
     */
    public void removeClassProperty ()
    {
        this.clazz = null;
    }

    public DateTimeZone getUserTimeZone ()
    {
        return userTimeZone;
    }

    public void setUserTimeZone (DateTimeZone userTimeZone)
    {
        this.userTimeZone = userTimeZone;
    }

    public boolean isDeleted() {
        // A null set through setDeleted reads as false.
        return isDeleted == null ? false : isDeleted;
    }

    public void setDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public String toString ()
    {
        // Always prefixed "AbstractFeedEvent", whatever the concrete subclass is.
        final StringBuilder sb = new StringBuilder();
        sb.append("AbstractFeedEvent");
        sb.append("{id='").append(id).append('\'');
        sb.append(", userid=").append(userid);
        sb.append(", refCount=").append(refCount);
        sb.append(", eventType=").append(eventType);
        sb.append(", eventDate=").append(eventDate);
        sb.append(", status=").append(status);
        sb.append(", clazz=").append(clazz);
        sb.append(", userTimeZone=").append(userTimeZone);
        sb.append(", isDeleted=").append(isDeleted);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builds a feed event from JSON, using the "clazz" property to pick the concrete class.
     *
     * @param json the json being parsed
     * @return the built feed event, or null if it could not be built.
     */
    public static AbstractFeedEvent valueOf (String json)
    {
        AbstractFeedEvent event;

        try
        {
            if (log.isDebugEnabled())
            {
                log.debug("Hydrating from: " + json);
            }

            ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();

            // If the JSON has no clazz field, get returns null and the chained call throws, which
            // the catch below turns into a null result.
            String clazz = om.readTree(json).get("clazz").getValueAsText();

            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers, so none of
            // its code runs before the type check.
            Class cls = Class.forName(clazz, false, loader);

            // only feed event classes may be instantiated from the json
            if (!AbstractFeedEvent.class.isAssignableFrom(cls))
            {
                throw new IllegalArgumentException("Not a feed event class: " + clazz);
            }

            // The JSON is parsed twice: first as a tree to read clazz, then bound to the chosen
            // class.
            event = (AbstractFeedEvent) om.readValue(json, cls);
        } catch (Exception e)
        {
            // Every failure, whether malformed JSON, an unknown class, a class that is not a feed
            // event or a binding error, is logged with the input and produces null instead of an
            // exception.
            log.error("Error creating feed event from: " + json, e);
            event = null;
        }

        return event;
    }

    @Override
    public boolean equals (Object o)
    {
        if (this == o) return true;
        // Because the exact classes are compared, events of different subclasses are never equal,
        // even when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractFeedEvent feedEvent = (AbstractFeedEvent) o;

        // refCount, clazz, isDeleted and userTimeZone are ignored, so events that differ only in
        // those are equal; hashCode uses the same five fields, which keeps it consistent with
        // equals.
        if (eventDate != null ? !eventDate.equals(feedEvent.eventDate) : feedEvent.eventDate != null) return false;
        if (eventType != feedEvent.eventType) return false;
        if (id != null ? !id.equals(feedEvent.id) : feedEvent.id != null) return false;
        if (status != feedEvent.status) return false;
        if (userid != null ? !userid.equals(feedEvent.userid) : feedEvent.userid != null) return false;

        return true;
    }

    @Override
    public int hashCode ()
    {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (userid != null ? userid.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        result = 31 * result + (eventDate != null ? eventDate.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    public String getCacheKey()
    {
        // For example, a BLOG event with id "abc" gives "feedline-BLOG-abc"; a null id appears as
        // the text "null".
        return "feedline-" + this.eventType + "-" + this.id;
    }

    /**
     * Get the feed types this event is valid for.
     * @return a set of feed types.
     */
    public Set<FeedType> getFeedTypes()
    {
        // default to all
        return EnumSet.allOf(FeedType.class);
    }
}
