/*
 * Mutable holder that pairs a list of user strings with one NewsletterType and one
 * NewsletterFrequency and reports how many entries the list has.
 */
package com.ralberex.api.entity.newsletter;

import java.util.ArrayList;
import java.util.List;

public class NewsletterUsers {

    /**
     * Starts as an empty list, so getNumUsers gives 0 before any setter runs.
     */
    List<String> newsletterUsers = new ArrayList<String>();
    NewsletterType type;
    NewsletterFrequency frequency;

    /**
     * @return the number of newsletter users
     */
    public Long getNumUsers() {
        // setNewsletterUsers accepts null, so a null list counts as 0L; a list of three entries
        // gives 3L.
        return newsletterUsers == null ? 0L : (long) newsletterUsers.size();
    }

    /**
     * @return the newsletterUsers
     */
    public List<String> getNewsletterUsers() {
        return newsletterUsers;
    }

    /**
     * @param newsletterUsers the newsletterUsers to set
     */
    public void setNewsletterUsers(List<String> newsletterUsers) {
        this.newsletterUsers = newsletterUsers;
    }

    public NewsletterType getType() {
        return type;
    }

    public void setType(NewsletterType type) {
        this.type = type;
    }

    public NewsletterFrequency getFrequency() {
        return frequency;
    }

    public void setFrequency(NewsletterFrequency frequency) {
        this.frequency = frequency;
    }

}
