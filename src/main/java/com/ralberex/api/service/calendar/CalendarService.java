/*
 * Wraps calendar entry and calendar token calls to the remote API. Each method asks
 * AbstractService for an APIRequest tied to one Method constant, adds its arguments as named
 * parameters, and runs execute. It then casts the response entity to the class given when the
 * request was created.
 */
package com.ralberex.api.service.calendar;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.calendar.CalendarEntryList;
import com.ralberex.api.entity.calendar.CalendarToken;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import java.util.Date;

public class CalendarService extends AbstractService implements ICalendarService {

  @Override
  public CalendarEntryList getCalendarEntriesByUser(Long userid, Date startDate, Date endDate) throws ApiException {
    APIRequest req = createAPIRequest(Method.CALENDAR_GET_BY_USER, CalendarEntryList.class);
    addParam("userid", userid, req);
    // Dates are sent as whole seconds. getTime gives milliseconds and integer division drops the
    // remainder, so 1500 ms becomes 1. A null date throws NullPointerException before execute
    // runs.
    addParam("starttime", (startDate.getTime() / 1000l), req);
    addParam("endtime", (endDate.getTime() / 1000l), req);
    APIResponse res= execute(req);
    // This cast relies on the entity being of the class passed to createAPIRequest above, so
    // change both together.
    return (CalendarEntryList) res.getEntity();
  }

  @Override
  public CalendarToken getCalendarToken(Long userid) throws ApiException {
    APIRequest req = createAPIRequest(Method.CALENDAR_GET_TOKEN, CalendarToken.class);
    addParam("userid", userid, req);
    APIResponse res= execute(req);
    return (CalendarToken) res.getEntity();
  }

  @Override
  public CalendarToken getCalendarTokenByToken(String token) throws ApiException {
    APIRequest req = createAPIRequest(Method.CALENDAR_GET_TOKEN_BY_TOKEN, CalendarToken.class);
    addParam("calendartoken", token, req);
    APIResponse res= execute(req);
    return (CalendarToken) res.getEntity();
  }

  @Override
  public CalendarToken setCalendarToken(Long userid) throws ApiException {
    APIRequest req = createAPIRequest(Method.CALENDAR_SET_TOKEN, CalendarToken.class);
    addParam("userid", userid, req);
    APIResponse res= execute(req);
    return (CalendarToken) res.getEntity();
  }

  @Override
  public void deleteCalendarToken(Long userid) throws ApiException {
    // No entity class is given and the response is discarded, so callers learn only whether
    // execute threw ApiException.
    APIRequest req = createAPIRequest(Method.CALENDAR_DELETE_TOKEN);
    addParam("userid", userid, req);
    execute(req);
  }

}
