/*
 * Implements gym lookups by building an APIRequest for one Method constant, adding lowercase
 * parameter names with numeric ids converted through String.valueOf, executing it with the
 * inherited execute, and casting the response entity to the class the request was created with. A
 * single-gym lookup yields a Gym, the user-based lists yield a GymList, and free-text search
 * yields a GoogleGymList.
 */
package com.ralberex.api.service.networks;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.networks.GoogleGymList;
import com.ralberex.api.entity.networks.Gym;
import com.ralberex.api.entity.networks.GymList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the Networks Service.
 * 
 * @see com.ralberex.api.service.AbstractService
 * 
 */
public class NetworksService extends AbstractService implements INetworksService {

    private static final Logger log = LoggerFactory.getLogger(NetworksService.class);

    @Override
    public Gym getGym(long gymId) throws ApiException {
        APIRequest req = createAPIRequest(Method.NETWORKS_GETGYM, Gym.class);
        // String.valueOf turns the primitive long into its decimal text, so 42 becomes "42"; a
        // long cannot be null, so there is no null case here.
        req.addParam("gymid", String.valueOf(gymId));
        APIResponse res = execute(req);
        return (Gym) res.getEntity();
    }

    @Override
    public GymList getNetworkGymsByUser(long userId) throws ApiException {
        APIRequest req = createAPIRequest(Method.NETWORKS_GET_NETWORK_GYMS, GymList.class);
        req.addParam("userid", String.valueOf(userId));
        APIResponse res = execute(req);
        return (GymList) res.getEntity();
    }

    @Override
    public GymList getRecentGymsByUser(long userId) throws ApiException {
        APIRequest req = createAPIRequest(Method.NETWORKS_GET_RECENT_GYMS, GymList.class);
        req.addParam("userid", String.valueOf(userId));
        APIResponse res = execute(req);
        return (GymList) res.getEntity();
    }

    @Override
    public GymList getMergedGymsByUser(long userId, int startRow, int numRows) throws ApiException {
        APIRequest req = createAPIRequest(Method.NETWORKS_GET_MERGED_GYMS, GymList.class);
        req.addParam("userid", String.valueOf(userId));
        // Paging values are sent as given, with no range checks: startRow 20 and numRows 10 become
        // "20" and "10".
        req.addParam("startrow", String.valueOf(startRow));
        req.addParam("numrows", String.valueOf(numRows));
        APIResponse res = execute(req);
        return (GymList) res.getEntity();
    }

    @Override
    public GoogleGymList searchGyms(String term, int startRow) throws ApiException {
        APIRequest req = createAPIRequest(Method.NETWORKS_SEARCH_GYMS, GoogleGymList.class);
        // The search text goes under the parameter name string, unchanged, so a null term is
        // passed straight to addParam.
        req.addParam("string", term);
        req.addParam("startrow", String.valueOf(startRow));
        APIResponse res = execute(req);
        // The cast matches the GoogleGymList class the request was created with.
        return (GoogleGymList) res.getEntity();
    }
}
