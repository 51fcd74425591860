/*
 * Contract for a serializable collection of concrete Mood objects, together with a map from
 * strings to integers.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IMoods extends Serializable {

    public List<Mood> getMoods();

    public void setMoods(List<Mood> moods);

    public Map<String, Integer> getOrder();

    public void setOrder(Map<String, Integer> order);

}
