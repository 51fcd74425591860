/*
 * Declares rating operations keyed by an entity id string and an appKey. They list the ratings for
 * one entity, optionally limited to given users, and list ratings or averages across several
 * entities. They also read, add or update with an int score, and delete one user's rating.
 */
package com.ralberex.api.service.ratings;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;
import com.ralberex.ratings.api.entities.RatingAveragesListDTO;
import com.ralberex.ratings.api.entities.RatingCode;
import com.ralberex.ratings.api.entities.RatingDTO;
import com.ralberex.ratings.api.entities.RatingsDTO;

import java.util.List;

public interface IRatingsService extends IAPIService {
    RatingsDTO getAll(String entityId, String appKey) throws ApiException;
    RatingsDTO getAllByUsers(String entityId, List<Long> userIds, String appKey) throws ApiException;
    RatingsDTO getAllForEntityList(List<String> entityIds, String appKey) throws ApiException;
    RatingAveragesListDTO getAvgsForEntityList(List<String> entityIds, String appKey) throws ApiException;
    RatingDTO getByUserId(String entityId, Long userId, String appKey) throws ApiException;
    RatingCode addOrUpdate(String entityId, Long userId, int rated, String appKey) throws ApiException;
    /**
     * delete reports its outcome as a boolean rather than a RatingCode.
     */
    boolean delete(String entityId, Long userId, String appKey) throws ApiException;
}
