/*
 * Describes one exercise: id, name, rating, type, main muscle, alternate names, description, URL,
 * related exercise ids, level and equipment. Photos and videos are kept in maps keyed by the
 * lower-case sex name. The getMale and getFemale methods wrap the matching map entry in a new
 * ExercisePhoto or ExerciseVideo that records which sex it belongs to. The "male" and "female"
 * keys they use are the same strings Sex.toString produces.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.ralberex.api.entity.exercise.Equipment;
import com.ralberex.api.entity.exercise.Muscle;

public class ExerciseEntry implements Serializable {

    public enum Sex {
        MALE, FEMALE;

        /**
         * Lowercases the constant name, so MALE becomes "male", the form used as the photos and
         * videos map keys.
         */
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    protected int exerciseId;
    protected String exerciseName;
    protected float rating;
    protected ExerciseType exerciseType;
    protected Muscle mainMuscle;
    protected List<String> altNames;
    protected String description;
    protected URL url;
    protected List<Integer> relatedExercises;
    protected ExerciseLevel level;
    protected List<Equipment> equipment;

    /**
     * Map sex type (ExerciseEntry.Sex = male or female) to a list of photo URLs
     */
    protected Map<String, List<URL>> photos;

    /**
     * Map sex type (ExerciseEntry.Sex = male or female) to a map of video URLs
     */
    protected Map<String, Map<String, URL>> videos;

    /**
     * Class for mapping the list of exercise photos into the corresponding Sex.
     */
    public static class ExercisePhoto implements Serializable {
        protected String sex;
        protected List<URL> photoUrls;

        /**
         * Turns the stored lower-case string back into the enum by upper-casing it, so "female"
         * gives FEMALE. Any other string makes valueOf throw IllegalArgumentException, and a null
         * sex throws NullPointerException.
         */
        public Sex getSex() {
            return Sex.valueOf(sex.toUpperCase());
        }

        /**
         * Returns a read-only view over the stored list. If photos had no entry for this sex the
         * list is null, and unmodifiableList then throws NullPointerException.
         */
        public List<URL> getPhotoUrls() {
            return Collections.unmodifiableList(photoUrls);
        }

        public ExercisePhoto(String sex, List<URL> photoUrls) {
            this.sex = sex;
            this.photoUrls = photoUrls;
        }
    }

    /**
     * Class for mapping the map of video quality to video URLs into the corresponding Sex.
     */
    public static class ExerciseVideo implements Serializable {
        protected String sex;
        protected Map<String, URL> videoUrls;

        public Sex getSex() {
            return Sex.valueOf(sex.toUpperCase());
        }

        /**
         * Unlike getPhotoUrls, this returns the stored map itself, so callers can change it.
         */
        public Map<String, URL> getVideoUrls() {
            return videoUrls;
        }

        public ExerciseVideo(String sex, Map<String, URL> videoUrls) {
            this.sex = sex;
            this.videoUrls = videoUrls;
        }
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public ExerciseType getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(ExerciseType exerciseType) {
        this.exerciseType = exerciseType;
    }

    public Muscle getMainMuscle() {
        return mainMuscle;
    }

    public void setMainMuscle(Muscle mainMuscle) {
        this.mainMuscle = mainMuscle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Needs photos to be non-null. A missing "male" entry gives an ExercisePhoto holding a null
     * list. Each call builds a new wrapper.
     */
    public ExercisePhoto getMalePhotos() {
        return new ExercisePhoto("male", photos.get("male"));
    }

    public ExercisePhoto getFemalePhotos() {
        return new ExercisePhoto("female", photos.get("female"));
    }

    /**
     * Needs videos to be non-null. A missing entry gives an ExerciseVideo with a null map, which
     * getVideoUrls returns as it is.
     */
    public ExerciseVideo getMaleVideos() {
        return new ExerciseVideo("male", videos.get("male"));
    }

    public ExerciseVideo getFemaleVideos() {
        return new ExerciseVideo("female", videos.get("female"));
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public List<String> getAlternateNames() {
        return altNames;
    }

    public void setAlternateNames(List<String> altNames) {
        this.altNames = altNames;
    }

    public ExerciseLevel getLevel() {
        return level;
    }

    public void setLevel(ExerciseLevel level) {
        this.level = level;
    }

    public List<Equipment> getEquipment() {
        return equipment;
    }

    public void setEquipment(List<Equipment> equipment) {
        this.equipment = equipment;
    }

    /**
     * Holds the ids of related exercises, not the entries themselves.
     */
    public List<Integer> getRelatedExercises() {
        return relatedExercises;
    }

    public void setRelatedExercises(List<Integer> relatedExercises) {
        this.relatedExercises = relatedExercises;
    }
}
