/*
 * Feed event of type FOLLOWER carrying the profile link, picture link and user name of the
 * followed user, next to the user fields held in the base class.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class FollowingFeedEntity extends BaseFeedEntity
{   
    private String followedProfileUrl;
    private String followedPicUrl;
    private String followedUserName;

    /**
     * The no-argument constructor sets the event type, which lets Jackson build the object in
     * BaseFeedEntity.valueOf.
     */
    public FollowingFeedEntity()
    {
        super(FeedEventType.FOLLOWER);
    }
    
    public String getFollowedProfileUrl()
    {
        return followedProfileUrl;
    }
    
    public void setFollowedProfileUrl(String followedProfileUrl)
    {
        this.followedProfileUrl = followedProfileUrl;
    }

    public String getFollowedPicUrl()
    {
        return followedPicUrl;
    }

    public void setFollowedPicUrl(String followedPicUrl)
    {
        this.followedPicUrl = followedPicUrl;
    }

    public void setFollowedUserName(String followedUserName)
    {
        this.followedUserName = followedUserName;
    }

    public String getFollowedUserName()
    {
        return followedUserName;
    }
}
