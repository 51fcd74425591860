package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

/**
 * A user's running total for one workout stat type (type holds a StatType id).
 */
public class CurrentStat extends Stat implements IMappedApiEntity, Serializable {

    private long type;
    private long user;

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }
}
