package com.ralberex.api.entity.workout;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

/**
 * A kind of workout stat, by id and name (e.g. "stat.sets", "stat.volume").
 */
public class StatType implements Serializable, IMappedApiEntity {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
