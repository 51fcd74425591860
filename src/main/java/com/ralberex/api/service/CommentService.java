/*
 * Reads and posts user comments over the API. Each method builds a request with createAPIRequest,
 * adds string parameters and hands it to the inherited execute, which creates this thread's client
 * if none exists and throws ApiException when the reply is not SUCCESS. The reads cast the
 * response entity to Comments, while setComment discards the response.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.Comments;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Performs actions over the Bodybuilding.com Comment APIs.
 * 
 */
public class CommentService  extends AbstractService implements ICommentService {

    /**
     * Implements the getComments() method from the ICommentService interface.
     */
    @Override
    public Comments getComments(final long userid) throws ApiException {
        APIRequest req = this.createAPIRequest(Method.COMMENTS_GET, Comments.class);
        req.addParam("userid", ""+userid);
        APIResponse res = this.execute(req);
        Comments comments = (Comments)res.getEntity();
        return comments;
    }

    /**
     * Implements the getComments() method from the ICommentService interface.
     */
    @Override
    public Comments getComments(final long userid, final int startRow, final int numRows) throws ApiException {
        // Paged form: the same request as the single-argument version plus startRow and numRows,
        // sent as given with no range checks.
        APIRequest req = this.createAPIRequest(Method.COMMENTS_GET, Comments.class);
        req.addParam("userid", ""+userid);
        req.addParam("startRow", ""+startRow);
        req.addParam("numRows", ""+numRows);
        APIResponse res = this.execute(req);
        Comments comments = (Comments)res.getEntity();
        return comments;
    }

    /**
     * Implements the setComment() method from the ICommentService interface.
     */
    @Override
    public void setComment(final long userid, final long recipientid, final String comment) throws ApiException {
        // Created without an entity class and the result of execute is dropped, so a failure only
        // reaches the caller as an ApiException.
        APIRequest req = this.createAPIRequest(Method.COMMENTS_SET);
        req.addParam("userid", ""+userid);
        req.addParam("recipientid", ""+recipientid);
        req.addParam("comment", comment);
        this.execute(req);
    }

}
