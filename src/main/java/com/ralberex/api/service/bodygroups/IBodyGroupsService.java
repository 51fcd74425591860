/*
 * Contract for finding a user's body groups, optionally by member type, declining a user's
 * invitations to one group with the number declined returned, and paged listing of invites, or of
 * requests and invites together.
 */
package com.ralberex.api.service.bodygroups;

import com.ralberex.api.entity.bodygroups.BodyGroupInvites;
import com.ralberex.api.entity.bodygroups.BodyGroups;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface IBodyGroupsService extends IAPIService {
    public BodyGroups getByUser(long userId) throws ApiException;
    public int declineInvitations(long userId, long groupId) throws ApiException;
    public BodyGroupInvites getBodyGroupInvitesForUser(long userId, int startRow, int numRows) throws ApiException;
    public BodyGroups getByUser(long userId, int memberTypeId) throws ApiException;
	public BodyGroupInvites getRequestsAndInvitesForUser(long userId, int startRow, int numRows) throws ApiException;
}
