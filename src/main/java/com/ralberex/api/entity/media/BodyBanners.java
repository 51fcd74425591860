/*
 * Holds one page of banner data: a total banner count, a start row, a row count and the list of
 * banners. Each field is a plain get/set pair with no checks, so keeping the counts consistent
 * with the list is left to whoever fills it.
 */
package com.ralberex.api.entity.media;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of banners
 */
public class BodyBanners implements Serializable, IMappedApiEntity {
    private Long totalBannerCount;
    private Integer startRow;
    private Integer numRows;
    /**
     * Starts as an empty ArrayList, so a new object never returns null here; setBannerList can
     * still replace it with any list, null included.
     */
    private List<BodyBanner> bannerList = new ArrayList<BodyBanner>();

    /**
     * Returns entity's banner count.
     *
     * @return banners count
     */
    public Long getTotalBannerCount() {
        return totalBannerCount;
    }

    public void setTotalBannerCount(Long totalBannerCount) {
        this.totalBannerCount = totalBannerCount;
    }

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public Integer getNumRows() {
        return numRows;
    }

    public void setNumRows(Integer numRows) {
        this.numRows = numRows;
    }

    public List<BodyBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BodyBanner> bannerList) {
        this.bannerList = bannerList;
    }
}
