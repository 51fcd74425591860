/*
 * Looks up zip-code locations on the remote service by zip code, state or city, with each call
 * sending one request and casting its entity.
 */
package com.ralberex.api.service.location;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.location.ZipLocation;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import java.util.Arrays;
import java.util.List;

public class LocationService extends AbstractService implements ILocationService {
    @Override
    public ZipLocation getByZipCode(String zipCode) throws ApiException {

        APIRequest req = createAPIRequest(Method.LOCATION_GET_BY_ZIP, ZipLocation.class);
        req.addParam("zipcode", zipCode);

        APIResponse res = execute(req);

        return (ZipLocation) res.getEntity();
    }

    @Override
    public List<ZipLocation> getByState(String state) throws ApiException {
        // Asking for ZipLocation[] makes the entity an array, which Arrays.asList wraps as a
        // fixed-size list backed by that array, so add or remove on the result throws
        // UnsupportedOperationException.
        APIRequest req = createAPIRequest(Method.LOCATION_GET_BY_STATE, ZipLocation[].class);
        req.addParam("state", state);

        APIResponse res = execute(req);

        return Arrays.asList((ZipLocation[]) res.getEntity());
    }

    @Override
    public List<ZipLocation> getByCity(String city) throws ApiException {
        // Same array-to-list handling as getByState, but keyed by city.
        APIRequest req = createAPIRequest(Method.LOCATION_GET_BY_CITY, ZipLocation[].class);
        req.addParam("city", city);

        APIResponse res = execute(req);

        return Arrays.asList((ZipLocation[]) res.getEntity());
    }
}
