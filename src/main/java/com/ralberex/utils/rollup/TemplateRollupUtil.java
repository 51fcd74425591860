/*
 * Computes a Template's rollup totals by walking its segments, their sets and each set's
 * exercises, and writes each total back onto the template. setTemplateRollupData is the entry
 * point: it first runs the shared set, total-weight and exercise counts from the base class, then
 * cardio duration, maximum weight, rep count and volume. Figures here come from the getRepsTo,
 * getDurationTo and getWeightTo accessors, with getWeight used for volume. calcSegmentTime
 * separately estimates a rounded total time and does not change the document.
 */
package com.ralberex.utils.rollup;

import com.ralberex.api.entity.workout.Template;
import com.ralberex.api.entity.workout.WorkoutBaseDocument;
import com.ralberex.api.entity.workout.WorkoutBaseExercise;
import com.ralberex.api.entity.workout.WorkoutCardioExercise;
import com.ralberex.api.entity.workout.WorkoutPlyoExercise;
import com.ralberex.api.entity.workout.WorkoutSegment;
import com.ralberex.api.entity.workout.WorkoutSet;
import com.ralberex.api.entity.workout.WorkoutStrengthExercise;

public class TemplateRollupUtil extends WorkoutBaseRollupUtil {

    /**
     * Each step walks the segment tree on its own and writes one field, so after a template's
     * segments change this must run again for the totals to match.
     */
    public static void setTemplateRollupData(Template template) {
        setRollupData(template);
        setCardioDuration(template);
        setMaxWeight(template);
        setRepCount(template);
        setVolume(template);
    }

    /**
     * Sums repsTo times weight over WorkoutStrengthExercise and WorkoutCardioExercise instances
     * only, and other types add nothing. A null list at any level counts as empty, and a null
     * weight or repsTo counts as 0, so a strength exercise of 50 by 10 adds 500 while a cardio
     * exercise with no weight adds 0.
     */
    public static void setVolume(Template template) {
        double volume = 0;
        if (template.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : template.getWorkoutSegments()) {
                if (segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if (set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    double w = ((WorkoutStrengthExercise) exercise).getWeight() == null ? 0 : ((WorkoutStrengthExercise) exercise).getWeight();
                                    int r = ((WorkoutStrengthExercise) exercise).getRepsTo() == null ? 0 : ((WorkoutStrengthExercise) exercise).getRepsTo();

                                    volume += (double) r * w;
                                } else if (exercise instanceof WorkoutCardioExercise) {
                                    double w = ((WorkoutCardioExercise) exercise).getWeight() == null ? 0 : ((WorkoutCardioExercise) exercise).getWeight();
                                    int r = ((WorkoutCardioExercise) exercise).getRepsTo() == null ? 0 : ((WorkoutCardioExercise) exercise).getRepsTo();

                                    volume += (double) r * w;
                                }
                            }
                        }
                    }
                }
            }
        }
        template.setVolume(volume);
    }

    /**
     * Keeps the largest weight among strength and cardio exercises, starting from 0, so an empty
     * template or one whose weights are all null or negative gets 0; weights 40, null and 60 give
     * 60.
     */
    public static void setMaxWeight(Template template) {
        double maxWeight = 0;
        if (template.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : template.getWorkoutSegments()) {
                if (segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if (set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    double w = ((WorkoutStrengthExercise) exercise).getWeight() == null ? 0 : ((WorkoutStrengthExercise) exercise).getWeight();
                                    if (w > maxWeight) {
                                        maxWeight = w;
                                    }
                                } else if (exercise instanceof WorkoutCardioExercise) {
                                    // For cardio exercises the maximum reads getWeightTo, whereas
                                    // setVolume and the base total weight read getWeight.
                                    double w = ((WorkoutCardioExercise) exercise).getWeightTo() == null ? 0 : ((WorkoutCardioExercise) exercise).getWeightTo();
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
        template.setMaxWeight(maxWeight);
    }

    /**
     * Adds up durationTo over WorkoutCardioExercise instances only, with a null durationTo
     * counting as 0 and a null list at any level counting as empty.
     */
    public static void setCardioDuration(Template template) {
        int cardioDuration = 0;
        if (template.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : template.getWorkoutSegments()) {
                if (segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if (set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutCardioExercise) {
                                    cardioDuration += exercise.getDurationTo() == null ? 0 : exercise.getDurationTo();
                                }
                            }
                        }
                    }
                }
            }
        }
        template.setCardioDuration(cardioDuration);
    }

    /**
     * Totals repsTo over strength, cardio and WorkoutPlyoExercise instances; the else-if chain
     * adds at most once per exercise, and a null repsTo adds 0, so 10, null and 12 give 22.
     */
    public static void setRepCount(Template template) {
        int repCount = 0;
        if (template.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : template.getWorkoutSegments()) {
                if (segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if (set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                if (exercise instanceof WorkoutStrengthExercise) {
                                    repCount += ((WorkoutStrengthExercise) exercise).getRepsTo() == null ? 0 : ((WorkoutStrengthExercise) exercise).getRepsTo();
                                } else if (exercise instanceof WorkoutCardioExercise) {
                                    repCount += ((WorkoutCardioExercise) exercise).getRepsTo() == null ? 0 : ((WorkoutCardioExercise) exercise).getRepsTo();
                                } else if (exercise instanceof WorkoutPlyoExercise) {
                                    repCount += ((WorkoutPlyoExercise) exercise).getRepsTo() == null ? 0 : ((WorkoutPlyoExercise) exercise).getRepsTo();
                                }
                            }
                        }
                    }
                }
            }
        }

        template.setRepCount(repCount);
    }

    /**
     * Estimates total time as every segment's rest plus each exercise's durationTo and rest, then
     * rounds up to a multiple of 60 without updating the document. For example a raw sum of 125
     * gives 125 % 60 = 5, so 125 + 55 = 180, while 120 stays 120 and an empty document gives 0.
     */
    public static Integer calcSegmentTime(WorkoutBaseDocument workoutBaseDocument) {
        int segmentTime = 0;

        if (workoutBaseDocument.getWorkoutSegments() != null) {
            for (WorkoutSegment segment : workoutBaseDocument.getWorkoutSegments()) {
                // Segment rest is added even when the segment has no sets.
                segmentTime += segment.getRest();
                if (segment.getWorkoutSets() != null) {
                    for (WorkoutSet set : segment.getWorkoutSets()) {
                        if (set.getExercises() != null) {
                            for (WorkoutBaseExercise exercise : set.getExercises()) {
                                segmentTime += exercise.getDurationTo() == null ? 0 : exercise.getDurationTo();
                                // Exercise rest is added for every exercise, whatever its type.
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
