/*
 * Implements the ratings calls against the remote API. Each method builds an APIRequest for a
 * Method constant, adds entityId, appKey and sometimes userId or rated as string parameters, runs
 * it through the inherited execute, and turns the response into a result. Methods that take lists
 * first join their ids into one comma-separated string. Most methods cast the response entity,
 * while addOrUpdate reads the raw data and delete checks only the return code.
 */
package com.ralberex.api.service.ratings;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.ratings.api.entities.RatingAveragesListDTO;
import com.ralberex.ratings.api.entities.RatingCode;
import com.ralberex.ratings.api.entities.RatingDTO;
import com.ralberex.ratings.api.entities.RatingsDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RatingsService extends AbstractService implements IRatingsService {

    private static Logger log = LoggerFactory.getLogger(RatingsService.class);

    @Override
    public RatingsDTO getAll(String entityId, String appKey) throws ApiException {
        log.debug("DAJ REQUESTING GETALL ENTITY:APP::" + entityId + ":"
                + appKey);
        // url is not declared in this class and comes from the superclass; it is logged only to
        // show where the request goes.
        log.debug("DAJ SENDING TO " + url);
        APIRequest req = createAPIRequest(Method.RATINGS_GET_ALL, RatingsDTO.class);
        req.addParam("entityId", entityId);
        req.addParam("appKey", appKey);
        APIResponse res = execute(req);
        return (RatingsDTO) res.getEntity();
    }

    @Override
    public RatingsDTO getAllByUsers(String entityId, List<Long> userIds, String appKey) throws ApiException {
        // userIds.size() is evaluated while the message is built, before debug decides whether to
        // log, so a null list throws NullPointerException here.
        log.debug(" DAJ REQUESTING GETALL:USER:APP::" + entityId + ":"
                + userIds.size() + ":" + appKey);
        APIRequest req = createAPIRequest(Method.RATINGS_GET_ALL_BY_USERS, RatingsDTO.class);
        req.addParam("entityId", entityId);

        // Joins the ids with commas and no spaces: for [3, 7, 12] the loop yields "3,7,12", a
        // single id yields no comma, and an empty list yields an empty string.
        StringBuilder ids = new StringBuilder();

        // first suppresses the separator before the first id, so commas appear only between ids.
        boolean first = true;
        for (Long userId : userIds) {
            if (first) {
                first = false;
            } else {
                ids.append(",");
            }
            // A null element in the list would throw NullPointerException at toString.
            ids.append(userId.toString());
        }

        log.debug("USER IDS FOR REQUEST:" + ids);

        req.addParam("userIds", ids.toString());
        req.addParam("appKey", appKey);
        APIResponse res = execute(req);

        return (RatingsDTO) res.getEntity();
    }

    @Override
    public RatingDTO getByUserId(String entityId, Long userId, String appKey) throws ApiException {
        APIRequest req = createAPIRequest(Method.RATINGS_GET_BY_USERID, RatingDTO.class);
        req.addParam("entityId", entityId);
        // userId is boxed, so a null userId throws NullPointerException here before any request is
        // sent.
        req.addParam("userId", userId.toString());
        req.addParam("appKey", appKey);
        APIResponse res = execute(req);

        return (RatingDTO) res.getEntity();
    }

    @Override
    public RatingCode addOrUpdate(String entityId, Long userId, int rated, String appKey) throws ApiException {
        log.debug("DAJ REQUESTING ADD/UPDATE ENTITY:USER:RATING:APP::"
                + entityId + ":" + userId + ":" + rated + ":" + appKey);
        log.debug("DAJ SENDING TO " + url);
        // Created without an entity class because the result is read from the raw response data,
        // not from getEntity.
        APIRequest req = createAPIRequest(Method.RATINGS_ADD_UPDATE);
        req.addParam("entityId", entityId);
        req.addParam("userId", userId.toString());
        req.addParam("rated", String.valueOf(rated));
        req.addParam("appKey", appKey);

        APIResponse res = execute(req);

        log.debug("DAJ RETURN CODE:" + res.getData());

        // The data's string form is handed to RatingCode.valueOf, so it must be a name that method
        // accepts; null data would throw NullPointerException at toString.
        return RatingCode.valueOf(res.getData().toString());
    }

    @Override
    public boolean delete(String entityId, Long userId, String appKey) throws ApiException {
        log.debug("REQUESTING DELETE ENTITY:USER:APP::" + entityId
                + ":" + userId + ":" + appKey);
        // As in addOrUpdate, no entity class is given, since only the return code is used.
        APIRequest req = createAPIRequest(Method.RATINGS_DELETE);
        req.addParam("entityId", entityId);
        req.addParam("userId", userId.toString());
        req.addParam("appKey", appKey);

        APIResponse res = execute(req);

        log.debug("RECEIVED RESPONSE?");
        // Returns false for any return code other than SUCCESS, without inspecting the response
        // body.
        return res.getReturnCode() == ReturnCode.SUCCESS;
    }

    @Override
    public RatingsDTO getAllForEntityList(List<String> entityIds, String appKey) throws ApiException {
        log.debug("REQUESTING GET ALL FOR ENTITY LIST ENTITIES:APP::" + entityIds.size() + ":" + appKey);

        // Unlike the single-entity methods, the entity class is set in a separate call after the
        // request is created; the result is still cast to RatingsDTO.
        APIRequest req = createAPIRequest(Method.RATINGS_GET_ALL_FOR_ENTITY_LIST);
        req.setEntityClass(RatingsDTO.class);
        // Same comma join as getAllByUsers, but the strings are appended as they are: ["a","b"]
        // becomes "a,b", and a null element is appended as the text "null".
        StringBuilder ids = new StringBuilder();

        boolean first = true;
        for (String entityId : entityIds) {
            if (first) {
                first = false;
            } else {
                ids.append(",");
            }
            ids.append(entityId);
        }

        req.addParam("entityIds", ids.toString());
        req.addParam("appKey", appKey);
        APIResponse res = execute(req);

        return (RatingsDTO) res.getEntity();
    }

    @Override
    public RatingAveragesListDTO getAvgsForEntityList(List<String> entityIds, String appKey) throws ApiException {
        log.debug("REQUESTING GET AVGS FOR ENTITY LIST ENTITIES:APP::" + entityIds.size() + ":" + appKey);

        // Same request shape as getAllForEntityList, but it uses the averages Method and returns a
        // RatingAveragesListDTO.
        APIRequest req = createAPIRequest(Method.RATINGS_GET_AVGS_FOR_ENTITY_LIST);
        req.setEntityClass(RatingAveragesListDTO.class);
        StringBuilder ids = new StringBuilder();

        boolean first = true;
        for (String entityId : entityIds) {
            if (first) {
                first = false;
            } else {
                ids.append(",");
            }
            ids.append(entityId);
        }

        req.addParam("entityIds", ids.toString());
        req.addParam("appKey", appKey);
        APIResponse res = execute(req);

        return (RatingAveragesListDTO) res.getEntity();
    }
}
