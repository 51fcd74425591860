/*
 * Contract for a user's workout session: identity, date, name, location, notes, mood, duration,
 * start and end times, its list of exercises, and a flag marking it as a plan. It refers to the
 * concrete Mood and SessionExerciseList classes rather than to interfaces.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.Date;

public interface IWorkoutSession extends Serializable {

    public void setSessionId(int sessionId);

    public int getSessionId();

    public void setUserId(int userId);

    public int getUserId();

    public Date getSessionDate();

    public void setSessionDate(Date sessionDate);

    public void setSessionName(String name);

    public String getSessionName();

    public void setLocation(String location);

    public String getLocation();

    public void setNotes(String notes);

    public String getNotes();

    public SessionExerciseList getSessionExerciseList();

    /**
     * The setter name uses the plural "Exercises" while the getter does not, so the two do not
     * pair up by name.
     */
    public void setSessionExercisesList(SessionExerciseList sessionExerciseList);

    public Mood getMood();

    public void setMood(Mood mood);

    public int getSessionDurationInMinutes();

    public void setSessionDurationInMinutes(int sessionDurationInMinutes);

    public Date getStartDateTime();

    public void setStartDateTime(Date startDateTime);

    public Date getEndDateTime();

    public void setEndDateTime(Date endDateTime);

    public boolean isPlan();

    public void setPlan(boolean isPlan);

}
