/*
 * Remote operations on media items: fetching and deleting media, keeping string key-value
 * properties on a media item, and linking media to tags. Most operations come as two or three
 * overloads, one taking raw ids and the others taking Media, MediaProperty, MediaTag or
 * MediaTagReference objects from which the ids are taken. Every call can fail with ApiException.
 */
package com.ralberex.api.service.media;

import com.ralberex.api.entity.media.Media;
import com.ralberex.api.entity.media.MediaProperty;
import com.ralberex.api.entity.media.MediaTag;
import com.ralberex.api.entity.media.MediaTagReference;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.List;
import java.util.Map;

public interface IMediaService extends IAPIService {

    public Media getMedia(long mediaId) throws ApiException;

    public Media deleteMediaCompletely(long mediaId) throws ApiException;

    /**
     * Properties are keyed by string per media item, and removeProperty and removeAllProperties
     * take them off again.
     */
    public void addProperty(long mediaId, String key, String value) throws ApiException;

    public void addProperty(MediaProperty property) throws ApiException;

    public MediaProperty getProperty(long mediaId, String key) throws ApiException;

    public MediaProperty getProperty(Media media, String key) throws ApiException;

    public Map<String, String> getProperties(long mediaId) throws ApiException;

    public Map<String, String> getProperties(Media media) throws ApiException;

    public void removeProperty(long mediaId, String key) throws ApiException;

    public void removeProperty(MediaProperty property) throws ApiException;

    public void removeAllProperties(long mediaId) throws ApiException;

    public void removeAllProperties(Media media) throws ApiException;

    /**
     * Tagging needs a media id, a tag id and a taggable media type; the reference-based overload
     * takes its two ids from the MediaTagReference.
     */
    public void tagMedia(long mediaId, int tagId, MediaTag.TaggableMediaTypes taggableMediaType) throws ApiException;

    public void tagMedia(MediaTagReference tag, MediaTag.TaggableMediaTypes taggableMediaType) throws ApiException;

	public void tagMedia(Media media, MediaTag tag, MediaTag.TaggableMediaTypes taggableMediaType) throws ApiException;

    public List<MediaTagReference> getTags(Media media) throws ApiException;

    public List<MediaTagReference> getTags(long mediaId) throws ApiException;

    public List<MediaTagReference> getTaggedMedia(int tagId) throws ApiException;

	public List<MediaTagReference> getTaggedMedia(MediaTagReference tag) throws ApiException;

	public void removeTag(long mediaId, int tagId) throws ApiException;

    public void removeTag(MediaTagReference tag) throws ApiException;

    public void removeTag(Media media, MediaTag tag) throws ApiException;

    public void removeAllMediaFromTag(int tagId) throws ApiException;

	public void removeAllMediaFromTag(MediaTag tag) throws ApiException;

	public void removeAllTagsFromMedia(long mediaId) throws ApiException;

	public void removeAllTagsFromMedia(Media media) throws ApiException;
}
