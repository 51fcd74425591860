/*
 * Searches members by username and returns only the first match from the decoded Members list.
 */
package com.ralberex.api.service.search;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.Member;
import com.ralberex.api.entity.Members;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;

public class SearchService extends AbstractService implements ISearchService {

	@Override
	public Member findMember(String username) throws ApiException {
		APIRequest request = createAPIRequest(SearchMethods.MEMBER_SEARCH, Members.class);
		request.addParam("string", username);
		// This call goes through getAPIClient().execute rather than the inherited execute.
		APIResponse res = getAPIClient().execute(request);
		Members members = (Members)res.getEntity();
		// A null or empty list gives null, so callers must check for it; when several members
		// match, only the one at index 0 is returned.
		return (members.getMembers() != null && members.getMembers().size() > 0) ? members.getMembers().get(0) : null;
	}
}
