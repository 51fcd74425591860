/*
 * Tooltip kinds, each tied to a lower-case key string, with a static map that turns a key back
 * into its constant.
 */
package com.ralberex.tooltip;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ToolTipType {
  GOAL_PROGRESS("goal_progress"),
  GOAL_SUCCESS("goal_success"),
  GOAL_SUCCESS_EXPIRED("goal_success_expired"),
  GOAL_EXPIRED("goal_expired"),
  WEIGHT_BODY_FAT("weight_body_fat"),
  PROGRESS_PHOTOS("progress_photos"),
  PROGRESS_HISTORY("progress_history"),
  LATEST_MEASUREMENTS("latest_measurements"),
  WORKOUTS("workouts"),
  FIT_STATUS("fit_status"),
  FRIENDS("friends"),
  MOBILE_PROGRESS_PHOTOS("mobile_progress_photos");
  
  private static final Map<String, ToolTipType> lookup = new HashMap<String, ToolTipType>(); 
  private String tooltipType;
  
  static {
      // Enum constants exist before this static block runs, so every constant gets registered
      // under its key here.
      for(ToolTipType t : EnumSet.allOf(ToolTipType.class))
          lookup.put(t.returnType(), t);
  }
  ToolTipType(String paramName){
    this.tooltipType = paramName;
  }
  public String returnType(){
    return tooltipType;
  }
  /**
   * Exact, case-sensitive match: "friends" gives FRIENDS, but "Friends", an unknown key or null
   * gives null.
   */
  public static ToolTipType lookup(String tooltipType){
    return lookup.get(tooltipType); 
  }
}
