package com.ralberex.api.entity.newsletter;

/**
 * Holds only an address; nothing here checks its format or presence.
 */
public class NewsletterUser {

    String emailAddress;

    /**
     * @return the emailAddress
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @param emailAddress the emailAddress to set
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

}
