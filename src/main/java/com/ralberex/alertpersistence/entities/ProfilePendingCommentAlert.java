/*
 * Represents a pending comment on a profile as an alert, with the comment status and text held
 * here. The comment's numeric id is kept as the parent alert's string entity id, and getCommentId
 * turns it back into a number.
 */
package com.ralberex.alertpersistence.entities;

public class ProfilePendingCommentAlert extends AbstractAlert {

    private String commentStatus;
    private String commentText;

    public ProfilePendingCommentAlert() {
          super(AlertType.PROFILE_PENDING_COMMENT);
    }

    public void setCommentId(Long commentId) {
        if (commentId != null) {
            setEntityIdInternal(commentId.toString());
        } else {
            setEntityIdInternal(null);
        }
    }

    public Long getCommentId() {
        String entityId = super.getEntityId();
        Long val = null;
        try {
            // A null or non-numeric entity id makes Long.valueOf throw, and the empty catch turns
            // that into a null result. For example, "42" gives 42 and "abc" gives null.
            val = Long.valueOf(entityId);
        } catch (Exception e) {}
        return val;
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
