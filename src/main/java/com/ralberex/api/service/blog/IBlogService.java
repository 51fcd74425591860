/*
 * Declares the blog operations that callers use through IAPIService: creating, editing and
 * deleting entries, paging through a blog's entries, reading and changing comments on an entry,
 * and listing categories. BlogService implements each of them as one request whose parameters are
 * the method's arguments. Entry ids, usernames and blog handles are all passed as strings.
 */
package com.ralberex.api.service.blog;

import com.ralberex.api.entity.blog.Blog;
import com.ralberex.api.entity.blog.BlogCategories;
import com.ralberex.api.entity.blog.BlogComment;
import com.ralberex.api.entity.blog.BlogComments;
import com.ralberex.api.entity.blog.BlogEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * API Blog Service Interface.
 * 
 */
public interface IBlogService extends IAPIService
{
	//-----------------------------------------------------------------
	// BEGIN Service processing methods (Create-Delete-Edit)
	//-----------------------------------------------------------------
	
	BlogEntry newEntry(String blogHandle, String username, String title, String content, boolean publish) throws ApiException;
	
	/**
	 * In BlogService, categoryId takes precedence, and categoryName is used only when categoryId
	 * is null.
	 */
	BlogEntry newEntry(String blogHandle, String username, String title, String content, boolean publish, String categoryId, String categoryName) throws ApiException;
	
	/**
	 * The argument order is username, then entryId, which is the reverse of editEntry.
	 */
	void deleteEntry(String username, String entryId) throws ApiException;
	
	BlogEntry editEntry(String entryId, String username, String title, String content, boolean publish) throws ApiException;
	
	BlogEntry editEntry(String entryId, String username, String title, String content, boolean publish, String categoryId, String categoryName) throws ApiException;
	
	//-----------------------------------------------------------------
	// BEGIN Service retrieval methods
	//-----------------------------------------------------------------
	
	Blog getEntries(String blogHandle) throws ApiException;
	
	/**
	 * In BlogService, a negative startRow becomes 0, and a numRows outside 0 to 30 becomes 2.
	 */
	Blog getEntries(String blogHandle, String username, int startRow, int numRows) throws ApiException;
	
	BlogEntry getEntry(String entryId) throws ApiException;
	
	BlogComments getComments(String entryId) throws ApiException;
	
	BlogComment newComment(String entryId, String username, String content) throws ApiException;
	
	BlogComment editComment(String blogCommentId, String content) throws ApiException;
	
	void deleteComment(String blogCommentId) throws ApiException;
	
	//-----------------------------------------------------------------
    // BEGIN Category methods
    //-----------------------------------------------------------------
	
	BlogCategories getCategories(String username) throws ApiException;
}
