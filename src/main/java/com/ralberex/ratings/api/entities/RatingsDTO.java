package com.ralberex.ratings.api.entities;

import java.io.Serializable;

/**
 * Entity class for one entry of a list of ratings (see {@link RatingAveragesListDTO}).
 */
public class RatingsDTO implements Serializable {

    public RatingsDTO() {
    }
}
