/*
 * Client for the remote liking service. Each method builds an APIRequest for one Method constant
 * along with the entity class it expects back, adds the ids as string parameters, runs it through
 * the inherited execute and casts the response entity to the return type. No state is kept between
 * calls, and each call is a single request. Errors reach the caller as ApiException from execute.
 * The parameter names userid, ownerid and entityid are shared across methods and identify who
 * likes which entity of which owner.
 */
package com.ralberex.api.service.liking;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.liking.api.entities.LikeCode;
import com.ralberex.liking.api.entities.LikeDTO;
import com.ralberex.liking.api.entities.LikeStatsDTO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LikingService extends AbstractService implements ILikingService {

    @Override
    public LikeDTO findLike(Long inUserId, Long inOwnerId, String inEntityId)
        throws ApiException
    {
        // The class passed here tells the request which type the response entity should be, so the
        // cast at the end of the method depends on the two matching.
        APIRequest req = createAPIRequest(Method.LIKING_GET, LikeDTO.class);
        // Calling toString on a null id throws NullPointerException before any request is sent,
        // and the same holds for every Long parameter in this class.
        req.addParam("userid", inUserId.toString());
        req.addParam("ownerid", inOwnerId.toString());
        req.addParam("entityid", inEntityId);

        APIResponse res = execute(req);

        return (LikeDTO)res.getEntity();
    }

    @Override
    public LikeCode addLike(Long inUserId, Long inOwnerid, String inEntityId)
            throws ApiException
    {
        APIRequest req = createAPIRequest(Method.LIKING_SET, LikeCode.class);
        req.addParam("userid", inUserId.toString());
        req.addParam("ownerid", inOwnerid.toString());
        req.addParam("entityid", inEntityId);

        APIResponse res = execute(req);

        return (LikeCode)res.getEntity();
    }

    @Override
    public LikeCode removeLike(Long inUserId, Long inOwnerid, String inEntityId)
            throws ApiException
    {
        APIRequest req = createAPIRequest(Method.LIKING_DELETE, LikeCode.class);
        req.addParam("userid", inUserId.toString());
        req.addParam("ownerid", inOwnerid.toString());
        req.addParam("entityid", inEntityId);

        APIResponse res = execute(req);

        return (LikeCode)res.getEntity();
    }

    @Override
    public LikeStatsDTO getLikeStat(Long inOwnerid, String inEntityId)
            throws ApiException 
    {
        APIRequest req = createAPIRequest(Method.LIKING_GET_STAT, LikeStatsDTO.class);
        req.addParam("ownerid", inOwnerid.toString());
        req.addParam("entityid", inEntityId);

        APIResponse res = execute(req);

        return (LikeStatsDTO)res.getEntity();
    }

    @Override
    public Map<String, LikeStatsDTO> getLikeStats(List<Long> pUserIds, Long inOwnerid, String inEntityId)
            throws ApiException {
        APIRequest req = createAPIRequest(Method.LIKING_GET_STATS, Map.class);

        // The list is sent in List.toString form, so ids 1, 2 and 3 become "[1, 2, 3]"; getLikes
        // sends the same ids as "1,2,3".
        req.addParam("userid", pUserIds.toString() );
        req.addParam("ownerid", inOwnerid.toString());
        req.addParam("entityid", inEntityId);

        APIResponse res = execute(req);

        // The entity is cast without checking key or value types, so a type mismatch only shows up
        // when an entry is read.
        return (Map<String, LikeStatsDTO>)res.getEntity();
    }

    @Override
    public Map<Long, LikeStatsDTO> getLikes(List<Long> pUserIds, Long inOwnerid, String inEntityId)
        throws ApiException
    {
            APIRequest req = createAPIRequest(Method.LIKING_GET_LIKES, Map.class);
            // Joins the ids with commas and no brackets: 4, 7 and 9 give "4,7,9", and an empty
            // list gives an empty string.
            String ids = StringUtils.join(pUserIds.toArray(), ',');
            req.addParam("userid", ids);
            req.addParam("ownerid", inOwnerid.toString());
            req.addParam("entityid", inEntityId);

            APIResponse res = execute(req);

            return (Map<Long, LikeStatsDTO>)res.getEntity();
    }

    @Override
    public List<LikeDTO> getLikesByEntity(Long inOwnerid, String inEntityId, Long inNumRows, Long inStartRow)
            throws ApiException
    {
        APIRequest req = createAPIRequest(Method.LIKING_GET_LIKES_BY_ENTITY, List.class);
        req.addParam("ownerid", inOwnerid.toString());
        req.addParam("entityid", inEntityId);
        // numrows and startrow page the results, so numrows 20 with startrow 40 asks for up to 20
        // likes starting at row 40.
        req.addParam("numrows", inNumRows.toString());
        req.addParam("startrow", inStartRow.toString());

        APIResponse res = execute(req);

        return (List<LikeDTO>)res.getEntity();
    }

    @Override
    public LikeCode setUserActive(Long inUserId)
            throws ApiException
    {
        // Sends only the user id; setUserInActive below is the matching call that turns the user
        // off again.
        APIRequest req = createAPIRequest(Method.LIKING_ACTIVATE_USER, LikeCode.class);
        req.addParam("userid", inUserId.toString());

        APIResponse res = execute(req);

        return (LikeCode)res.getEntity();
    }

    @Override
    public LikeCode setUserInActive(Long inUserId)
            throws ApiException
    {
        APIRequest req = createAPIRequest(Method.LIKING_DEACTIVATE_USER, LikeCode.class);
        req.addParam("userid", inUserId.toString());

        APIResponse res = execute(req);

        return (LikeCode)res.getEntity();
    }
}
