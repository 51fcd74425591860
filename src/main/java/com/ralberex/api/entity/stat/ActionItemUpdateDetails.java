package com.ralberex.api.entity.stat;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Container bean for Action Item Update details
 */
public class ActionItemUpdateDetails implements Serializable, IMappedApiEntity {
    static final long serialVersionUID = -8380515621482815494L;

    /**
     * JSON names are lowercase (fitstatus, shortgoal), and null values are left out of the output,
     * so a missing key reads back as null.
     */
    @JsonProperty("fitstatus")
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    String fitStatus;

    @JsonProperty("shortgoal")
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    String shortGoal;

    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    String motivation;
    
    /**
     * Only fit status and motivation keep a last-update date; shortGoal has none.
     */
    private Date dateOfLastFitStatus;
    private Date dateOfLastMotivation;

    /**
     * returns the fitstatus update details
     * @return fitStatus the fitstatus details
     */
    public String getFitStatus() {
        return fitStatus;
    }

    /**
     * sets the fit status details
     * @param fitStatus set the fitstatus details
     */
    public void setFitStatus(String fitStatus) {
        this.fitStatus = fitStatus;
    }

    /**
     * Get the motivation
     * @return motivation the motivation for the action item
     */
    public String getMotivation() {
        return motivation;
    }

    /**
     * Set the motivation for the action item
     * @param motivation sets the motivation for the action item
     */
    public void setMotivation(String motivation) {
        this.motivation = motivation;
    }

    public String getShortGoal() {
        return shortGoal;
    }

    public void setShortGoal(String shortGoal) {
        this.shortGoal = shortGoal;
    }

    /**
     * Returns the update count
     * @return int count of updates
     */
    public int getUpdateCount() {
        // Counts the non-null texts, from 0 to 3; an empty string still counts. With fitStatus and
        // motivation set and shortGoal null, this returns 2.
        int count = 0;
        if (fitStatus != null) {
            count++;
        }
        if (shortGoal != null) {
            count++;
        }
        if (motivation != null) {
            count++;
        }
        return count;
    }

	public Date getDateOfLastFitStatus() {
		return dateOfLastFitStatus;
	}

	public void setDateOfLastFitStatus(Date dateOfLastFitStatus) {
		this.dateOfLastFitStatus = dateOfLastFitStatus;
	}

	public Date getDateOfLastMotivation() {
		return dateOfLastMotivation;
	}

	public void setDateOfLastMotivation(Date dateOfLastMotivation) {
		this.dateOfLastMotivation = dateOfLastMotivation;
	}
}
