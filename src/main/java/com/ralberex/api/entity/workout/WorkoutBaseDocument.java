/*
 * Holds a workout as a serializable bean with identity, authorship, timestamps, a list of
 * segments, summary statistics and classification data such as level, demographic, goals and
 * muscles worked. The segments are the only structured content. The two iterator factories walk
 * them: the first flattens every segment's exercises into one sequence, and the second wraps that
 * sequence to yield exercise statistics. Summary figures such as exerciseCount, totalWeight and
 * repCount are plain stored values that nothing here derives from the segments, so code that edits
 * segments must refresh them itself. Copying goes through CloneUtils, either into a new instance
 * with clone or into an existing one with copyTo.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.exercise.Level;
import com.ralberex.api.entity.exercise.Muscle;
import com.ralberex.api.jackson.DoubleJsonSerializer;
import com.ralberex.api.mapper.IMappedApiEntity;
import com.ralberex.utils.CompositeIterator;
import com.ralberex.utils.clone.CloneUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class WorkoutBaseDocument implements Serializable, IMappedApiEntity {

	private String id;
	private Long creatorId;
	private String name;
	private String description;
	/**
	 * Primitive, so a new document reads as not complete until it is set.
	 */
	private boolean complete;
	private Integer exerciseCount;
	private Date createDate;
	private Date lastModified;
	private LastSavedLocation lastSaved;
	private String tip;
	private List<WorkoutSegment> workoutSegments;

	/**
	 * The three weight figures are written to JSON through DoubleJsonSerializer instead of
	 * Jackson's default Double handling, while the integer counts below use the default.
	 */
	@JsonSerialize(using=DoubleJsonSerializer.class)
	private Double totalWeight;
	@JsonSerialize(using=DoubleJsonSerializer.class)
	private Double volume;
	@JsonSerialize(using=DoubleJsonSerializer.class)
	private Double maxWeight;
	private Integer cardioDuration;
	private Integer repCount;
	private Integer setCount;
	
	/**
	 * Muscles and their ids are kept in separate sets, and nothing in this class keeps them in
	 * step. The same holds for level and levelId, demographic and demographicId, and goals and
	 * goalsIds.
	 */
	private Set<Muscle> musclesWorked;
	private Set<Long> musclesWorkedIds;
	private Level level;
	/**
	 * New documents start ACTIVE until setStatus or deserialization replaces the value.
	 */
	private WorkoutStatus status = WorkoutStatus.ACTIVE;
	
	
	private Integer calculatedDuration;
	private Long levelId;
	private Long demographicId;
	
	private Long userId;
	private Long legacyId;
	private WorkoutDocumentBasedType documentBasedType;
	
	
	private Demographic demographic;
	
	private Set<Goal> goals;
	private Set<Long> goalsIds;
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public List<WorkoutSegment> getWorkoutSegments() {
		return workoutSegments;
	}
	
	public void setWorkoutSegments(List<WorkoutSegment> workoutSegments) {
		this.workoutSegments = workoutSegments;
	}

	
	/**
	 * Flattens all segments into one sequence of their exercises, in segment order. A null segment
	 * list yields an empty iterator instead of failing, so callers need no null check, and each
	 * call starts a fresh walk.
	 */
	public Iterator<SegmentExercise> createSegmentExercisesIterator() {
		return new SegmentExerciseIterator(workoutSegments != null ? workoutSegments.iterator() : new ArrayList<WorkoutSegment>().iterator());
	}

	public Iterator<ExerciseStat> createExerciseStatsIterator() {
	    // Built on the flattened exercise iterator above, so it has the same null handling and
	    // segment order; each call returns an independent iterator.
	    return new WorkoutSegment.ExerciseStatsIterator(createSegmentExercisesIterator());
	}
	
	public Long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}
	
	public Integer getExerciseCount() {
		return exerciseCount;
	}

	public void setExerciseCount(Integer exerciseCount) {
		this.exerciseCount = exerciseCount;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
	
	public LastSavedLocation getLastSaved() {
		return lastSaved;
	}

	public void setLastSaved(LastSavedLocation lastSaved) {
		this.lastSaved = lastSaved;
	}
	
	public Set<Muscle> getMusclesWorked() {
		return musclesWorked;
	}

	public void setMusclesWorked(Set<Muscle> musclesWorked) {
		this.musclesWorked = musclesWorked;
	}

	public Set<Long> getMusclesWorkedIds() {
		return musclesWorkedIds;
	}

	public void setMusclesWorkedIds(Set<Long> musclesWorkedIds) {
		this.musclesWorkedIds = musclesWorkedIds;
	}

	public Double getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(Double weight) {
		this.totalWeight = weight;
	}
	
	public Double getVolume() {
		return volume;
	}

	public void setVolume(Double volume) {
		this.volume = volume;
	}

	public Double getMaxWeight() {
		return maxWeight;
	}

	public void setMaxWeight(Double max) {
		this.maxWeight = max;
	}

	public Integer getCardioDuration() {
		return cardioDuration;
	}

	public void setCardioDuration(Integer cardioDuration) {
		this.cardioDuration = cardioDuration;
	}

	public Integer getRepCount() {
		return repCount;
	}

	public void setRepCount(Integer repCount) {
		this.repCount = repCount;
	}

	public Integer getSetCount() {
		return setCount;
	}

	public void setSetCount(Integer setCount) {
		this.setCount = setCount;
	}

	
	
	@Override
	public String toString() {
		// Produces a multi-line dump with one tab-indented field per line, and lists segments and
		// muscles one per line beneath a count.
		StringBuilder result = new StringBuilder();
		result.append(getClass().getName()).append(":").append(getId());
		result.append("\n\tcreateDate:").append(getCreateDate());
		result.append("\n\tcreatorId:").append(getCreatorId());
		result.append("\n\tdescription:").append(getDescription());
		result.append("\n\tcomplete:").append(isComplete());
		result.append("\n\tlastModified:").append(getLastModified());
		result.append("\n\ttip:").append(getTip());
		result.append("\n\texerciseCount:").append(getExerciseCount());
		result.append("\n\tcardioDuration:").append(getCardioDuration());
		result.append("\n\trepCount:").append(getRepCount());
		result.append("\n\tsetCount:").append(getSetCount());
		result.append("\n\tmaxWeight:").append(getMaxWeight());
		result.append("\n\ttotalWeight:").append(getTotalWeight());
		result.append("\n\tlevel:").append(getLevel());
		result.append("\n\tlevelId:").append(getLevelId());
		result.append("\n\tdemographic:").append(getDemographic());
		result.append("\n\tdemographicId:").append(getDemographicId());
		result.append("\n\tgoals:").append(getGoals());
		result.append("\n\tgoalIds:").append(getGoalsIds());
		
		result.append("\n\tsegments(");
		// A null list prints as a count of 0, giving segments(0):[ and the closing bracket rather
		// than failing.
		result.append(getWorkoutSegments() == null ? 0 : getWorkoutSegments().size());
		result.append("):[");
		
		if(getWorkoutSegments() != null) {
			for(WorkoutSegment s:getWorkoutSegments()) {
				result.append("\n\t\t").append(s.toString());
			}
		}
		result.append("\n\t]");
		
		result.append("\n\tmusclesWorked(");
		result.append(getMusclesWorked() != null ? getMusclesWorked().size() : 0);
		result.append("):[");
		
		if(getMusclesWorked() != null) {
			for(Muscle m:getMusclesWorked()) {
				result.append("\n\t\t").append(m);
			}
			result.append("\n\t]");
		}
		
		return result.toString();
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public Long getLevelId() {
		return levelId;
	}

	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}
	
	public Demographic getDemographic() {
		return demographic;
	}

	public void setDemographic(Demographic demographic) {
		this.demographic = demographic;
	}
	
	public Set<Goal> getGoals() {
		return goals;
	}

	public void setGoals(Set<Goal> goals) {
		this.goals = goals;
	}
	
	public Long getDemographicId() {
		return demographicId;
	}

	public void setDemographicId(Long demographicId) {
		this.demographicId = demographicId;
	}
	
	public Set<Long> getGoalsIds() {
		return goalsIds;
	}
	
	public void setGoalsIds(Set<Long> goalsIds) {
		this.goalsIds = goalsIds;
	}

	public Long getUserId() {
		return userId;
	}

	/**
	 * Binds the setter to the JSON key userid, so input using that lowercase spelling fills
	 * userId.
	 */
	@JsonProperty("userid")
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getCalculatedDuration() {
		return calculatedDuration;
	}

	public void setCalculatedDuration(Integer calculatedDuration) {
		this.calculatedDuration = calculatedDuration;
	}
	
	@Override
	public WorkoutBaseDocument clone() {
		return CloneUtils.deepReflectiveClone(this, null);
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing document. It adapts
	 * CompositeIterator by supplying the per-segment exercise iterator.
	 */
	public class SegmentExerciseIterator extends CompositeIterator<WorkoutSegment, SegmentExercise> {

		public SegmentExerciseIterator(Iterator<WorkoutSegment> segmentsIterator) {
			super(segmentsIterator);
		}

		@Override
		public Iterator<SegmentExercise> createSubIterator(WorkoutSegment rootElement) {
			// Every segment from the outer iterator must be non-null, because getExercises is
			// called on it directly. A segment whose exercise list is null yields null here rather
			// than an empty iterator.
			Iterable<SegmentExercise> iterable = rootElement.getExercises();
			return iterable!=null?iterable.iterator():null;
		}
	}

	public WorkoutStatus getStatus() {
		return status;
	}

	public void setStatus(WorkoutStatus status) {
		this.status = status;
	}

	public void copyTo(WorkoutBaseDocument copy) {

        // A null target makes the call a no-op rather than an error.
        if (copy != null) {

            // The capacity of 1 matches the single excluded type, TreeMap, which is passed as the
            // exclusion list to the reflective copy.
            List<Class> exclude = new ArrayList<Class>(1);
            exclude.add(TreeMap.class);

            CloneUtils.deepReflectiveClone(this, copy, exclude);
        }
    }

	public Long getLegacyId() {
		return legacyId;
	}

	public void setLegacyId(Long legacyId) {
		this.legacyId = legacyId;
	}

	public WorkoutDocumentBasedType getDocumentBasedType() {
		return documentBasedType;
	}

	public void setDocumentBasedType(WorkoutDocumentBasedType documentBasedType) {
		this.documentBasedType = documentBasedType;
	}

}
