/*
 * Builds the stat records for one workout document from its rollup fields. getUpdatedStats indexes
 * the existing stats by type id, then, for each requested stat type except oneRepMax and workouts,
 * reuses the matching stat or creates one by reflection from statClass and sets its value through
 * updateWorkoutStat. Document fields are read as they stand, with null becoming 0.
 */
package com.ralberex.utils.rollup;

import com.ralberex.api.entity.workout.StatType;
import com.ralberex.api.entity.workout.WorkoutBaseDocument;
import com.ralberex.api.entity.workout.WorkoutBaseDocumentStat;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkoutBaseDocumentStatService<T extends WorkoutBaseDocument, S extends WorkoutBaseDocumentStat> {
    private static final Logger LOG = LoggerFactory.getLogger(WorkoutBaseDocumentStatService.class);

    /**
     * Class instantiated for new stats; getNewWorkoutStat needs it to have an accessible
     * no-argument constructor.
     */
    private Class<S> statClass;

    public WorkoutBaseDocumentStatService(Class<S> statClass) {
        this.statClass = statClass;
    }

    public List<S> getUpdatedStats(T workout,
                                                                               List<S> existingStatList,
                                                                               List<StatType> statTypeList) {

        List<S> templateStatList = new ArrayList<S>();
        // Keyed by stat type id; if two existing stats share a type, the later one in the list
        // replaces the earlier.
        HashMap<Long, S> existingStatMap = new HashMap<Long, S>();

        for(S existingStat : existingStatList) {
            existingStatMap.put(existingStat.getType(), existingStat);
        }

        // Names are compared ignoring case. Only requested types are returned, so existing types 3
        // and 5 with requested ids 3 and 7 yield the updated stat 3 and a new stat 7, and stat 5
        // is left out.
        for(StatType statType : statTypeList) {
            if (statType != null
                    && !"stat.oneRepMax".equalsIgnoreCase(statType.getName())
                    && !"stat.workouts".equalsIgnoreCase(statType.getName())) {
                S workoutStat = existingStatMap.get(statType.getId());
                if(workoutStat == null) {
                    workoutStat = getNewWorkoutStat(workout.getId(), statType.getId());
                }
                // A stat whose name has no calculation keeps whatever value it had and is still
                // added to the result.
                updateWorkoutStat(workout, workoutStat, statType.getName());
                if(workoutStat != null) {
                    templateStatList.add(workoutStat);
                }
            }
        }

        return templateStatList;
    }

    /**
     * Picks the document field by stat name, compared ignoring case, and overwrites the stat's
     * value with it as a float.
     */
    public void updateWorkoutStat(T workout, S existingStat, String statName) {
        if("stat.sets".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getSetCount()));
        }
        else if("stat.reps".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getRepCount()));
        }
        else if("stat.volume".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getVolume()));
        }
        else if("stat.maxWeight".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getMaxWeight()));
        }
        else if("stat.cardio".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getCardioDuration()));
        }
        else if("stat.exercises".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getExerciseCount()));
        }
        else if("stat.totalWeight".equalsIgnoreCase(statName)) {
            existingStat.setValue(convertNumber2Float(workout.getTotalWeight()));
        }
        else {
            LOG.error("StatType " + statName + " calculation is not defined for WorkoutStat on Workout " + workout.getId());
        }
    }

    /**
     * Creates a stat stamped with the current time, the given type id and document id;
     * instantiation failures are logged and rethrown as RuntimeException.
     */
    public S getNewWorkoutStat(String workout, long type) {
        S newInstance = null;
        try {
            newInstance = statClass.newInstance();
        } catch (InstantiationException e) {
            LOG.error("Unable to instantiate new instance of " + statClass, e);
            throw new RuntimeException("Unable to instantiate new instance of " + statClass, e);
        } catch (IllegalAccessException e) {
            LOG.error("Unable to instantiate new instance of " + statClass, e);
            throw new RuntimeException("Unable to instantiate new instance of " + statClass, e);
        }
        newInstance.setDate(new Date());
        newInstance.setType(type);
        newInstance.setWorkoutBaseDocumentId(workout);
        return newInstance;
    }

    /**
     * Null becomes 0f, and double totals such as volume are narrowed to float precision.
     */
    public float convertNumber2Float(Number val) {
        return val == null ? 0f : val.floatValue();
    }

}
