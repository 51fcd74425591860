/*
 * Client for media tags: each method sends one APIRequest through the inherited execute and casts
 * the entity to the type named when the request was created. Calling getTags with no arguments is
 * the same as calling it with a null offset and limit.
 */
package com.ralberex.api.service.media;

import com.ralberex.api.APIRequest;
import com.ralberex.api.entity.media.MediaTag;
import com.ralberex.api.entity.media.MediaTags;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class MediaTagService extends AbstractService implements IMediaTagService {

    public MediaTag addTag(String name, String description) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_ADD_TAG, MediaTag.class);
        request.addParam("name", name);
        request.addParam("description", description);

        return (MediaTag) execute(request).getEntity();
    }

    public MediaTag addTag(MediaTag tag) throws ApiException {
        // Only the name and description are sent, so any id already on the given tag is ignored,
        // and the returned tag is the one the service sends back.
        return addTag(tag.getName(), tag.getDescription());
    }

    public MediaTag getTag(int id) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_GET_TAG, MediaTag.class);
        request.addParam("id", Integer.toString(id));

        return (MediaTag) execute(request).getEntity();
    }

    public MediaTags getTags() throws ApiException {
        return getTags(null, null);
    }

    public MediaTags getTags(Integer offset, Integer limit) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_GET_TAGS, MediaTags.class);

        // A null offset or limit leaves that parameter out of the request, so getTags() sends
        // neither.
        if (offset != null) {
            request.addParam("offset", Integer.toString(offset));
        }

        if (limit != null) {
            request.addParam("limit", Integer.toString(limit));
        }

        return (MediaTags) execute(request).getEntity();
    }

    public Long getTagCount() throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_GET_TAG_COUNT, Long.class);

        return (Long) execute(request).getEntity();
    }

    public void removeTag(int id) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_REMOVE_TAG, MediaTag.class);
        request.addParam("id", Integer.toString(id));

        // The returned tag is discarded; the call only deletes the tag and fails with ApiException
        // if the request fails.
        execute(request).getEntity();
    }
}
