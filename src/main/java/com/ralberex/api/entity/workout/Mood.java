/*
 * A plain holder implementing IMood; the id defaults to 0 and the name to null until they are set.
 */
package com.ralberex.api.entity.workout;

public class Mood implements IMood {

    private int moodId;

    private String moodName;

    @Override
    public int getMoodId() {
        return moodId;
    }

    @Override
    public void setMoodId(int MoodId) {
        moodId = MoodId;
    }

    @Override
    public String getMoodName() {
        return moodName;
    }

    @Override
    public void setMoodName(String MoodName) {
        moodName = MoodName;
    }
}
