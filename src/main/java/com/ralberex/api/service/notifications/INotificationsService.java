package com.ralberex.api.service.notifications;

import com.ralberex.api.entity.notifications.Notification;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Basic interface for sending push notifications.
 * 
 * @see com.ralberex.api.service.IAPIService
 *
 */

public interface INotificationsService extends IAPIService {
	/**
	 * Returns nothing; the notification is serialized and sent as one JSON parameter.
	 */
	void sendNotification(Notification not) throws ApiException;
}
