/*
 * Pairs one action item kind with a day count, and the setter clamps negative counts to zero. The
 * nested Setting enum maps lowercase item names to its constants through a static lookup table
 * that is filled once, when the enum class initializes.
 */
package com.ralberex.api.entity.stat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings for each of the action items
 */
public class ActionItemSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    private Setting setting;
    /**
     * Only setDays clamps this value; the two-argument constructor stores whatever it is given,
     * negatives included.
     */
    private int days;

    public ActionItemSetting() {

    }

    public ActionItemSetting(Setting setting, int days) {
        this.setting = setting;
        this.days = days;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        // An input such as -3 is stored as 0, while zero and positive values pass through
        // unchanged.
        this.days = (days < 0 ? 0 : days);
    }

    public static enum Setting {
        ACTION_ITEM_ARMS("arms"),
        ACTION_ITEM_BODYFAT("bodyfat"),
        ACTION_ITEM_CALVES("calves"),
        ACTION_ITEM_CHEST("chest"),
        ACTION_ITEM_FOREARMS("forearms"),
        ACTION_ITEM_HIPS("hips"),
        ACTION_ITEM_NECK("neck"),
        ACTION_ITEM_SHOULDERS("shoulders"),
        ACTION_ITEM_THIGHS("thighs"),
        ACTION_ITEM_WAIST("waist"),
        ACTION_ITEM_WEIGHT("weight"),
        ACTION_ITEM_HEIGHT("height"),
        ACTION_ITEM_PROGRESSPIC("progresspic"),
        ACTION_ITEM_MOTIVATION("motivation"),
        ACTION_ITEM_FITSTATUS("fitstatus");

        private String actionItemName;

        /**
         * Enum constants are created first, then this map, then the static block that fills it.
         * Moving the static block above this field would make buildMap run against a null map.
         */
        private static Map<String, Setting> nameToSettingMap = new HashMap<String, Setting>();

        static {
            buildMap();
        }

        private static void buildMap() {
            for (Setting s : Setting.values()) {
                nameToSettingMap.put(s.actionItemName, s);

            }
        }

        /**
         * The lookup is exact and case-sensitive: "arms" returns ACTION_ITEM_ARMS, while "Arms",
         * an unknown name or null returns null.
         */
        public static Setting getByName(String name) {
            return nameToSettingMap.get(name);
        }

        private Setting(String actionItemName) {
            this.actionItemName = actionItemName;

        }

        public String getActionItemName() {
            return actionItemName;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionItemSetting");
        sb.append("{setting=").append(setting);
        sb.append(", days=").append(days);
        sb.append('}');
        return sb.toString();
    }
}//end class ActionItemSetting
