/*
 * Describes one exercise category by id, name, the number of exercises in it and its set of
 * images, all through plain getters and setters. Fields stay 0 or null until set.
 */
package com.ralberex.api.entity;

import java.io.Serializable;

public class ExerciseType implements Serializable {

    protected int typeId;
    protected String typeName;
    /**
     * A stored count; nothing here works it out from ExerciseEntry objects.
     */
    protected int exerciseCount;
    protected ExerciseTypeImages typeImages;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public ExerciseTypeImages getTypeImages() {
        return typeImages;
    }

    public void setTypeImages(ExerciseTypeImages typeImages) {
        this.typeImages = typeImages;
    }
}
