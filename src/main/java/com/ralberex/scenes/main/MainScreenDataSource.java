/*
 * Loads the signed-in user's action items and keeps a count of them for the main screen's progress
 * badge. loadData fetches the photo, stats and updates groups through the action-item service,
 * checks that each is present, drops the short goal from updates and sums the entries of all three
 * maps into progressCount. The two instance-data hooks copy that count and the groups into and out
 * of a map keyed by name, while the unread-message and request counts are read live from
 * AuthenticatedUser.
 */
package com.ralberex.scenes.main;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ActionItemGroup;
import com.ralberex.api.entity.ActionItems;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.service.IActionItemService;
import com.ralberex.datasources.BaseDataSource;

import java.util.HashMap;
import java.util.Map;

public class MainScreenDataSource extends BaseDataSource {
    private static final String TAG = "MainScreenDataSource";

    /**
     * Sum of entry counts across the three groups; keeps its previous value when loadData fails
     * before the reset.
     */
    private int progressCount = 0;
    ActionItemGroup photosGroup = null;
    ActionItemGroup statsGroup = null;
    ActionItemGroup updatesGroup = null;

    /**
     * Expects the map built by whenInstanceDataShouldBeRetrieved; a missing progressCount key
     * unboxes null and throws NullPointerException, while a missing group key just sets that group
     * to null.
     */
    public void whenInstanceDataShouldBeLoaded(Object data) {

        HashMap<String, Object> instanceData = (HashMap<String, Object>) data;
        progressCount = (Integer) instanceData.get("progressCount");
        photosGroup = (ActionItemGroup) instanceData.get("photosGroup");
        statsGroup = (ActionItemGroup) instanceData.get("statsGroup");
        updatesGroup = (ActionItemGroup) instanceData.get("updatesGroup");
    }

    public Object whenInstanceDataShouldBeRetrieved() {

        HashMap<String, Object> instanceData = new HashMap<String, Object>();

        instanceData.put("progressCount", getProgressCount());
        instanceData.put("photosGroup", getPhotosGroup());
        instanceData.put("statsGroup", getStatsGroup());
        instanceData.put("updatesGroup", getUpdatesGroup());

        return instanceData;
    }

    protected void loadData() throws ApiException, AuthenticatedApiTokenException {

        try {
            IActionItemService actionItemService = ServiceBuilder.getActionItemService();

            ActionItems actionItems = actionItemService.getItems(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());

            if (actionItems == null) {
                throw new Exception("actionItems is null");
            }

            // The groups are stored before the null checks, so if one is null the fields keep that
            // partial result and progressCount keeps its old value.
            photosGroup = actionItems.getPhotos();
            statsGroup = actionItems.getStats();
            updatesGroup = actionItems.getUpdates();


            if (photosGroup == null) {
                throw new Exception("ActionItemGrou:  photosGroup is null");
            }
            if (statsGroup == null) {
                throw new Exception("ActionItemGrou:  statsGroup is null");
            }
            if (updatesGroup == null) {
                throw new Exception("ActionItemGrou:  updatesGroup is null");
            }

            Map<String, String> photoMap = photosGroup.getItems();
            Map<String, String> statsMap = statsGroup.getItems();
            Map<String, String> updatesMap = updatesGroup.getItems();

            //the short goal is not counted as an action item
            if (updatesMap != null) {
                updatesMap.remove("shortgoal");
            }

            // Reset only once all three groups exist, so the sums below start from zero on each
            // successful load.
            this.progressCount = 0;

            if (photoMap != null && !photoMap.isEmpty() )
            {
                debug("photoMap.size() = " + photoMap.size());
                 // Adds to the count, reset above. For example, 2 photo, 1 stats and 3 update entries
                 // add 6.
                 this.progressCount += photoMap.size();
            }

            if (statsMap != null && !statsMap.isEmpty() )
            {
                debug("statsMap.size() = " + statsMap.size());
                this.progressCount += statsMap.size();
            }

            if (updatesMap != null && !updatesMap.isEmpty() )
            {
                debug("updatesMap.size() = " + updatesMap.size());
                this.progressCount += updatesMap.size();
            }

            debug("Action Items :: " + this.progressCount);
        } catch (UserIdException uide) {
            debug (uide.getMessage());
        } catch (AuthenticatedApiTokenException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            debug (e.getLocalizedMessage());
         }
    }

    public String getTag() {
        return TAG;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public ActionItemGroup getPhotosGroup() {
        return photosGroup;
    }

    public ActionItemGroup getStatsGroup() {
        return statsGroup;
    }

    public ActionItemGroup getUpdatesGroup() {
        return updatesGroup;
    }

    /**
     * Not loaded by loadData; read from the AuthenticatedUser singleton on every call, as is the
     * request count below.
     */
    public int getUnreadMessageCount()
    {
        return AuthenticatedUser.getInstance().getUnreadPrivateMessageCount();
    }

    public int getRequestsCount()
    {
        return AuthenticatedUser.getInstance().getFanClubCount();
    }
}
