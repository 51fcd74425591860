package com.ralberex.api.entity.forum;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field except userid starts non-null, mostly "" or 0, so getters return those defaults
 * rather than null until set.
 */
public class ForumUser implements Serializable {
	
	/** User identifier */
	private Long userid;
	
	/** Registration type */
	private Integer usergroupid = 0;
	
	/** Secondary membership type group */
	private String membergroupids = "";
	
	/** Alternative to usergroupid, used to resolve conflicts when a user is a member of multiple groups */
	private Integer displaygroupid = 0;
	
	/** Forum username */
	private String username = "";
	
	/** Password hash */
	private String password = "";
	
	/** Date of last password update */
	private Date passworddate = new Date();
	
	/** User email */
	private String email = "";
	
	/** User template style id */
	private Integer styleid = 0;
	
	private String parentemail = "";
	
	/** User homepage url */
	private String homepage = "";
	
	/** Instant messenger */
	private String icq = "";
	
	/** Instant messenger */
	private String aim = "";
	
	/** Instant messenger */
	private String yahoo = "";
	
	/** Instant messenger */
	private String msn = "";
	
	/** Instant messenger */
	private String skype = "";
	
	/** Force user to view vbcodes in posts */
	private Integer showvbcode = 0;
	
	/** Birthday display options */
	private Integer showbirthday = 2;

	/** User title displayed with posts */
	private String usertitle = "";
	
	/** Allow the user to customize their title */
	private Integer customtitle = 0;

	/** User timezone offset */
	private String timezoneoffset = "";
	
	/** User birthday*/
	private String birthday = "";
	
	/** Last accessed ip address */
	private String ipaddress = "";
	
	/** Encryption salt */
	private String salt = "";
	
	/** Any usergroups infraction bans being served */
	private String infractiongroupids = "";
	
	/** Last activity date */
	private Long lastactivity = 0l;
	
	/** User join date */
	private Long joindate = 0l;
	
	/** Post count in discussion zones */
	private Long posts = 0l;

	/**
	 * This is UNIX time which is equivalent to the number of seconds that have passed since 1/1/1970 GMT. Divide Java
	 * time (milliseconds) by 1000 to get UNIX time.
	 * 
	 * @return Java Date version of lastactivity
	 */
	public Date getLastActivity() {
		// The default 0 yields a Date at time 0, the epoch, rather than null. The multiply runs in
		// long arithmetic because the field is a Long.
		return new Date(lastactivity * 1000);
	}
	
	/**
	 * No null check, unlike ForumThread.setDateLine: a null date throws NullPointerException.
	 * Division truncates, so 1999 ms stores 1.
	 */
	public void setLastActivity(Date d) {
		this.lastactivity = d.getTime() / 1000;
	}
	
	/**
	 * This is UNIX time which is equivalent to the number of seconds that have passed since 1/1/1970 GMT. Divide Java
	 * time (milliseconds) by 1000 to get UNIX time.
	 * 
	 * @return Java Date version of joindate
	 */
	public Date getJoinDate() {
		// Same conversion as getLastActivity; an unset joindate of 0 gives the epoch, not null.
		return new Date(joindate * 1000);
	}
	
	/**
	 * Throws NullPointerException on a null date; milliseconds are dropped, e.g. 2500 ms stores 2.
	 */
	public void setJoinDate(Date d) {
		this.joindate = d.getTime() / 1000;
	}
	
	/**
	 * Only userid has no default, so this returns null until set.
	 */
	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public Integer getUsergroupid() {
		return usergroupid;
	}

	public void setUsergroupid(Integer usergroupid) {
		this.usergroupid = usergroupid;
	}

	public String getMembergroupids() {
		return membergroupids;
	}

	public void setMembergroupids(String membergroupids) {
		this.membergroupids = membergroupids;
	}

	public Integer getDisplaygroupid() {
		return displaygroupid;
	}

	public void setDisplaygroupid(Integer displaygroupid) {
		this.displaygroupid = displaygroupid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Defaults to the time this object was created. The stored Date is returned itself, so
	 * mutating it changes this user.
	 */
	public Date getPassworddate() {
		return passworddate;
	}

	/**
	 * Keeps the caller's Date without copying; null is accepted.
	 */
	public void setPassworddate(Date passworddate) {
		this.passworddate = passworddate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getStyleid() {
		return styleid;
	}

	public void setStyleid(Integer styleid) {
		this.styleid = styleid;
	}

	public String getParentemail() {
		return parentemail;
	}

	public void setParentemail(String parentemail) {
		this.parentemail = parentemail;
	}

	public String getHomepage() {
		return homepage;
	}

	public void setHomepage(String homepage) {
		this.homepage = homepage;
	}

	public String getIcq() {
		return icq;
	}

	public void setIcq(String icq) {
		this.icq = icq;
	}

	public String getAim() {
		return aim;
	}

	public void setAim(String aim) {
		this.aim = aim;
	}

	public String getYahoo() {
		return yahoo;
	}

	public void setYahoo(String yahoo) {
		this.yahoo = yahoo;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getSkype() {
		return skype;
	}

	public void setSkype(String skype) {
		this.skype = skype;
	}

	public Integer getShowvbcode() {
		return showvbcode;
	}

	public void setShowvbcode(Integer showvbcode) {
		this.showvbcode = showvbcode;
	}

	/**
	 * Defaults to 2, unlike the other Integer options here, which default to 0.
	 */
	public Integer getShowbirthday() {
		return showbirthday;
	}

	public void setShowbirthday(Integer showbirthday) {
		this.showbirthday = showbirthday;
	}

	public String getUsertitle() {
		return usertitle;
	}

	public void setUsertitle(String usertitle) {
		this.usertitle = usertitle;
	}
	
	public Integer getCustomtitle() {
		return customtitle;
	}

	public void setCustomtitle(Integer customtitle) {
		this.customtitle = customtitle;
	}

	public String getTimezoneoffset() {
		return timezoneoffset;
	}

	public void setTimezoneoffset(String timezoneoffset) {
		this.timezoneoffset = timezoneoffset;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public String getInfractiongroupids() {
		return infractiongroupids;
	}

	public void setInfractiongroupids(String infractiongroupids) {
		this.infractiongroupids = infractiongroupids;
	}

	/**
	 * posts starts at 0; setting null here makes later unboxing throw NullPointerException.
	 */
	public Long getPosts() {
		return posts;
	}

	public void setPosts(Long posts) {
		this.posts = posts;
	}

}
