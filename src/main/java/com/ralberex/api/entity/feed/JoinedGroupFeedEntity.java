/*
 * Holds a GROUP_JOIN feed event for a group, with the event type fixed through the base
 * constructor. The rest are plain accessors for the group's name, URL, two image values, a reason,
 * avatar dimensions and member count. None of these values are validated or tied to each other.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class JoinedGroupFeedEntity extends BaseFeedEntity {

    private String groupName;
    private String groupUrl;
    /**
     * groupImage and groupImageUrl are separate fields with separate setters, so setting one does
     * not fill in the other.
     */
    private String groupImage;
    private String groupImageUrl;
    private String reason;

    /**
     * Primitive ints, so the width, height and membersCount read as 0 when never set, rather than
     * null.
     */
    private int groupAvatarWidth;
    private int groupAvatarHeight;

    private int membersCount;

    public JoinedGroupFeedEntity() {
        super(FeedEventType.GROUP_JOIN);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public String getGroupImageUrl() {
        return groupImageUrl;
    }

    public void setGroupImageUrl(String groupImageUrl) {
        this.groupImageUrl = groupImageUrl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getGroupAvatarWidth() {
        return groupAvatarWidth;
    }

    public void setGroupAvatarWidth(int groupAvatarWidth) {
        this.groupAvatarWidth = groupAvatarWidth;
    }

    public int getGroupAvatarHeight() {
        return groupAvatarHeight;
    }

    public void setGroupAvatarHeight(int groupAvatarHeight) {
        this.groupAvatarHeight = groupAvatarHeight;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public int getMembersCount() {
        return membersCount;
    }

}
