/*
 * Lists the kinds of feed event, each bound to a fixed integer code that feedEventType() returns
 * and lookup maps back to its constant. Codes run from 1 to 48 but skip 22 through 25, so looking
 * up those codes, or any other unused code, returns null.
 */
package com.ralberex.feedpersistence.entities;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Feed event type.
 */
public enum FeedEventType
{
    FITSTATUS(1),
    BLOG(2),
    PROFILE_PHOTO(3),
    PROGRESS_PHOTO(4),
    GALLERY_PHOTO(5),
    FORUM_THREAD(6),
    ARTICLES_LIKED(7),
    MOTIVATION_LEVEL(8),
    PRODUCT_ADDED(9),
    WORKOUT(10),
    FRIEND(11),
    BODYFAT(12),
    WEIGHT_CHANGED(13),
    PRODUCT_RATED(14),
    GROUP_JOIN(15),
    INSPIREDBY(16),
    VIDEO_POST(17),
    GYM_JOIN(18),
    FOLLOWER(19),
    BODYANSWER(20),
    CONTEST(21),
    BODYSTAT(26),
    BODYGROUP(27),
    SUPPLEMENTS(28),
    INSPIRES(29),
    GOAL_CHANGED(30),
    REVIEWED_SUPPLEMENT(31),
    CURRENT_SUPPLEMENT(32),
    SCHOOL_JOINED(33),
    PERSONAL_VIDEO(34),
    MOTIVATION_PROGRAM(35),
    NUTRITION_PROGRAM(36),
    SUPPLEMENTS_PROGRAM(37),
    WORKOUT_PROGRAM(38),
    PROGRAM_UPDATED(39),
    COMMENT(40),
    RATING(41),
    GROUP_APPROVE(42),
    PROFILE_COMMENT(43),
    PROFILE_PENDING_COMMENT(44),
    GROUP_INVITE_ACCEPTED(45),
    FRIEND_REQUEST(46),
    GROUP_JOIN_REQUEST(47),
    GROUP_INVITE(48);


    private int feedEventType;

    FeedEventType (int code)
    {
        this.feedEventType = code;
    }

    /**
     * @return an int that represents the feedEventType
     */
    public int feedEventType ()
    {
        return feedEventType;
    }

    /**
     * Filled once by the static block below, after all constants exist; if two constants shared a
     * code, the one declared later would replace the earlier in this map.
     */
    private static final Map<Integer, FeedEventType> lookup = new HashMap<Integer, FeedEventType>();

    static
    {
        for (FeedEventType feedEventType : EnumSet.allOf(FeedEventType.class))
        {
            lookup.put(feedEventType.feedEventType(), feedEventType);
        }
    }

    /**
     * Get corresponding FeedEventType instance for a given int type
     *
     * @param returnCode
     * @return FeedEventType
     */
    public static FeedEventType lookup (int returnCode)
    {
        // For example, lookup(26) returns BODYSTAT, while lookup(0) returns null instead of
        // throwing.
        return lookup.get(returnCode);
    }
}
