/*
 * Bean for one muscle, read from the JSON keys muscleID and muscleName, with an active flag, an
 * exercise count and an image URL. getURL builds a finder lookup link for the muscle and caches it
 * after the first call. encodePathSegment percent-encodes the name for that link and is also used
 * by Equipment. MuscleNameComparator orders muscles by name and places null names first.
 */
package com.ralberex.api.entity.exercise;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Comparator;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Muscle implements Serializable, IMappedApiEntity {
	private static final Logger log = LoggerFactory.getLogger(Muscle.class);

    @JsonProperty("muscleID")
	private long id;
    @JsonProperty("muscleName")
	private String name;
	private boolean active;
	private int exerciseCount;
	private URL muscleImage;

	@JsonIgnore
	private URL url;

	public Muscle() {
	}

	/**
	 * The int id widens to the long field.
	 */
	public Muscle(int muscleId, String muscleName, URL muscleImage) {
		setId(muscleId);
		setName(muscleName);
		setMuscleImage(muscleImage);
	}

	public int getMuscleId() {
		// The cast keeps only the low 32 bits, so ids must fit in an int. For example, 4294967297
		// comes back as 1.
		return (int) getId();
	}

	public void setMuscleId(int muscleId) {
		setId(muscleId);
	}

	/**
	 * Same as getName. Jackson reads and writes the name through getName/setName under the key
	 * muscleName, so this pair is ignored to keep the two from clashing.
	 */
	@JsonIgnore
	public String getMuscleName() {
		return getName();
	}

	@JsonIgnore
	public void setMuscleName(String muscleName) {
		setName(muscleName);
	}

	public URL getMuscleImage() {
		return this.muscleImage;
	}

	public void setMuscleImage(URL muscleImage) {
		this.muscleImage = muscleImage;
	}

	public int getExerciseCount() {
		return exerciseCount;
	}

	public void setExerciseCount(int exerciseCount) {
		this.exerciseCount = exerciseCount;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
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

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + getId() + ":" + getName();
	}

	public @JsonIgnore URL getURL() {
		// Built once from the int id and the encoded name, and kept even if either changes later.
		if (url == null) {
			String result = "http://www.exercise-portal.example/exercises/finder/" +
				"lookup/filter/muscle/id/" + getMuscleId() +
				"/muscle/" + encodePathSegment(getMuscleName());
			try {
				url = new URL(result);
			} catch(Exception e) {
				// On a rejected address, the error is logged and the general finder page is used.
				// If that also fails, url stays null and the next call retries.
				log.error(getClass() + ".getURL() created bad url: [" + result + "]," +
					" defaulting to exercises finder page.");
				try {
					url = new URL("http://www.exercise-portal.example/exercises/finder/");
				} catch(Exception e2) {}
			}
		}
		return url;
	}

	static String encodePathSegment(String value) {
		try {
			// Example: "Lower Back" is encoded as "Lower+Back", and the replace turns it into
			// "Lower%20Back". A literal plus sign was already encoded as %2B, so the replace
			// leaves it alone. A null name becomes the text "null".
			return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}


	public static class MuscleNameComparator implements Comparator<Muscle> {
		public int compare(Muscle muscle1, Muscle muscle2) {
			String name1 = muscle1.getName();
			String name2 = muscle2.getName();
			// A null name sorts before any other name, and two nulls are equal. Other names
			// compare case-sensitively, so "abs" sorts after "Triceps".
			return (name1 == null && name2 == null) ? 0 :
				(name1 == null) ? -1 :
				(name2 == null) ? 1 :
				(name1.compareTo(name2));
		}
	}

}
