/*
 * Plain holder for the exercise details screen's widget references, with no logic of its own.
 * ExerciseDetailsViewController's fetch methods fill it by view id, then bind listeners through it
 * and write text and bitmaps into the widgets it holds. Every field stays null until the
 * controller's fetch step runs.
 */
package com.ralberex.scenes.exerciseDetails;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The controller replaces or reads these references only through the getters and setters, so one
 * instance lives as long as its controller.
 */
public class ExerciseDetailsViewModel {

	private ImageView firstExerciseImage = null;
	private ImageView secondExerciseImage = null;
	private ImageView thirdExerciseImage = null;
	private ImageView fourthExerciseImage = null;
	private TextView titleTextView = null;
	private TextView exerciseName = null;
	private TextView exerciseDetails = null;
	private TextView muscleName = null;
	private Button watchVideo = null;
	/**
	 * Holds the count button, which shows the rating text and also opens the exercise gallery.
	 */
	private Button rating = null;
	/**
	 * Layout holding the third and fourth image views, shown only when a third photo is available.
	 */
	private LinearLayout exerciseImagesRow2;
	
	public ImageView getFirstExerciseImage() {
		return firstExerciseImage;
	}
	public void setFirstExerciseImage(ImageView firstExerciseImage) {
		this.firstExerciseImage = firstExerciseImage;
	}
	public ImageView getSecondExerciseImage() {
		return secondExerciseImage;
	}
	public void setSecondExerciseImage(ImageView secondExerciseImage) {
		this.secondExerciseImage = secondExerciseImage;
	}
	public ImageView getThirdExerciseImage() {
		return thirdExerciseImage;
	}
	public void setThirdExerciseImage(ImageView thirdExerciseImage) {
		this.thirdExerciseImage = thirdExerciseImage;
	}
	public ImageView getFourthExerciseImage() {
		return fourthExerciseImage;
	}
	public void setFourthExerciseImage(ImageView fourthExerciseImage) {
		this.fourthExerciseImage = fourthExerciseImage;
	}
	public TextView getTitleTextView() {
		return titleTextView;
	}
	public void setTitleTextView(TextView titleTextView) {
		this.titleTextView = titleTextView;
	}
	public TextView getExerciseName() {
		return exerciseName;
	}
	public void setExerciseName(TextView exerciseName) {
		this.exerciseName = exerciseName;
	}
	public TextView getExerciseDetails() {
		return exerciseDetails;
	}
	public void setExerciseDetails(TextView exerciseDetails) {
		this.exerciseDetails = exerciseDetails;
	}
	public TextView getMuscleName() {
		return muscleName;
	}
	public void setMuscleName(TextView muscleName) {
		this.muscleName = muscleName;
	}
	public Button getWatchVideo() {
		return watchVideo;
	}
	public void setWatchVideo(Button watchVideo) {
		this.watchVideo = watchVideo;
	}
	public Button getRating() {
		return rating;
	}
	public void setRating(Button rating) {
		this.rating = rating;
	}

     public void setExerciseImagesRow2(LinearLayout exerciseImagesRow2) {
        this.exerciseImagesRow2 = exerciseImagesRow2;
    }

    public LinearLayout getExerciseImagesRow2() {
        return exerciseImagesRow2;
    }
}
