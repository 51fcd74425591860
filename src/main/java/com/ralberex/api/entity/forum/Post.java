/*
 * Holds one forum post as plain fields read and written through getters and setters, with no
 * checks on any value. The post time is the only converted value: it is kept as whole seconds in
 * dateLine but passed in and out as a java.util.Date, so setDateLine and getDateLine work as a
 * pair. Because the class is Serializable, the stored seconds value, not a Date, is what gets
 * serialized.
 */
package com.ralberex.api.entity.forum;

import java.io.Serializable;
import java.util.Date;

public class Post implements Serializable {

    private Integer allowSmilie;
    private Integer attach;
    /**
     * Post time in whole seconds since the epoch, null until setDateLine receives a non-null Date.
     */
    private Long dateLine;
    /**
     * Primitive, so a post that was never given an id reports 0 rather than null.
     */
    private long id;
    private Integer iconId;
    private Integer infraction;
    private String ipaddress;
    private String pageText;
    private Long parentId;
    private Long reportThreadId;
    private Long threadId;
    private String title;
    private Integer showSignature;
    private Long userId;
    private String userName;
    private Integer visible;

    /**
     * Builds a new Date from the stored seconds on every call, so changing the returned Date does
     * not alter the post; for example dateLine 1700 gives a Date of 1700000 milliseconds.
     */
    public Date getDateLine() {
        return dateLine != null? new Date(dateLine * 1000L) : null;  // dateline is in seconds
    }

    /**
     * Integer division drops the milliseconds, so a Date of 1500 milliseconds is stored as 1 and
     * read back as 1000; a null argument leaves the previous value in place instead of clearing
     * it.
     */
    public void setDateLine(Date dateLine) {
       if (dateLine != null) {
            this.dateLine = dateLine.getTime() / 1000L;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getAllowSmilie() {
        return allowSmilie;
    }

    public void setAllowSmilie(Integer allowSmilie) {
        this.allowSmilie = allowSmilie;
    }

    public Integer getAttach() {
        return attach;
    }

    public void setAttach(Integer attach) {
        this.attach = attach;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public Integer getInfraction() {
        return infraction;
    }

    public void setInfraction(Integer infraction) {
        this.infraction = infraction;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getPageText() {
        return pageText;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getReportThreadId() {
        return reportThreadId;
    }

    public void setReportThreadId(Long reportThreadId) {
        this.reportThreadId = reportThreadId;
    }

    public Integer getShowSignature() {
        return showSignature;
    }

    public void setShowSignature(Integer showSignature) {
        this.showSignature = showSignature;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getVisible() {
        return visible;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }
}
