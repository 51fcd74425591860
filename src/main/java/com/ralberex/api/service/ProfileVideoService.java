/*
 * Fetches a user's profile videos of one type, through a paged method and a shorthand that asks
 * for the first MAX_VIDEOS rows.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.ProfileVideos;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ProfileVideoType;

/**
 * Implementation of the IProfileVideoService.
 */
public class ProfileVideoService extends AbstractService implements IProfileVideoService {

  /** Defines the maximum number of videos that will be returned in a request by default */
  private static int MAX_VIDEOS = 200;

  public ProfileVideoService() {
    super();
  }

  @Override
  public ProfileVideos getProfileVideos(long userId, ProfileVideoType type) throws ApiException {
    // The shorthand starts at row 0 and asks for MAX_VIDEOS rows, 200 unless the static field is
    // changed.
    return getProfileVideos(userId, type, 0, MAX_VIDEOS);
  }

  @Override
  public ProfileVideos getProfileVideos(long userId, ProfileVideoType type, int startRow,
      int numRows) throws ApiException {
    APIRequest request =
        createAPIRequest(Method.PROFILEVIDEO_GET_VIDEOS, ProfileVideos.class);
    request.addParam("userid", "" + userId);
    // The type is sent via toString, so a null type becomes the text "null".
    request.addParam("type", "" + type);
    request.addParam("startRow", "" + startRow);
    request.addParam("numRows", "" + numRows);
    APIResponse res = execute(request);
    return (ProfileVideos) res.getEntity();
  }
}
