/*
 * Feed event for a body statistic, created with type BODYSTAT. It pairs a current value and date
 * with an old value and date, plus a stat type, a stat id and a flag marking a new stat.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.feedpersistence.entities.FeedEventType;

import java.util.Date;

public class BodyStatFeedEntity extends BaseFeedEntity
{
    private long statId;

    private BodyStatType statType;
    private float value;
    /**
     * Set only by callers; nothing here derives it from oldValue or the old date.
     */
    private boolean newStat;
    
    /**
     * Defaults to 0 when unset, as do value and statId, so 0 alone does not show whether a value
     * was stored.
     */
    private float oldValue;

    private Date measurementDate;
    private Date oldMeasurementDate;
    
    public BodyStatFeedEntity()
    {
        super(FeedEventType.BODYSTAT);
    }

    public BodyStatType getStatType()
    {
        return statType;
    }
    
    public void setStatType(BodyStatType statType)
    {
        this.statType = statType;
    }   
    
    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }
    
    public boolean isNewStat()
    {
        return newStat;
    }

    public void setNewStat(boolean newStat)
    {
        this.newStat = newStat;
    }
    
    public float getOldValue()
    {
        return oldValue;
    }
    
    public void setOldValue(float value)
    {
        this.oldValue = value;
    }
    
    public Date getMeasurementDate()
    {
        return measurementDate;
    }

    public void setMeasurementDate(Date measurementDate)
    {
        this.measurementDate = measurementDate;
    }

    public Date getOldMeasurementDate()
    {
        return oldMeasurementDate;
    }

    public void setOldMeasurementDate(Date oldMeasurementDate)
    {
        this.oldMeasurementDate = oldMeasurementDate;
    }

    public void setStatId(long statId)
    {
        this.statId = statId;
    }

    public long getStatId()
    {
        return statId;
    }
}
