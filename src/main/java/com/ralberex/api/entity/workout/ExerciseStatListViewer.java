/*
 * Read-only view that answers typed questions about a list of ExerciseStat values. Each getter
 * looks up one ExerciseStatType id in a map indexed by stat type and converts that stat's value to
 * Integer or Double. A missing stat gives 0 or 0.0, or null when returnNullForNull is set.
 * resetListViewer rebuilds the index but keeps that flag.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.exercise.Muscle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseStatListViewer {

    private Map<Long, ExerciseStat> statMap;
    /**
     * False unless the two-argument constructor sets it.
     */
    private boolean returnNullForNull;

    public ExerciseStatListViewer(List<ExerciseStat> statList) {
        initMap(statList);
    }

    public ExerciseStatListViewer(List<ExerciseStat> statList, boolean returnNullForNull) {
        initMap(statList);
        this.returnNullForNull = returnNullForNull;
    }

    public void resetListViewer(List<ExerciseStat> statList) {
        initMap(statList);
    }

    protected void initMap(List<ExerciseStat> statList) {
        statMap = new HashMap<Long, ExerciseStat>();
        for (ExerciseStat stat : statList) {
            // One stat per type: if the list holds two stats of the same type, the later one wins.
            statMap.put(stat.getType(), stat);
        }
    }

    public Integer getCardioDuration() {
        return getIntValue(statMap.get(ExerciseStatType.CARDIO.id()));
    }

    public Double getMaxWeight() {
        return getDoubleValue(statMap.get(ExerciseStatType.MAX_WEIGHT.id()));
    }

    public List<Muscle> getMusclesWorked() {
        // Does not consult the stats; returns null or an empty list depending only on
        // returnNullForNull.
        return returnNullForNull ? null : new ArrayList<Muscle>();
    }

    public Double getOneRepMax() {
        return getDoubleValue(statMap.get(ExerciseStatType.ONE_REP_MAX.id()));
    }

    public Integer getRepCount() {
        return getIntValue(statMap.get(ExerciseStatType.REPS.id()));
    }

    public Integer getSetCount() {
        return getIntValue(statMap.get(ExerciseStatType.SETS.id()));
    }

    public Double getTotalWeight() {
        return getDoubleValue(statMap.get(ExerciseStatType.TOTAL_WEIGHT.id()));
    }

    public Double getVolume() {
        return getDoubleValue(statMap.get(ExerciseStatType.VOLUME.id()));
    }

    private Integer getIntValue(ExerciseStat stat) {
        // The value passes through Float and is truncated toward zero, so 12.7 gives 12 and -1.5
        // gives -1.
        return stat == null ? (returnNullForNull ? null : 0) : Integer.valueOf(Float.valueOf(stat.getValue()).intValue());
    }

    private Double getDoubleValue(ExerciseStat stat) {
        // Going through Float limits precision: a value of 0.1 comes back as about
        // 0.10000000149011612.
        return stat == null ? (returnNullForNull ? null : 0.0) : Double.valueOf(Float.valueOf(stat.getValue()).doubleValue());
    }
}
