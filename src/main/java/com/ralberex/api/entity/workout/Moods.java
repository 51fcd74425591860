/*
 * A plain holder implementing IMoods; both fields start null, and the setters keep the caller's
 * list and map references, so later changes to those collections show through here.
 */
package com.ralberex.api.entity.workout;

import java.util.List;
import java.util.Map;

public class Moods implements IMoods {
    private List<Mood> moods;
    private Map<String, Integer> order;

    @Override
    public List<Mood> getMoods() {
        return moods;
    }

    @Override
    public void setMoods(List<Mood> moods) {
        this.moods = moods;
    }

    @Override
    public Map<String, Integer> getOrder() {
        return order;
    }

    @Override
    public void setOrder(Map<String, Integer> order) {
        this.order = order;
    }
}
