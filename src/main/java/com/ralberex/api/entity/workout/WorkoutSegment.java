/*
 * Holds one workout segment: a note, a rest value, a sort order, a tip, its workout sets and its
 * segment exercises. addExerciseStat attaches a stat to the first exercise whose core or custom
 * exercise id equals the stat's exercise id. createExerciseStatsIterator walks the stats of every
 * exercise in list order through the nested ExerciseStatsIterator. reset puts rest back to
 * DEFAULT_REST, and toString dumps the segment with each exercise and set on its own line.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.mapper.IMappedApiEntity;
import com.ralberex.utils.CompositeIterator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkoutSegment implements Serializable, IMappedApiEntity {
    /**
     * Value written to rest by reset; it differs from the 0 that getRest reports for an unset
     * rest.
     */
    public static final int DEFAULT_REST = 45;

    private String note;

    private Integer rest;

    private Integer sortOrder;

    private String tip;

    private List<WorkoutSet> workoutSets;

    private List<SegmentExercise> exercises;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getRest() {
        // An unset rest reads as 0, so callers and toString never get null from this getter.
        return rest == null ? 0 : rest;
    }

    public void setRest(Integer rest) {
        this.rest = rest;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<WorkoutSet> getWorkoutSets() {
        return workoutSets;
    }

    public void setWorkoutSets(List<WorkoutSet> workoutSets) {
        this.workoutSets = workoutSets;
    }

    public List<SegmentExercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<SegmentExercise> exercises) {
        this.exercises = exercises;
    }

    /**
     * Adds the relevant exercise stat to this segment.
     *
     * @param exerciseStat The relevant exerciseStat to add.
     * @return Returns true if successful, and false otherwise.
     */
    public boolean addExerciseStat(ExerciseStat exerciseStat) {

        // All methods are based upon the fact that the workoutSegment exists for this exerciseStat somewhere
        if (exerciseStat != null && exerciseStat.getId() > 0 && this.getExercises() != null) {
            // Scans in list order and stops at the first match. For exercises [A core id 7, B
            // custom id 9] and a stat whose exercise is 9: A fails both tests, B's custom id
            // matches, so the stat lands on B and true is returned.
            for (SegmentExercise exercise : getExercises()) {
                // An entry that is null or has neither a core nor a custom exercise ends the scan
                // with false, even if a later entry would match.
                if (exercise != null && (exercise.getCoreExercise() != null || exercise.getCustomExercise() != null)) {
                    // The core exercise is tested before the custom one, so a core match wins when
                    // both ids equal the stat's exercise.
                    if (exercise.getCoreExercise() != null && exerciseStat.getExercise() != null
                            && exercise.getCoreExercise().getId() == exerciseStat.getExercise()) {
                        exercise.getExerciseStats().add(exerciseStat);
                        return true;
                    } else if (exercise.getCustomExercise() != null && exerciseStat.getExercise() != null
                            && exercise.getCustomExercise().getId() == exerciseStat.getExercise()) {
                        exercise.getExerciseStats().add(exerciseStat);
                        return true;
                    }
                } else {
                    // We've run into a broken relationship so get out
                    return false;
                }
            }
        }

        // Also reached for a null stat, an id of 0 or less, a null exercise list or no matching
        // exercise.
        return false;
    }

    /**
     * Gets an iterator of ExerciseStats for this workoutSegment and all its exercises and all their exercise stats.
     *
     * @return Returns an iterator of ExerciseStats.
     */
    public Iterator<ExerciseStat> createExerciseStatsIterator() {
        // A null exercise list is swapped for an empty iterator, so the result yields nothing
        // instead of failing on null.
        return new ExerciseStatsIterator(exercises != null ? exercises.iterator() : new ArrayList<SegmentExercise>().iterator());
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getClass().getSimpleName()).append("\n")
                .append("\tnote:")
                .append(getNote())
                .append("\n")
                .append("\trest:")
                .append(getRest())
                .append("\n")
                .append("\tsortOrder:")
                .append(getSortOrder())
                .append("\n")
                .append("\ttip:")
                .append(getTip());

        // A null exercise list is printed with a count of 0 and no entries.
        result.append("\n").append("\texercises(" + (getExercises() == null ? 0 : getExercises().size()) + "):[");
        if (getExercises() != null) {
            for (SegmentExercise e : getExercises()) {
                result.append("\n")
                        .append("\t")
                        .append(e.toString());
            }
        }

        result.append("\n")
                .append("\tsets(" + (getWorkoutSets() == null ? 0 : getWorkoutSets().size()) + "):[");

        // The set count likewise falls back to 0 when the set list is null.
        if (getWorkoutSets() != null) {
            for (WorkoutSet s: getWorkoutSets()) {
                result.append("\n")
                        .append("\t")
                        .append(s.toString());
            }

            result.append("\n\t]");
        }

        return result.toString();
    }

    public void reset() {
        this.setRest(DEFAULT_REST);
    }

    /**
     * Flattens the segment's exercises into one stream of their stats: the base class steps
     * through the exercises and asks createSubIterator for each one's stats.
     */
    public static class ExerciseStatsIterator extends CompositeIterator<SegmentExercise, ExerciseStat> {
        public ExerciseStatsIterator(Iterator<SegmentExercise> segmentsIterator) {
            super(segmentsIterator);
        }

        @Override
        public Iterator<ExerciseStat> createSubIterator(SegmentExercise rootElement) {
            Iterable<ExerciseStat> iterable = rootElement.getExerciseStats();
            // An exercise with no stat list yields null here rather than an iterator.
            return iterable != null ? iterable.iterator() : null;
        }
    }
}
