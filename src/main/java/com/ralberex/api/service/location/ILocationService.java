/*
 * Looks up zip-code locations, either one by zip code or lists by city or by state, and each
 * lookup can fail with ApiException.
 */
package com.ralberex.api.service.location;

import com.ralberex.api.entity.location.ZipLocation;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.List;

public interface ILocationService extends IAPIService {
    List<ZipLocation> getByCity(String city) throws ApiException;

    List<ZipLocation> getByState(String state) throws ApiException;

    ZipLocation getByZipCode(String zipCode) throws ApiException;
}
