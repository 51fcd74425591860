/*
 * Holds one exercise record for JSON mapping with Jackson. It renames three properties and marks
 * the set-valued muscle and equipment fields, the level and the mechanic type for Jackson to skip.
 * Most members just store and return fields, but several getters derive a value on first call and
 * keep it. The single main muscle and the single equipment fall back to the first element of their
 * sets, the alternate-name list is parsed from the comma-separated altName, and the URL map is
 * created empty. Because these results are stored in the fields, later changes to the source
 * fields are not seen until the stored field is set back to null.
 */
package com.ralberex.api.entity.exercise;

import com.ralberex.api.entity.ExerciseType;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class SimpleExercise implements IExercise, IMappedApiEntity
{

    /**
     * JSON names differ from the field names here: ratingAverage is read and written as rating, id
     * as exerciseId and name as exerciseName.
     */
    @JsonProperty("rating")
    private Double           ratingAverage;
    @JsonProperty("exerciseId")
    private long             id;
    @JsonProperty("exerciseName")
    private String           name;
    /**
     * Single comma-separated string that getAlternateNames splits into altNames, but only while
     * that list is still null.
     */
    private String           altName;
    /**
     * Either set directly or parsed from altName; once it is non-null, getAlternateNames returns
     * it and ignores altName.
     */
    private List<String>     altNames;
    /**
     * Single main muscle; when it is null, getMainMuscle fills it from mainMuscles.
     */
    private Muscle           mainMuscle;
    private Equipment        equipment;
    private ExerciseType     exerciseType;
    /**
     * Level, mechanic type and the three sets below are marked for Jackson to skip, so they are
     * not part of the JSON form.
     */
    @JsonIgnore
    private Level            level;
    @JsonIgnore
    private MechanicType     mechanicType;
    private ExerciseSource   source;
    private Long             userId;
    @JsonIgnore
    private Set<Muscle>      otherMuscles;
    /**
     * Sets that the single-valued getters for main muscle and equipment fall back to when their
     * single field is null.
     */
    @JsonIgnore
    private Set<Muscle>      mainMuscles;
    @JsonIgnore
    private Set<Equipment>   equipments;

    /**
     * Keyed by URL kind; getExerciseURLs creates it lazily.
     */
    private Map<ExerciseURLType, URL> exerciseURLs;

    /**
     * @return the ratingAverage
     */
    public Double getRatingAverage()
    {
        return ratingAverage;
    }

    /**
     * @param ratingAverage
     *            the ratingAverage to set
     */
    public void setRatingAverage(Double ratingAverage)
    {
        this.ratingAverage = ratingAverage;
    }

    /**
     * @return the id
     */
    public long getId()
    {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the altName
     */
    public String getAltName()
    {
        return altName;
    }

    /**
     * @param altName
     *            the altName to set
     */
    public void setAltName(String altName)
    {
        this.altName = altName;
    }

    /**
     * @return the alternate names as a list of Strings
     */
    public List<String> getAltNames()
    {
        return altNames;
    }

    /**
     * @param altNames
     *            to set
     */
    public void setAltNames(List<String> altNames)
    {
        this.altNames = altNames;
    }

    /**
     * @return the mainMuscle
     */
    public Muscle getMainMuscle()
    {
        // The fallback runs only while mainMuscle is null. The element chosen depends on the set's
        // iteration order, and it is stored, so later calls return it even if mainMuscles changes.
        if (mainMuscle == null && mainMuscles != null && mainMuscles.size() > 0)
        {
            mainMuscle = mainMuscles.iterator().next();
        }

        return mainMuscle;
    }

    /**
     * @param mainMuscle
     *            the mainMuscle to set
     */
    public void setMainMuscle(Muscle mainMuscle)
    {
        this.mainMuscle = mainMuscle;
    }

    /**
     * @return the equipment
     */
    public Equipment getEquipment()
    {
        // Same fallback as getMainMuscle: the first equipment in iteration order is taken and kept
        // in the equipment field.
        if (equipment == null && equipments != null && equipments.size() > 0)
        {
            equipment = equipments.iterator().next();
        }

        return equipment;
    }

    /**
     * @param equipment
     *            the equipment to set
     */
    public void setEquipment(Equipment equipment)
    {
        this.equipment = equipment;
    }

    /**
     * @return the type
     */
    public ExerciseType getExerciseType()
    {
        return exerciseType;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setExerciseType(ExerciseType type)
    {
        this.exerciseType = type;
    }

    public Level getLevel()
    {
        return level;
    }

    public void setLevel(Level level)
    {
        this.level = level;
    }

    public MechanicType getMechanicType()
    {
        return mechanicType;
    }

    public void setMechanicType(MechanicType mechanicType)
    {
        this.mechanicType = mechanicType;
    }

    public Set<Muscle> getOtherMuscles()
    {
        return otherMuscles;
    }

    public void setOtherMuscles(Set<Muscle> otherMuscles)
    {
        this.otherMuscles = otherMuscles;
    }

    /**
     * Returns altNames, building it from altName on the first call while the list is null.
     * getAltNames, by contrast, returns the field as it is, possibly null.
     */
    public List<String> getAlternateNames()
    {
        if (altNames == null)
        {
            altNames = new ArrayList<String>();
            // The string is split on commas only, and StringTokenizer yields no token for a run
            // such as ",,". Example: "Bench, , Flat Bench " yields "Bench", " " and " Flat Bench
            // ".
            StringTokenizer parser = new StringTokenizer(getAltName(), ",");

            while (parser.hasMoreTokens())
            {
                String token = parser.nextToken().trim();
                // Tokens made only of spaces become empty after trim and are dropped, so the
                // example above ends as [Bench, Flat Bench].
                if (token.length() > 0)
                {
                    altNames.add(token);
                }
            }
        }
        return altNames;
    }

    public Map<ExerciseURLType, URL> getExerciseURLs()
    {
        // Created lazily so callers always get a map they can put into; a null passed to
        // setExerciseURLs is replaced by a new empty map on the next call.
        if (exerciseURLs == null)
        {
            exerciseURLs = new HashMap<ExerciseURLType, URL>();
        }

        return exerciseURLs;
    }

    /**
     * @param exerciseURLs
     */
    public void setExerciseURLs(Map<ExerciseURLType, URL> exerciseURLs)
    {
        this.exerciseURLs = exerciseURLs;
    }

    public URL getExerciseURL(ExerciseURLType exerciseURLType)
    {
        // Returns null when no URL is stored for the given type.
        URL result = null;

        if (getExerciseURLs() != null)
        {
            result = getExerciseURLs().get(exerciseURLType);
        }

        return result;
    }

    public ExerciseSource getSource()
    {
        return source;
    }

    public void setSource(ExerciseSource source)
    {
        this.source = source;
    }

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String toString()
    {
        // Builds a multi-line summary, with class name, id and name on the first line and each
        // further value on a tab-indented line. Calling getMainMuscle and getEquipment here can
        // store their fallback values as a side effect.
        StringBuilder result = new StringBuilder(getClass().getSimpleName()).append(":").append(getId()).append(":").append(getName()).append("\n\t")
                .append(getExerciseType()).append("\n\t").append(getMainMuscle()).append("\n\t").append(getEquipment()).append("\n\t").append(getLevel())
                .append("\n\t").append(getRatingAverage()).append("\n\t").append(getSource());

        return result.toString();
    }
}
