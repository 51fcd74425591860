/*
 * Client-side alert operations that each build an APIRequest for one Method constant, attach named
 * parameters, and run it through the inherited execute. Reads pass a result class when the request
 * is created and cast the response entity to that class, while writes ignore the response. The
 * type filter and the settings object are first turned into JSON text with a Jackson mapper,
 * because they are sent as single parameter strings.
 */
package com.ralberex.api.service.alerts;

import com.ralberex.alertpersistence.entities.AlertType;
import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.alerts.AlertSettings;
import com.ralberex.api.entity.alerts.AlertVia;
import com.ralberex.api.entity.alerts.Alerts;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.feedpersistence.entities.AbstractFeedEvent;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides functionality for retrieving/setting alerts
 */
public class AlertService extends AbstractService implements IAlertService {
	private static Logger log = LoggerFactory.getLogger(AlertService.class);
	
	public AlertService() {
		log.debug("Alert Service constructed");
	}
	
	@Override
	public void disable(Long userid, AlertType type, AlertVia alertVia) throws ApiException {
		APIRequest req = createAPIRequest(Method.ALERT_DISABLE);
		addParam("userid", userid, req);
		addParam("type", type, req);
		addParam("alertvia", alertVia, req);

		execute(req);
	}

	@Override
	public void distributeAlert(AbstractFeedEvent event) throws ApiException {	
		APIRequest req = createAPIRequest(Method.ALERT_DISTRIBUTE);
		addParam("event", event, req);

		execute(req);				
	}

	@Override
	public void enable(Long userid, AlertType type, AlertVia alertVia) throws ApiException {
		APIRequest req = createAPIRequest(Method.ALERT_ENABLE);
		addParam("userid", userid, req);
		addParam("type", type, req);
		addParam("alertvia", alertVia, req);

		execute(req);
		
	}

	@Override
	public Alerts get(Long userid, Set<AlertType> types, Integer startRow, Integer numRows) throws ApiException {
		// Reading through this overload never marks the returned alerts as read.
		return get(userid, types, false, startRow, numRows);		
	}
	
	@Override
	public Alerts get(Long userid, Set<AlertType> types, boolean markRead, Integer startRow, Integer numRows) throws ApiException {
		String json = null;
		// A null set sends no types parameter at all, so no type filter is attached.
		if( types != null )
		{
			ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
			try
			{
				// A set of two alert types becomes one JSON array string, and the server side
				// receives it as the types value.
				json = om.writeValueAsString(types);
			} catch (IOException e) {}
		
		}
		APIRequest req = createAPIRequest(Method.ALERT_GET, Alerts.class);
		addParam("userid", userid, req);
		addParam("markread", markRead, req);
		// If serialization threw, json stays null and the request goes out unfiltered, just as
		// with a null set.
		if( json != null )
			addParam("types", json, req);
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		
		APIResponse res = execute(req);
		
		// The cast holds because Alerts.class was given when the request was created.
		return (Alerts) res.getEntity();
	}

	@Override
	public Integer getUnreadCount(Long userid) throws ApiException {
		APIRequest req = createAPIRequest(Method.ALERT_UNREAD_COUNT, Integer.class);
		addParam("userid", userid, req);
		APIResponse res = execute(req);
		// Yields the Integer entity built for the Integer.class passed when the request was
		// created.
		return (Integer) res.getEntity();	
	}
	
	@Override
	public void removeBeforeDate(Long userid, Date beforeDate) throws ApiException {
		APIRequest req = createAPIRequest(Method.ALERT_REMOVE_BEFORE);
		addParam("userid", userid, req);
		addParam("beforedate", beforeDate, req);

		execute(req);
				
	}
	

	@Override
	public void delete(Long userid, List<Long> alertIds) throws ApiException {
		APIRequest req = createAPIRequest(Method.ALERT_DELETE);
		addParam("userid", userid, req);
		addParam("alertids", alertIds, req);

		execute(req);
	}

	@Override
	public void markAsRead(Long userid, List<Long> alertIds) throws ApiException {
		APIRequest req = createAPIRequest(Method.ALERT_MARK_AS_READ);
		addParam("userid", userid, req);
		addParam("alertids", alertIds, req);

		execute(req);
		
	}
	
	@Override
	public AlertSettings getSettings(Long userid) throws ApiException {		
		APIRequest req = createAPIRequest(Method.ALERT_GET_SETTINGS, AlertSettings.class);
		addParam("userid", userid, req);
		APIResponse res = execute(req);
		return (AlertSettings) res.getEntity();
	}

	@Override
	public void saveSettings(Long userid, AlertSettings settings) throws ApiException {		
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
		
		String json = null;
		try
		{
			// If serialization throws, json stays null and the concatenation below sends the text
			// "null".
			json = om.writeValueAsString(settings);
		} catch (IOException e) {}
		
		APIRequest req = createAPIRequest(Method.ALERT_SAVE_SETTINGS);
		// Uses the request's own addParam with string concatenation, so a null userid is sent as
		// "null".
		req.addParam("userid", "" + userid);
		req.addParam("settings", "" + json);
						
		execute(req);
	}


}
