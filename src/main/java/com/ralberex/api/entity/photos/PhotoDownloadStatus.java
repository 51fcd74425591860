/*
 * Mutable serializable record of one photo download's progress, holding the source url, total
 * size, amount downloaded, percent complete, target and temporary files, and a request counter.
 * Every value is a boxed type that stays null until its setter runs. Nothing here derives
 * percentComplete from downloaded and totalSize, so callers must set each one themselves.
 */
package com.ralberex.api.entity.photos;

import java.io.File;
import java.io.Serializable;

public class PhotoDownloadStatus implements Serializable {

    private Float totalSize;
    private Long downloaded;
    private Float percentComplete;
    private String url;
    private File file;
    private File tempFile;
    /**
     * Because this is a boxed Integer, it is null rather than 0 before the first setRequestCounter
     * call.
     */
    private Integer requestCounter;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Float getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(Float percentComplete) {
        this.percentComplete = percentComplete;
    }

    public Float getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Float totalSize) {
        this.totalSize = totalSize;
    }

    public Long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Long downloaded) {
        this.downloaded = downloaded;
    }

    public File getTempFile() {
        return tempFile;
    }

    public void setTempFile(File tempFile) {
        this.tempFile = tempFile;
    }

    public Integer getRequestCounter() {
        return requestCounter;
    }

    public void setRequestCounter(Integer requestCounter) {
        this.requestCounter = requestCounter;
    }

}
