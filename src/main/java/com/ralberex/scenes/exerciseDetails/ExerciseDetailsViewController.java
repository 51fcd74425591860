/*
 * Drives the exercise details screen through lifecycle hooks that the base controller calls. It
 * sets up the layout and custom title bar, then registers the click delegate and data source
 * types. Next it finds the widgets and stores them in an ExerciseDetailsViewModel. After that it
 * binds the delegate to the image views, rating button and watch-video button, and finally copies
 * the loaded ExerciseEntry and photo bitmaps into the widgets. The fetch hook must come before
 * binding and populating, because those steps dereference the view model fields that the fetch
 * fills.
 */
package com.ralberex.scenes.exerciseDetails;

import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.util.Constants;
import com.ralberex.views.BaseViewController;

public class ExerciseDetailsViewController extends BaseViewController {

    /**
     * Created in the constructor, so it is never null unless replaced through the setter, but its
     * widget fields stay null until the fetch hook runs.
     */
    private ExerciseDetailsViewModel exerciseDetailsViewModel;

    public ExerciseDetailsViewController(){
        exerciseDetailsViewModel = new ExerciseDetailsViewModel();
    }

    /**
     * Android requires requestWindowFeature before setContentView. The custom title layout can be
     * installed only once the content view exists.
     */
    protected void whenViewIsCreated() {
        /* Call for using custom TitleBar */
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.exercisedetail);

        /* Load the custom title bar */
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);

        setOnClickDelegate(OnClickDelegateType.EXERCISE_DETAILS);
        setDataSource(DataSourceType.EXERCISE_DETAILS);
    }

    public void whenViewsShouldBeFetchedFromActivity() {
        fetchViewsFromTheActivity();
    }

    public void whenEventHandlersShouldBeBoundToViews() {
        bindClickListenerToExerciseImageViews();
        bindClickListenerToWatchVideoButton();
    }

    public void whenViewsShouldBePopulatedWithDefaultValues() {
        setTitleTextViewTitle(R.string.exercisedetail);
    }

    /**
     * Each null check on the model, description view, data source and entry logs a message and
     * skips all population. A missing entry therefore leaves the default title and empty widgets.
     */
    public void whenViewsShouldBePopulatedFromTheDataSource() {

        ExerciseDetailsViewModel exerciseDetailsViewModel = getExerciseDetailsViewModel();

        if(exerciseDetailsViewModel == null){
            debug("ExerciseDetailsViewModel should not be null");
        }else{

            TextView exerciseDetailsTextView = exerciseDetailsViewModel.getExerciseDetails();

            if(exerciseDetailsTextView == null){
                debug("ExerciseDetails should not be null");
            }else{
                ExerciseDetailsDataSource exerciseDetailsDataSource = getExerciseDetailsDataSource();

                if(exerciseDetailsDataSource == null){
                    debug("ExerciseDetailsDataSource should not be null");
                }else{
                    ExerciseEntry exerciseEntry = exerciseDetailsDataSource.getExerciseEntry();

                    if(exerciseEntry == null){
                        debug("ExerciseEntry should not be null");
                    }else{


                    String description = exerciseEntry.getDescription();
                    if(description == null){
                      // A null description becomes a single space, so replace below has a string
                      // to work on.
                      description = " ";
                    }
                    // Carriage returns become spaces, so text with CRLF line endings shows no
                    // stray characters.
                    getExerciseDetailsViewModel().getExerciseDetails().setText(description.replace('\r', ' '));
                    getExerciseDetailsViewModel().getExerciseName().setText(exerciseEntry.getExerciseName());
                    if(exerciseEntry.getMainMuscle() != null){
                        getExerciseDetailsViewModel().getMuscleName().setText(exerciseEntry.getMainMuscle().getMuscleName());   
                    }
                    // A rating of exactly 0 shows the not-available constant. Any other rating is
                    // shown as its float text, so 4.5 shows "4.5".
                    if(exerciseEntry.getRating() == 0){
                        getExerciseDetailsViewModel().getRating().setText(Constants.na);
                    }else{
                       getExerciseDetailsViewModel().getRating().setText(Float.valueOf(getExerciseDetailsDataSource().getExerciseEntry().getRating()).toString());
                    }

                    populateExerciseDetailsPhotosFromDataSource();
                    }
                }
            }
        }
    }

    /**
     * Fills the image views from the photo map keys 0 to 3. The second image row is shown only
     * when a third photo exists.
     */
    public void populateExerciseDetailsPhotosFromDataSource(){

        if(getExerciseDetailsDataSource().getExercisePhotoMap() != null){
     	   getExerciseDetailsViewModel().getFirstExerciseImage().setImageBitmap(getExerciseDetailsDataSource().getExercisePhotoMap().get(0));
     	   getExerciseDetailsViewModel().getSecondExerciseImage().setImageBitmap(getExerciseDetailsDataSource().getExercisePhotoMap().get(1));
         getExerciseDetailsViewModel().getFirstExerciseImage().getDrawable().setVisible(true, true);
         getExerciseDetailsViewModel().getSecondExerciseImage().getDrawable().setVisible(true, true);
            // With exactly three photos, row two becomes visible and the fourth image view is set
            // to GONE below. With two or fewer photos, row two keeps the visibility it has in the
            // layout.
            if(getExerciseDetailsDataSource().getExercisePhotoMap().containsKey(2)){
              getExerciseDetailsViewModel().getThirdExerciseImage().setImageBitmap(getExerciseDetailsDataSource().getExercisePhotoMap().get(2));
              getExerciseDetailsViewModel().getExerciseImagesRow2().setVisibility(View.VISIBLE);
            }

            if(getExerciseDetailsDataSource().getExercisePhotoMap().containsKey(3)){
                getExerciseDetailsViewModel().getFourthExerciseImage().setImageBitmap(getExerciseDetailsDataSource().getExercisePhotoMap().get(3));
            }else{
                // The fourth view is hidden only when row two was made visible, so an empty fourth
                // slot is never shown next to a third photo.
                if(getExerciseDetailsViewModel().getExerciseImagesRow2().getVisibility() == View.VISIBLE){
                    getExerciseDetailsViewModel().getFourthExerciseImage().setVisibility(View.GONE);
                }

            }
        }

    }

    private void fetchViewsFromTheActivity(){
        fetchExerciseImageViews();
        fetchTitleTextView();
        fetchWatchVideoButton();
        fetchTextViewsFromTheActivity();
        // The count button is stored as the rating widget. It displays the rating and also opens
        // the gallery through the delegate.
        getExerciseDetailsViewModel().setRating((Button) findViewById(R.id.count));
    }

    private void fetchTextViewsFromTheActivity(){
        getExerciseDetailsViewModel().setExerciseName((TextView) findViewById(R.id.exercisename));
        getExerciseDetailsViewModel().setExerciseDetails((TextView) findViewById(R.id.instructions));
        getExerciseDetailsViewModel().setMuscleName((TextView) findViewById(R.id.musclename));
    }

    private ExerciseDetailsDataSource getExerciseDetailsDataSource(){
        return (ExerciseDetailsDataSource) getDataSource();
    }

    private void fetchTitleTextView(){
        getExerciseDetailsViewModel().setTitleTextView((TextView) findViewById(R.id.texttitle));
    }

    private void setTitleTextViewTitle(int titleResId){
      getExerciseDetailsViewModel().getTitleTextView().setText(titleResId);
    }
    
    private void fetchExerciseImageViews(){
       getExerciseDetailsViewModel().setFirstExerciseImage((ImageView) findViewById(R.id.exerciseimage1));
       getExerciseDetailsViewModel().setSecondExerciseImage((ImageView) findViewById(R.id.exerciseimage2));
       getExerciseDetailsViewModel().setThirdExerciseImage((ImageView) findViewById(R.id.exerciseimage3));
       getExerciseDetailsViewModel().setFourthExerciseImage((ImageView) findViewById(R.id.exerciseimage4));
       getExerciseDetailsViewModel().setExerciseImagesRow2((LinearLayout) findViewById(R.id.exerciseimgs2));
    }

    /**
     * Every image view and the rating button get the same delegate, which tells them apart by view
     * id.
     */
    private void bindClickListenerToExerciseImageViews(){
        getExerciseDetailsViewModel().getFirstExerciseImage().setOnClickListener(getOnClickDelegate());
        getExerciseDetailsViewModel().getSecondExerciseImage().setOnClickListener(getOnClickDelegate());
        getExerciseDetailsViewModel().getThirdExerciseImage().setOnClickListener(getOnClickDelegate());
        getExerciseDetailsViewModel().getFourthExerciseImage().setOnClickListener(getOnClickDelegate());
        getExerciseDetailsViewModel().getRating().setOnClickListener(getOnClickDelegate());
    }

    private void fetchWatchVideoButton(){
      getExerciseDetailsViewModel().setWatchVideo((Button) findViewById(R.id.watchvideo));
    }

    private void bindClickListenerToWatchVideoButton(){
    	getExerciseDetailsViewModel().getWatchVideo().setOnClickListener(getOnClickDelegate());
    }

	public ExerciseDetailsViewModel getExerciseDetailsViewModel() {
		return exerciseDetailsViewModel;
	}

	public void setExerciseDetailsViewModel(
			ExerciseDetailsViewModel exerciseDetailsViewModel) {
		this.exerciseDetailsViewModel = exerciseDetailsViewModel;
	}
}
