package com.ralberex.ratings.api.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A single user's rating of an entity.
 */
public class RatingDTO implements Serializable {
    /**
     * The get_id and set_id accessors keep the underscore, so bean introspection reports this
     * property as "_id".
     */
    private String _id;
    private String entityId;
    /**
     * This is a primitive, so it stays 0 until setUserId is called.
     */
    private long userId;
    private Date createdDate;
    private Date updatedDate;
    /**
     * Any int is accepted, because no range is checked here.
     */
    private int rating;
    /**
     * A new rating starts undeleted with no deletion date. setDeleted never touches deletedDate,
     * so callers must keep the two in step.
     */
    private boolean deleted = false;
    private Date deletedDate = null;

    /**
     * Both timestamps are set to the construction time. They come from two separate new Date()
     * calls, so they can differ by a millisecond.
     */
    public RatingDTO() {
        super();
        this.createdDate = new Date();
        this.updatedDate = new Date();
    }

    /**
     * 
     * @param userId
     *            the id of the user
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return the user's id
     */
    public long getUserId() {
        return this.userId;
    }

    /**
     * 
     * @param rating
     *            the rating
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return the rating
     */
    public int getRating() {
        return this.rating;
    }

    /**
     * 
     * @return the date which this object was created
     */
    public Date getCreatedDate() {
        // There is no setter, so createdDate changes only in the constructor or when the returned
        // Date is mutated.
        return this.createdDate;
    }

    /**
     * 
     * @param dateUpdated
     *            the last date this object was updated
     */
    public void setUpdatedDate(Date dateUpdated) {
        this.updatedDate = dateUpdated;
    }

    /**
     * 
     * @return the date which this object was updated
     */
    public Date getUpdatedDate() {
        return this.updatedDate;
    }

    /**
     * 
     * @return true if this object is deleted, false otherwise
     */
    public boolean isDeleted() {
        return deleted;
    }

    /**
     * 
     * @param deleted
     *            true if this object is deleted, false otherwise
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * 
     * @param id
     *            the id of this entity
     */
    public void set_id(String id) {
        this._id = id;
    }

    /**
     * 
     * @return the id of this entity
     */
    public String get_id() {
        return this._id;
    }

    /**
     * 
     * @return the date which this object was deleted
     */
    public Date getDeletedDate() {
        return this.deletedDate;
    }

    /**
     * 
     * @param dateDeleted
     *            the date this object was deleted
     */
    public void setDeletedDate(Date dateDeleted) {
        this.deletedDate = dateDeleted;
    }

    /**
     * @return the entityId
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * @param entityId the entityId to set
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Builds multi-line, JSON-like text. Null fields are printed as "null" by string
     * concatenation, and dateDeleted is quoted only when it is present.
     */
    @Override
    public String toString(){
        return "\n{\n"
        +"\t\"_id\": \""+this.get_id()+"\",\n "
        +"\t\"userId\": \""+this.getUserId()+"\",\n "
        +"\t\"entityId\": \""+this.getEntityId()+"\",\n "
        +"\t\"dateCreated\": \""+this.getCreatedDate()+"\",\n "
        +"\t\"dateUpdated\": \""+this.getUpdatedDate()+"\",\n "
        +"\t\"rating\": \""+this.getRating()+"\",\n "
        +"\t\"deleted\": "+this.isDeleted()+",\n "
        +"\t\"dateDeleted\": "+(this.getDeletedDate() == null ? "null" : "\""+this.getDeletedDate()+"\"")
        +"\n}\n";
    }

}
