/*
 * Declares the comments operations that CommentsService carries out over the remote API, extending
 * IAPIService. Methods returning String hand back the response text unparsed. The others return
 * parsed entities, string lists or a count map.
 */
package com.ralberex.api.service.comments;

import com.ralberex.api.entity.Comment;
import com.ralberex.api.entity.Comments;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.List;
import java.util.Map;

public interface ICommentsService extends IAPIService {

  Comments getComments(String entityId) throws ApiException;

  /**
   * start and pageSize are ints, so paging values can never be null, unlike the String parameters
   * around them.
   */
  Comments getComments(String entityId, int start, int pageSize) throws ApiException;

  Comment addComment(String text, String userId, String entityId, String notifyReplies) throws ApiException;

  Comment replyComment(String text, String userId, String entityId, String parentId) throws ApiException;
  
  /**
   * The result is the raw response text rather than a parsed entity.
   */
  String bind(String type, String externalRef) throws ApiException;
  
  List<String> getBoundEntityIds(String externalRefs) throws ApiException;

  String delete(String commentId, String entityId, String userId, String groupId) throws ApiException;

  String reportComment(String entityId, String commentId, String userId, String detail, String reasons)
      throws ApiException;

  String reportCommentAnonymous(String entityId, String commentId, String name, String email,
                                String detail, String reasons) throws ApiException;

  /**
   * sendNotification is a Boolean object, and the implementation calls toString on it, so passing
   * null fails before any request is made.
   */
  String moderateComment(String moderatorUserId, String commentId, String entityId, String detail,
                         String reasons, Boolean sendNotification) throws ApiException;

  String moderateReportedComment(String commentId, String entityId, String status) throws ApiException;

  /**
   * entityIds carries several ids in one string, and the counts return together in a single map.
   */
  Map<String, Integer> getCommentsCount(String entityIds) throws ApiException;

  List<String> addFollowerToDiscussion(String entityId, String userId) throws ApiException;

  List<String> getFollowing(String userId) throws ApiException;

  List<String> getFollowers(String entityId) throws ApiException;

  List<String> unFollowDiscussion(String entityId, String userId) throws ApiException;
}
