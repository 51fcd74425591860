package com.ralberex.api.entity.exercise;

/**
 * Keys for an exercise's URL map, one per kind of link an exercise can carry.
 */
public enum ExerciseURLType {

    DETAIL,
    VIDEO_MALE_SHORT,
    VIDEO_MALE_LONG,
    VIDEO_FEMALE_SHORT,
    VIDEO_FEMALE_LONG,
    MAIN_MUSCLE,
    EQUIPMENT,
    THUMB_IMAGE_MALE1,
    THUMB_IMAGE_MALE2,
    THUMB_IMAGE_FEMALE1,
    THUMB_IMAGE_FEMALE2

}
