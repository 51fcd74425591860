package com.ralberex.api.entity.stat;

import com.ralberex.api.jackson.JacksonFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * List of all the ActionItemSetting that composes a users action item settings
 */
public class ActionItemSettings implements Serializable {
    private static final long serialVersionUID = 1L;
    private static Logger log = LoggerFactory.getLogger(ActionItemSettings.class);

    private List<ActionItemSetting> settingList;

    public ActionItemSettings() {
        // Starts empty with room for 10. The list constructor keeps the caller's own list instead.
        this.settingList = new ArrayList<ActionItemSetting>(10);
    }

    public ActionItemSettings(List<ActionItemSetting> settingList) {
        this.settingList = settingList;
    }

    public List<ActionItemSetting> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<ActionItemSetting> settingList) {
        this.settingList = settingList;
    }


    /**
     * Hydrates this object from a passed in String (which is expected to be a JSON representation of this object).
     *
     * @param json the json representation of this object to hydrate from
     * @return ActionItemSettings -- null if an error occured parsing the json
     */
    public static ActionItemSettings valueOf(String json) {
        ActionItemSettings settings;
        try {
            // The guard avoids building the concatenated message when debug logging is off.
            if (log.isDebugEnabled()) {
                log.debug("Hydrating from: " + json);
            }

            ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
            settings = om.readValue(json, ActionItemSettings.class);
        } catch (Exception e) {
            log.error("Error creating AlertSettings from: " + json, e);
            settings = null;
        }

        return settings;
    }
}//end class ActionItemSettings
