/*
 * Contract for a serializable mood made of an integer id and a name.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;

public interface IMood extends Serializable {

    public int getMoodId();

    public void setMoodId(int MoodId);

    public String getMoodName();

    public void setMoodName(String MoodName);
}
