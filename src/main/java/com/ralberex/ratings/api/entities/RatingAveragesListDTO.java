/*
 * Serializable holder for a list of RatingsDTO, filled either through the list constructor or
 * through the no-argument constructor followed by setRatingsList.
 */
package com.ralberex.ratings.api.entities;

import java.io.Serializable;
import java.util.List;

/**
 * For returning lists of rating averages
 */
public class RatingAveragesListDTO implements Serializable {

    private List<RatingsDTO> ratingsList;

    /**
     * ratingsList stays null until setRatingsList is called.
     */
    public RatingAveragesListDTO(){}

    /**
     * Keeps the caller's list reference rather than a copy, so both sides see the same changes.
     */
    public RatingAveragesListDTO(List<RatingsDTO> list){
        this.ratingsList = list;
    }

    public void setRatingsList(List<RatingsDTO> ratingsList) {
        this.ratingsList = ratingsList;
    }

    public List<RatingsDTO> getRatingsList() {
        return ratingsList;
    }
}
