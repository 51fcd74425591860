/*
 * Builds a user's profile and report-page URLs by putting a slug after a fixed base or into a
 * format pattern.
 */
package com.ralberex.utils;

/**
 * Collection of string/url definitions for User related pages/data-points
 */
public class UserUtils {
  public static final String REPORT_USER_URL_STRING = "http://profiles.sample-site.example/%s/report.php";
  public static final String SLUG_URL_BASE = "http://profiles.sample-site.example/";
  public static final String DEFAULT_PROFILE_PHOTO_THUMBNAIL_URL_STRING = "http://static.sample-site.example/images/profiledefault_thumb.jpg";

  public static String getProfilePageUrl(String slug) {
    return SLUG_URL_BASE + slug;
  }

  /**
   * String.format puts the slug in the %s slot, so slug "abc" yields the profiles base followed by
   * abc/report.php.
   */
  public static String getReportUserPageUrl(String slug) {
    return String.format(REPORT_USER_URL_STRING, slug);
  }
}
