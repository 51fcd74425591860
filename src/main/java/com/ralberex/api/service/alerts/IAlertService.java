package com.ralberex.api.service.alerts;

import com.ralberex.alertpersistence.entities.AlertType;
import com.ralberex.api.entity.alerts.AlertSettings;
import com.ralberex.api.entity.alerts.AlertVia;
import com.ralberex.api.entity.alerts.Alerts;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;
import com.ralberex.feedpersistence.entities.AbstractFeedEvent;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Provides functionality for retrieving/setting alerts
 */
public interface IAlertService extends IAPIService {

	/**
	 * Disables specific alert for user via specified vehicle
	 * @param userid
	 * @param type
	 * @param alertVia
	 * @throws ApiException
	 */
	public void disable(Long userid, AlertType type, AlertVia alertVia) throws ApiException;

	/**
	 * Distributes the alert based on user's alert settings
	 * @param event
	 * @throws ApiException
	 */
	public void distributeAlert(AbstractFeedEvent event) throws ApiException;

	/**
	 * Enables specific alert for user via specified vehicle
	 * @param userid
	 * @param type
	 * @param alertVia
	 * @throws ApiException
	 */
	public void enable(Long userid, AlertType type, AlertVia alertVia) throws ApiException;

	/**
	 * Retrieves all alerts for a user with type filter and pagination
	 * @param userid
	 * @param types
	 * @param startRow
	 * @param numRows
	 * @return
	 * @throws ApiException
	 */
	public Alerts get(Long userid, Set<AlertType> types, Integer startRow, Integer numRows) throws ApiException;
	
	
	/**
	 * Retrieves all alerts for a user with type filter and pagination
	 * @param userid
	 * @param types
	 * @param markRead
	 * @param startRow
	 * @param numRows
	 * @return
	 * @throws ApiException
	 */
	public Alerts get(Long userid, Set<AlertType> types, boolean markRead, Integer startRow, Integer numRows) throws ApiException;

	/**
	 * Returns a count of unread alerts for user
	 * @param userid
	 * @return
	 * @throws ApiException
	 */
	public Integer getUnreadCount(Long userid) throws ApiException;

	/**
	 * Removes all alerts for this user occurring before the specified date
	 * @param userid
	 * @param beforeDate
	 * @throws ApiException
	 */
	public void removeBeforeDate(Long userid, Date beforeDate) throws ApiException;

	/**
	 * Deletes the specified alerts for the given user
	 * @param userid
	 * @param alertIds
	 * @throws ApiException
	 */
	public void delete(Long userid, List<Long> alertIds) throws ApiException;

	/**
	 * Marks the specified alerts as read for the given user
	 * @param userid
	 * @param alertIds
	 * @throws ApiException
	 */
	public void markAsRead(Long userid, List<Long> alertIds) throws ApiException;
	
	/**
	 * Gets the alert settings for the given user id
	 * @param userid
	 * @return
	 */
	public AlertSettings getSettings(Long userid) throws ApiException;

	/**
	 * Saves the settings for the given user
	 * @param userid
	 * @param settings
	 */
	public void saveSettings(Long userid, AlertSettings settings) throws ApiException;

}
