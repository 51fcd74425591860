/*
 * Base class for alert payloads, holding the shared fields: user, time and profile. Subclasses set
 * the alert type through the constructor. The Jackson type annotation writes the fully qualified
 * class name into a "clazz" property, so subclasses survive a JSON round trip. valueOf reads that
 * property first, checks that the named class is a BaseAlert subtype, then deserializes into it.
 * getUniqueId derives an int key from the user id, timestamp and type.
 */
package com.ralberex.api.entity.alerts;

import com.ralberex.alertpersistence.entities.AlertType;
import com.ralberex.api.jackson.JacksonFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * With Id.CLASS, serialized JSON carries an entry such as "clazz" set to the subclass's full name,
 * and Jackson uses it to pick the concrete type on reading.
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "clazz", use = JsonTypeInfo.Id.CLASS)
public class BaseAlert implements Serializable {

	private static final long serialVersionUID = -8749859794168508084L;

	private static Logger log =
			LoggerFactory.getLogger(BaseAlert.class);
	
	protected AlertType alertType;
	
	protected long userid;
	protected String userName;
	protected String slug;
	protected Date timestamp;
    protected String gender;

    protected String profilePicUrl;
    protected String profileUrl;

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
	
	/**
	 * Protected, so instances come from subclasses or this package, each passing its own
	 * AlertType.
	 */
	protected BaseAlert(AlertType alertType) {
        super();
        this.alertType = alertType;
    }

	public AlertType getAlertType() {
		return alertType;
	}

	public void setEventType(AlertType alertType) {
		this.alertType = alertType;
	}
	
	public long getUserid() {
		return userid;
	}

	public String getUserName() {
		return userName;
	}

	public String getSlug() {
		return slug;
	}

	public Date getTimestamp() {
		return timestamp;
	}

    public String getGender() {
        return gender;
    }

    // a missing gender falls back to "their"
    public void setGender(String gender) {
        if(gender == null) {
            this.gender = "their";
        }else {
            this.gender = gender;
        }
    }

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
	
	public static BaseAlert valueOf(String data) {

		BaseAlert alert = null;

		try {

			if (log.isDebugEnabled())
				log.debug("Hydrating from: " + data);

			ObjectMapper om = JacksonFactory.getInstance()
					.createDefaultObjectMapper();

			// get the class type from the JSON
			JsonNode raw = om.readTree(data);
			// If the "clazz" property is absent, get returns null and the call throws; the handler
			// below logs this and null is returned.
			String clazz = raw.get("clazz").getValueAsText();

			// load the class through this thread's context class loader
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			// Passing false loads the class without running its static initializers.
			Class<?> cls = Class.forName(clazz, false, cl);
			// A class outside the BaseAlert hierarchy is rejected before Jackson creates anything.
			// The exception is caught and logged below like any other failure.
			if (!BaseAlert.class.isAssignableFrom(cls)) {
				throw new IllegalArgumentException("Not an alert type: " + clazz);
			}

			// The data is parsed a second time, now typed to the checked subclass.
			alert = om.readValue(data, cls.asSubclass(BaseAlert.class));
		} catch (Exception e) {
			// Any failure, whether bad JSON, an unknown class or a wrong type, ends here and
			// valueOf returns null.
			log.error("Error creating feed event from: " + data, e);
		}
		return alert;
	}

	/**
	 * The 64-bit userid is folded to 32 bits by XOR of its high and low halves, then mixed with
	 * the timestamp and type hashes by multiplying by 31. For example, userid 5 with a null
	 * timestamp and null type gives 5, then 155, then 4805. The result is an int, so distinct
	 * alerts can share a value.
	 */
	public int getUniqueId() {
		int result;
		result = (int) (userid ^ (userid >>> 32));
		result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
		result = 31 * result + (alertType != null ? alertType.hashCode() : 0);
		return result;
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Only the default field reading runs, so nothing extra happens after deserialization.
		in.defaultReadObject();
	}
	
}
