package com.ralberex.api.service.liking;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;
import com.ralberex.liking.api.entities.LikeCode;
import com.ralberex.liking.api.entities.LikeDTO;
import com.ralberex.liking.api.entities.LikeStatsDTO;

import java.util.List;
import java.util.Map;

/**
 * Like service provide simple "liking" capabilities of all entities.
 *
 */

public interface ILikingService extends IAPIService {

    /**
     * while a users profile is being built we will want to
     * otherwise ignore the users activity.  So if a
     * user is to be ignored, just call setUserInActive
     * when profiling is completed call setUserActive
     * */
    public LikeCode setUserActive(Long inUserId) throws ApiException;

    /**
     * while a users profile is being built we will want to
     * otherwise ignore the users activity.  So if a
     * user is to be ignored, just call setUserInActive
     * when profiling is completed call setUserActive
     * */
    public LikeCode setUserInActive(Long inUserId) throws ApiException;

    /**
     * Check to see if a user likes an entity by it's entity id (friend, photo, video, etc..)
     * */
    public LikeDTO findLike(Long inUserId, Long inOwnerId, String inEntityId) throws ApiException;

    /**
     * Add a user like
     * */
    public LikeCode addLike(Long inUserId, Long inOwnerid, String inEntityId) throws ApiException;

    /**
     * Remove a specific like
     * */
    public LikeCode removeLike(Long inUserId, Long inOwnerid, String inEntityId) throws ApiException;

    /**
     * Stats for one entity of an owner as a whole; no user id is taken.
     */
    public LikeStatsDTO getLikeStat(Long inOwnerid, String inEntityId) throws ApiException;

    /**
     * Same lookup for several users at once, with results keyed by String.
     */
    public Map<String, LikeStatsDTO> getLikeStats(List<Long> pUserIds, Long inOwnerid, String inEntityId) throws ApiException;

    /**
     * Like getLikeStats, but the result is keyed by Long rather than String.
     */
    public Map<Long, LikeStatsDTO> getLikes(List<Long> pUserIds, Long inOwnerid, String inEntityId) throws ApiException;

    /**
     * Get a list of likes by id.
     * */
    public List<LikeDTO> getLikesByEntity(Long inOwnerid, String inEntityId, Long inNumRows, Long inStartRow) throws ApiException;

}
