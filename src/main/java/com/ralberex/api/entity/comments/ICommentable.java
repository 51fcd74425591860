/*
 * Contract for an entity that exposes its id and its comments.
 */
package com.ralberex.api.entity.comments;

import com.ralberex.api.entity.Comment;

import java.util.List;

public interface ICommentable {

	public String getId();
	public List<Comment> getComments();

}
