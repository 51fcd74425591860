package com.ralberex.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A thread that runs one HTTP request of a {@link ThreadedHttp} batch and keeps its response
 * text under the request's batch id.
 */
public abstract class ThreadedHttpThread extends Thread {

    private String batchId;
    private volatile String returnData;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    /**
     * Reads the whole response body as UTF-8 text.
     */
    protected String processResponse(InputStream instream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));
        char[] buffer = new char[4096];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, read);
        }
        return sb.toString();
    }

    @Override
    public abstract void run();
}
