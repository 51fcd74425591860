/*
 * Base type for persisted user alerts: ids, status, timestamps, and profile details of the
 * recipient user and of the acting user. Jackson writes each subclass's class name into a "clazz"
 * property, and valueOf reads that property back to pick the concrete class when rebuilding an
 * alert from JSON. Subclasses fix the AlertType in their constructors and keep their own typed id
 * in the string entityId. Equality and hashing use only the core persisted fields, not the profile
 * details.
 */
package com.ralberex.alertpersistence.entities;

import com.ralberex.api.jackson.JacksonFactory;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.ObjectMapper;
import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The concrete class name goes into the JSON as "clazz"; valueOf depends on that property name.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "clazz")
public abstract class AbstractAlert implements Serializable {
	private static final long serialVersionUID = 1L;
    private static Logger log = LoggerFactory.getLogger(AbstractAlert.class);

	private Long id;
	private Long userId;
	private Long actorId;
	private String entityId;
	protected AlertType alertType;
	/**
	 * Every alert starts as NEW until setStatus changes it.
	 */
	private AlertStatus status = AlertStatus.NEW;
	/**
	 * Transient, so Java serialization skips it; it is also left out of equals and hashCode.
	 */
	private transient DateTimeZone userTimeZone;
	private Date dateCreated;
	private Date dateModified;
	
	protected String gender;
	protected String slug;
	protected String userName;
	protected String profilePicUrl;
	protected String profileUrl;

	protected String actorGender;
	protected String actorSlug;
	protected String actorUserName;
	protected String actorProfilePicUrl;
	protected String actorProfileUrl;

	/**
	 * Leaves userId null, to be set later through setUserId.
	 */
	protected AbstractAlert(AlertType alertType) {
		this(alertType, null);
	}

	protected AbstractAlert(AlertType alertType, Long userId) {
		this.alertType = alertType;
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public AlertType getAlertType() {
		return alertType;
	}


    public AlertStatus getStatus() {
        return status;
    }

    public void setStatus(AlertStatus status) {
        this.status = status;
    }

	public DateTimeZone getUserTimeZone() {
		return userTimeZone;
	}

	public void setUserTimeZone(DateTimeZone userTimeZone) {
		this.userTimeZone = userTimeZone;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public Date getDateModified() {
		return dateModified;
	}

	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}

	public String getEntityId() {
		return entityId;
	}

	/**
	 * Subclasses use this to store their typed ids as strings, for example a group id of 17 is
	 * stored as "17".
	 */
	public void setEntityIdInternal(String entityId) {
		this.entityId = entityId;
	}

	public Long getActorId() {
		return actorId;
	}

	public void setActorId(Long actorId) {
		this.actorId = actorId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getProfilePicUrl() {
		return profilePicUrl;
	}

	public void setProfilePicUrl(String profilePicUrl) {
		this.profilePicUrl = profilePicUrl;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

	public void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getActorUserName() {
		return actorUserName;
	}

	public void setActorUserName(String actorUserName) {
		this.actorUserName = actorUserName;
	}

	public String getActorGender() {
		return actorGender;
	}

	public void setActorGender(String actorGender) {
		this.actorGender = actorGender;
	}

	public String getActorProfilePicUrl() {
		return actorProfilePicUrl;
	}

	public void setActorProfilePicUrl(String actorProfilePicUrl) {
		this.actorProfilePicUrl = actorProfilePicUrl;
	}

	public String getActorProfileUrl() {
		return actorProfileUrl;
	}

	public void setActorProfileUrl(String actorProfileUrl) {
		this.actorProfileUrl = actorProfileUrl;
	}

    public String getActorSlug() {
        return actorSlug;
    }

    public void setActorSlug(String actorSlug) {
        this.actorSlug = actorSlug;
    }

    /**
     * Default hook: any alert may be rolled up with any other; subclasses can override it to
     * narrow this.
     */
    public boolean shouldRollup(AbstractAlert event) {
		return true;
	}

	/**
	 * Default hook for subclasses that need the user's time zone set before use.
	 */
	public boolean requiresUserTimeZone() {
		return false;
	}

    public static AbstractAlert valueOf(String json) {
        AbstractAlert event;
        try {
            if(log.isDebugEnabled()) {
                log.debug("Hydrating from: " + json);
            }

            ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
            // Reads the tree once only to find the class name. A missing "clazz" makes get return
            // null, and the exception that follows ends in the catch below.
            String clazz = om.readTree(json).get("clazz").getValueAsText();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // Loads the class without initializing it, so no static code runs before the subtype
            // check below.
            Class<?> cls = Class.forName(clazz, false, loader);
            if (!AbstractAlert.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Not an alert type: " + clazz);
            }
            event = (AbstractAlert) om.readValue(json, cls);

        } catch (Exception e) {
            log.error("Error creating alert event from: " + json, e);

            // Any failure, such as bad JSON, an unknown class or a non-alert class, is logged and
            // gives null rather than an exception.
            event = null;
        }

        return event;
    }

    public String getCacheKey() {
        // Example: a FOLLOWING alert with id 42 gives "alertline-FOLLOWING-42"; an alert without
        // an id gives "alertline-FOLLOWING-null".
        return "alertline-" + this.alertType + "-" + this.id;
    }

    @Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("AbstractAlert");
		sb.append("{id=").append(id);
		sb.append(", userId=").append(userId);
		sb.append(", entityId='").append(entityId).append('\'');
		sb.append(", alertType=").append(alertType);
		sb.append(", status=").append(status);
		sb.append(", userTimeZone=").append(userTimeZone);
        sb.append(", dateCreated=").append(dateCreated);
        sb.append(", dateModified=").append(dateModified);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Compares exact classes, so two alerts of different subclasses are never equal even if
		// their fields match. actorId and the profile fields play no part.
		if (o == null || getClass() != o.getClass()) return false;

		AbstractAlert that = (AbstractAlert) o;

		if (alertType != that.alertType) return false;
		if (dateCreated != null ? !dateCreated.equals(that.dateCreated) : that.dateCreated != null) return false;
		if (dateModified != null ? !dateModified.equals(that.dateModified) : that.dateModified != null) return false;
		if (entityId != null ? !entityId.equals(that.entityId) : that.entityId != null) return false;
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (status != that.status) return false;
		if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares, with null counted as 0, so equal
		// alerts always hash alike.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		result = 31 * result + (entityId != null ? entityId.hashCode() : 0);
		result = 31 * result + (alertType != null ? alertType.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (dateCreated != null ? dateCreated.hashCode() : 0);
		result = 31 * result + (dateModified != null ? dateModified.hashCode() : 0);
		return result;
	}
}
