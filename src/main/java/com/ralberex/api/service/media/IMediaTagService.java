/*
 * Manages media tags on the remote service: create a tag from a label and description or from a
 * MediaTag, fetch one by id, list all tags or a page selected by offset and limit, delete one by
 * id, and count them.
 */
package com.ralberex.api.service.media;

import com.ralberex.api.entity.media.MediaTag;
import com.ralberex.api.entity.media.MediaTags;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface IMediaTagService extends IAPIService {

    public MediaTag addTag(String label, String description) throws ApiException;

    public MediaTag addTag(MediaTag tag) throws ApiException;

    public MediaTag getTag(int id) throws ApiException;

    public MediaTags getTags() throws ApiException;

    public MediaTags getTags(Integer offset, Integer limit) throws  ApiException;

    public void removeTag(int tagId) throws ApiException;

    public Long getTagCount() throws ApiException;

}
