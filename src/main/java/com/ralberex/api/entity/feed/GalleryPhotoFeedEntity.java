/*
 * Feed event of type GALLERY_PHOTO holding a photo id with links to the thumbnail and the full
 * photo.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class GalleryPhotoFeedEntity extends BaseFeedEntity
{      
    private String galleryThumbUrl;
    private String galleryPhotoUrl;
    /**
     * A boxed Long, so it stays null until set.
     */
    private Long photoId;
    
    public GalleryPhotoFeedEntity()
    {
        super(FeedEventType.GALLERY_PHOTO);
    }

    public Long getPhotoId()
    {
        return photoId;
    }

    public void setPhotoId(Long photoId)
    {
        this.photoId = photoId;
    }

    public String getGalleryPhotoUrl()
    {
        return galleryPhotoUrl;
    }

    public void setGalleryPhotoUrl(String galleryPhotoUrl)
    {
        this.galleryPhotoUrl = galleryPhotoUrl;
    }
    
    public String getGalleryThumbUrl()
    {
        return galleryThumbUrl;
    }

    public void setGalleryThumbUrl(String galleryThumbUrl)
    {
        this.galleryThumbUrl = galleryThumbUrl;
    }
}
