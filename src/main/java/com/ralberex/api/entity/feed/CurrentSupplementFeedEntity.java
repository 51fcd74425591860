/*
 * Feed event of type CURRENT_SUPPLEMENT describing a supplement product by name, link, picture
 * link and brand. It also carries the reason for taking it and a start date kept as text.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class CurrentSupplementFeedEntity extends BaseFeedEntity
{
    /**
     * A boxed Long, so it stays null until set, unlike the primitive stat ids in other feed
     * events.
     */
    private Long profileSupplementsId;
    
    private String productName;
    private String productUrl;
    private String productPicUrl;
    private String productBrand;
    private String reasonTaking;
    private String startDateString;
    
    public CurrentSupplementFeedEntity()
    {
        super(FeedEventType.CURRENT_SUPPLEMENT);
    }
    
    public Long getProfileSupplementsId()
    {
        return profileSupplementsId;
    }
    public void setProfileSupplementsId(Long profileSupplementsId)
    {
        this.profileSupplementsId = profileSupplementsId;
    }
    public String getProductName()
    {
        return productName;
    }
    public void setProductName(String productName)
    {
        this.productName = productName;
    }
    public String getProductUrl()
    {
        return productUrl;
    }
    public void setProductUrl(String productUrl)
    {
        this.productUrl = productUrl;
    }
    public String getProductPicUrl()
    {
        return productPicUrl;
    }
    public void setProductPicUrl(String productPicUrl)
    {
        this.productPicUrl = productPicUrl;
    }
    public void setProductBrand(String productBrand)
    {
        this.productBrand = productBrand;
    }
    public String getProductBrand()
    {
        return productBrand;
    }
    public void setReasonTaking(String reasonTaking)
    {
        this.reasonTaking = reasonTaking;
    }
    public String getReasonTaking()
    {
        return reasonTaking;
    }
    /**
     * Exposed under the property name startDate while stored in startDateString; the value is kept
     * as given, with no date parsing.
     */
    public void setStartDate(String startDate)
    {
        this.startDateString = startDate;
    }
    public String getStartDate()
    {
        return startDateString;
    }
    
    @Override
    public String toString()
    {
        // Lists the id, product name, both links and the brand; the reason and start date are left
        // out of this text.
        return "CurrentSupplementFeedEntity [profileSupplementsId="
                + profileSupplementsId + ", productName=" + productName
                + ", productUrl=" + productUrl + ", productPicUrl="
                + productPicUrl + ", productBrand=" + productBrand + "]";
    }
    
}
