/*
 * Alert of type PROFILE_COMMENT carrying the comment's status and text as plain strings. The
 * comment id is kept in the base entityId as a string.
 */
package com.ralberex.alertpersistence.entities;

public class ProfileCommentAlert extends AbstractAlert {

	private String commentStatus;
	private String commentText;

	public ProfileCommentAlert() {
		super(AlertType.PROFILE_COMMENT);
	}

	public void setCommentId(Long commentId) {
		if (commentId != null) {
			setEntityIdInternal(commentId.toString());
		} else {
			setEntityIdInternal(null);
		}
	}

	/**
	 * Parses entityId back into a Long. A null, non-numeric or out-of-range value returns null
	 * rather than throwing, for example "305" gives 305 and "x" gives null.
	 */
	public Long getCommentId() {
		String commentId = super.getEntityId();

		Long l = null;

		try {
			l = Long.valueOf(commentId);
		} catch (Exception e) {
			// do nothing
		}

		return l;
	}

	public String getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(String commentStatus) {
		this.commentStatus = commentStatus;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
}
