/*
 * Mutable bean for one exercise as mapped from JSON: names, rating, muscles, equipment, type,
 * level, media links and source. Several getters fill a field lazily from another one.
 * getMainMuscle and getEquipment take the first element of their sets, getAlternateNames splits
 * altName on commas, and getExerciseURLs creates an empty map. Once filled, these fields keep
 * their value even if the set or string they came from changes later. The nested ExercisePhoto and
 * ExerciseVideo types wrap the "male" or "female" entries of the photo and video maps.
 */
package com.ralberex.api.entity.exercise;

import com.ralberex.api.entity.ExerciseType;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class Exercise implements IExercise, Serializable, IMappedApiEntity {

    private Long userId = null;

	/**
	 * In JSON, id, name and ratingAverage use the keys exerciseId, exerciseName and rating, and
	 * ratingCount is marked ignored.
	 */
	@JsonProperty("exerciseId")
	private long id;
	@JsonProperty("exerciseName")
	private String name;
	private String exerciseNameSEO;
	private boolean active;
	private boolean published;
	@JsonProperty("rating")
	private Double ratingAverage;
	@JsonIgnore
	private int ratingCount;
	private String altName;
	private List<String> altNames;

	@JsonIgnore
	private Set<Muscle> mainMuscles;
	private Muscle mainMuscle;
	@JsonIgnore
	private Set<Muscle> otherMuscles;

	/**
	 * The set uses the JSON key "equipment", and the single equipment field below is ignored and
	 * filled from this set.
	 */
	@JsonProperty("equipment")
	private Set<Equipment> equipments;
	@JsonIgnore
    private Equipment equipment;

	@JsonIgnore
    private MechanicType mechanicType;
	private ExerciseType exerciseType;
	private Level level;

	/**
	 * The outer key is the lowercase sex name read by getMaleVideos and getFemaleVideos, and each
	 * inner map is keyed by a string.
	 */
	private Map<String, Map<String, URL>> videos;

	/**
	 * Keyed by the lowercase sex name, each mapping to a list of photo URLs.
	 */
	private Map<String, List<URL>> photos;

	private List<Integer> relatedExercises;

	private Map<ExerciseURLType, URL> exerciseURLs;

    private ExerciseSource source;

	public Exercise() {
		super();
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExerciseNameSEO() {
        return this.exerciseNameSEO;
	}

	public void setExerciseNameSEO(String exerciseNameSEO) {
		this.exerciseNameSEO = exerciseNameSEO;
	}

	public Double getRatingAverage() {
		return ratingAverage;
	}

	public void setRatingAverage(Double ratingAverage) {
		this.ratingAverage = ratingAverage;
	}

	public int getRatingCount() {
		return ratingCount;
	}

	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}

	public String getAltName() {
		return this.altName;
	}

	public void setAltName(String altName) {
		this.altName = altName;
	}

	public List<String> getAltNames() {
		return this.altNames;
	}

	public void setAltNames(List<String> altNames) {
		this.altNames = altNames;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isPublished() {
		return this.published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public Set<Muscle> getMainMuscles() {
		return mainMuscles;
	}

	public Muscle getMainMuscle() {
        // Which element comes first depends on the set's iteration order, and a HashSet has no
        // fixed order. The choice then sticks until setMainMuscle replaces it.
        if(mainMuscle == null && mainMuscles!=null && mainMuscles.size()>0){
            mainMuscle = mainMuscles.iterator().next();
        }
		return mainMuscle;
	}

	public void setMainMuscle(Muscle mainMuscle) {
		this.mainMuscle = mainMuscle;
	}

    public void setMainMuscles(Set<Muscle> mainMuscles) {
		this.mainMuscles = mainMuscles;
	}

	public Set<Equipment> getEquipments() {
		return equipments;
	}

	@JsonIgnore
	public Equipment getEquipment() {
        // Like getMainMuscle, this takes the set's first element once and keeps it.
        if(equipment== null && equipments!=null && equipments.size()>0){
            equipment = equipments.iterator().next();
        }
		return equipment;
	}

	@JsonIgnore
	public void setEquipment(Equipment equipment) {
		// A new set holding this equipment is created only when no set exists yet. An existing set
		// is left unchanged, so the single value may not be in it.
		this.equipment = equipment;
		if (getEquipments() == null) {
			setEquipments(new HashSet<Equipment>());
			getEquipments().add(equipment);
		}
	}

	public void setEquipments(Set<Equipment> equipments) {
		this.equipments = equipments;
	}

	public ExerciseType getExerciseType() {
		return this.exerciseType;
	}

	public void setExerciseType(ExerciseType type) {
		this.exerciseType = type;
	}

	public MechanicType getMechanicType() {
		return mechanicType;
	}

	public void setMechanicType(MechanicType mechanicType) {
		this.mechanicType = mechanicType;
	}

	public Level getLevel() {
		return this.level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public Set<Muscle> getOtherMuscles() {
		return otherMuscles;
	}

	public void setOtherMuscles(Set<Muscle> otherMuscles) {
		this.otherMuscles = otherMuscles;
	}

	public List<String> getAlternateNames() {
		// Only runs while altNames is unset, so later changes to altName are not picked up.
		// Example: " Bench, ,Incline press " yields the tokens " Bench", " " and "Incline press ",
		// which trim to "Bench", "" and "Incline press". The empty one is skipped, leaving
		// ["Bench", "Incline press"].
		if (altNames == null && altName != null) {
			altNames = new ArrayList<String>();
			StringTokenizer parser = new StringTokenizer(getAltName(), ",");
			while (parser.hasMoreTokens()) {
				String token = parser.nextToken().trim();
				if (token.length() > 0) {
					altNames.add(token);
				}
			}
		}
		return altNames;
	}

	public Map<ExerciseURLType, URL> getExerciseURLs() {
		// Created on demand so callers always get a map they can put entries into.
		if (exerciseURLs == null) {
			exerciseURLs = new HashMap<ExerciseURLType, URL>();
		}
		return exerciseURLs;
	}

	public void setExerciseURLs(Map<ExerciseURLType, URL> exerciseURLs) {
		this.exerciseURLs = exerciseURLs;
	}

	/**
	 * Convenience lookup of a single URL of the given type in the exercise URLs.
	 * @param exerciseURLType
	 * @return the URL of that type, or null if none is set
	 */
	public URL getExerciseURL(ExerciseURLType exerciseURLType) {
		URL result = null;

		if (getExerciseURLs() != null) {
			result = getExerciseURLs().get(exerciseURLType);
		}
		return result;
	}
	public ExerciseSource getSource() {
		return source;
	}

	public void setSource(ExerciseSource source) {
		this.source = source;
	}

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
	public String toString() {
		// Calling getMainMuscle and getEquipment here may fill those cached fields as a side
		// effect.
		StringBuilder result = new StringBuilder()
			.append(getClass().getSimpleName()).append(":")
			.append(getId()).append(":").append(getName())
			.append("\n\t").append(getExerciseType())
			.append("\n\t").append(getMainMuscle()) //NOT includes aux
			.append("\n\t").append(getEquipment())
			.append("\n\t").append(getMechanicType())
			.append("\n\t").append(getLevel())
			.append("\n\t").append(getRatingAverage());
		result.append("\n\totherMuscles:").append(getOtherMuscles());
		return result.toString();
	}

	public List<Integer> getRelatedExercises() {
		return relatedExercises;
	}

	public void setRelatedExercises(List<Integer> relatedExercises) {
		this.relatedExercises = relatedExercises;
	}

	public Map<String, Map<String, URL>> getVideos() {
		return videos;
	}

	public void setVideos(Map<String, Map<String, URL>> videos) {
		this.videos = videos;
	}

    public ExercisePhoto getMalePhotos() {
        // Needs photos to be set, or this throws NullPointerException. A missing key gives a null
        // list, which getPhotoUrls then cannot wrap.
        return new ExercisePhoto("male", photos.get("male"));
    }

    public ExercisePhoto getFemalePhotos() {
        return new ExercisePhoto("female", photos.get("female"));
    }

    public ExerciseVideo getMaleVideos() {
        // Needs videos to be set; a missing key yields a video holder with a null map.
        return new ExerciseVideo("male", videos.get("male"));
    }

    public ExerciseVideo getFemaleVideos() {
        return new ExerciseVideo("female", videos.get("female"));
    }

    public enum Sex {MALE, FEMALE;

        @Override
        public String toString() {
            // The lowercase names "male" and "female" match the keys used in the photo and video
            // maps.
            return super.toString().toLowerCase();
        }
    }

    public static class ExercisePhoto implements Serializable {
        protected String sex;
        protected List<URL> photoUrls;

        public Sex getSex() {
            // Turns the stored string back into the enum. Any value other than male or female, in
            // any case, throws IllegalArgumentException.
            return Sex.valueOf(sex.toUpperCase());
        }

        public List<URL> getPhotoUrls() {
            // A read-only view of the stored list rather than a copy, so changes to the underlying
            // list still show through.
            return Collections.unmodifiableList(photoUrls);
        }

        public ExercisePhoto(String sex, List<URL> photoUrls){
            super();
            this.sex = sex;
            this.photoUrls = photoUrls;
        }
    }

    public static class ExerciseVideo implements Serializable {
        protected String sex;
        protected Map<String, URL> videoUrls;

        public Sex getSex() {
            return Sex.valueOf(sex.toUpperCase());
        }

        public Map<String, URL> getVideoUrls() {
            // Returned as is, with no read-only wrapper, unlike the photo list.
            return videoUrls;
        }

        public ExerciseVideo(String sex, Map<String, URL> videoUrls){
            super();
            this.sex = sex;
            this.videoUrls = videoUrls;
        }
    }


}
