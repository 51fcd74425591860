package com.ralberex.api.service.rightsidebar;

import com.ralberex.api.entity.rightsidebar.RightSideBarInfo;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface IRightSidebarService extends IAPIService {

    /**
     * Get the data necessary to build the right sidebar.
     * 
     * @param userid
     *            user who is navigating
     * @return right sidebar info object for navigation side bar
     * @throws ApiException
     *             API Exception
     */
	RightSideBarInfo getInfo(Long userid) throws ApiException;

	/**
	 * Builds the same request as getInfo but returns the raw response body as a string instead of
	 * the parsed entity.
	 */
	String getInfoJSON(Long userid) throws ApiException;
}
