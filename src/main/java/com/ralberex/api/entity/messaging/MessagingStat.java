/*
 * Carries message counts for one recipient, and its JSON field names come from Jackson 1
 * annotations.
 */
package com.ralberex.api.entity.messaging;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Contains stats for user's message recipient
 */
public class MessagingStat {

    /**
     * Has no annotation, so JSON uses the bean name recipientId.
     */
    Long recipientId;

    /**
     * Appears in JSON as unreadMessages, not under the Java field name.
     */
    @JsonProperty("unreadMessages")
    Long unreadMessageCount;

    /**
     * Appears in JSON as readMessages.
     */
    @JsonProperty("readMessages")
    Long readMessagesCount;

    public Long getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(Long recipientId) {
        this.recipientId = recipientId;
    }

    public Long getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(Long unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Long getReadMessagesCount() {
        return readMessagesCount;
    }

    public void setReadMessagesCount(Long readMessagesCount) {
        this.readMessagesCount = readMessagesCount;
    }
}
