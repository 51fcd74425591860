/*
 * Feed event for a body-fat change, created with type BODYFAT. It holds old and new values with
 * their measurement dates, a unit of measure and a stat id.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.feedpersistence.entities.FeedEventType;

import java.util.Date;

public class BodyFatFeedEntity extends BaseFeedEntity
{
    /**
     * A primitive, so it reads as 0 when never set.
     */
    private long statId;

    private UnitOfMeasure unitOfMeasure;
    /**
     * Primitive floats read as 0 when never set, so an unset old value cannot be told apart from a
     * stored 0.
     */
    private float oldBodyFat;
    private float newBodyFat;
    
    private Date oldMeasurementDate;
    private Date newMeasurementDate;
    
    /**
     * The no-argument constructor sets the event type, and it also lets Jackson build the object
     * in BaseFeedEntity.valueOf.
     */
    public BodyFatFeedEntity()
    {
        super(FeedEventType.BODYFAT);
    }

    public float getOldBodyFat()
    {
        return oldBodyFat;
    }
    
    public void setOldBodyFat(float bodyFat)
    {
        this.oldBodyFat = bodyFat;
    }
    
    public float getNewBodyFat()
    {
        return newBodyFat;
    }

    public void setNewBodyFat(float bodyFat)
    {
        this.newBodyFat = bodyFat;
    }
    
    public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure)
    {
        this.unitOfMeasure = unitOfMeasure;
    }
    
    public UnitOfMeasure getUnitOfMeasure()
    {
        return unitOfMeasure;
    }
    
    public Date getOldMeasurementDate()
    {
        return oldMeasurementDate;
    }

    public void setOldMeasurementDate(Date oldMeasurementDate)
    {
        this.oldMeasurementDate = oldMeasurementDate;
    }
    
    public Date getNewMeasurementDate()
    {
        return newMeasurementDate;
    }

    public void setNewMeasurementDate(Date newMeasurementDate)
    {
        this.newMeasurementDate = newMeasurementDate;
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
