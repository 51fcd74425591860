package com.ralberex.api.service.tooltip;

import com.ralberex.api.entity.tooltip.ToolTip;
import com.ralberex.api.entity.tooltip.ToolTips;
import com.ralberex.api.exception.ApiException;
import com.ralberex.tooltip.ToolTipType;

import java.util.List;

/**
 * Maintains/handles open and close state at the user level
 * of tool tips. 
 *
 */
public interface IToolTipsService {
    /**
     * Get a tooltip for the specified type.
     *
     * @param userId
     *      the user id to tooltip lookup
     * @param type
     * 		the type of tooltip to look for
     * @return
     * 		returns a tooltip object
     * @throws ApiException 
     * 		server exceptions
     */
    public ToolTip getToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException;
    
    /**
     * Returns the state of every tooltip for the user in one call.
     */
    public ToolTips getAllToolTipsForUser(final Long userId)
    		throws ApiException;
    
    /**
     * Closes one tooltip type for the user and returns the Boolean the server sends back.
     */
    public Boolean closeToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException;
    
    public Boolean openToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException;
    
    /**
     * Opens several types in one request. ToolTipsService sends them as a single comma-separated
     * parameter.
     */
    public Boolean openToolTipsForUser(final Long userId, final List<ToolTipType> types)
    		throws ApiException;
    
    /**
     * Removes the user's record for one tooltip type.
     */
    public Boolean removeToolTipForUser(final Long userId, final ToolTipType type)
    		throws ApiException;
}
