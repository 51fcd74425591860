/*
 * Profile data for one member: ids, username, slug, real name, email, last activity time, photo
 * count, four profile picture URLs and a profile page URL. JsonProperty annotations bind several
 * fields to lower-case or snake_case JSON keys. The fields are package-private, so other classes
 * in this package can reach them directly. toString prints every field except photoCount.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class Member implements Serializable {
    /**
     * The JSON key "userid" maps to userId, and "vbuserid" maps to vbuserId below.
     */
    @JsonProperty("userid")
    long userId;
    String username;
    String slug;
    @JsonProperty("vbuserid")
    long vbuserId;
    @JsonProperty("lastactivity")
    Date lastActivity;
    /**
     * Each picture variant (thumb, full, avatar, original) has its own JSON key and field.
     */
    @JsonProperty("profile_pic_thumb_path")
    URL profilePicThumbPath;
    @JsonProperty("profile_pic_path")
    URL profilePicPath;
    @JsonProperty("profile_pic_avatar_path")
    URL profilePicAvatarPath;
    @JsonProperty("profile_pic_original_path")
    URL profilePicOriginalPath;
    @JsonProperty("realname")
    String realName;
    @JsonProperty("profile_url")
    URL profileURL;
    /**
     * emailAddress and photoCount have no annotation, so they bind under their own names.
     */
    String emailAddress;
    int photoCount;

    public int getPhotoCount() {
        return photoCount;
    }
    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

	public Date getLastActivity() {
		return lastActivity;
	}
	public void setLastActivity(Date lastActivity) {
		this.lastActivity = lastActivity;
	}
    /**
     * profileURL has a getter but no setter in this class.
     */
    public URL getProfileURL() {
        return profileURL;
    }
    public void setProfilePic(URL profilePic) {
    }
	public URL getProfilePicThumbPath() {
        return profilePicThumbPath;
    }
    public void setProfilePicThumbPath(URL profilePicThumbPath) {
		this.profilePicThumbPath = profilePicThumbPath;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getSlug() {
		return slug;
	}
	public void setSlug(String slug) {
		this.slug = slug;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public long getVbuserId() {
		return vbuserId;
	}
	public void setVbuserId(long vbuserId) {
		this.vbuserId = vbuserId;
	}
	
	public URL getProfilePicPath() {
		return profilePicPath;
	}
	public void setProfilePicPath(URL profilePicPath) {
		this.profilePicPath = profilePicPath;
	}
	public URL getProfilePicAvatarPath() {
		return profilePicAvatarPath;
	}
	public void setProfilePicAvatarPath(URL profilePicAvatarPath) {
		this.profilePicAvatarPath = profilePicAvatarPath;
	}
	public URL getProfilePicOriginalPath() {
		return profilePicOriginalPath;
	}
	public void setProfilePicOriginalPath(URL profilePicOriginalPath) {
		this.profilePicOriginalPath = profilePicOriginalPath;
	}

    @Override
    public String toString() {
        // Includes the email address and leaves out photoCount.
        return "Member{" +
                "userId=" + userId +
                ", username='" + username + '\'' +
                ", slug='" + slug + '\'' +
                ", vbuserId=" + vbuserId +
                ", lastActivity=" + lastActivity +
                ", profilePicThumbPath=" + profilePicThumbPath +
                ", profilePicPath=" + profilePicPath +
                ", profilePicAvatarPath=" + profilePicAvatarPath +
                ", profilePicOriginalPath=" + profilePicOriginalPath +
                ", realName='" + realName + '\'' +
                ", profileURL=" + profileURL +
                ", emailAddress='" + emailAddress + '\'' +
                '}';
    }
}
