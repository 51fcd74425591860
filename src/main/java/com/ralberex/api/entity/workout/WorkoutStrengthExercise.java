/*
 * Strength version of WorkoutBaseExercise that holds reps, a reps range and a weight. The weight
 * passes through one shared DecimalFormat on every get and set, so it is always rounded to at most
 * two decimals. The metric and imperial conversions rewrite the weight in place and return this.
 * The duration is fixed at 30 whatever the reps.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.jackson.DoubleJsonSerializer;
import com.ralberex.utils.UnitConvert;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class WorkoutStrengthExercise extends WorkoutBaseExercise {

    private static final int DEFAULT_DURATION = 30;

    private Integer reps;
    private Integer repsFrom;
    private Integer repsTo;

    /**
     * DecimalFormat is not thread-safe, so every use locks on this shared instance. Locale.ROOT
     * keeps '.' as the decimal separator so Double.valueOf can parse the text back. For example,
     * 70.456 formats as "70.46" and 80.0 as "80".
     */
    private static final DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    @JsonSerialize(using = DoubleJsonSerializer.class)
    private Double weight = 0.0;

    public Integer getReps() {
        return reps;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public Integer getRepsFrom() {
        return this.repsFrom;
    }

    public void setRepsFrom(Integer repsFrom) {
        this.repsFrom = repsFrom;
    }

    public Integer getRepsTo() {
        return this.repsTo;
    }

    public void setRepsTo(Integer repsTo) {
        this.repsTo = repsTo;
    }

    public Double getWeight() {
        synchronized (df) {
            return Double.valueOf(df.format(this.weight));
        }
    }

    public void setWeight(Double weight) {
        synchronized (df) {
            // Precondition: weight must not be null, because DecimalFormat.format throws
            // IllegalArgumentException when given null.
            this.weight = Double.valueOf(df.format(weight));
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "\n" +
                "\texerciseId" + getExerciseId() + "\n" +
                "\tsource:" + getExerciseSource() + "\n" +
                "\trest:" + getRest() + "\n" +
                "\treps:" + getReps() + "\n" +
                "\tweight:" + getWeight() + "\n" +
                "\trepsFrom:" + getRepsFrom() + "\n" +
                "\trepsTo:" + getRepsTo();
    }

    @Override
    public Integer getDuration() {
        // Constant 30 for every instance; getDurationTo returns the same value, so the duration
        // range has no spread.
        return DEFAULT_DURATION;
    }

    @Override
    public Integer getDurationTo() {
        return getDuration();
    }

    /**
     * Converts the weight of this workout strength exercise to metric in place.
     */
    @Override
    public WorkoutStrengthExercise convertToMetric() {
        if (this.getWeight() != null) {
            // Each converted value is rounded again to two decimals by setWeight, so converting
            // back and forth can drift slightly from the starting weight.
            this.setWeight(UnitConvert.convertLbsToKg(this.getWeight()));
        }

        return this;
    }

    /**
     * Converts the weight of this workout strength exercise to imperial in place.
     */
    @Override
    public WorkoutStrengthExercise convertToImperial() {
        if (this.getWeight() != null) {
            this.setWeight(UnitConvert.convertKgToLbs(this.getWeight()));
        }

        return this;
    }

    @Override
    public void resetExerciseData() {
        this.setWeight(0.0);
        this.setReps(0);
    }

    @Override
    public void resetExerciseDataTo() {
        this.setRepsTo(0);
    }

    @Override
    public void resetExerciseDataFrom() {
        this.setRepsFrom(0);
    }
}
