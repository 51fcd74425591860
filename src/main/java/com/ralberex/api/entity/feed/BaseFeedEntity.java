/*
 * Base for feed events: it holds the user, timestamp and event-type data that every event shares,
 * and each subclass sets its own event type through the protected constructor. Jackson writes the
 * concrete class name into a clazz property, and valueOf reads that property back to choose which
 * subclass to build from JSON. getUniqueId combines user id, timestamp and event type into an int.
 * The class is Serializable, so events can also travel in Java serialized form.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.feedpersistence.entities.FeedEventType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * valueOf looks up the class-name property written here by name, so the two must keep the same
 * property name.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "clazz")
public abstract class BaseFeedEntity implements Serializable
{
    private static final long serialVersionUID = -8749859794168508084L;
    
    /**
     * Static, so it is not part of the serialized state.
     */
    private static Logger log = LoggerFactory.getLogger(BaseFeedEntity.class);
    
    protected FeedEventType eventType;
    
    protected long userid;
    
    protected String userName;
    
    protected String slug;
    
    protected String profileUrl;
    
    protected Date timestamp;
    
    protected String gender;

    protected String profilePicUrl;
    
    protected BaseFeedEntity(FeedEventType type)
    {
        eventType = type;
    }
    
    public FeedEventType getEventType()
    {
        return eventType;
    }
    
    public void setEventType(FeedEventType eventType)
    {
        this.eventType = eventType;
    }
    
    public long getUserid()
    {
        return userid;
    }

    public String getUserName()
    {
        return userName;
    }
    
    public String getSlug()
    {
        return slug;
    }
    
    public Date getTimestamp()
    {
        return timestamp;
    }
    
    public String getGender()
    {
        return gender;
    }

    /**
     * A null gender is stored as "their", so getGender returns null only if setGender was never
     * called.
     */
    public void setGender(String gender)
    {
        if (gender == null)
        {
            this.gender = "their";
        }
        else
        {
            this.gender = gender;
        }
    }
    
    public String getProfilePicUrl()
    {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl)
    {
        this.profilePicUrl = profilePicUrl;
    }
    
    public String getProfileUrl()
    {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl)
    {
        this.profileUrl = profileUrl;
    }
    
    public void setUserid(long userid)
    {
        this.userid = userid;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setSlug(String slug)
    {
        this.slug = slug;
    }

    public void setTimestamp(Date timestamp)
    {
        this.timestamp = timestamp;
    }
    
    
    /**
     * Returns null rather than throwing on any failure: malformed JSON, a missing clazz property,
     * an unknown class or a class outside this hierarchy. Each failure is logged with the input.
     */
    public static BaseFeedEntity valueOf(String json)
    {
        BaseFeedEntity entity = null;
        
        try
        {   
            if (log.isDebugEnabled())
            {
                log.debug("Hydrating from: " + json);
            }
            
            ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
            String clazz = om.readTree(json).get("clazz").getValueAsText();
            
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            
            // Loading with initialize set to false avoids running a class's static initializers
            // before the subtype check below has accepted it.
            Class<?> loaded = Class.forName(clazz, false, loader);
            // Rejecting types outside BaseFeedEntity limits readValue to this class hierarchy.
            if (!BaseFeedEntity.class.isAssignableFrom(loaded))
            {
                throw new IllegalArgumentException("Not a feed entity type: " + clazz);
            }
            
            Class<? extends BaseFeedEntity> cls = loaded.asSubclass(BaseFeedEntity.class);
            
            entity = om.readValue(json, cls);
        }
        catch (Exception ex)
        {
            log.error("Error creating feed event from: " + json, ex);
        }
        
        return entity;
    }
    
    public int getUniqueId()
    {
        // Folds the 64-bit userid into 32 bits by XOR of its two halves, then mixes in the other
        // fields with factor 31. Example: userid 5 with a null timestamp and event type gives 5,
        // then 155, then 4805. Distinct events can share a value, as with any int hash.
        int result = (int) (userid ^ (userid >>> 32));
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        
        return result;
    }
    
    // for the serializable interface
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
       // Reads the fields exactly as default serialization would; no extra state is restored.
       in.defaultReadObject();
    }
}
