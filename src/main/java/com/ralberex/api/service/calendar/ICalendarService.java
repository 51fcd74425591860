package com.ralberex.api.service.calendar;

import com.ralberex.api.entity.calendar.CalendarEntryList;
import com.ralberex.api.entity.calendar.CalendarToken;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.Date;

/**
 * Calendar operations keyed by user id. A token can be looked up from its user or from the token
 * string. setCalendarToken creates it and deleteCalendarToken removes it.
 */
public interface ICalendarService extends IAPIService {

  /**
   * Returns the calendar entries which is with in the given Date Range
   * @param userid
   * @return CalendarEntryList
   * @throws ApiException
   */
  CalendarEntryList getCalendarEntriesByUser(Long userid, Date startDate, Date endDate) throws ApiException;

  /**
   * Returns CalendarToken by userid
   * @param userid
   * @return CalendarToken
   * @throws ApiException
   */
  CalendarToken getCalendarToken(Long userid) throws ApiException;

  /**
   * Returns CalendarToken by token
   * @param token
   * @return CalendarToken
   * @throws ApiException
   */
  CalendarToken getCalendarTokenByToken(String token) throws ApiException;

  /**
   * Sets CalendarToken for userid
   * @param userid
   * @return CalendarToken
   * @throws ApiException
   */
  CalendarToken setCalendarToken(Long userid) throws ApiException;

  /**
   * Deletes CalendarToken by userid
   * @param userid
   * @throws ApiException
   */
  void deleteCalendarToken(Long userid) throws ApiException;
}
