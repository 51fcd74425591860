/*
 * Serializable notification that carries a main type, a subtype, a sender id, a recipient type, an
 * application, a parameter map and a collection of recipients. Each instance records its runtime
 * class name in the JSON property clazz. valueOf reads that property first, loads the named class
 * and then has Jackson bind the whole document to it, so subclasses come back from JSON as their
 * own type. The params and recipients getters create their collections lazily, and the add methods
 * rely on that.
 */
package com.ralberex.api.entity.notifications;

import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.notifications.NotificationMainType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Notification implements Serializable {

    private static Logger log = LoggerFactory.getLogger(Notification.class);

    /**
     * Set with getClass() at construction, so an instance of a subclass stores the subclass name,
     * not Notification.
     */
    @JsonProperty("clazz")
    private String clazz = getClass().getName();

    private NotificationMainType type;
    private String subType;
    private String fromId;
    private String recipientType;
    private String application;

    private Map<String, Object> params;

    private Collection<Recipient> recipients;

    public NotificationMainType getType() {
        return type;
    }

    public void setType(NotificationMainType type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * Creates an empty map on the first call, so addParam and other callers can put entries
     * without checking for null.
     */
    public Map<String, Object> getParams() {
        if (params == null) {
            this.params = new HashMap<String, Object>(10);
        }
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Creates the recipient list lazily in the same way as getParams, which lets addRecipient
     * append at once.
     */
    public Collection<Recipient> getRecipients() {
        if (recipients == null) {
            recipients = new ArrayList<Recipient>(10);
        }
        return recipients;
    }

    public void setRecipients(Collection<Recipient> recipients) {
        this.recipients = recipients;
    }

    public void addRecipient(Recipient r) {
        getRecipients().add(r);
    }

    /**
     * Accepts only Serializable values here, although the map itself is typed for any Object and
     * setParams can supply such values.
     */
    public void addParam(String param, Serializable o) {
        getParams().put(param, o);
    }

    /**
     * Compares clazz, fromId, params, recipientType, recipients, subType and type; application
     * plays no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Notification that = (Notification) o;

        if (clazz != null ? !clazz.equals(that.clazz) : that.clazz != null)
            return false;
        if (!fromId.equals(that.fromId)) return false;
        if (params != null ? !params.equals(that.params) : that.params != null)
            return false;
        if (recipientType != null ? !recipientType.equals(that.recipientType) : that.recipientType != null)
            return false;
        if (recipients != null ? !recipients.equals(that.recipients) : that.recipients != null)
            return false;
        if (!subType.equals(that.subType)) return false;
        if (!type.equals(that.type)) return false;

        return true;
    }

    /**
     * Hashes the same seven fields that equals compares, in a fixed order with 31 as the
     * multiplier, so objects that are equal get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = clazz != null ? clazz.hashCode() : 0;
        result = 31 * result + type.hashCode();
        result = 31 * result + subType.hashCode();
        result = 31 * result + fromId.hashCode();
        result = 31 * result + (recipientType != null ? recipientType.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (recipients != null ? recipients.hashCode() : 0);
        return result;
    }

    /**
     * Shows only type, subType and fromId; params and recipients are left out.
     */
    @Override
    public String toString() {
        return "Notification{" +
                "type='" + type + '\'' +
                ", subType='" + subType + '\'' +
                ", fromId='" + fromId + '\'' +
                '}';
    }

    /**
     * Returns null instead of throwing when any step fails, such as JSON that cannot be parsed, a
     * missing clazz property, or a class that cannot be loaded or is not a Notification; each
     * failure is logged at error level together with the input.
     */
    public static Notification valueOf(String json) {
        Notification notification = null;

        try {

            // The guard means the JSON is concatenated into the message only when debug logging is
            // on.
            if (log.isDebugEnabled()) {
                log.debug("Hydrating from: " + json);
            }

            ObjectMapper objectMapper = JacksonFactory.getInstance().createDefaultObjectMapper();

            String clazz = objectMapper.readTree(json).get("clazz").getValueAsText();

            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class through the thread's context class loader without
            // running its static initialisers; asSubclass throws ClassCastException for any class
            // outside the Notification hierarchy.
            Class<? extends Notification> c = Class.forName(clazz, false, loader).asSubclass(Notification.class);

            notification = objectMapper.readValue(json, c);
        } catch (Exception e) {
            log.error("Error creating Notification from: " + json, e);
        }

        return notification;
    }

}
