package com.ralberex.api.service.notifications;

import com.ralberex.api.APIRequest;
import com.ralberex.api.entity.notifications.Notification;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Implementation of the Notifications Service.
 * 
 * @see com.ralberex.api.service.AbstractService
 * 
 */
public class NotificationsService extends AbstractService implements INotificationsService {
	
	public void sendNotification(Notification not) throws ApiException {
		// The notification is sent as a JSON string parameter.
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
	    String json = null;
	    
	    try { 
	            json = om.writeValueAsString(not); 
	    } catch ( IOException e ) {
	            // on failure json stays null
	    }
		
		// No entity class is given since no result is read.
		APIRequest req = createAPIRequest(Method.NOTIFICATIONS_SEND);
		req.addParam("notification", "" + json);
		// The response is discarded; a failure reaches the caller only as a thrown exception.
		execute(req);
	}
}
