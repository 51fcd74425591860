/*
 * Bean for one piece of exercise equipment, read from the JSON keys equipmentID and equipmentName,
 * with an active flag and an exercise count. It can also build a lookup link to a finder page
 * filtered by this equipment. That link is kept out of JSON and is built from the current id and
 * name.
 */
package com.ralberex.api.entity.exercise;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.net.URL;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Equipment implements Serializable, IMappedApiEntity {
	private static final Logger log = LoggerFactory.getLogger(Equipment.class);

	@JsonProperty("equipmentID")
	private long id;
	@JsonProperty("equipmentName")
	private String name;
	private boolean active;
	private int exerciseCount;
	@JsonIgnore
	private URL url;

	public Equipment() {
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

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// Example output: "Equipment:4:Barbell".
		return getClass().getSimpleName() + ":" + getId() + ":" + getName();
	}

	public int getExerciseCount() {
		return exerciseCount;
	}

	public void setExerciseCount(int exerciseCount) {
		this.exerciseCount = exerciseCount;
	}

	/**
	 * Built on first call and cached, so later changes to id or name do not change it. Example: id
	 * 4 and name Barbell give ".../equipment/id/4/equipment/Barbell". The name is URL-encoded.
	 */
	public @JsonIgnore URL getURL() {
		if (url == null) {
			String result = "http://www.exercise-portal.example/exercises/finder/" +
				"lookup/filter/equipment/id/" + getId() +
				"/equipment/" + Muscle.encodePathSegment(getName());
			try {
				url = new URL(result);
			} catch(Exception e) {
				log.error(getClass() + ".getURL() created bad url: [" + result + "]," +
					" defaulting to exercises finder page.");
				try {
					// If this address also fails, url stays null, so the next call builds it
					// again.
					url = new URL("http://www.exercise-portal.example/exercises/finder/");
				} catch(Exception e2) {}
			}
		}
		return url;
	}

}
