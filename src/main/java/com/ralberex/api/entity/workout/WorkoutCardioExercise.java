/*
 * Cardio exercise entry with a current value plus From and To bounds for each of distance,
 * calories, duration, reps, setting, weight and heart rate, and a units field. The unit
 * conversions rewrite only the three weight values in place and return the same object, so calls
 * can be chained; distance is not converted. The three reset hooks zero the current, From and To
 * groups respectively. They leave units, exercise id, source and rest untouched.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.utils.UnitConvert;

public class WorkoutCardioExercise extends WorkoutBaseExercise {

	/**
	 * Each measurement has From and To counterparts below. Nothing in this class checks that From
	 * does not exceed To or that the current value lies between them.
	 */
	private Double distance;
	
	private Integer calories;
	private Integer duration;
	private Integer reps;
	private Integer setting;
	private WorkoutUnitType units;
	private Double weight;
	private Integer heartRate;

	private Double distanceFrom;
	private Double distanceTo;

	private Integer caloriesFrom;
	private Integer caloriesTo;

	private Integer durationFrom;
	private Integer durationTo;

	private Integer repsFrom;
	private Integer repsTo;

	private Integer settingFrom;
	private Integer settingTo;

	private Double weightFrom;
	private Double weightTo;
	
	private Integer heartRateFrom;
	private Integer heartRateTo;
	
	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Integer getCalories() {
		return calories;
	}
	public void setCalories(Integer calories) {
		this.calories = calories;
	}

	/**
	 * Implements the abstract getDuration from WorkoutBaseExercise; getDurationTo below fills the
	 * other abstract getter.
	 */
	public Integer getDuration() {
		return duration;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public Integer getReps() {
		return reps;
	}
	public void setReps(Integer reps) {
		this.reps = reps;
	}
	public Integer getSetting() {
		return setting;
	}
	public void setSetting(Integer setting) {
		this.setting = setting;
	}
	public WorkoutUnitType getUnits() {
		return units;
	}
	public void setUnits(WorkoutUnitType units) {
		this.units = units;
	}
	public Double getWeight() {
		return weight;
	}
	public void setWeight(Double weight) {
		this.weight = weight;
	}
	public Integer getHeartRate() {
		return heartRate;
	}
	public void setHeartRate(Integer heartRate) {
		this.heartRate = heartRate;
	}
	
	
	public Double getDistanceFrom() {
		return distanceFrom;
	}

	public void setDistanceFrom(Double distanceFrom) {
		this.distanceFrom = distanceFrom;
	}

	public Double getDistanceTo() {
		return distanceTo;
	}

	public void setDistanceTo(Double distanceTo) {
		this.distanceTo = distanceTo;
	}

	public Integer getCaloriesFrom() {
		return caloriesFrom;
	}

	public void setCaloriesFrom(Integer caloriesFrom) {
		this.caloriesFrom = caloriesFrom;
	}

	public Integer getCaloriesTo() {
		return caloriesTo;
	}

	public void setCaloriesTo(Integer caloriesTo) {
		this.caloriesTo = caloriesTo;
	}

	public Integer getDurationFrom() {
		return durationFrom;
	}

	public void setDurationFrom(Integer durationFrom) {
		this.durationFrom = durationFrom;
	}

	public Integer getDurationTo() {
		return durationTo;
	}

	public void setDurationTo(Integer durationTo) {
		this.durationTo = durationTo;
	}

	public Integer getRepsFrom() {
		return repsFrom;
	}

	public void setRepsFrom(Integer repsFrom) {
		this.repsFrom = repsFrom;
	}

	public Integer getRepsTo() {
		return repsTo;
	}

	public void setRepsTo(Integer repsTo) {
		this.repsTo = repsTo;
	}

	public Integer getSettingFrom() {
		return settingFrom;
	}

	public void setSettingFrom(Integer settingFrom) {
		this.settingFrom = settingFrom;
	}

	public Integer getSettingTo() {
		return settingTo;
	}

	public void setSettingTo(Integer settingTo) {
		this.settingTo = settingTo;
	}

	public Double getWeightFrom() {
		return weightFrom;
	}

	public void setWeightFrom(Double weightFrom) {
		this.weightFrom = weightFrom;
	}

	public Double getWeightTo() {
		return weightTo;
	}

	public void setWeightTo(Double weightTo) {
		this.weightTo = weightTo;
	}


	public Integer getHeartRateFrom() {
		return heartRateFrom;
	}

	public void setHeartRateFrom(Integer heartRateFrom) {
		this.heartRateFrom = heartRateFrom;
	}

	public Integer getHeartRateTo() {
		return heartRateTo;
	}

	public void setHeartRateTo(Integer heartRateTo) {
		this.heartRateTo = heartRateTo;
	}

	@Override
	public String toString() {
		// Builds a single-string dump with one field per line. An unset rest prints as 0 because
		// of the base class's null handling.
		return new StringBuilder().append(getClass().getSimpleName()).append("\n\texerciseId")
		.append(getExerciseId()).append("\n\tsource:")
		.append(getExerciseSource())
		.append("\n\trest:").append(getRest())
		.append("\n\tcalories:").append(getCalories())
		.append("\n\tduration:").append(getDuration())
		.append("\n\tdistance:").append(getDistance())
		.append("\n\theartRate:").append(getHeartRate())
		.append("\n\treps:").append(getReps())
		.append("\n\tsetting:").append(getSetting())
		.append("\n\tunits:").append(getUnits())
		.append("\n\tweight:").append(getWeight())
		.append("\n\tcaloriesFrom:").append(getCaloriesFrom())
		.append("\n\tcaloriesTo:").append(getCaloriesTo())
		.append("\n\tdurationFrom:").append(getDurationFrom())
		.append("\n\tdurationTo:").append(getDurationTo())
		.append("\n\tdistanceFrom:").append(getDistanceFrom())
		.append("\n\tdistanceTo:").append(getDistanceTo())
		.append("\n\theartRateFrom:").append(getHeartRateFrom())
		.append("\n\theartRateTo:").append(getHeartRateTo())
		.append("\n\trepsFrom:").append(getRepsFrom())
		.append("\n\trepsTo:").append(getRepsTo())
		.append("\n\tsettingFrom:").append(getSettingFrom())
		.append("\n\tsettingTo:").append(getSettingTo())
		.append("\n\tweightFrom:").append(getWeightFrom())
		.append("\n\tweightTo:").append(getWeightTo())
		.toString();
	}
	
	@Override
	public WorkoutCardioExercise convertToMetric() {

		if(getWeight() != null) {
			setWeight(UnitConvert.convertLbsToKg(getWeight()));
		}

		if(getWeightFrom() != null) {
			setWeightFrom(UnitConvert.convertLbsToKg(getWeightFrom()));
		}

		if(getWeightTo() != null) {
			setWeightTo(UnitConvert.convertLbsToKg(getWeightTo()));
		}

		return this;
	}
	
	@Override
	public WorkoutCardioExercise convertToImperial() {

		if(getWeight() != null) {
			setWeight(UnitConvert.convertKgToLbs(getWeight()));
		}

		if(getWeightFrom() != null) {
			setWeightFrom(UnitConvert.convertKgToLbs(getWeightFrom()));
		}

		if(getWeightTo() != null) {
			setWeightTo(UnitConvert.convertKgToLbs(getWeightTo()));
		}

		return this;
	}

	@Override
	public void resetExerciseData() {
		
		setDuration(0);
		setDistance(0.0);
		setSetting(0);
		setReps(0);
		setCalories(0);
		setHeartRate(0);
		setWeight(0.0);
	}

	@Override
	public void resetExerciseDataTo() {

		setDurationTo(0);
		setDistanceTo(0.0);
		setSettingTo(0);
		setRepsTo(0);
		setCaloriesTo(0);
		setHeartRateTo(0);
		setWeightTo(0.0);
		
	}

	@Override
	public void resetExerciseDataFrom() {
		
		setDurationFrom(0);
		setDistanceFrom(0.0);
		setSettingFrom(0);
		setRepsFrom(0);
		setCaloriesFrom(0);
		setHeartRateFrom(0);
		setWeightFrom(0.0);
	}

}
