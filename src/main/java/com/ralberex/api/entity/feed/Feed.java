/*
 * Groups a list of feed events with the feed type, an entity id and a total-row count. It is
 * Serializable, so the event list can be serialized with it.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Feed implements Serializable
{   
    private FeedType feedType;
    
    private Long entityId;
    
    // how many results there are in total
    private int totalRows;
    
    /**
     * Starts as an empty list so addFeedEntity works without a prior setFeedEntityList; the setter
     * replaces this list reference rather than copying entries.
     */
    private List<BaseFeedEntity> feedEntityList = new ArrayList<BaseFeedEntity>();

    public FeedType getFeedType()
    {
        return feedType;
    }

    public void setFeedType(FeedType feedType)
    {
        this.feedType = feedType;
    }

    public Long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(Long entityId)
    {
        this.entityId = entityId;
    }

    public List<BaseFeedEntity> getFeedEntityList()
    {
        return feedEntityList;
    }

    public void setFeedEntityList(List<BaseFeedEntity> feedEntityList)
    {
        this.feedEntityList = feedEntityList;
    }
    
    public void addFeedEntity(BaseFeedEntity feedEntity)
    {
        this.feedEntityList.add(feedEntity);
    }

    public int getTotalRows()
    {
        return totalRows;
    }

    public void setTotalRows(int totalRows)
    {
        this.totalRows = totalRows;
    }
    
}
