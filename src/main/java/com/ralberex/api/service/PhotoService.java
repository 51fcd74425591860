/*
 * Wraps the photo endpoints on one pattern: each public method calls createAPIRequest with a
 * Method and, where a result is read, the entity class the response is cast to, then adds string
 * parameters and hands the request to the inherited execute. Numbers and booleans are turned into
 * text before they are added, and dates are formatted as yyyy-MM-dd by a SimpleDateFormat made
 * inside each call. Uploads add the file's canonical path under "uploaded" and turn an IOException
 * from resolving that path into an ApiException with GENERAL_ERROR. Some overloads fill in
 * defaults and delegate to fuller versions, and the class keeps no state of its own.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.ProfilePics;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.entity.media.Media;
import com.ralberex.api.entity.photos.PhotoType;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implementation class which provides service methods to invoke the Photo API methods.
 */
public class PhotoService extends AbstractService implements IPhotoService {

  /** {@inheritDoc} */
  @Override
  public ProfilePic getProfilePic(long userid) throws ApiException {
    // The response entity is read as a ProfilePics list even though only one pic is returned.
    APIRequest req = createAPIRequest(Method.PHOTOS_GET_PROFILE_PIC, ProfilePics.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    // No other method here sends a version parameter; this one fixes it at 2.0.
    req.addParam("version", "2.0");

    APIResponse resp = execute(req);

    ProfilePics pics = (ProfilePics) resp.getEntity();
    // Returns the first photo of the list; a null entity, a null list and an empty list all end in
    // an ApiException with GENERAL_ERROR, so a missing pic is signalled by the exception rather
    // than by null.
    if (pics != null && pics.getPhotos() != null && !pics.getPhotos().isEmpty()) {
      return pics.getPhotos().get(0);
    } else {
      throw new ApiException("Unable to retrieve profile pic", ReturnCode.GENERAL_ERROR);
    }
  }

  /** {@inheritDoc} */
  @Override
  public ProfilePics getAllProfilePics(long userid, int startRow, int numRows) throws ApiException {
    // startRow and numRows are passed on unchecked, as decimal text.
    APIRequest req = createAPIRequest(Method.PHOTOS_GET_ALL_PROFILE_PICS, ProfilePics.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("startRow", (new StringBuilder(String.valueOf(startRow))).toString());
    req.addParam("numRows", (new StringBuilder(String.valueOf(numRows))).toString());

    APIResponse resp = execute(req);
    return (ProfilePics) resp.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public void setProfilePic(long userid, long photoid) throws ApiException {
    // No entity class is given, since the response is discarded.
    APIRequest req = createAPIRequest(Method.PHOTOS_SET_PROFILE_PIC);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoid))).toString());

    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public void editProfilePic(long userid, long photoid, int poseid, String title, boolean active)
      throws ApiException {
    // Delegates with a null description and date, so the fuller overload leaves both parameters
    // out.
    editProfilePic(userid, photoid, poseid, title, null, null, active);
  }

  /**
   * Edits a profile pic, also sending its description and the date it was taken ("date", as
   * yyyy-MM-dd). A null description or date is not sent.
   */
  public void editProfilePic(long userid, long photoid, int poseid, String title,
      String description, Date dateTaken, boolean active) throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_EDIT_PROFILE_PIC);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoid))).toString());
    req.addParam("poseid", (new StringBuilder(String.valueOf(poseid))).toString());
    // The title is added even when null; only description and date are conditional.
    req.addParam("title", title);
    if (description != null) {
      req.addParam("description", description);
    }
    if (dateTaken != null) {
      // The day is taken in the JVM's default time zone, so the same instant can format to
      // different days on machines set to different zones.
      req.addParam("date", new SimpleDateFormat("yyyy-MM-dd").format(dateTaken));
    }
    // active is always sent, as "true" or "false".
    req.addParam("active", (new StringBuilder(String.valueOf(active))).toString());

    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public Media uploadFile(long userid, long poseId, String title, String description,
      PhotoType photoType, File photo, Boolean active, Date dateTaken, int x, int y, int width,
      int height) throws ApiException {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    APIRequest req = createAPIRequest(Method.PHOTOS_UPLOAD, Media.class);

    // Concatenating with an empty string gives the same decimal text as the StringBuilder form
    // used elsewhere; a null active Boolean becomes the text "null".
    req.addParam("userid", userid + "");
    req.addParam("poseid", poseId + "");
    req.addParam("active", active + "");
    req.addParam("title", title);
    req.addParam("description", description);
    // The type is sent by its enum constant name, so photoType must not be null here.
    req.addParam("type", photoType.name());
    // Both date params carry the same "yyyy-MM-dd" text.
    if (dateTaken != null) req.addParam("datetaken", sdf.format(dateTaken.getTime()));
    if (dateTaken != null) req.addParam("date", sdf.format(dateTaken.getTime()));
    // The x, y, width and height values are always sent, even when zero.
    req.addParam("x", x + "");
    req.addParam("y", y + "");
    req.addParam("width", width + "");
    req.addParam("height", height + "");

    try {
      // The file is passed by its canonical path; failing to resolve it is reported as a
      // general API error.
      req.addParam("uploaded", photo.getCanonicalPath());
    } catch (IOException e) {
      // The IOException is not attached as a cause, so only the fixed message reaches the caller.
      throw new ApiException("Unable to read file", ReturnCode.GENERAL_ERROR);
    }

    APIResponse resp = execute(req);
    return (Media) resp.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public void copyAsProfilePic(long userId, long photoId, PhotoType photoType, Integer poseId,
      String title, String description, Date dateTaken, boolean active) throws ApiException {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    // ProfilePic is named as the entity class, but the result of execute is not read and nothing
    // is returned.
    APIRequest req = createAPIRequest(Method.PHOTOS_COPY_AS_PROFILE_PIC, ProfilePic.class);

    // userId, photoId, phototype and active are always sent; pose, title, description and date
    // only when non-null, so a null leaves the field out.
    req.addParam("userid", "" + userId);
    req.addParam("photoid", "" + photoId);
    // Unlike uploadFile, the type is added by concatenation, which uses toString and yields "null"
    // for a null photoType instead of throwing.
    req.addParam("phototype", "" + photoType);
    if (poseId != null) req.addParam("poseid", "" + poseId);
    if (title != null) req.addParam("title", "" + title);
    if (description != null) req.addParam("description", "" + description);
    if (dateTaken != null) req.addParam("datetaken", sdf.format(dateTaken.getTime()));
    if (dateTaken != null) req.addParam("date", sdf.format(dateTaken.getTime()));
    req.addParam("active", "" + active);

    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public ProfilePic uploadProfilePic(long userid, String title, File profilePic)
      throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_UPLOAD_PROFILE_PIC, ProfilePic.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    // Pose 1 and active true are fixed for this upload; only the user, title and file vary.
    req.addParam("poseid", "1");
    req.addParam("title", title);
    req.addParam("active", "true");
    try {
      req.addParam("uploaded", profilePic.getCanonicalPath());
    } catch (IOException e) {
      throw new ApiException("Unable to read file", ReturnCode.GENERAL_ERROR);
    }

    APIResponse resp = execute(req);

    return (ProfilePic) resp.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public ProgressPic uploadProgressPic(long userid, String title, File profilePic)
      throws ApiException {
    // Same parameters as uploadProfilePic, but sent under the progress-pic method and cast to
    // ProgressPic.
    APIRequest req = createAPIRequest(Method.PHOTOS_UPLOAD_PROGRESS_PIC, ProgressPic.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("poseid", "1");
    req.addParam("title", title);
    req.addParam("active", "true");
    try {
      req.addParam("uploaded", profilePic.getCanonicalPath());
    } catch (IOException e) {
      throw new ApiException("Unable to read file", ReturnCode.GENERAL_ERROR);
    }

    APIResponse resp = execute(req);

    return (ProgressPic) resp.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public void deleteProfilePic(long userid, long photoid) throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_DELETE_PROFILE_PIC);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoid))).toString());

    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public ProgressPics getProgressPics(long userid, int startRow, int numRows) throws ApiException {
    // Defaults filterBeforeAfter to false, which the overload still sends explicitly.
    return getProgressPics(userid, startRow, numRows, false);
  }

  /** {@inheritDoc} */
  @Override
  public ProgressPics getProgressPics(long userid, int startRow, int numRows,
      boolean filterBeforeAfter) throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_GET_PROGRESS_PICS, ProgressPics.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("startRow", (new StringBuilder(String.valueOf(startRow))).toString());
    req.addParam("numRows", (new StringBuilder(String.valueOf(numRows))).toString());
    req.addParam("filterBeforeAfter", (new StringBuilder(String.valueOf(
        filterBeforeAfter)).toString()));

    APIResponse resp = execute(req);

    return (ProgressPics) resp.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public void editProgressPic(long userid, long photoid, int poseid, String title,
      String description, Date dateTaken, boolean before, boolean after)
      throws ApiException {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    APIRequest req = createAPIRequest(Method.PHOTOS_EDIT_PROGRESS_PIC);
    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoid))).toString());
    req.addParam("poseid", (new StringBuilder(String.valueOf(poseid))).toString());
    req.addParam("title", title);
    req.addParam("description", description);
    // Unlike editProfilePic, the date is always formatted, so dateTaken must not be null here:
    // SimpleDateFormat.format throws NullPointerException on null.
    req.addParam("date",
        (new StringBuilder(String.valueOf(sdf.format(dateTaken)))).toString());
    // before and after are added only when true, so false leaves them out rather than sending
    // "false"; both can be sent together.
    if (before) {
      req.addParam("before", (new StringBuilder(String.valueOf(before))).toString());
    }
    if (after) {
      req.addParam("after", (new StringBuilder(String.valueOf(after))).toString());
    }
    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public void deleteProgressPic(long userid, long photoid) throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_DELETE_PROGRESS_PIC);
    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoid))).toString());
    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public long setBeforePic(long userid, long photoId) throws ApiException {
    // setBeforePic and setAfterPic share one method and differ only in whether before or after is
    // sent as true.
    APIRequest req = createAPIRequest(Method.PHOTOS_SET_BEFORE_AFTER, ProgressPic.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoId))).toString());
    req.addParam("before", "true");

    ProgressPic pic = (ProgressPic) execute(req).getEntity();
    // The id returned is read from the response entity, not echoed from the photoId argument.
    return pic.getPhotoId();
  }

  /** {@inheritDoc} */
  @Override
  public long setAfterPic(long userid, long photoId) throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_SET_BEFORE_AFTER, ProgressPic.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());
    req.addParam("photoid", (new StringBuilder(String.valueOf(photoId))).toString());
    req.addParam("after", "true");

    ProgressPic pic = (ProgressPic) execute(req).getEntity();
    return pic.getPhotoId();
  }
}
