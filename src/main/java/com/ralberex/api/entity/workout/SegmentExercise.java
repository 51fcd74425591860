/*
 * One exercise within a segment, referencing either a core Exercise or a CustomExercise and
 * carrying the ExerciseStat list recorded for it. getExercise hides which of the two references is
 * in use. The stats list is created on demand so callers can always add to it.
 * prepareForPersistence empties that list, and toString prints the references followed by each
 * stat on its own line.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.exercise.Exercise;
import com.ralberex.api.entity.exercise.IExercise;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SegmentExercise implements Serializable, IMappedApiEntity {

    private Exercise coreExercise;
    private CustomExercise customExercise;
    private List<ExerciseStat> exerciseStats;
    private String id;

    public CustomExercise getCustomExercise() {
        return customExercise;
    }

    public void setCustomExercise(CustomExercise customExercise) {
        this.customExercise = customExercise;
    }

    public Exercise getCoreExercise() {
        return coreExercise;
    }

    public void setCoreExercise(Exercise exercise) {
        this.coreExercise = exercise;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IExercise getExercise() {
        // If both references are set, the core exercise wins; if neither is, this returns null.
        return coreExercise != null ? coreExercise : customExercise;
    }

    public List<ExerciseStat> getExerciseStats() {
        // Because of this, getExerciseStats never returns null, even after setExerciseStats(null).
        if (exerciseStats == null) {
            exerciseStats = new ArrayList<ExerciseStat>();
        }

        return exerciseStats;
    }

    public void setExerciseStats(List<ExerciseStat> exerciseStats) {
        this.exerciseStats = exerciseStats;
    }

    public void prepareForPersistence() {
        if (getExerciseStats() != null) {
            // Clears the list in place, so a list handed to setExerciseStats is also emptied for
            // anything else holding it.
            getExerciseStats().clear();
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        result.append("WorkoutExercise").append("{").append("coreExercise=").append(coreExercise).append(", customExercise=")
                .append(customExercise).append(", id=").append(id).append('}');

        result.append("\n\texercise stats (").append(getExerciseStats() == null ? 0 : getExerciseStats().size()).append("):[");
        if (getExerciseStats() != null) {
            for (ExerciseStat stat : getExerciseStats()) {
                result.append("\n\t").append(stat);
            }
            result.append("\n\t").append("]");
        }

        return result.toString();
    }
}
