/*
 * Keeps a user's running workout totals (CurrentStat) and per-exercise statistics (ExerciseStat)
 * in step with a workout, and keeps segment-exercise ids in order. updateCurrentStats turns old
 * and new workout rollup values into signed deltas through getStatDelta. The exercise path runs
 * getOneRepMaxMap, then getExerciseStatMap, then getSegmentExerciseWorkoutExerciseMap to group
 * workout exercises under their segment exercise, then getWorkoutExerciseStats for each group.
 * That last step rolls the group up in a throwaway workout from buildWorkoutForStats and folds the
 * totals into stats through addToSum, updateMax and newExerciseStat. The class keeps no state of
 * its own: callers' lists, maps and entities are changed in place.
 */
package com.ralberex.utils.rollup;

import com.ralberex.api.entity.exercise.IExercise;
import com.ralberex.api.entity.workout.CurrentStat;
import com.ralberex.api.entity.workout.CustomExercise;
import com.ralberex.api.entity.workout.ExerciseStat;
import com.ralberex.api.entity.workout.ExerciseStatType;
import com.ralberex.api.entity.workout.SegmentExercise;
import com.ralberex.api.entity.workout.StatType;
import com.ralberex.api.entity.workout.Workout;
import com.ralberex.api.entity.workout.WorkoutBaseExercise;
import com.ralberex.api.entity.workout.WorkoutCardioExercise;
import com.ralberex.api.entity.workout.WorkoutExerciseSource;
import com.ralberex.api.entity.workout.WorkoutPlyoExercise;
import com.ralberex.api.entity.workout.WorkoutSegment;
import com.ralberex.api.entity.workout.WorkoutSet;
import com.ralberex.api.entity.workout.WorkoutStrengthExercise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkoutStatsUtils {

    private static final Logger LOG = LoggerFactory.getLogger(WorkoutStatsUtils.class);


    /**
     * Highest rep count that calculateOneRepMax accepts; a set with more reps gives a one-rep max
     * of 0.
     */
    public static final int MAX_REPS_FOR_1RM = 12;

    /**
     * Matches exactly 32 hex digits in either case; isGuid uses matches(), so the whole string
     * must fit.
     */
    public static final Pattern PATTERN = Pattern.compile("[a-fA-F0-9]{32}");

    /**
     * Only static helpers, so no instances are made.
     */
    private WorkoutStatsUtils() {
    }

    /**
     * Changes existingStatList in place and returns it. Nothing changes unless at least one of the
     * two workouts is complete. Each stat type picks one rollup value from both workouts, and the
     * change is the new value times newCoef minus the old value times existingCoef.
     */
    public static List<CurrentStat> updateCurrentStats(Workout existingWorkout, Workout newWorkout, List<CurrentStat> existingStatList, boolean isNew) {
        if (existingWorkout.isComplete() || newWorkout.isComplete()) {
            int existingCoef = 1;
            int newCoef = 1;
            // Example: the stored workout was complete with 10 sets and the new one is not, so
            // newCoef is 0 and the delta is -10; a set total of 25 drops to 15. If both are
            // complete with 10 and 12 sets, the delta is +2.
            if (existingWorkout.isComplete() && !newWorkout.isComplete()) {
                newCoef = 0;
            }
            if (!existingWorkout.isComplete() && newWorkout.isComplete()) {
                existingCoef = 0;
            }
            // Records the types the caller already had, before any are added below, so the
            // additions further down never duplicate an entry.
            List<Long> existingStats = new ArrayList<>();
            for (CurrentStat currentStat : existingStatList) {
                existingStats.add(currentStat.getType());
                Long statType = currentStat.getType();
                Long delta = null;
                // Types 1, 2, 4, 5, 6, 7 and 9 take deltas. Type 8 is a counter that ignores the
                // coefficients and rises by one only for a new workout. Any other type is left
                // unchanged.
                switch (statType.intValue()) {

                    case 1:
                        delta = getStatDelta(existingCoef, existingWorkout.getSetCount(), newCoef, newWorkout.getSetCount());
                        break;
                    case 2:
                        delta = getStatDelta(existingCoef, existingWorkout.getRepCount(), newCoef, newWorkout.getRepCount());
                        break;
                    case 4:
                        delta = getStatDelta(existingCoef, existingWorkout.getVolume(), newCoef, newWorkout.getVolume());
                        break;
                    case 5:
                        delta = getStatDelta(existingCoef, existingWorkout.getMaxWeight(), newCoef, newWorkout.getMaxWeight());
                        break;
                    case 6:
                        delta = getStatDelta(existingCoef, existingWorkout.getCardioDuration(), newCoef, newWorkout.getCardioDuration());
                        break;
                    case 7:
                        delta = getStatDelta(existingCoef, existingWorkout.getExerciseCount(), newCoef, newWorkout.getExerciseCount());
                        break;
                    case 8:
                        if (isNew) {
                            currentStat.setValue(currentStat.getValue() + 1F);
                        }
                        break;
                    case 9:
                        delta = getStatDelta(existingCoef, existingWorkout.getTotalWeight(), newCoef, newWorkout.getTotalWeight());
                        break;
                    default:
                }
                // A null delta means both workouts lacked the value. The result is floored at 0,
                // so removals can never drive a total negative.
                if (delta != null) {
                    currentStat.setValue(Math.max(currentStat.getValue() + delta, 0L));
                }
            }

            // add any current stats missing from the list for this user
            if (newCoef > 0) {
                // This block runs only when the new workout is complete. A missing stat type is
                // created with the new workout's full value rather than a delta, and a null rollup
                // value skips that type. getUserId is unboxed here, so it must be non-null.
                Long userid = newWorkout.getUserId();
                if (!existingStats.contains(1L) && newWorkout.getSetCount() != null) {
                    existingStatList.add(newCurrentStat(1L, userid.longValue(), newWorkout.getSetCount().intValue()));
                }
                if (!existingStats.contains(2L) && newWorkout.getRepCount() != null) {
                    existingStatList.add(newCurrentStat(2L, userid.longValue(), newWorkout.getRepCount().intValue()));
                }
                if (!existingStats.contains(4L) && newWorkout.getVolume() != null) {
                    existingStatList.add(newCurrentStat(4L, userid.longValue(), newWorkout.getVolume().floatValue()));
                }
                if (!existingStats.contains(5L) && newWorkout.getMaxWeight() != null) {
                    existingStatList.add(newCurrentStat(5L, userid.longValue(), newWorkout.getMaxWeight().floatValue()));
                }
                if (!existingStats.contains(6L) && newWorkout.getCardioDuration() != null) {
                    existingStatList.add(newCurrentStat(6L, userid.longValue(), newWorkout.getCardioDuration().intValue()));
                }
                if (!existingStats.contains(7L) && newWorkout.getExerciseCount() != null) {
                    existingStatList.add(newCurrentStat(7L, userid.longValue(), newWorkout.getExerciseCount().intValue()));
                }
                if (!existingStats.contains(8L) && isNew) {
                    existingStatList.add(newCurrentStat(8L, userid.longValue(), 1F));
                }
                if (!existingStats.contains(9L) && newWorkout.getTotalWeight() != null) {
                    existingStatList.add(newCurrentStat(9L, userid.longValue(), newWorkout.getTotalWeight().floatValue()));
                }
            }
        }
        return existingStatList;
    }

    /**
     * Null only when both values are null; a missing side counts as 0. longValue truncates
     * fractions, so a volume of 1234.7 adds 1234.
     */
    public static Long getStatDelta(int oldCoef, Number oldVal, int newCoef, Number newVal) {
        return (oldVal == null && newVal == null) ? null
                : (oldVal == null) ? newCoef * convertNumber2Long(newVal)
                : (newVal == null) ? -oldCoef * convertNumber2Long(oldVal)
                : newCoef * convertNumber2Long(newVal) - oldCoef * convertNumber2Long(oldVal);
    }

    /**
     * Passes null through, which getStatDelta relies on to detect a missing value.
     */
    public static Long convertNumber2Long(Number val) {
        return (val == null) ? null : val.longValue();
    }

    public static CurrentStat newCurrentStat(long type, long userid, float value) {
        CurrentStat cs = new CurrentStat();
        cs.setType(type);
        cs.setUser(userid);
        cs.setValue(value);
        return cs;
    }

    /**
     * Null becomes 0, so a missing rollup value adds nothing to a sum and creates a stat of value
     * 0.
     */
    public static float convertNumber2Float(Number val) {
        return (val == null) ? 0L : val.floatValue();
    }


    /**
     * Calculate the ExerciseStats for the WorkoutExercises of a segment exercise
     * - cardio: duration, sets and reps sums
     * - plyo: sets and reps sums
     * - strength: volume, sets, reps and total weight sums, max weight and 1RM maximums
     */
    public static List<ExerciseStat> getWorkoutExerciseStats(Workout workout, SegmentExercise segmentExercise, List<WorkoutBaseExercise> exerciseList, List<ExerciseStat> previousExerciseStatList, List<StatType> statTypeList) {
        List<ExerciseStat> exerciseStatList;
        // Returns null when the workout has no positive user id or the exercise list is empty.
        // getExerciseStatMap drops such null results.
        if (workout != null && workout.getUserId() != null && workout.getUserId() > 0) {
            if (exerciseList != null && !exerciseList.isEmpty()) {
                // Every name passed to addToSum and updateMax below must be in statTypeList, or
                // the lookup there fails with a null. With duplicate names, the last one wins.
                Map<String, StatType> statTypeMap = new HashMap<String, StatType>();
                for (StatType statType : statTypeList) {
                    statTypeMap.put(statType.getName(), statType);
                }
                // The totals read below come from this holder, after setWorkoutRollupData has run
                // on it, so they cover only this segment exercise's exercises and not the whole
                // workout.
                Workout statsHolderWorkout = buildWorkoutForStats(exerciseList);
                WorkoutRollupUtil.setWorkoutRollupData(statsHolderWorkout);

                // create map for easy lookup by Type Id
                Map<Long, ExerciseStat> nameToStatMap = new HashMap<Long, ExerciseStat>();
                if (previousExerciseStatList != null) {
                    for (ExerciseStat previousStat : previousExerciseStatList) {
                        // Earlier stats are reset to 0 and reused, so they are recalculated from
                        // scratch. A type that the branch below never touches comes back with
                        // value 0.
                        previousStat.setValue(0F);
                        nameToStatMap.put(previousStat.getType(), previousStat);
                    }
                }

                // the type of the first exercise decides which stats are calculated
                WorkoutBaseExercise firstExercise = exerciseList.get(0);
                if (firstExercise instanceof WorkoutCardioExercise) {
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getCardioDuration()), nameToStatMap, "stat.cardio");
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getSetCount()), nameToStatMap, "stat.sets");
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getRepCount()), nameToStatMap, "stat.reps");

                } else if (firstExercise instanceof WorkoutPlyoExercise) {
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getSetCount()), nameToStatMap, "stat.sets");
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getRepCount()), nameToStatMap, "stat.reps");

                } else if (firstExercise instanceof WorkoutStrengthExercise) {
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getVolume()), nameToStatMap, "stat.volume");
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getSetCount()), nameToStatMap, "stat.sets");
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getRepCount()), nameToStatMap, "stat.reps");
                    updateMax(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getMaxWeight()), nameToStatMap, "stat.maxWeight");
                    addToSum(workout, segmentExercise, firstExercise, statTypeMap, convertNumber2Float(statsHolderWorkout.getTotalWeight()), nameToStatMap, "stat.totalWeight");
                    // Each exercise in the list is cast to WorkoutStrengthExercise, so a
                    // strength-first list must hold only strength exercises. The 1RM kept is the
                    // largest across all of them.
                    for (WorkoutBaseExercise baseExercise : exerciseList) {
                        updateMax(workout, segmentExercise, baseExercise, statTypeMap, getOneRepMax((WorkoutStrengthExercise) baseExercise), nameToStatMap, "stat.oneRepMax");
                    }

                } else {
                    LOG.error("Unable to process Exercise stats for WorkoutBaseExercise " + firstExercise.getClass().getName() + " for Workout " + workout);
                }

                // The order comes from a HashMap, so it is unspecified.
                exerciseStatList = new ArrayList<ExerciseStat>();
                for (ExerciseStat exerciseStat : nameToStatMap.values()) {
                    exerciseStatList.add(exerciseStat);
                }

            } else {
                LOG.error("Empty or null WorkoutBaseExercise List was passed in. Nothing to calculate for Workout " + workout);
                exerciseStatList = null;
            }
        } else {
            LOG.error("Workout instance is not associated with a User : " + workout + ". Unable to calculate stats.");
            exerciseStatList = null;
        }
        return exerciseStatList;
    }

    /**
     * Looks up the stat by type id, creating it with the value if absent or adding the value if
     * present.
     */
    public static void addToSum(Workout workout, SegmentExercise segmentExercise, WorkoutBaseExercise exercise, Map<String, StatType> statTypeMap, float value, Map<Long, ExerciseStat> nameToStatMap, String typeName) {
        // find if an existing ExerciseStat already exists for this type of stat
        if (nameToStatMap.get(statTypeMap.get(typeName).getId()) == null) {

            // no existing value so create a new ExerciseStat
            nameToStatMap.put(statTypeMap.get(typeName).getId(),
                    newExerciseStat(workout, segmentExercise,
                            statTypeMap.get(typeName).getId(),
                            value, exercise));

        } else {

            // existing value so just increment it
            ExerciseStat stat = nameToStatMap.get(statTypeMap.get(typeName).getId());
            // An incremented stat takes the workout create date, while a newly made stat takes the
            // start time in newExerciseStat.
            stat.setDate(workout.getCreateDate());
            stat.setValue(stat.getValue() + value);
        }
    }


    /**
     * Keeps the larger of the stored value and the new one. A newly made stat starts at the given
     * value, even when that is 0.
     */
    public static void updateMax(Workout workout, SegmentExercise segmentExercise, WorkoutBaseExercise exercise, Map<String, StatType> statTypeMap, float value, Map<Long, ExerciseStat> nameToStatMap, String typeName) {
        long typeId = statTypeMap.get(typeName).getId();
        if (nameToStatMap.get(typeId) == null) {
            // no existing value so create a new ExerciseStat
            nameToStatMap.put(typeId, newExerciseStat(workout, segmentExercise, typeId, value, exercise));
        } else {
            ExerciseStat stat = nameToStatMap.get(typeId);
            if (value > stat.getValue()) {
                stat.setValue(value);
            }
        }
    }

    /**
     * create a new ExerciseStat of the given type and value for the exercise,
     * workout user and segment exercise
     */
    public static ExerciseStat newExerciseStat(Workout workout, SegmentExercise segmentExercise, long type, float value, WorkoutBaseExercise baseExercise) {
        // The flag on the segment exercise decides whether the id is stored as a custom or a core
        // exercise; the id itself comes from the workout exercise.
        ExerciseStat es = new ExerciseStat();

        if (segmentExercise.getCustomExercise() != null) {
            es.setCustomExercise(baseExercise.getExerciseId());
        } else {
            es.setExercise(baseExercise.getExerciseId());
        }
        es.setDate(workout.getStartTime());
        es.setType(type);
        es.setUser(workout.getUserId());
        es.setValue(value);
        es.setSegmentExerciseId(segmentExercise.getId());

        return es;
    }

    /**
     * Build a temporary workout Object containing only the relevant data needed
     * to calculate exercise rollup stats
     */
    public static Workout buildWorkoutForStats(List<WorkoutBaseExercise> exerciseList) {
        // Wraps the list in one segment with one set. The list is set by reference, not copied, so
        // the rollup sees exactly the caller's exercises.
        Workout statsWorkout = new Workout();
        WorkoutSegment workoutSegment = new WorkoutSegment();
        List<WorkoutSegment> workoutSegmentList = new ArrayList<WorkoutSegment>();
        workoutSegmentList.add(workoutSegment);
        statsWorkout.setWorkoutSegments(workoutSegmentList);
        WorkoutSet workoutSet = new WorkoutSet();
        List<WorkoutSet> workoutSetList = new ArrayList<WorkoutSet>();
        workoutSetList.add(workoutSet);
        workoutSegment.setWorkoutSets(workoutSetList);
        workoutSet.setExercises(exerciseList);
        return statsWorkout;
    }

    /**
     * calculate the Exercise 1RM for this strength exercise
     */
    public static float getOneRepMax(WorkoutStrengthExercise exercise) {
        // A null exercise, weight or rep count becomes 0, which calculateOneRepMax maps to 0.
        float w = 0;
        int r = 0;
        if (exercise != null) {
            w = convertNumber2Float(exercise.getWeight());
            if (exercise.getReps() != null) {
                r = exercise.getReps();
            } else {
                r = 0;
            }
        }
        return calculateOneRepMax(w, r);
    }

    /**
     * Brzycki formula
     *
     * @param w weight
     * @param r reps
     * @return Calculated One Rep Max
     */
    public static float calculateOneRepMax(float w, int r) {
        float oneRepMax = 0;
        // Counts outside 1..12 and weights of 0 or less return 0. This keeps the divisor positive:
        // at 12 reps it is 1.0278 - 0.3336 = 0.6942.
        if (r > 0 && Float.compare(w, 0) > 0 && r <= MAX_REPS_FOR_1RM) {
            // Example: 100 at 5 reps gives 100 / (1.0278 - 0.139) = 100 / 0.8888, about 112.5.
            oneRepMax = (w / (1.0278f - (0.0278f * r)));
        }
        return oneRepMax;
    }

    /**
     * build a list of SegmentExerciseIds contained in the existing workout that
     * don't exist in the new workout
     *
     * @param existingWorkout Existing workout
     * @param newWorkout      Workout to compare to
     * @return a list of segment exercise ids present in existing workout and missing in new workout
     */
    public static List<String> buildSegmentDeleteList(final Workout existingWorkout, final Workout newWorkout) {
        //put all existing ids in the delete list first
        Map<String, SegmentExercise> removedSegmentIdMap = new HashMap<>();
        // Null workouts, segments, lists, entries and empty ids are skipped, so either workout may
        // be null. If ids are duplicated, the last segment exercise stored under an id wins.
        if (existingWorkout != null && existingWorkout.getWorkoutSegments() != null) {
            for (WorkoutSegment existingWorkoutSegment : existingWorkout.getWorkoutSegments()) {
                if (existingWorkoutSegment != null && existingWorkoutSegment.getExercises() != null) {
                    for (SegmentExercise segmentExercise : existingWorkoutSegment.getExercises()) {
                        if (segmentExercise != null && !isEmpty(segmentExercise.getId())) {
                            removedSegmentIdMap.put(segmentExercise.getId(), segmentExercise);
                        }
                    }
                }
            }
        }
        //remove ids found in the new workout
        if (newWorkout != null && newWorkout.getWorkoutSegments() != null) {
            for (WorkoutSegment newWorkoutSegment : newWorkout.getWorkoutSegments()) {
                if (newWorkoutSegment != null && newWorkoutSegment.getExercises() != null) {
                    for (SegmentExercise segmentExercise : newWorkoutSegment.getExercises()) {
                        if (segmentExercise != null && !isEmpty(segmentExercise.getId())) {
                            SegmentExercise oldSegmentExercise = removedSegmentIdMap.get(segmentExercise.getId());
                            // An id stays marked for deletion if the new workout reuses it for a
                            // different core or custom exercise.
                            if (isSameSegmentExercise(oldSegmentExercise, segmentExercise)) {
                                removedSegmentIdMap.remove(segmentExercise.getId());
                            }
                        }
                    }
                }
            }
        }
        // Key order comes from a HashMap, so the list order is unspecified.
        List<String> removedSegmentIdList = new ArrayList<>();
        removedSegmentIdList.addAll(removedSegmentIdMap.keySet());
        return removedSegmentIdList;
    }

    /**
     * Ids are compared ignoring case. The result is false when either side is null, or when one
     * side has a core exercise and the other only a custom one.
     */
    public static boolean isSameSegmentExercise(final SegmentExercise oldExercise, final SegmentExercise newExercise) {
        //this will catch the case of a different exercise sharing the same segmentExerciseId
        if (oldExercise != null && newExercise != null) {
            if (oldExercise.getId() != null && newExercise.getId() != null && oldExercise.getId().equalsIgnoreCase(newExercise.getId())) {
                if (oldExercise.getCoreExercise() != null && newExercise.getCoreExercise() != null) {
                    return oldExercise.getCoreExercise().getId() == newExercise.getCoreExercise().getId();
                } else if (oldExercise.getCustomExercise() != null && newExercise.getCustomExercise() != null) {
                    return oldExercise.getCustomExercise().getId() == newExercise.getCustomExercise().getId();
                }
            }
        }
        return false;
    }

    /*
    Build map of segment exercises to their corresponding workout exercises for a single segment:
    a workout exercise belongs to the segment exercise whose core or custom exercise has its id
     */
    public static Map<SegmentExercise, List<WorkoutBaseExercise>> getSegmentExerciseWorkoutExerciseMap(WorkoutSegment workoutSegment) {
        // Expects non-null exercise and set lists on the segment. A segment exercise with no
        // matching workout exercise gets no entry, and one workout exercise can be listed under
        // several segment exercises.
        Map<SegmentExercise, List<WorkoutBaseExercise>> workoutSets = new HashMap<>();
        for (SegmentExercise segmentExercise : workoutSegment.getExercises()) {
            if (segmentExercise != null) {
                for (WorkoutSet workoutSet : workoutSegment.getWorkoutSets()) {
                    if (workoutSet != null) {
                        for (WorkoutBaseExercise exercise : workoutSet.getExercises()) {
                            IExercise ofSegment = segmentExercise.getExercise();
                            // Skips an exercise when any side is null, when the ids differ, or
                            // when a CUSTOM source is paired with a non-custom segment exercise or
                            // the other way round.
                            if (exercise == null || ofSegment == null || exercise.getExerciseId() == null
                                    || exercise.getExerciseId() != ofSegment.getId()
                                    || (exercise.getExerciseSource() == WorkoutExerciseSource.CUSTOM) != (ofSegment instanceof CustomExercise)) {
                                continue;
                            }
                            List<WorkoutBaseExercise> exerciseList = workoutSets.get(segmentExercise);
                            if (exerciseList == null) {
                                exerciseList = new ArrayList<>();
                                workoutSets.put(segmentExercise, exerciseList);
                            }
                            exerciseList.add(exercise);
                        }
                    }
                }
            }
        }
        return workoutSets;
    }

    /**
     * Each call passes a fresh empty previous list, so every stat is newly created. Segment
     * exercises whose group returns null are left out.
     */
    public static Map<SegmentExercise, List<ExerciseStat>> getExerciseStatMap(Workout workout, List<StatType> statTypeList) {
        Map<SegmentExercise, List<ExerciseStat>> segmentExerciseStatMap = new HashMap<>();
        if (workout.getWorkoutSegments() != null) {
            for (WorkoutSegment workoutSegment : workout.getWorkoutSegments()) {
                if (workoutSegment != null) {
                    Map<SegmentExercise, List<WorkoutBaseExercise>> workoutSets = getSegmentExerciseWorkoutExerciseMap(workoutSegment);
                    //for each segment exercise and its relevant workout exercises
                    for (SegmentExercise segmentExercise : workoutSets.keySet()) {
                        List<WorkoutBaseExercise> exerciseList = workoutSets.get(segmentExercise);
                        if (exerciseList != null) {
                            List<ExerciseStat> exerciseStatList = WorkoutStatsUtils.getWorkoutExerciseStats(workout, segmentExercise, exerciseList, new ArrayList<>(), statTypeList);
                            if (exerciseStatList != null) {
                                segmentExerciseStatMap.put(segmentExercise, exerciseStatList);
                            }
                        }
                    }
                }
            }
        }
        return segmentExerciseStatMap;
    }

    /**
     * Takes the first stat per segment exercise whose type equals ExerciseStatType.ONE_REP_MAX's
     * id. Groups that are not strength exercises have no such stat and are absent from the result.
     */
    public static Map<SegmentExercise, ExerciseStat> getOneRepMaxMap(Workout workout, List<StatType> statTypeList) {
        Map<SegmentExercise, List<ExerciseStat>> segmentExerciseListMap = getExerciseStatMap(workout, statTypeList);
        Map<SegmentExercise, ExerciseStat> oneRepMaxMap = new HashMap<>();
        if (segmentExerciseListMap != null) {
            for (SegmentExercise segmentExercise : segmentExerciseListMap.keySet()) {
                if (segmentExerciseListMap.get(segmentExercise) != null) {
                    for (ExerciseStat exerciseStat : segmentExerciseListMap.get(segmentExercise)) {
                        if (exerciseStat != null && ExerciseStatType.ONE_REP_MAX.id() == exerciseStat.getType()) {
                            oneRepMaxMap.put(segmentExercise, exerciseStat);
                            break;
                        }
                    }
                }
            }
        }
        return oneRepMaxMap;
    }

    /**
     * Gives each segment exercise a new random id unless it already holds a 32-hex id. Segment
     * exercise entries are not null-checked, so a null entry fails here.
     */
    public static void initializeWorkoutSegments(final Workout workout) {
        if (workout != null && workout.getWorkoutSegments() != null) {
            List<WorkoutSegment> segmentList = workout.getWorkoutSegments();
            for (WorkoutSegment workoutSegment : segmentList) {
                if (workoutSegment != null && workoutSegment.getExercises() != null) {
                    for (SegmentExercise segmentExercise : workoutSegment.getExercises()) {
                        if (!isGuid(segmentExercise.getId())) {
                            segmentExercise.setId(getGuid());
                        }
                    }
                }
            }
        }
    }

    public static boolean isGuid(String guid) {
        // Example: the output of getGuid always passes, because a UUID without hyphens is 32
        // lowercase hex digits.
        return !isEmpty(guid) && guid.length() == 32 && PATTERN.matcher(guid).matches();
    }

    public static String getGuid() {
        // UUID.toString gives 36 characters with four hyphens; removing them leaves the 32 that
        // isGuid expects.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * True for null as well as for the empty string.
     */
    private static boolean isEmpty(final String value) {
        return (value == null || value.isEmpty());
    }
}
