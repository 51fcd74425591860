/*
 * Describes one supplement on a user's profile: a Product and a manually entered product name,
 * plus sku, url, type, the reason for taking it, start and removal dates, and two timelines. Most
 * fields pass through getters and setters unchanged, but timeLine and removeTimeLine are held as
 * whole seconds and exposed as Date, both in the same way. equals, hashCode and toString all work
 * from the raw fields, so the two timelines are compared, hashed and printed as seconds.
 */
package com.ralberex.api.entity.profilesupplement;

import com.ralberex.api.entity.product.Product;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;

public class ProfileSupplement implements Serializable, IMappedApiEntity {

    private long id;
    private String manualProductName;
    private Date removeDate;
    private Byte removeReason;
    /**
     * Seconds since the epoch, unlike removeDate which holds the Date as given; null until
     * setRemoveTimeLine gets a non-null Date.
     */
    private Long  removeTimeLine;
    private String sku;
    private Date startDate;
    private Long timeLine;
    private String type;
    private String url;
    private long userId;
    private String whyTake;
    private Product product;

    public String getManualProductName() {
        return manualProductName;
    }

    public void setManualProductName(String manualProductName) {
        this.manualProductName = manualProductName;
    }

    public Date getRemoveDate() {
        return removeDate;
    }

    public void setRemoveDate(Date removeDate) {
        this.removeDate = removeDate;
    }

    public Byte getRemoveReason() {
        return removeReason;
    }

    public void setRemoveReason(Byte removeReason) {
        this.removeReason = removeReason;
    }

    /**
     * Returns a fresh Date on each call, seconds times 1000, so edits to it do not reach the
     * stored value; removeTimeLine 60 yields a Date at 60000 milliseconds.
     */
    public Date getRemoveTimeLine() {
        return removeTimeLine != null? new Date(removeTimeLine * 1000L) : null;  // timelines are in seconds
    }

    /**
     * The division truncates milliseconds, so 59999 milliseconds are stored as 59; a null argument
     * is ignored and keeps the old value.
     */
    public void setRemoveTimeLine(Date removeTimeLine) {
        if (removeTimeLine != null) {
            this.removeTimeLine = removeTimeLine.getTime()/1000L;
        }
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Converted like getRemoveTimeLine: stored seconds times 1000, or null when never set.
     */
    public Date getTimeLine() {
        return timeLine != null? new Date(timeLine * 1000L) : null;  // timelines are in seconds
    }

    /**
     * Same truncation and null rule as setRemoveTimeLine.
     */
    public void setTimeLine(Date timeLine) {
        if (timeLine != null) {
            this.timeLine = timeLine.getTime()/1000L;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getWhyTake() {
        return whyTake;
    }

    public void setWhyTake(String whyTake) {
        this.whyTake = whyTake;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Two supplements are equal only if they have exactly the same runtime class, so a subclass
     * instance never equals a ProfileSupplement, and all thirteen fields match, with null matching
     * only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileSupplement that = (ProfileSupplement) o;

        if (id != that.id) return false;
        if (userId != that.userId) return false;
        if (manualProductName != null ? !manualProductName.equals(that.manualProductName) : that.manualProductName != null)
            return false;
        if (removeDate != null ? !removeDate.equals(that.removeDate) : that.removeDate != null)
            return false;
        if (removeReason != null ? !removeReason.equals(that.removeReason) : that.removeReason != null)
            return false;
        // Timelines are compared as stored seconds, so two supplements whose timeline Dates
        // differed only below one second when set are equal here.
        if (removeTimeLine != null ? !removeTimeLine.equals(that.removeTimeLine) : that.removeTimeLine != null)
            return false;
        if (sku != null ? !sku.equals(that.sku) : that.sku != null) return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (timeLine != null ? !timeLine.equals(that.timeLine) : that.timeLine != null)
            return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (whyTake != null ? !whyTake.equals(that.whyTake) : that.whyTake != null)
            return false;
        // Product equality is delegated to Product's own equals.
        return product != null ? product.equals(that.product) : that.product == null;

    }

    /**
     * Combines the same thirteen fields as equals, each step multiplying by 31 and adding the
     * field's hash or 0 for null, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves; id 5 gives 5, and id
        // 4294967296 gives 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (manualProductName != null ? manualProductName.hashCode() : 0);
        result = 31 * result + (removeDate != null ? removeDate.hashCode() : 0);
        result = 31 * result + (removeReason != null ? removeReason.hashCode() : 0);
        result = 31 * result + (removeTimeLine != null ? removeTimeLine.hashCode() : 0);
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (timeLine != null ? timeLine.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (whyTake != null ? whyTake.hashCode() : 0);
        result = 31 * result + (product != null ? product.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        // Prints timeLine and removeTimeLine as raw seconds, not as Dates, and product through its
        // own toString.
        return "ProfileSupplement{" +
                "id=" + id +
                ", manualProductName='" + manualProductName + '\'' +
                ", removeDate=" + removeDate +
                ", removeReason=" + removeReason +
                ", removeTimeLine=" + removeTimeLine +
                ", sku='" + sku + '\'' +
                ", startDate=" + startDate +
                ", timeLine=" + timeLine +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", userId=" + userId +
                ", whyTake='" + whyTake + '\'' +
                ", product='" + product + '\'' +
                '}';
    }
}
