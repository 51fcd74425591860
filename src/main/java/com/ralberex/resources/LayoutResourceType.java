/*
 * Keys for LayoutResourceFactory, one per screen; each of the 23 constants maps to its own
 * LayoutResource class.
 */
package com.ralberex.resources;

public enum LayoutResourceType {
    WELCOME,
    LOGIN,
    FORGOT_PASSWORD,
    MAIN_SPRING_BOARD,
    MY_PROFILE,
    EDIT_PROFILE,
    CHANGE_PASSWORD,
    EXERCISE_CATEGORIES,
    EXERCISE_MUSCLE_LIST,
    EXERCISE_LIST,
    SET_GOAL,
    MY_PROGRESS_PHOTOS,
    GALLERY,
    ALBUMS,
    PHOTO_GALLERY,
    ADD_GALLERY_PHOTO,
    PROGRESS_PHOTO_LIST,
    PROFILE_PHOTO_LIST,
    STATS_AND_GOALS,
    NEWS_LIST,
    COMMENTS,
    FRIENDS,
    REQUESTS
}
