/*
 * Keys that OnClickDelegateFactory turns into a screen's click delegate, one branch per constant.
 */
package com.ralberex.onClickDelegates;

public enum OnClickDelegateType {
    MAIN_SPRING_BOARD,
    EXERCISE_ADAPTER,
    EXERCISE_DETAILS,
    LOGIN,
    MY_PROFILE,
    EDIT_PROFILE,
    CHANGE_PASSWORD,
    GALLERY,
    STATS_AND_GOALS,
    NEWS_LIST,
    COMMENTS,
    FRIENDS,
    REQUESTS
}
