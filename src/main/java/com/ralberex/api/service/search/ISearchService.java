/*
 * Declares looking up a single member by username, which can fail with ApiException.
 */
package com.ralberex.api.service.search;

import com.ralberex.api.entity.Member;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface ISearchService extends IAPIService {

	Member findMember(String username) throws ApiException;
}
