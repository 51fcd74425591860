/*
 * Exposes each remote comments operation as one method, all built from the AbstractService helpers
 * in the same order. Each method creates a request for a Method constant, adds its arguments as
 * named string parameters, runs execute, and then reads the response. Methods expecting structured
 * data declare an entity class, either at creation or through setEntityClass before execute, and
 * cast getEntity to it. The others return the raw text from getData. Numeric and Boolean arguments
 * are turned into strings before being added, since every parameter goes out as text.
 */
package com.ralberex.api.service.comments;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.comments.Comment;
import com.ralberex.api.entity.comments.Comments;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import java.util.List;
import java.util.Map;

public class CommentsService extends AbstractService implements ICommentsService {

  public Comments getComments(String entityId) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_GET, Comments.class);
    request.addParam("entityId", entityId);
    APIResponse response = execute(request);
    return (Comments) response.getEntity();
  }

  /**
   * Paging values are sent as decimal strings, so start 20 and pageSize 10 become "20" and "10".
   * The single-argument overload sends neither.
   */
  public Comments getComments(String entityId, int start, int pageSize) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_GET, Comments.class);
    request.addParam("entityId", entityId);
    request.addParam("start", String.valueOf(start));
    request.addParam("pageSize", String.valueOf(pageSize));
    APIResponse response = execute(request);
    return (Comments) response.getEntity();
  }

  public Comment addComment(String text, String userId, String entityId, String notifyReplies) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_ADD, Comment.class);
    request.addParam("text", text);
    request.addParam("entityId", entityId);
    request.addParam("userId", userId);
    // Calling toString on a String yields the same text, but it throws NullPointerException when
    // notifyReplies is null, before anything is executed.
    request.addParam("notifyReplies", notifyReplies.toString());
    APIResponse response = execute(request);
    return (Comment) response.getEntity();
  }

  public Comment replyComment(String text, String userId, String entityId, String parentId) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_REPLY, Comment.class);
    request.addParam("text", text);
    request.addParam("entityId", entityId);
    request.addParam("userId", userId);
    // The parent comment id goes out under the name parentCommentId, not the Java parameter name.
    request.addParam("parentCommentId", parentId);
    APIResponse response = execute(request);
    return (Comment) response.getEntity();
  }
  
  public String bind(String type, String externalRef) throws ApiException {
    // No entity class is set here, so the result is the response text from getData rather than a
    // parsed object.
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_BIND_ENTITY);
    request.addParam("type", type);
    request.addParam("externalRef", externalRef);
    APIResponse response = execute(request);
    
    setSkipCache(true);
    return response.getData();
  }
  
  @SuppressWarnings("unchecked") // generics static compatible
  public List<String> getBoundEntityIds(String externalRefs) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_BOUND_ENTITIES);
    request.addParam("externalRefs", externalRefs);
    // The class is set on the request before execute so the response is read as a List. List.class
    // is raw, so the cast below takes the elements to be strings without checking them.
    request.setEntityClass(List.class);
    APIResponse response = execute(request);
    return (List<String>) response.getEntity();
  }

  /**
   * Like the other string-returning operations, the outcome is passed back as the response text
   * for the caller to read.
   */
  public String delete(String commentId, String entityId, String userId, String groupId) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_DELETE);
    request.addParam("commentId", commentId);
    request.addParam("entityId", entityId);
    request.addParam("userId", userId);
    request.addParam("groupId", groupId);
    APIResponse response = execute(request);
    return response.getData();
  }

  public String reportComment(String entityId, String commentId, String userId, String detail, String reasons)
      throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_REPORT);
    request.addParam("entityId", entityId);
    request.addParam("commentId", commentId);
    request.addParam("userId", userId);
    request.addParam("detail", detail);
    request.addParam("reasons", reasons);
    APIResponse response = execute(request);
    return response.getData();
  }

  public String reportCommentAnonymous(String entityId, String commentId, String name, String email,
                                       String detail, String reasons) throws ApiException {
    // The anonymous report identifies the reporter by name and email in place of the userId that
    // reportComment sends.
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_REPORT_ANONYMOUS);
    request.addParam("entityId", entityId);
    request.addParam("commentId", commentId);
    request.addParam("name", name);
    request.addParam("email", email);
    request.addParam("detail", detail);
    request.addParam("reasons", reasons);
    APIResponse response = execute(request);
    return response.getData();
  }

  public String moderateComment(String moderatorUserId, String commentId, String entityId, String detail,
                                String reasons, Boolean sendNotification) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_MODERATE);
    // The moderator's id travels under the same userId name that other operations use for the
    // acting user.
    request.addParam("userId", moderatorUserId);
    request.addParam("entityId", entityId);
    request.addParam("commentId", commentId);
    request.addParam("detail", detail);
    request.addParam("reasons", reasons);
    // The Boolean is sent as "true" or "false". A null value throws NullPointerException here,
    // before the request is executed.
    request.addParam("sendNotification", sendNotification.toString());
    APIResponse response = execute(request);
    return response.getData();
  }

  public String moderateReportedComment(String commentId, String entityId, String status) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_MODERATE_REPORTED);
    request.addParam("commentId", commentId);
    request.addParam("entityId", entityId);
    request.addParam("status", status);
    APIResponse response = execute(request);
    return response.getData();
  }

  @SuppressWarnings("unchecked")  // generics not static compatible
  public Map<String, Integer> getCommentsCount(String entityIds) throws ApiException {
    // Map.class is given at creation instead of through setEntityClass, with the same effect of
    // typing the parsed response. Several ids share the single entityIds string, and all counts
    // come back in one map.
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_GET_COUNT, Map.class);
    request.addParam("entityIds", entityIds);
    APIResponse response = execute(request);
    return (Map<String, Integer>) response.getEntity();
  }

  @SuppressWarnings("unchecked")  // generics not static compatible
  public List<String> addFollowerToDiscussion(String entityId, String userId) throws ApiException {
    // This follows the same list-returning pattern as getBoundEntityIds: the entity class is set
    // on the request just before execute.
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_FOLLOW_DISCUSSION);
    request.addParam("entityId", entityId);
    request.addParam("userId", userId);
    request.setEntityClass(List.class);
    APIResponse response = execute(request);
    return (List<String>) response.getEntity();
  }

  @SuppressWarnings("unchecked")  // generics not static compatible
  public List<String> getFollowing(String userId) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_GET_FOLLOWING);
    request.addParam("userId", userId);
    request.setEntityClass(List.class);
    APIResponse response = execute(request);
    return (List<String>) response.getEntity();
  }

  @SuppressWarnings("unchecked")  // generics not static compatible
  public List<String> getFollowers(String entityId) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_GET_FOLLOWERS);
    request.addParam("entityId", entityId);
    request.setEntityClass(List.class);
    APIResponse response = execute(request);
    return (List<String>) response.getEntity();
  }

  /**
   * This mirrors addFollowerToDiscussion with the same entityId and userId parameters, differing
   * only in the Method constant sent.
   */
  @SuppressWarnings("unchecked")  // generics not static compatible
  public List<String> unFollowDiscussion(String entityId, String userId) throws ApiException {
    APIRequest request = createAPIRequest(Method.COMMENTSAPI_UNFOLLOW_DISCUSSION);
    request.addParam("entityId", entityId);
    request.addParam("userId", userId);
    request.setEntityClass(List.class);
    APIResponse response = execute(request);
    return (List<String>) response.getEntity();
  }
}
