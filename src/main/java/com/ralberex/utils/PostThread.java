/*
 * Sends one prepared POST on its own thread, passes the response body to the inherited
 * processResponse and stores the result with setReturnData under the batch id given at
 * construction; a failed request is logged and aborted.
 */
package com.ralberex.utils;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class PostThread extends ThreadedHttpThread {

    private final HttpClient httpClient;
    private final HttpContext context;
    private final HttpPost httppost;

    public PostThread(String batchId, HttpClient httpClient, HttpPost httppost) {
        this.httpClient = httpClient;
        // Each thread gets its own context, so execution attributes are not shared with other
        // threads using the same client.
        this.context = new BasicHttpContext();
        this.httppost = httppost;
        setBatchId(batchId);
    }

    @Override
    public void run() {
        InputStream instream = null;
        try {
            HttpResponse response = httpClient.execute(httppost, context);
            HttpEntity entity = response.getEntity();

            if (entity != null) {
                instream = entity.getContent();
                setReturnData(processResponse(instream));
                instream.close();
            }
        } catch (Exception e) {
            Logger.getLogger(PostThread.class.getName()).log(Level.WARNING, "POST request failed: " + httppost.getURI(), e);
            // Aborting releases the connection held by the failed request.
            httppost.abort();
        }
    }
}
