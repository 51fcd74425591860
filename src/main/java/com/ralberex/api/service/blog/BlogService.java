/*
 * Wraps each blog operation as a single remote call. Every method builds an APIRequest through the
 * inherited createAPIRequest, keyed by a Method constant and, where a result is expected, the
 * entity class to expect. It then adds named string parameters, passes the request to the
 * inherited execute, and casts the response entity to that same class. No state is kept between
 * calls, so the methods can be called in any order. The overloaded entry methods differ only in
 * whether a category parameter is added, and the shorter getEntries overloads delegate to the
 * paged variant, which clamps its paging values before sending.
 */
package com.ralberex.api.service.blog;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.blog.Blog;
import com.ralberex.api.entity.blog.BlogCategories;
import com.ralberex.api.entity.blog.BlogComment;
import com.ralberex.api.entity.blog.BlogComments;
import com.ralberex.api.entity.blog.BlogEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

/**
 * API Blog Service
 * 
 */
public class BlogService extends AbstractService implements IBlogService
{   
    //-----------------------------------------------------------------
    // BEGIN Service processing methods (Create-Delete-Edit)
    //-----------------------------------------------------------------

    /**
     * @see com.ralberex.api.service.blog.IBlogService#newEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public BlogEntry newEntry(String blogHandle, String username, String title, String content, boolean publish) throws ApiException
    {
        // The class given here must match the cast on the return line; if the two drift apart, the
        // cast of res.getEntity() fails at run time with a ClassCastException.
        APIRequest req = createAPIRequest(Method.BLOG_NEW_ENTRY, BlogEntry.class);
        req.addParam("blogHandle", blogHandle);
        req.addParam("username", username);
        req.addParam("title", title);
        req.addParam("content", content);
        // String concatenation turns the boolean into the text "true" or "false", since request
        // parameters are strings.
        req.addParam("publish", "" + publish);
        
        APIResponse res = execute(req);
        
        return (BlogEntry)(res.getEntity());
    }

    /**
     * @see com.ralberex.api.service.blog.IBlogService#newEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, java.lang.String, java.lang.String)
     */
    public BlogEntry newEntry(String blogHandle, String username, String title, String content, boolean publish, String categoryId, String categoryName) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BLOG_NEW_ENTRY, BlogEntry.class);
        req.addParam("blogHandle", blogHandle);
        req.addParam("username", username);
        req.addParam("title", title);
        req.addParam("content", content);
        req.addParam("publish", "" + publish);
        
        // If no id provided, use name
        String category = categoryId;
        // Exactly one category parameter is sent: categoryId wins whenever it is non-null, even if
        // categoryName is also given, and the name is sent only as the fallback.
        if (category != null)
        {
            req.addParam("categoryId", category);
        } 
        else
        {
            category = categoryName;
            // Concatenating with "" means a null categoryName is sent as the text "null" rather
            // than being skipped, so with both category arguments null the request still carries a
            // categoryName parameter.
            req.addParam("categoryName", category + "");
        }
        
        APIResponse res = execute(req);
        
        return (BlogEntry)(res.getEntity());
    }
    
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#deleteEntry(java.lang.String, java.lang.String)
     */
    public void deleteEntry(String username, String entryId) throws ApiException
    {
        // No entity class is given because nothing is read back, and the response from execute is
        // discarded. Callers must pass username first and entryId second; both are strings, so
        // swapped arguments still compile.
        APIRequest req = createAPIRequest(Method.BLOG_DELETE_ENTRY);
        req.addParam("entryId", entryId);
        req.addParam("username", username);
        
        execute(req);
    }

    /**
     * @see com.ralberex.api.service.blog.IBlogService#editEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public BlogEntry editEntry(String entryId, String username, String title, String content, boolean publish) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BLOG_EDIT_ENTRY, BlogEntry.class);
        req.addParam("entryId", entryId);
        req.addParam("username", username);
        req.addParam("title", title);
        req.addParam("content", content);
        req.addParam("publish", "" + publish);
        
        APIResponse res = execute(req);
        
        return (BlogEntry)(res.getEntity());
    }
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#editEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, java.lang.String, java.lang.String)
     */
    public BlogEntry editEntry(String entryId, String username, String title, String content, boolean publish, String categoryId, String categoryName) throws ApiException
    {
        // Sends the same parameters as the five-argument editEntry plus one category parameter,
        // chosen by the same id-over-name rule as newEntry.
        APIRequest req = createAPIRequest(Method.BLOG_EDIT_ENTRY, BlogEntry.class);
        req.addParam("entryId", entryId);
        req.addParam("username", username);
        req.addParam("title", title);
        req.addParam("content", content);
        req.addParam("publish", "" + publish);
        
        // If no id provided, use name
        String category = categoryId;
        if (category != null)
        {
            req.addParam("categoryId", category);
        } 
        else
        {
            category = categoryName;
            req.addParam("categoryName", category + "");
        }
        
        APIResponse res = execute(req);
        
        return (BlogEntry)(res.getEntity());
    }
    
    //-----------------------------------------------------------------
    // BEGIN Service retrieval methods
    //-----------------------------------------------------------------
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#getEntries(java.lang.String)
     */
    public Blog getEntries(String blogHandle) throws ApiException
    {
        // Sends the blog handle in the username parameter as well, and asks for 2 rows starting at
        // row 0.
        return getEntries(blogHandle, blogHandle, 0, 2); // for now only retrieve 2 per request. 
    }
    
    /**
     * Retrieves the entries of the given blog as seen by the given user.
     */
    public Blog getEntries(String blogHandle, String username) throws ApiException
    {
        // Uses the same paging as the one-argument form, but sends the caller's username instead
        // of reusing the handle.
        return getEntries(blogHandle, username, 0, 2); // for now only retrieve 2 per request. 
    }
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#getEntries(java.lang.String, java.lang.String, int, int)
     */
    public Blog getEntries(String blogHandle, String username, int startRow, int numRows) throws ApiException
    {
        // Fix anything not set properly here.
        if (startRow < 0) startRow = 0;
        // A negative numRows, or one above 30, becomes 2. For example, start 10 with 5 rows stays
        // 5 rows, and start 0 with -1 rows becomes 2. Start 0 with 0 rows stays 0.
        if (numRows > 30 || numRows < 0) numRows = 2; // sanity. max 30 per request.. for now just 2. 
        
        // After clamping, startRow is at least 0 and numRows lies between 0 and 30; for example,
        // startRow -5 with numRows 10 is sent as 0 and 10. Each value is then sent as text, and a
        // null blogHandle or username goes out as "null".
        APIRequest req = createAPIRequest(Method.BLOG_GET_ENTRIES, Blog.class);
        req.addParam("blogHandle", blogHandle + "");
        req.addParam("username", username + "");
        req.addParam("startRow", startRow + "");
        req.addParam("numRows", numRows + "");
        
        APIResponse res = execute(req);
        
        return (Blog)(res.getEntity());
    }

    /**
     * @see com.ralberex.api.service.blog.IBlogService#getEntry(java.lang.String)
     */
    public BlogEntry getEntry(String entryId) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BLOG_GET_ENTRY, BlogEntry.class);
        // Appending "" sends a null entryId as the text "null" instead of passing null to
        // addParam.
        req.addParam("entryId", entryId + "");
        
        APIResponse res = execute(req);
        
        return (BlogEntry)(res.getEntity());       
    }
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#getComments(java.lang.String)
     */
    public BlogComments getComments(String entryId) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BLOG_GET_COMMENTS, BlogComments.class);
        req.addParam("entryId", entryId + "");
        
        APIResponse res = execute(req);
        
        return (BlogComments)(res.getEntity());      
    }
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#newComment(java.lang.String, java.lang.String, java.lang.String)
     */
    public BlogComment newComment(String entryId, String username, String content) throws ApiException
    {
        // Unlike getEntry, entryId, username and content are passed to addParam as given, without
        // the "" conversion.
        APIRequest req = createAPIRequest(Method.BLOG_NEW_COMMENT, BlogComment.class);
        req.addParam("entryId", entryId);
        req.addParam("username", username);
        req.addParam("content", content);
        
        APIResponse res = execute(req);
        
        return (BlogComment)(res.getEntity());
    }
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#editComment(java.lang.String, java.lang.String)
     */
    public BlogComment editComment(String entryId, String content) throws ApiException
    {
        // Only the entry id and the new content are sent; unlike newComment, no username goes with
        // this request.
        APIRequest req = createAPIRequest(Method.BLOG_EDIT_COMMENT, BlogComment.class);
        req.addParam("entryId", entryId);
        req.addParam("content", content);
        
        APIResponse res = execute(req);
        
        return (BlogComment)(res.getEntity());
    }
    
    /**
     * @see com.ralberex.api.service.blog.IBlogService#deleteComment(java.lang.String)
     */
    public void deleteComment(String commentId) throws ApiException
    {
        // As with deleteEntry, no entity class is supplied and the response is ignored.
        APIRequest req = createAPIRequest(Method.BLOG_DELETE_COMMENT);
        req.addParam("commentId", commentId);
        
        execute(req);
    }
    
    
    //-----------------------------------------------------------------
    // BEGIN Category methods
    //-----------------------------------------------------------------

    /**
     * @see com.ralberex.api.service.blog.IBlogService#getCategories(java.lang.String)
     */
    public BlogCategories getCategories(String username) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BLOG_GET_CATEGORIES, BlogCategories.class);
        // The username is sent as both blogHandle and username, so the categories requested are
        // those of the blog whose handle equals the username.
        req.addParam("blogHandle", username);
        req.addParam("username", username);
        
        APIResponse res = execute(req);
        
        return (BlogCategories)(res.getEntity());
    }
}
