/*
 * Feed event of type FRIEND holding a friend user and a count of friends added.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.api.entity.User;
import com.ralberex.feedpersistence.entities.FeedEventType;

public class FriendAddedEntity extends BaseFeedEntity
{
    private static final long serialVersionUID = -5473354087984375813L;

    private User friendUser;
    private int friendsAdded;
    
    public FriendAddedEntity()
    {
        super(FeedEventType.FRIEND);
    }

    /**
     * getFriend/setFriend and getFriendUser/setFriendUser read and write the same friendUser
     * field, so a bean serializer sees both friend and friendUser properties.
     */
    public User getFriend()
    {
        return friendUser;
    }
    
    public void setFriend(User friend)
    {
        this.friendUser = friend;
    }
    
    public User getFriendUser() {
		return friendUser;
	}

	public void setFriendUser(User friendUser) {
		this.friendUser = friendUser;
	}

	public int getFriendsAdded()
    {
        return friendsAdded;
    }
    
    public void setFriendsAdded(int friendsAdded)
    {
        this.friendsAdded = friendsAdded;
    }
}
