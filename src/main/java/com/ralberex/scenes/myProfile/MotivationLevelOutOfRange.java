/*
 * Checked exception thrown when a motivation level falls outside what the widget lookup accepts.
 */
package com.ralberex.scenes.myProfile;

public class MotivationLevelOutOfRange extends Exception
{

    @Override
    public String getLocalizedMessage()
    {
        return "The motivation level provided was out of range. Please provide a motivation level between".concat(" exclusive 0 and inclusive 10.");
    }

}
