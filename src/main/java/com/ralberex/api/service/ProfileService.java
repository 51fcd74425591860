/*
 * Wraps the profile and member endpoints on the same pattern: createAPIRequest with a Method and
 * the class to cast the response to, string parameters, then execute. The getProfile overloads
 * pick a user by numeric id or by slug, ask for extended data either with one flag or with a list
 * of name/value pairs, and can put a user agent into the request's parameter map.
 * createProfile(User, String) and setProfileInfo share populateRequest, which fills the profile
 * fields and leaves the Method to be set afterwards by the caller. The class keeps no state
 * between calls.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.MainGoal;
import com.ralberex.api.entity.MainGoalOptions;
import com.ralberex.api.entity.Members;
import com.ralberex.api.entity.PrivateMessageInfo;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Gender;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.RequestParam;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implementation class which provides service methods to invoke the User Profile API methods.
 */
public class ProfileService extends AbstractService implements IProfileService {

  /** {@inheritDoc} */
  @Override
  public User getProfile(long userid, boolean extended, AdditionalParameters addParams)
      throws ApiException {
    // userid is sent as decimal text; extended adds get_extended_profile=true, while false sends
    // nothing.
    APIRequest req = createAPIRequest(Method.PROFILE_GET, User.class);
    req.addParam("userid", "" + userid);
    if (extended) {
      req.addParam("get_extended_profile", "true");
    }
    if (addParams != null) {
      // The user agent goes into the request's RequestParam map rather than through addParam, so
      // it is stored apart from the API parameters.
      req.getRequestParams().put(RequestParam.USER_AGENT, addParams.getUserAgent());
    }
    APIResponse res = execute(req);

    return (User) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(String slug, boolean extended, AdditionalParameters addParams)
      throws ApiException {
    APIRequest req = createAPIRequest(Method.PROFILE_GET, User.class);
    req.addParam("slug", slug);
    if (extended) {
      req.addParam("get_extended_profile", "true");
    }
    if (addParams != null) {
      req.getRequestParams().put(RequestParam.USER_AGENT, addParams.getUserAgent());
    }
    APIResponse res = execute(req);

    return (User) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(String slug, boolean extended) throws ApiException {
    // The overloads without AdditionalParameters pass null, so no user agent is set.
    return getProfile(slug, extended, null);
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(long userid, boolean extended) throws ApiException {
    return getProfile(userid, extended, null);
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(long userid, List<ProfileExtendedParams> extendedParamsList)
      throws ApiException {
    return getProfile(userid, extendedParamsList, null);
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(String slug, List<ProfileExtendedParams> extendedParamsList)
      throws ApiException {
    return getProfile(slug, extendedParamsList, null);
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(long userid, List<ProfileExtendedParams> extendedParamsList,
      AdditionalParameters addParams) throws ApiException {
    APIRequest req = createAPIRequest(Method.PROFILE_GET, User.class);
    req.addParam("userid", "" + userid);

    // Each list entry adds its own name and value, so the caller picks which extended parts to ask
    // for; the list must not be null, and an empty list sends only userid.
    for (ProfileExtendedParams params : extendedParamsList) {
      req.addParam(params.getName(), params.getValue());
    }

    if (addParams != null) {
      req.getRequestParams().put(RequestParam.USER_AGENT, addParams.getUserAgent());
    }

    APIResponse res = execute(req);
    return (User) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public User getProfile(String slug, List<ProfileExtendedParams> extendedParamsList,
      AdditionalParameters addParams) throws ApiException {
    APIRequest req = createAPIRequest(Method.PROFILE_GET, User.class);
    req.addParam("slug", slug);

    for (ProfileExtendedParams params : extendedParamsList) {
      req.addParam(params.getName(), params.getValue());
    }

    if (addParams != null) {
      req.getRequestParams().put(RequestParam.USER_AGENT, addParams.getUserAgent());
    }

    APIResponse res = execute(req);
    return (User) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public PrivateMessageInfo getPrivateMessageInfo(long userid) throws ApiException {
    APIRequest req = createAPIRequest(Method.PROFILE_GET_PRIVATE_MESSAGES, PrivateMessageInfo.class);

    req.addParam("userid", (new StringBuilder(String.valueOf(userid))).toString());

    APIResponse res = execute(req);
    return (PrivateMessageInfo) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public User createProfile(User user, String password) throws ApiException {

    // populateRequest returns a request with no Method; the Method and the User entity class are
    // set here before execute.
    APIRequest req = populateRequest(user);
    req.setMethod(Method.PROFILE_CREATE);
    req.setEntityClass(User.class);

    // The password is sent as given, while changePassword passes passwords through
    // StringUtils.getMD5Hash first.
    req.addParam("password", password);

    // Username and email are added here rather than in populateRequest, so setProfileInfo does not
    // send them.
    req.addParam("username", user.getUserName());
    req.addParam("emailaddress", user.getEmail());

    APIResponse res = execute(req);

    return (User) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public void setProfileInfo(User user) throws ApiException {
    // A null user and a user without an id are both rejected with USER_ID_REQUIRED before any
    // request is built.
    if (user == null)
      throw new ApiException("Null user object", ReturnCode.USER_ID_REQUIRED);
    if (user.getUserId() == null)
      throw new ApiException("Null userid in user object", ReturnCode.USER_ID_REQUIRED);

    APIRequest req = populateRequest(user);
    req.addParam("userid", user.getUserId().toString());
    // No entity class is set, and the response is discarded.
    req.setMethod(Method.PROFILE_SET);
    execute(req);
  }

  /**
   * Fills a request with the User's profile fields, defaulting gender to UNKNOWN and unitOfMeasure
   * to IMPERIAL when unset; main goal, birthday, showAge and showBirthDate go only when non-null,
   * while realname, overallgoal, city, state and country are added even when null.
   */
  private APIRequest populateRequest(User user) throws ApiException {
    APIRequest req = createAPIRequest();

    req.addParam("realname", user.getRealName());
    req.addParam("overallgoal", user.getOverallGoal());
    if (user.getMainGoal() != null) {
      // Only the main goal's code is sent, not its text.
      req.addParam("maingoal", user.getMainGoal().getCode());
    }

    req.addParam("gender",
        (user.getGender() == null) ? Gender.UNKNOWN.toString() : user.getGender().toString());

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    if (user.getBirthday() != null) {
      // The birthday is formatted as yyyy-MM-dd in the default time zone.
      req.addParam("birthday", sdf.format(user.getBirthday()));
    }

    req.addParam("unitOfMeasure", user.getUnitOfMeasure() == null ? UnitOfMeasure.IMPERIAL.toString()
        : user.getUnitOfMeasure().toString());

    req.addParam("city", user.getCity());
    req.addParam("state", user.getState());
    req.addParam("country", user.getCountry());
    if (user.isShowAge() != null) {
      // A non-null flag becomes "true" or "false"; a null flag is left out rather than sent as
      // "null".
      req.addParam("showAge", "" + user.isShowAge());
    }
    if (user.isShowBirthDate() != null) {
      req.addParam("showBirthDate", "" + user.isShowBirthDate());
    }
    return req;
  }

  /** {@inheritDoc} */
  @Override
  public User createProfile(String username, String password, String emailAddress)
      throws ApiException {
    APIRequest req = createAPIRequest(Method.PROFILE_CREATE, User.class);

    req.addParam("username", username);
    req.addParam("password", password);
    req.addParam("emailaddress", emailAddress);

    APIResponse res = execute(req);

    return (User) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("unchecked")
  public MainGoalOptions getMainGoalOptions() throws ApiException {
    List<MainGoal> mainGoals = new ArrayList<MainGoal>();
    // mainGoals.getClass() gives ArrayList as the entity class; the typed list itself is filled
    // only afterwards, from the response.
    APIRequest req = createAPIRequest(Method.PROFILE_GET_MAIN_GOALS_OPTIONS, mainGoals.getClass());
    APIResponse res = execute(req);
    MainGoal goal;

    // The response entity is a list of raw code/text maps
    for (HashMap<String, String> item : ((List<HashMap<String, String>>) (List) res.getEntity())) {
      // A new MainGoal is built for each map, copying its code and text entries; a missing key
      // passes null to the setter, and an empty response list yields options with no entries.
      goal = new MainGoal();

      goal.setCode(item.get("code"));
      goal.setText(item.get("text"));
      mainGoals.add(goal);
    }

    MainGoalOptions entity = new MainGoalOptions();
    entity.setOptions(mainGoals);

    return entity;
  }

  /** {@inheritDoc} */
  @Override
  public Members getMembers(Set<String> usernames) throws ApiException {
    // An empty set returns an empty Members without calling the API.
    if (!usernames.isEmpty()) {
      APIRequest req = createAPIRequest(Method.MEMBER_INFO, Members.class);

      StringBuilder usernameStr = new StringBuilder();
      // Names are joined with commas and no spaces, in the set's iteration order; e.g. {"ann",
      // "bob"} can give "ann,bob". A comma inside a name is not escaped.
      for (String username : usernames) {
        if (usernameStr.length() > 0) {
          usernameStr.append(",");
        }
        usernameStr.append(username);
      }
      req.addParam("userNames", usernameStr.toString());

      APIResponse res = execute(req);
      return (Members) res.getEntity();
    } else {
      return new Members();
    }
  }

  /** {@inheritDoc} */
  @Override
  public Members searchMembers(String search) throws ApiException {
    APIRequest req = createAPIRequest(Method.MEMBER_SEARCH, Members.class);
    // The search text is sent under the parameter name "string".
    req.addParam("string", search);

    APIResponse res = execute(req);
    return (Members) res.getEntity();
  }

  /** {@inheritDoc} */
  @Override
  public void changePassword(long userid, String currentPassword, String newPassword)
      throws ApiException {
    APIRequest req = createAPIRequest(Method.PROFILE_CHANGE_PASSWORD);
    req.addParam("userid", "" + userid);
    // Both the current and the new password go through StringUtils.getMD5Hash, so their raw values
    // are not added to the request.
    req.addParam("currentPassword", StringUtils.getMD5Hash(currentPassword));
    req.addParam("newPassword", StringUtils.getMD5Hash(newPassword));
    execute(req);
  }

  /** {@inheritDoc} */
  @Override
  public void lostPassword(String emailAddress) throws ApiException {
    // Only the email address is sent; the response is discarded.
    APIRequest req = createAPIRequest(Method.PROFILE_LOST_PASSWORD);
    req.addParam("emailAddress", emailAddress);
    execute(req);
  }
}
