/*
 * Serializable recipient identified by an id and an optional type; its value equality is what
 * Notification.equals relies on when it compares recipient collections.
 */
package com.ralberex.api.entity.notifications;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Recipient implements Serializable {

    private static Logger log = LoggerFactory.getLogger(Recipient.class);

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves both fields null; the other constructors set id alone, or id and type together.
     */
    public Recipient() {
    }

    public Recipient(String id) {
        this.id = id;
    }

    public Recipient(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Expects id to be set and compares it directly; type may be null on both sides and then
     * counts as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Recipient recipient = (Recipient) o;

        if (!id.equals(recipient.id)) return false;
        if (type != null ? !type.equals(recipient.type) : recipient.type != null)
            return false;

        return true;
    }

    /**
     * Combines the id hash with the type hash, using 0 for a null type, so it uses exactly the
     * fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Recipient{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }


}
