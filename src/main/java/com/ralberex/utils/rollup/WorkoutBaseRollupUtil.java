/*
 * Holds the rollup totals shared by workouts and templates: set count, total weight and exercise
 * count. setRollupData runs all three and is what the subclass entry points call first; each
 * method walks the document's segments and writes one field back onto it.
 */
package com.ralberex.utils.rollup;

import com.ralberex.api.entity.workout.SegmentExercise;
import com.ralberex.api.entity.workout.WorkoutBaseDocument;
import com.ralberex.api.entity.workout.WorkoutBaseExercise;
import com.ralberex.api.entity.workout.WorkoutCardioExercise;
import com.ralberex.api.entity.workout.WorkoutSegment;
import com.ralberex.api.entity.workout.WorkoutSet;
import com.ralberex.api.entity.workout.WorkoutStrengthExercise;

public abstract class WorkoutBaseRollupUtil {

    protected static void setRollupData(WorkoutBaseDocument workoutBaseDocument){
        setSetCount(workoutBaseDocument);
        setTotalWeight(workoutBaseDocument);
        setExerciseCount(workoutBaseDocument);
    }

    /**
     * Adds the raw weight of every strength and cardio exercise without multiplying by reps, with
     * null counting as 0; for example weights 20 and 30 give 50 regardless of rep counts.
     */
    public static void setTotalWeight(WorkoutBaseDocument workoutBaseDocument) {
        double totalWeight = 0d;
        if (workoutBaseDocument.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workoutBaseDocument.getWorkoutSegments()) {
                if (segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if (set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    totalWeight += ((WorkoutStrengthExercise)exercise).getWeight() == null ? 0 : ((WorkoutStrengthExercise)exercise).getWeight();
                                }
                                else if (exercise instanceof WorkoutCardioExercise) {
                                    totalWeight += ((WorkoutCardioExercise)exercise).getWeight() == null ? 0 : ((WorkoutCardioExercise)exercise).getWeight();
                                }
                            }
                        }
                    }
                }
            }
        }
        workoutBaseDocument.setTotalWeight(totalWeight);
    }

    /**
     * Counts sets across all segments, including sets with no exercises; a segment with a null set
     * list adds 0, so segments holding 3 sets and null give 3.
     */
    public static void setSetCount(WorkoutBaseDocument workoutBaseDocument) {
        int setCount = 0;
        if (workoutBaseDocument.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workoutBaseDocument.getWorkoutSegments()) {
                setCount += segment.getWorkoutSets() == null ? 0 : segment.getWorkoutSets().size();
            }
        }
        workoutBaseDocument.setSetCount(setCount);
    }

    /**
     * Counts the segment-level SegmentExercise entries rather than the exercises inside sets, and
     * only those that reference a core or custom exercise; null segments and null entries are
     * skipped.
     */
    public static void setExerciseCount(WorkoutBaseDocument workoutBaseDocument) {
        int exerciseCount = 0;
        if (workoutBaseDocument.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workoutBaseDocument.getWorkoutSegments()) {
                if (segment != null && segment.getExercises() != null) {
                    for (SegmentExercise exercise : segment.getExercises()) {
                        if (exercise != null && (exercise.getCoreExercise() != null || exercise.getCustomExercise() != null)){
                            exerciseCount++;
                        }
                    }
                }
            }
        }
        workoutBaseDocument.setExerciseCount(exerciseCount);
    }
}
