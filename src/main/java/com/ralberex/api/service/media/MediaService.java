/*
 * Client for media items on the remote service. Each implemented method builds an APIRequest for a
 * Method constant, adds the media id and any other values as string parameters and runs it through
 * the inherited execute. Overloads that take Media, MediaProperty, MediaTag or MediaTagReference
 * only pull the ids out and call the id-based version, so each operation's request logic lives in
 * one place. getMedia and deleteMediaCompletely turn a MEDIA_NOT_FOUND error into a null result,
 * and any other ApiException propagates to the caller.
 */
package com.ralberex.api.service.media;

import com.ralberex.api.APIRequest;
import com.ralberex.api.entity.media.Media;
import com.ralberex.api.entity.media.MediaProperty;
import com.ralberex.api.entity.media.MediaTag;
import com.ralberex.api.entity.media.MediaTagReference;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaService extends AbstractService implements IMediaService {

    @Override
    public Media getMedia(long mediaId) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_GET_MEDIA, Media.class);
        request.addParam("mediaid", Long.toString(mediaId));

        Media entity;

        // Only the MEDIA_NOT_FOUND return code is caught and turned into null, so callers must
        // check the result for null; any other ApiException is rethrown unchanged.
        try {
            entity = (Media) execute(request).getEntity();
        } catch (ApiException ae) {
            if (ae.getReturnCode().equals(ReturnCode.MEDIA_NOT_FOUND)) {
                entity = null;
            } else {
                throw ae;
            }
        }

        return entity;
    }

    @Override
    public Media deleteMediaCompletely(long mediaId) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_DELETE_MEDIA_COMPLETELY, Media.class);
        request.addParam("mediaid", Long.toString(mediaId));

        Media entity;

        // Same handling as getMedia: deleting a media item that does not exist returns null
        // instead of throwing.
        try {
            entity = (Media) execute(request).getEntity();
        } catch (ApiException ae) {
            if (ae.getReturnCode().equals(ReturnCode.MEDIA_NOT_FOUND)) {
                entity = null;
            } else {
                throw ae;
            }
        }

        return entity;
    }

    public void addProperty(long mediaId, String key, String value) throws ApiException {
        // No entity class is given because the result is not read; execute is still needed so that
        // a failure surfaces as ApiException.
        APIRequest request = createAPIRequest(Method.MEDIA_ADD_PROPERTY);
        request.addParam("mediaid", Long.toString(mediaId));
        request.addParam("key", key);
        request.addParam("value", value);

        execute(request);
    }

    public void addProperty(MediaProperty property) throws ApiException {
        // Only the media id, key and value of the property are used.
        addProperty(property.getMediaId(), property.getKey(), property.getValue());
    }

    public MediaProperty getProperty(long mediaId, String key) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_GET_PROPERTY, MediaProperty.class);
        request.addParam("mediaid", Long.toString(mediaId));
        request.addParam("key", key);

        return (MediaProperty) execute(request).getEntity();
    }

    public MediaProperty getProperty(Media media, String key) throws ApiException {
        return getProperty(media.getMediaId(), key);
    }

    public Map<String, String> getProperties(long mediaId) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_GET_PROPERTIES, Map.class);
        request.addParam("mediaid", Long.toString(mediaId));

        // The raw Map decoded from the response is copied into a new HashMap, so changes made by
        // the caller do not touch the response entity, and a null entity makes the HashMap
        // constructor throw NullPointerException.
        Map properties = (Map) execute(request).getEntity();

        return new HashMap<String, String>(properties);
    }

    public Map<String, String> getProperties(Media media) throws ApiException {
        return getProperties(media.getMediaId());
    }

    public void removeProperty(long mediaId, String key) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_REMOVE_PROPERTY);
        request.addParam("mediaid", Long.toString(mediaId));
        request.addParam("key", key);

        execute(request);
    }

    public void removeProperty(MediaProperty property) throws ApiException {
        removeProperty(property.getMediaId(), property.getKey());
    }

    public void removeAllProperties(long mediaId) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_REMOVE_ALL_PROPERTIES);
        request.addParam("mediaid", Long.toString(mediaId));

        execute(request);
    }

    public void removeAllProperties(Media media) throws ApiException {
        removeAllProperties(media.getMediaId());
    }

    public void tagMedia(long mediaId, int tagId, MediaTag.TaggableMediaTypes taggableMediaType) throws ApiException {
        APIRequest request = createAPIRequest(Method.MEDIA_TAG_MEDIA);
        request.addParam("mediaid", Long.toString(mediaId));
        request.addParam("tagid", Integer.toString(tagId));
        // The taggable media type is sent as its toString text, and a null type throws
        // NullPointerException here.
        request.addParam("taggablemediatype", taggableMediaType.toString());

        execute(request);
    }

    public void tagMedia(MediaTagReference tag, MediaTag.TaggableMediaTypes taggableMediaType) throws ApiException {
        // Takes both ids from the reference and passes the type through as given.
        tagMedia(tag.getMediaId(), tag.getTagId(), taggableMediaType);
    }

    public void tagMedia(Media media, MediaTag tag, MediaTag.TaggableMediaTypes taggableMediaType) throws ApiException {
		tagMedia(media.getMediaId(), tag.getId(), taggableMediaType);
	}

    public List<MediaTagReference> getTags(Media media) throws ApiException {
        return getTags(media.getMediaId());
    }

    public List<MediaTagReference> getTags(long mediaId) throws ApiException {
		return null;
	}

    public List<MediaTagReference> getTaggedMedia(int tagId) throws ApiException {
		return null;
	}

    public List<MediaTagReference> getTaggedMedia(MediaTagReference tag) throws ApiException {
        return getTaggedMedia(tag.getTagId());
    }

    public void removeTag(long mediaId, int tagId) throws ApiException {
	}

    public void removeTag(MediaTagReference tag) throws ApiException {
        // Delegates with the reference's media id and tag id.
        removeTag(tag.getMediaId(), tag.getTagId());
    }

    public void removeTag(Media media, MediaTag tag) throws ApiException {
		removeTag(media.getMediaId(), tag.getId());
	}

    public void removeAllMediaFromTag(int tagId) throws ApiException {
	}

    public void removeAllMediaFromTag(MediaTag tag) throws ApiException {
		removeAllMediaFromTag(tag.getId());
	}

    public void removeAllTagsFromMedia(long mediaId) throws ApiException {
	}

    /**
     * Only the media's id is passed on.
     */
    public void removeAllTagsFromMedia(Media media) throws ApiException {
		removeAllTagsFromMedia(media.getMediaId());
	}
}
