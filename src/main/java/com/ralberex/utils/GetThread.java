/*
 * Runs one HTTP GET on its own thread as part of a ThreadedHttp batch. The constructor stores the
 * client, the request and the batch id; run executes the request, reads the body through the
 * inherited processResponse and stores the text as the thread's return data. On any exception it
 * logs a warning and aborts the request.
 */
package com.ralberex.utils;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Runs one GET request of a {@link ThreadedHttp} batch; the GET counterpart of {@link PostThread}.
 */
public class GetThread extends ThreadedHttpThread {

    private final HttpClient httpClient;
    private final HttpContext context;
    private final HttpGet httpget;

    public GetThread(String batchId, HttpClient httpClient, HttpGet httpget) {
        this.httpClient = httpClient;
        // Each thread gets its own context, so requests sharing one client do not share context
        // state.
        this.context = new BasicHttpContext();
        this.httpget = httpget;
        setBatchId(batchId);
    }

    @Override
    public void run() {
        InputStream instream = null;
        try {
            HttpResponse response = httpClient.execute(httpget, context);
            HttpEntity entity = response.getEntity();

            // With no entity the return data is never set and stays null.
            if (entity != null) {
                instream = entity.getContent();
                setReturnData(processResponse(instream));
                instream.close();
            }
        } catch (Exception e) {
            Logger.getLogger(GetThread.class.getName()).log(Level.WARNING, "GET request failed: " + httpget.getURI(), e);
            httpget.abort();
        }
    }
}
