/*
 * Holds a user's four program areas: workout, motivation, supplements and nutrition. Each area has
 * an intro text, a program text and a last-updated value, and the object is tied to one user id.
 * The areas match the constants of MyProgramType, but nothing here links the two, so callers
 * choose the right getter and setter pair for an area themselves. Every field is a nullable
 * property with no checks.
 */
package com.ralberex.api.entity.myprograms;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

public class MyPrograms implements Serializable, IMappedApiEntity {

    /**
     * Intro and program are separate fields for each area, so setting one leaves the other
     * unchanged.
     */
    private String workoutIntro;
    private String workoutProgram;
    private String motivationIntro;
    private String motivationProgram;
    private String supplementsIntro;
    private String supplementsProgram;
    private String nutritionIntro;
    private String nutritionProgram;
    /**
     * A boxed Long, so it stays null until set.
     */
    private Long userId;
    /**
     * The last-updated values are kept as strings and never parsed here. Their format is whatever
     * the caller writes, and comparing or sorting them depends on that format.
     */
    private String lastTimeMotivationProgramUpdated;
    private String lastTimeWorkoutProgramUpdated;
    private String lastTimeNutritionProgramUpdated;
    private String lastTimeSupplementsProgramUpdated;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getWorkoutIntro() {
        return workoutIntro;
    }

    public void setWorkoutIntro(String workoutIntro) {
        this.workoutIntro = workoutIntro;
    }

    public String getWorkoutProgram() {
        return workoutProgram;
    }

    /**
     * Does not touch lastTimeWorkoutProgramUpdated; no setter here updates a timestamp, so the
     * caller must set both when a program changes.
     */
    public void setWorkoutProgram(String workoutProgram) {
        this.workoutProgram = workoutProgram;
    }

    public String getMotivationIntro() {
        return motivationIntro;
    }

    public void setMotivationIntro(String motivationIntro) {
        this.motivationIntro = motivationIntro;
    }

    public String getMotivationProgram() {
        return motivationProgram;
    }

    public void setMotivationProgram(String motivationProgram) {
        this.motivationProgram = motivationProgram;
    }

    public String getSupplementsIntro() {
        return supplementsIntro;
    }

    public void setSupplementsIntro(String supplementsIntro) {
        this.supplementsIntro = supplementsIntro;
    }

    public String getSupplementsProgram() {
        return supplementsProgram;
    }

    public void setSupplementsProgram(String supplementsProgram) {
        this.supplementsProgram = supplementsProgram;
    }

    public String getNutritionIntro() {
        return nutritionIntro;
    }

    public void setNutritionIntro(String nutritionIntro) {
        this.nutritionIntro = nutritionIntro;
    }

    public String getNutritionProgram() {
        return nutritionProgram;
    }

    public void setNutritionProgram(String nutritionProgram) {
        this.nutritionProgram = nutritionProgram;
    }

    /**
     * The getters for the four last-updated values return the stored string as is, or null if it
     * was never set.
     */
    public String getLastTimeWorkoutProgramUpdated() {
        return lastTimeWorkoutProgramUpdated;
    }

    public void setLastTimeWorkoutProgramUpdated(String lastTimeWorkoutProgramUpdated) {
        this.lastTimeWorkoutProgramUpdated = lastTimeWorkoutProgramUpdated;
    }

    public String getLastTimeMotivationProgramUpdated() {
        return lastTimeMotivationProgramUpdated;
    }

    public void setLastTimeMotivationProgramUpdated(
            String lastTimeMotivationProgramUpdated) {
        this.lastTimeMotivationProgramUpdated = lastTimeMotivationProgramUpdated;
    }

    public String getLastTimeNutritionProgramUpdated() {
        return lastTimeNutritionProgramUpdated;
    }

    public void setLastTimeNutritionProgramUpdated(String lastTimeNutritionProgramUpdated) {
        this.lastTimeNutritionProgramUpdated = lastTimeNutritionProgramUpdated;
    }

    public String getLastTimeSupplementsProgramUpdated() {
        return lastTimeSupplementsProgramUpdated;
    }

    public void setLastTimeSupplementsProgramUpdated(
            String lastTimeSupplementsProgramUpdated) {
        this.lastTimeSupplementsProgramUpdated = lastTimeSupplementsProgramUpdated;
    }
}
