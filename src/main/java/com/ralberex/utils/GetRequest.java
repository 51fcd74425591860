package com.ralberex.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends a plain HTTP GET and returns the response body as text.
 */
public class GetRequest {

  private static Logger log = LoggerFactory.getLogger(GetRequest.class);

  /**
   * Returns the body of the response to a GET of the given URL, or null if the request fails.
   */
  public static String get(String url) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      InputStream in = connection.getInputStream();
      try {
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
      } finally {
        in.close();
      }
    } catch (IOException e) {
      log.error(e.getMessage(), e);
      return null;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
