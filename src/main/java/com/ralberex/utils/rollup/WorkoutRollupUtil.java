/*
 * Computes a Workout's rollup totals from its segments, their sets and each set's exercises, and
 * writes each total back onto the workout. setWorkoutRollupData is the entry point: it first runs
 * the shared set, total-weight and exercise counts from the base class, then cardio duration,
 * maximum weight, rep count and volume. Figures come from the getReps, getDuration and getWeight
 * accessors. calcSegmentTime separately estimates a rounded total time without changing the
 * workout.
 */
package com.ralberex.utils.rollup;

import com.ralberex.api.entity.workout.Workout;
import com.ralberex.api.entity.workout.WorkoutBaseDocument;
import com.ralberex.api.entity.workout.WorkoutBaseExercise;
import com.ralberex.api.entity.workout.WorkoutCardioExercise;
import com.ralberex.api.entity.workout.WorkoutPlyoExercise;
import com.ralberex.api.entity.workout.WorkoutSegment;
import com.ralberex.api.entity.workout.WorkoutSet;
import com.ralberex.api.entity.workout.WorkoutStrengthExercise;

public class WorkoutRollupUtil extends WorkoutBaseRollupUtil {

    /**
     * Each step walks the segment tree on its own and writes one field, so after the segments
     * change this must run again for the totals to stay in step.
     */
    public static void setWorkoutRollupData(Workout workout) {
        setRollupData(workout);
        setCardioDuration(workout);
        setMaxWeight(workout);
        setRepCount(workout);
        setVolume(workout);
    }

    /**
     * Adds up duration over WorkoutCardioExercise instances only, with a null duration counting as
     * 0 and a null list at any level counting as empty.
     */
    public static void setCardioDuration(Workout workout){
        int cardioDuration = 0;
        if(workout.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workout.getWorkoutSegments()) {
                if(segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if(set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutCardioExercise) {
                                    cardioDuration += exercise.getDuration() == null ? 0 : exercise.getDuration();
                                }
                            }
                        }
                    }
                }
            }
        }
        workout.setCardioDuration(cardioDuration);
    }

    /**
     * Sums reps times weight over strength and cardio exercises; other exercise types add nothing,
     * and a null reps or weight counts as 0. For example strength exercises of 10 by 50 and 8 by
     * 60 give 500 + 480 = 980.
     */
    public static void setVolume(Workout workout) {
        double volume = 0;
        if(workout.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workout.getWorkoutSegments()) {
                if(segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if(set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    double w = ((WorkoutStrengthExercise) exercise).getWeight() == null ? 0 : ((WorkoutStrengthExercise) exercise).getWeight();
                                    int r = ((WorkoutStrengthExercise) exercise).getReps() == null ? 0 : ((WorkoutStrengthExercise) exercise).getReps();

                                    volume += (double) r * w;
                                }
                                else if (exercise instanceof WorkoutCardioExercise) {
                                    double w = ((WorkoutCardioExercise) exercise).getWeight() == null ? 0 : ((WorkoutCardioExercise) exercise).getWeight();
                                    int r = ((WorkoutCardioExercise) exercise).getReps() == null ? 0 : ((WorkoutCardioExercise) exercise).getReps();

                                    volume += (double) r * w;
                                }
                            }
                        }
                    }
                }
            }
        }
        workout.setVolume(volume);
    }

    /**
     * Keeps the largest weight among strength and cardio exercises, starting from 0, so no
     * exercises or only null or negative weights give 0; weights 40, null and 60 give 60. Cardio
     * exercises are compared on getWeight here, the same field volume uses.
     */
    public static void setMaxWeight(Workout workout) {
        double maxWeight = 0;
        if(workout.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workout.getWorkoutSegments()) {
                if(segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if(set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    double w = ((WorkoutStrengthExercise) exercise).getWeight() == null ? 0 : ((WorkoutStrengthExercise) exercise).getWeight();
                                    if (w > maxWeight) {
                                        maxWeight = w;
                                    }
                                }
                                else if (exercise instanceof WorkoutCardioExercise) {
                                    double w = ((WorkoutCardioExercise) exercise).getWeight() == null ? 0 : ((WorkoutCardioExercise) exercise).getWeight();
                                    if (w > maxWeight) {
                                        maxWeight = w;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        workout.setMaxWeight(maxWeight);
    }

    /**
     * Totals reps over strength, cardio and WorkoutPlyoExercise instances; the else-if chain adds
     * at most once per exercise, and a null reps adds 0, so 10, null and 12 give 22.
     */
    public static void setRepCount(Workout workout) {
        int repCount = 0;
        if(workout.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workout.getWorkoutSegments()) {
                if(segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if(set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    repCount += ((WorkoutStrengthExercise)exercise).getReps() == null ? 0 : ((WorkoutStrengthExercise)exercise).getReps();
                                }
                                else if (exercise instanceof WorkoutCardioExercise) {
                                    repCount += ((WorkoutCardioExercise)exercise).getReps() == null ? 0 : ((WorkoutCardioExercise)exercise).getReps();
                                }
                                else if (exercise instanceof WorkoutPlyoExercise) {
                                    repCount += ((WorkoutPlyoExercise)exercise).getReps() == null ? 0 : ((WorkoutPlyoExercise)exercise).getReps();
                                }
                            }
                        }
                    }
                }
            }
        }

        workout.setRepCount(repCount);
    }

    /**
     * Estimates total time as every segment's rest plus each exercise's duration and rest, then
     * rounds up to a multiple of 60 without updating the document. For example a raw sum of 61
     * gives 61 % 60 = 1, so 61 + 59 = 120, while exactly 180 stays 180.
     */
    public static Integer calcSegmentTime(WorkoutBaseDocument workoutBaseDocument) {
        int segmentTime = 0;

        if (workoutBaseDocument.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workoutBaseDocument.getWorkoutSegments()) {
                // Segment rest counts even when the segment has no sets.
                segmentTime += segment.getRest();
                if(segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if(set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                segmentTime += exercise.getDuration() == null ? 0 : exercise.getDuration();
                                // Rest is added for every exercise, whatever its type.
                                segmentTime += exercise.getRest();
                            }
                        }
                    }
                }
            }
        }
        //round up to the next whole minute
        return segmentTime % 60 == 0 ? segmentTime : segmentTime + (60 - (segmentTime % 60));
    }
}
