/*
 * A before picture, an after picture and a list of progress pictures with a total count, all
 * through getters only. getTotalPhotos returns the field named totalRows.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

public class ProgressPics implements Serializable {

    private ProgressPic before;
    private ProgressPic after;
    private List<ProgressPic> photos;
    private int totalRows;

    public ProgressPic getBefore() {
        return before;
    }

    public ProgressPic getAfter() {
        return after;
    }

    public int getTotalPhotos() {
        return totalRows;
    }

    public List<ProgressPic> getPhotos() {
        return photos;
    }

}
