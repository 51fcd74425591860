/*
 * Feed event for a weight change, created with type WEIGHT_CHANGED. It holds old and new weights
 * with their measurement dates, a unit of measure and a stat id, and it matches the body-fat event
 * field for field.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.feedpersistence.entities.FeedEventType;

import java.util.Date;

public class ChangedWeightFeedEntity extends BaseFeedEntity
{
    
    private long statId;

    private UnitOfMeasure unitOfMeasure;
    /**
     * The floats stay 0 until set; the unit applies to whatever values the caller stores, with no
     * conversion here.
     */
    private float oldWeight;
    private float newWeight;

    private Date oldMeasurementDate;
    private Date newMeasurementDate;

    public ChangedWeightFeedEntity()
    {
        super(FeedEventType.WEIGHT_CHANGED);
    }

    public float getOldWeight()
    {
        return oldWeight;
    }
    
    public void setOldWeight(float weight)
    {
        this.oldWeight = weight;
    }
    
    public float getNewWeight()
    {
        return newWeight;
    }

    public void setNewWeight(float weight)
    {
        this.newWeight = weight;
    }
    
    public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure)
    {
        this.unitOfMeasure = unitOfMeasure;
    }
    
    public UnitOfMeasure getUnitOfMeasure()
    {
        return unitOfMeasure;
    }
    
    public void setNewMeasurementDate(Date newMeasurementDate)
    {
        this.newMeasurementDate = newMeasurementDate;
    }
    
    public Date getNewMeasurementDate()
    {
        return this.newMeasurementDate;
    }

    public void setOldMeasurementDate(Date oldMeasurementDate)
    {
        this.oldMeasurementDate = oldMeasurementDate;
    }
    
    public Date getOldMeasurementDate()
    {
        return this.oldMeasurementDate;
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
