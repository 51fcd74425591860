package com.ralberex.api.entity.exercise;

import com.ralberex.api.entity.ExerciseType;
import java.io.Serializable;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contract for an exercise as used across the API: id, names, rating, muscles, equipment, type,
 * mechanic, level, source and typed URLs. It exposes only a single main muscle and a single
 * equipment, and the sets behind them stay outside this contract. getExerciseURL returns one entry
 * of the map that getExerciseURLs provides.
 */
public interface IExercise extends Serializable  {

    public long getId();
    public void setId(long id);
    public String getName();
    public void setName(String name);
    public Double getRatingAverage();
    public void setRatingAverage(Double ratingAverage);
    public String getAltName();
    public void setAltName(String altName);
    public List<String> getAltNames();
    public void setAltNames(List<String> altNames);
    public Muscle getMainMuscle();
    public void setMainMuscle(Muscle mainMuscle);
    public Equipment getEquipment();
    /**
     * In Exercise, setting the equipment also seeds a new equipment set when none exists yet.
     */
    public void setEquipment(Equipment equipment);
    public ExerciseType getExerciseType();
    public void setExerciseType(ExerciseType type);
    public MechanicType getMechanicType();
    public void setMechanicType(MechanicType mechanicType);
    public Level getLevel();
    public void setLevel(Level level);
    public Set<Muscle> getOtherMuscles();
    public Map<ExerciseURLType, URL> getExerciseURLs();
    public ExerciseSource getSource();
    public void setSource(ExerciseSource source);
	public void setOtherMuscles(Set<Muscle> otherMuscles);
	public URL getExerciseURL(ExerciseURLType exerciseURLType);

}
