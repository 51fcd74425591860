/*
 * Represents one recent forum post with its id, title, text, author id and thread. It keeps the
 * post time internally as whole seconds and exposes it as a java.util.Date.
 */
package com.ralberex.api.entity.forum;

import java.io.Serializable;
import java.util.Date;

public class LatestPost implements Serializable {
    private long postId;

    private String title;

    // seconds since the epoch
    private Long dateLine;

    private String pageText;

    private long userId;

    private LeanThreadInfo thread;

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Multiplies the stored seconds by 1000 to build the Date; returns null while no time has been
     * set.
     */
    public Date getDateLine() {
        return dateLine != null ? new Date(dateLine * 1000) : null;
    }

    /**
     * Drops sub-second precision: a Date at 12345 ms stores 12 and reads back as 12000 ms. A null
     * argument leaves the stored time unchanged instead of clearing it.
     */
    public void setDateLine(Date d) {
        if(d != null) {
        dateLine = d.getTime()/1000;
        }
    }

    public String getPageText() {
        return pageText;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public LeanThreadInfo getThread() {
        return thread;
    }

    public void setThread(LeanThreadInfo thread) {
        this.thread = thread;
    }
}
