/*
 * Builds a local-search query URL for Google's AJAX search service and fetches it through
 * GetRequest.get, returning whatever that call returns.
 */
package com.ralberex.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoogleRequest {

  private static Logger log = LoggerFactory.getLogger(GoogleRequest.class);

  /**
   * Sends a Google API request given a query string
   *
   * @param query search query
   * @param startRow start row
   * @return HTTP response
   */
  public static String sendGoogleApiRequest(String query, int startRow) {
    String urlEncodedString = null;
    Properties properties = new Properties();

    // Reads the API key from utils.properties on the classpath; an IOException is logged and
    // leaves the properties empty.
    try (InputStream in = GoogleRequest.class.getResourceAsStream("/utils.properties")) {
      properties.load(in);
    } catch (IOException e) {
      log.error(e.getMessage(), e.getCause());
    }

    try {
      // If encoding fails, the query stays null and is appended as the text null.
      urlEncodedString = URLEncoder.encode(query, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      log.error(e.getMessage(), e.getCause());
    }

    String userIp = null;

    try {
      // Sends this host's own local address as the userip value.
      userIp = InetAddress.getLocalHost().getHostAddress();
    } catch (UnknownHostException e) {
      log.error(e.getMessage(), e.getCause());
    }

    StringBuilder sb = new StringBuilder();
    sb.append("http://ajax.googleapis.com/ajax/services/search/local?v=1.0");
    sb.append("&q=").append(urlEncodedString);
    // A missing key is appended as the text null, because Properties.get returns null.
    sb.append("&key=").append(properties.get("google.api.key"));
    sb.append("&userip=").append(userIp);
    sb.append("&rsz=large");
    // startRow is passed through as start with no range check.
    sb.append("&start=").append(startRow);

    return GetRequest.get(sb.toString());
  }
}
