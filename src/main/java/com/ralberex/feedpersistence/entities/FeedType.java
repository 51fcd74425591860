package com.ralberex.feedpersistence.entities;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Feed type.
 */
public enum FeedType
{
    /**
     * Codes must stay unique, since the lookup map keeps only the last constant with a given code.
     */
    FRIEND_FEED(1),
    PROFILE_FEED(2),
    GROUP_FEED(3),
    GYM_FEED(4),
    SCHOOL_FEED(5),
    FIT_STATUS_FEED(6),
    MAIN_FEED(7);

    private int feedType;

    FeedType(int code)
    {
        this.feedType = code;
    }

    /**
     * @return an int that represents the feedType
     */
    public int feedType ()
    {
        return feedType;
    }

    private static final Map<Integer, FeedType> lookup = new HashMap<Integer, FeedType>();

    static
    {
        for (FeedType feedType : EnumSet.allOf(FeedType.class))
        {
            lookup.put(feedType.feedType(), feedType);
        }
    }

    /**
     * Get corresponding FeedType instance for a given int type
     *
     * @param returnCode
     * @return FeedType
     */
    public static FeedType lookup (int returnCode)
    {
        // Returns null for codes outside 1–7.
        return lookup.get(returnCode);
    }
}
