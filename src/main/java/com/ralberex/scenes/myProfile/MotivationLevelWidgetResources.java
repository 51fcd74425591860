/*
 * Turns a motivation level into a drawable resource id. Twenty-two static fields hold the
 * R.drawable ids, eleven large and eleven small. The one lookup method switches on the level to
 * pick a pair and then lets the boolean choose between them. Small getters wrap each field, all of
 * them private except getLevel0, and the switch reaches the ids only through them. Levels outside
 * 0 to 10 end in a checked exception instead of a fallback id.
 */
package com.ralberex.scenes.myProfile;

import com.ralberex.R;

/**
 * Maps a motivation level from 0 to 10 to the drawable of the motivation level widget,
 * in a small or a large variant.
 */
public class MotivationLevelWidgetResources
{
    /**
     * These are resolved once at class initialisation from the generated R class; the number in
     * each name is the level it is returned for.
     */
    private static final int largeLevel0 = R.drawable.widget_motivation_level_large_0;
    private static final int largeLevel1 = R.drawable.widget_motivation_level_large_1;
    private static final int largeLevel2 = R.drawable.widget_motivation_level_large_2;
    private static final int largeLevel3 = R.drawable.widget_motivation_level_large_3;
    private static final int largeLevel4 = R.drawable.widget_motivation_level_large_4;
    private static final int largeLevel5 = R.drawable.widget_motivation_level_large_5;
    private static final int largeLevel6 = R.drawable.widget_motivation_level_large_6;
    private static final int largeLevel7 = R.drawable.widget_motivation_level_large_7;
    private static final int largeLevel8 = R.drawable.widget_motivation_level_large_8;
    private static final int largeLevel9 = R.drawable.widget_motivation_level_large_9;
    private static final int largeLevel10 = R.drawable.widget_motivation_level_large_10;

    private static final int level0 = R.drawable.widget_motivation_level_0;
    private static final int level1 = R.drawable.widget_motivation_level_1;
    private static final int level2 = R.drawable.widget_motivation_level_2;
    private static final int level3 = R.drawable.widget_motivation_level_3;
    private static final int level4 = R.drawable.widget_motivation_level_4;
    private static final int level5 = R.drawable.widget_motivation_level_5;
    private static final int level6 = R.drawable.widget_motivation_level_6;
    private static final int level7 = R.drawable.widget_motivation_level_7;
    private static final int level8 = R.drawable.widget_motivation_level_8;
    private static final int level9 = R.drawable.widget_motivation_level_9;
    private static final int level10 = R.drawable.widget_motivation_level_10;

    /**
     * Both variants are resolved in the switch before the flag is read. Adding a level therefore
     * means setting both locals in its case. A case that set only one would not compile, because
     * Java requires definite assignment before the later reads.
     */
    public static int getTheResourceIdForTheMotivationLevelMatching(int progressLevel, boolean large) throws
            MotivationLevelOutOfRange
    {
        // The initial 0 is never returned: every path either overwrites it from one of the locals
        // or throws first.
        int resourceId = 0;

        int largeResourceId;
        int smallResourceId;

        switch(progressLevel)
        {
            case 0:
                largeResourceId = getLargeLevel0();
                smallResourceId = getLevel0();
                break;
            case 1:
                largeResourceId = getLargeLevel1();
                smallResourceId = getLevel1();
                break;
            case 2:
                largeResourceId = getLargeLevel2();
                smallResourceId = getLevel2();
                break;
            case 3:
                largeResourceId = getLargeLevel3();
                smallResourceId = getLevel3();
                break;
            case 4:
                largeResourceId = getLargeLevel4();
                smallResourceId = getLevel4();
                break;
            case 5:
                largeResourceId = getLargeLevel5();
                smallResourceId = getLevel5();
                break;
            case 6:
                largeResourceId = getLargeLevel6();
                smallResourceId = getLevel6();
                break;
            case 7:
                largeResourceId = getLargeLevel7();
                smallResourceId = getLevel7();
                break;
            case 8:
                largeResourceId = getLargeLevel8();
                smallResourceId = getLevel8();
                break;
            case 9:
                largeResourceId = getLargeLevel9();
                smallResourceId = getLevel9();
                break;
            case 10:
                largeResourceId = getLargeLevel10();
                smallResourceId = getLevel10();
                break;
            // Any other value, for example -1 or 11, throws MotivationLevelOutOfRange, so every
            // caller must handle that checked exception even if it clamps the level itself.
            default:
                throw new MotivationLevelOutOfRange();
        }

        // Example: level 7 with large false yields level7, the id of widget_motivation_level_7;
        // with large true it yields largeLevel7.
        if(large)
        {
            resourceId = largeResourceId;
        }
        else
        {
            resourceId = smallResourceId;
        }

        return resourceId;
    }

    private static int getLargeLevel0()
    {
        return largeLevel0;
    }

    /**
     * This is the only public accessor, so code outside the class can take the small level-0
     * drawable directly without going through the exception-throwing lookup.
     */
    public static int getLevel0()
    {
        return level0;
    }

    /**
     * Each remaining pair of getters is private and used only by the matching case of the switch.
     */
    private static int getLargeLevel1()
    {
        return largeLevel1;
    }

    private static int getLevel1()
    {
        return level1;
    }

    private static int getLargeLevel2()
    {
        return largeLevel2;
    }

    private static int getLevel2()
    {
        return level2;
    }

    private static int getLargeLevel3()
    {
        return largeLevel3;
    }

    private static int getLevel3()
    {
        return level3;
    }

    private static int getLargeLevel4()
    {
        return largeLevel4;
    }

    private static int getLevel4()
    {
        return level4;
    }

    private static int getLargeLevel5()
    {
        return largeLevel5;
    }

    private static int getLevel5()
    {
        return level5;
    }

    private static int getLargeLevel6()
    {
        return largeLevel6;
    }

    private static int getLevel6()
    {
        return  level6;
    }

    private static int getLargeLevel7()
    {
        return largeLevel7;
    }

    private static int getLevel7()
    {
        return  level7;
    }

    private static int getLargeLevel8()
    {
        return largeLevel8;
    }

    private static int getLevel8()
    {
        return  level8;
    }

    private static int getLargeLevel9()
    {
        return largeLevel9;
    }

    private static int getLevel9()
    {
        return level9;
    }

    private static int getLargeLevel10()
    {
        return largeLevel10;
    }

    private static int getLevel10()
    {
        return level10;
    }
}
