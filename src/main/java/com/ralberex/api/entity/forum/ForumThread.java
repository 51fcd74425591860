/*
 * Holds one forum thread: ids, counters, flags, poll and vote tallies, the poster, links to its
 * first and last Post, and the Forum it belongs to. Most fields are stored and returned as given.
 * The exception is the creation time, kept in dateLine as whole seconds since the epoch and
 * converted to and from java.util.Date by its accessors. The Forum is held as an object, not an
 * id, so Java serialization of a thread also writes that Forum.
 */
package com.ralberex.api.entity.forum;

import java.io.Serializable;
import java.util.Date;

public class ForumThread implements Serializable {
	
	private Integer attach;
	/**
	 * Stored in seconds, not milliseconds, and boxed so that null marks an unset time; it has no
	 * raw getter or setter, only the Date-based pair below.
	 */
	private Long dateLine;
	private Long deletedCount;
	private Long hiddenCount;
	/**
	 * Primitive, so it reads 0 until setId is called.
	 */
	private long id;
	private Integer iconId;
	private String notes;
	/**
	 * An Integer rather than a Boolean; this class gives its values no meaning.
	 */
	private Integer open;
	
	private Long pollId;
	private String postUserName;
	private Long postUserId;
	private String prefixId;
	private Long replyCount;
	private String similar;
	private Integer sticky;
	private String tagList;
	private String title;
	private Long views;
	private Integer visible;
	private Integer voteNum;
	private Integer voteTotal;
	/**
	 * Independent references; nothing here checks that they belong to this thread or to the forum
	 * below.
	 */
	private Post lastPost;
	private Post firstPost;
	private Forum forum;
	
	/**
	 * This is UNIX time which is equivalent to the number of seconds that have passed since 1/1/1970 GMT. Divide Java
	 * time (milliseconds) by 1000 to get UNIX time.
	 * 
	 * @return Java Date version of dateline
	 */
	public Date getDateLine() {
		// Unboxes to long before multiplying by 1000, so the millisecond value does not overflow
		// int, e.g. 1700 seconds gives new Date(1700000); an unset time returns null.
		return dateLine != null ? new Date(dateLine * 1000) : null;
	}
	
	public void setDateLine(Date d) {
		// A null Date is ignored, so the old value stays rather than being cleared; the division
		// truncates, so 1999 ms is stored as 1 s and getDateLine then gives 1000 ms.
		if (d != null)
		this.dateLine = d.getTime() / 1000;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public Integer getAttach() {
		return attach;
	}

	public void setAttach(Integer attach) {
		this.attach = attach;
	}

	public Long getDeletedCount() {
		return deletedCount;
	}

	public void setDeletedCount(Long deletedCount) {
		this.deletedCount = deletedCount;
	}

	public Long getHiddenCount() {
		return hiddenCount;
	}

	public void setHiddenCount(Long hiddenCount) {
		this.hiddenCount = hiddenCount;
	}

	public Integer getIconId() {
		return iconId;
	}

	public void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Integer getOpen() {
		return open;
	}

	public void setOpen(Integer open) {
		this.open = open;
	}

	public Long getPollId() {
		return pollId;
	}

	public void setPollId(Long pollId) {
		this.pollId = pollId;
	}

	public Long getPostUserId() {
		return postUserId;
	}

	public void setPostUserId(Long postUserId) {
		this.postUserId = postUserId;
	}
	
	public String getPostUserName() {
		return postUserName;
	}

	public void setPostUserName(String postUserName) {
		this.postUserName = postUserName;
	}

	public String getPrefixId() {
		return prefixId;
	}

	public void setPrefixId(String prefixId) {
		this.prefixId = prefixId;
	}

	public Long getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(Long replyCount) {
		this.replyCount = replyCount;
	}

	public String getSimilar() {
		return similar;
	}

	public void setSimilar(String similar) {
		this.similar = similar;
	}

	public Integer getSticky() {
		return sticky;
	}

	public void setSticky(Integer sticky) {
		this.sticky = sticky;
	}

	public String getTagList() {
		return tagList;
	}

	public void setTagList(String tagList) {
		this.tagList = tagList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getViews() {
		return views;
	}

	public void setViews(Long views) {
		this.views = views;
	}

	public Integer getVisible() {
		return visible;
	}

	public void setVisible(Integer visible) {
		this.visible = visible;
	}

	public Integer getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(Integer voteNum) {
		this.voteNum = voteNum;
	}

	public Integer getVoteTotal() {
		return voteTotal;
	}

	public void setVoteTotal(Integer voteTotal) {
		this.voteTotal = voteTotal;
	}

	public Post getLastPost() {
		return lastPost;
	}

	public void setLastPost(Post lastPost) {
		this.lastPost = lastPost;
	}

	public Post getFirstPost() {
		return firstPost;
	}

	public void setFirstPost(Post firstPost) {
		this.firstPost = firstPost;
	}

	public Forum getForum() {
		return forum;
	}

	/**
	 * Stores the reference as given, so later changes to that Forum object show through getForum.
	 */
	public void setForum(Forum forum) {
		this.forum = forum;
	}

}
