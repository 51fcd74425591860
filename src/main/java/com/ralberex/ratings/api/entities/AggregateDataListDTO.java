/*
 * Serializable wrapper for a list of AggregateDataDTO, filled either through the list constructor
 * or through the no-argument constructor followed by setAverages.
 */
package com.ralberex.ratings.api.entities;

import java.io.Serializable;
import java.util.List;

/**
 * For returning lists of aggregate data
 */
public class AggregateDataListDTO implements Serializable {

    private List<AggregateDataDTO> averages;

    /**
     * averages stays null until setAverages is called.
     */
    public AggregateDataListDTO(){}

    /**
     * Keeps the caller's list reference rather than a copy, so later changes show through
     * getAverages.
     */
    public AggregateDataListDTO(List<AggregateDataDTO> averages){
        this.averages = averages;
    }

    public List<AggregateDataDTO> getAverages() {
        return averages;
    }

    public void setAverages(List<AggregateDataDTO> averages) {
        this.averages = averages;
    }
}
