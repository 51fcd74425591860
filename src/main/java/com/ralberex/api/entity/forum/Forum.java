/*
 * Holds one forum's data: identity, titles and descriptions in plain and "Clean" forms, display
 * settings, counters and details of the latest post and thread. Each field has one plain getter
 * and setter, and no setter converts or checks its argument. Unlike the favorite entities, it does
 * not implement IMappedApiEntity.
 */
package com.ralberex.api.entity.forum;

import java.io.Serializable;

public class Forum implements Serializable {
	/**
	 * Primitive long, so a new Forum has id 0, not null; every other field is a boxed type or
	 * String and stays null until set.
	 */
	private long id;
	private String defaultSortField;
	private String description;
	private String descriptionClean;
	/**
	 * Boxed, so getDisplayOrder returns null when unset, and any code that sorts by it or unboxes
	 * it must handle null.
	 */
	private Integer displayOrder;
	private String imagePrefix;
	private Integer lastIconId;
	/**
	 * An Integer, while lastPostId and lastThreadId are Long; the setters accept only these exact
	 * wrapper types, because Java will not widen an Integer argument into a Long parameter.
	 */
	private Integer lastPost;
	private String lastPoster;
	private Long lastPostId;
	private String lastPrefixId;
	private String lastThread;
	private Long lastThreadId;
	private String link;
	private String newPostEmail;
	private String newThreadEmail;
	/**
	 * Kept as an opaque number here; no method in this class reads its bits.
	 */
	private Long options;
	private Integer parentId;
	/**
	 * A plain String, not a list type; this class never parses it.
	 */
	private String parentList;
	private Long replyCount;
	/**
	 * A Byte wrapper, so callers pass a byte value or null, e.g. setShowPrivate((byte) 1); a bare
	 * int literal such as 1 will not compile against this setter.
	 */
	private Byte showPrivate;
	private Integer styleId;
	private Long threadCount;
	private String title;
	private String titleClean;
	
	/**
	 * Returns 0 for a forum whose id was never set.
	 */
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getDefaultSortField() {
		return defaultSortField;
	}
	
	public void setDefaultSortField(String defaultSortField) {
		this.defaultSortField = defaultSortField;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescriptionClean() {
		return descriptionClean;
	}
	
	public void setDescriptionClean(String descriptionClean) {
		this.descriptionClean = descriptionClean;
	}
	
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
	
	public String getImagePrefix() {
		return imagePrefix;
	}
	
	public void setImagePrefix(String imagePrefix) {
		this.imagePrefix = imagePrefix;
	}
	
	public Integer getLastIconId() {
		return lastIconId;
	}
	
	public void setLastIconId(Integer lastIconId) {
		this.lastIconId = lastIconId;
	}
	
	public Integer getLastPost() {
		return lastPost;
	}
	
	public void setLastPost(Integer lastPost) {
		this.lastPost = lastPost;
	}
	
	public String getLastPoster() {
		return lastPoster;
	}
	
	public void setLastPoster(String lastPoster) {
		this.lastPoster = lastPoster;
	}
	
	public Long getLastPostId() {
		return lastPostId;
	}
	
	public void setLastPostId(Long lastPostId) {
		this.lastPostId = lastPostId;
	}
	
	public String getLastPrefixId() {
		return lastPrefixId;
	}
	
	public void setLastPrefixId(String lastPrefixId) {
		this.lastPrefixId = lastPrefixId;
	}
	
	public String getLastThread() {
		return lastThread;
	}
	
	public void setLastThread(String lastThread) {
		this.lastThread = lastThread;
	}
	
	public Long getLastThreadId() {
		return lastThreadId;
	}
	
	public void setLastThreadId(Long lastThreadId) {
		this.lastThreadId = lastThreadId;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public String getNewPostEmail() {
		return newPostEmail;
	}
	
	public void setNewPostEmail(String newPostEmail) {
		this.newPostEmail = newPostEmail;
	}
	
	public String getNewThreadEmail() {
		return newThreadEmail;
	}
	
	public void setNewThreadEmail(String newThreadEmail) {
		this.newThreadEmail = newThreadEmail;
	}
	
	public Long getOptions() {
		return options;
	}
	
	public void setOptions(Long options) {
		this.options = options;
	}
	
	public Integer getParentId() {
		return parentId;
	}
	
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	
	public String getParentList() {
		return parentList;
	}
	
	public void setParentList(String parentList) {
		this.parentList = parentList;
	}
	
	public Long getReplyCount() {
		return replyCount;
	}
	
	public void setReplyCount(Long replyCount) {
		this.replyCount = replyCount;
	}
	
	public Byte getShowPrivate() {
		return showPrivate;
	}
	
	public void setShowPrivate(Byte showPrivate) {
		this.showPrivate = showPrivate;
	}
	
	public Integer getStyleId() {
		return styleId;
	}
	
	public void setStyleId(Integer styleId) {
		this.styleId = styleId;
	}
	
	public Long getThreadCount() {
		return threadCount;
	}
	
	public void setThreadCount(Long threadCount) {
		this.threadCount = threadCount;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitleClean() {
		return titleClean;
	}
	
	public void setTitleClean(String titleClean) {
		this.titleClean = titleClean;
	}
}
