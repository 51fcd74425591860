/*
 * Feed event of type BODYGROUP describing a group: its name, link, image name and image URL,
 * avatar width and height, and a reason text.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class CreatedBodyGroupFeedEntity extends BaseFeedEntity
{   
    private String groupName;
    private String groupUrl;
    private String groupImage;
    private String groupImageUrl;
    private String reason;
    /**
     * Avatar dimensions are plain ints and default to 0 when unset.
     */
    private int groupAvatarWidth;
    private int groupAvatarHeight;
    private boolean readmore;
    
    public CreatedBodyGroupFeedEntity()
    {
        super(FeedEventType.BODYGROUP);
    }
    
    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }
    
    public String getGroupUrl()
    {
        return groupUrl;
    }
    
    public void setGroupUrl(String groupUrl)
    {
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

	public String getReason()
    {
        return reason;
    }
    
    public void setReason(String reason)
    {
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
	
	/**
	 * Always returns the same text with a leading space, independent of any field. A bean
	 * serializer such as Jackson sees it as a readMore property.
	 */
	public String getReadMore(){		
		return " Read More";
	}
	
	
}
