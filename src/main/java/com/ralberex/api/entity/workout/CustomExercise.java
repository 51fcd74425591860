/*
 * A user-defined exercise record implementing IExercise, mostly plain properties with a few
 * derived or lazily built values. The comma-separated altName string is split into the altNames
 * list on first demand and then cached. Exercise URLs sit in a map keyed by ExerciseURLType, which
 * addExerciseURL creates on first use. The sport flag and rating average are stored as primitives
 * but exposed as boxed Boolean and Double, so their setters unbox their arguments. toString gives
 * a multi-line summary of the main descriptive fields.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.exercise.Equipment;
import com.ralberex.api.entity.exercise.ExerciseSource;
import com.ralberex.api.entity.ExerciseType;
import com.ralberex.api.entity.exercise.ExerciseURLType;
import com.ralberex.api.entity.exercise.Force;
import com.ralberex.api.entity.exercise.IExercise;
import com.ralberex.api.entity.exercise.Level;
import com.ralberex.api.entity.exercise.MechanicType;
import com.ralberex.api.entity.exercise.Muscle;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class CustomExercise implements IExercise, IMappedApiEntity {

    private long id;
    private String altName;
    private Date createDate;
    private long creator;
    private Equipment equipment;
    private Force force;
    private String instructions;
    private Level level;
    private String name;
    private ExerciseType exerciseType;
    private MechanicType mechanicType;
    private Muscle mainMuscle;
    private Set<Muscle> otherMuscles;
    /**
     * Stored as a primitive, so setSport(null) throws NullPointerException while unboxing, and an
     * unset flag reads as false.
     */
    private boolean sport;
    /**
     * A primitive like sport: setRatingAverage(null) throws NullPointerException, and an unset
     * average reads as 0.0.
     */
    private double ratingAverage;
    private int ratingCount;
    /**
     * Cache filled by getAltNames from altName; it stays null until then, or until setAltNames
     * supplies a list.
     */
    private List<String> altNames;
    /**
     * Null until addExerciseURL is first called; getExerciseURL treats null as holding no URLs.
     */
    private Map<ExerciseURLType, URL> exerciseURLs;
    private ExerciseSource source;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public long getCreator() {
        return creator;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public Force getForce() {
        return force;
    }

    public void setForce(Force force) {
        this.force = force;
    }

    public Boolean isSport() {
        return sport;
    }

    public void setSport(Boolean sport) {
        this.sport = sport;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public MechanicType getMechanicType() {
        return mechanicType;
    }

    @Override
    public void setMechanicType(MechanicType mechanicType) {
        this.mechanicType = mechanicType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAltName() {
        return altName;
    }

    @Override
    public void setAltName(String altName) {
        this.altName = altName;
    }

    @Override
    public List<String> getAltNames() {
        // Splits on commas and trims each part, so "Squat, Back Squat" gives [Squat, Back Squat].
        // Empty parts are skipped, so "a,,b" gives [a, b], but "a, ,b" gives [a, "", b]. A null
        // altName gives an empty list.
        if (altNames == null) {
            // The split runs only while the cache is null, so a later setAltName does not change
            // the returned list unless setAltNames(null) clears the cache first.
            altNames = new ArrayList<String>();

            if (getAltName() != null) {
                StringTokenizer parser = new StringTokenizer(getAltName(), ",");

                while (parser.hasMoreTokens()) {
                    String token = parser.nextToken();
                    altNames.add(token.trim());
                }
            }
        }

        return altNames;
    }

    @Override
    public void setAltNames(List<String> altNames) {
        // getAltNames returns a list given here as it is, without reconciling it with altName.
        this.altNames = altNames;
    }

    @Override
    public ExerciseType getExerciseType() {
        return exerciseType;
    }

    @Override
    public void setExerciseType(ExerciseType type) {
        this.exerciseType = type;
    }

    @Override
    public Muscle getMainMuscle() {
        return mainMuscle;
    }

    @Override
    public void setMainMuscle(Muscle muscle) {
        this.mainMuscle = muscle;
    }

    @Override
    public Equipment getEquipment() {
        return equipment;
    }

    @Override
    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    @Override
    public Double getRatingAverage() {
        return ratingAverage;
    }

    @Override
    public void setRatingAverage(Double average) {
        this.ratingAverage = average;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int count) {
        this.ratingCount = count;
    }

    @Override
    public Set<Muscle> getOtherMuscles() {
        return otherMuscles;
    }

    @Override
    public void setOtherMuscles(Set<Muscle> otherMuscles) {
        this.otherMuscles = otherMuscles;
    }

    @Override
    public String toString() {
        // Each value is joined in its String.valueOf form, so unset object fields print as null;
        // fields after the name go on separate tab-indented lines.
        return getClass().getSimpleName() + ":" + getId() + ":" + getName() + "\n\t" + getCreateDate() + "\n\t" + getExerciseType()
                + "\n\t" + getMainMuscle() + "\n\t" + getEquipment() + "\n\t" + getMechanicType() + "\n\t" + getLevel();
    }

    @Override
    public Map<ExerciseURLType, URL> getExerciseURLs() {
        return exerciseURLs;
    }

    @Override
    public URL getExerciseURL(ExerciseURLType exerciseURLType) {
        // Returns null both when no URL has been added at all and when none is stored for this
        // type.
        URL result = null;
        if (exerciseURLs != null) {
            result = exerciseURLs.get(exerciseURLType);
        }
        return result;
    }

    public void addExerciseURL(ExerciseURLType exerciseURLType, URL url) {
        if (exerciseURLs == null) {
            exerciseURLs = new HashMap<ExerciseURLType, URL>();
        }
        // A second URL for the same type replaces the first, since the map keeps one value per
        // key.
        exerciseURLs.put(exerciseURLType, url);
    }

    @Override
    public ExerciseSource getSource() {
        return source;
    }

    @Override
    public void setSource(ExerciseSource source) {
        this.source = source;
    }
}
