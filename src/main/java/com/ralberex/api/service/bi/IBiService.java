/*
 * Contract for BI calls that read and write brand popularity and read either a summary of machine
 * IDs or the full paged list of them for a date range; the sold-30 operations are not part of it.
 */
package com.ralberex.api.service.bi;

import com.ralberex.api.entity.bi.BrandPopularityList;
import com.ralberex.api.entity.bi.MachineIdInfo;
import com.ralberex.api.entity.bi.MachineIdList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.Date;

public interface IBiService extends IAPIService {
	
    public BrandPopularityList getBrandPopularity() throws ApiException ;

    public void setBrandPopularity(BrandPopularityList brandPopularityList) throws ApiException;
	
	public MachineIdInfo getMachineIdInfo(Date begin, Date end) throws ApiException;
	
	public MachineIdList getMachineIdList(Date begin, Date end) throws ApiException;
	
}
