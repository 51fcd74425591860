/*
 * Handles taps on the exercise details screen. The rating button and the four image views open the
 * gallery activity, and the watch-video button hands a video URL to any app that plays video. Each
 * branch casts the delegate's context to the ExerciseDetails activity and reads the exercise id
 * and entry from its ExerciseDetailsDataSource. For that reason it depends on loadData having
 * filled that data source before a tap.
 */
package com.ralberex.scenes.exerciseDetails;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralberex.AuthenticatedUser;
import com.ralberex.R;
import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.api.type.Gender;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.gallery.GalleryActivity;

public class ExerciseDetailsOnClickDelegate extends BaseOnClickDelegate {
    /**
     * Keys into the video URL maps that getVideoUrls returns.
     */
    private String shortVideo = "short";
    private String longVideo = "long";

    public void onClick(View view) {

        ExerciseDetails mExerciseDetailImages = (ExerciseDetails) getContext().getContext();
        switch (view.getId()) {

            // The count button, which shows the rating, is marked as pressed. It then opens the
            // whole-exercise image gallery with the id and an array of photo URLs.
            case R.id.count: {
                debug("Count");
                (mExerciseDetailImages.findViewById(R.id.count)).setBackgroundResource(R.drawable.btn_exercise_pressed);

                Intent imageintent = new Intent(getContext().getContext(), GalleryActivity.class);
                imageintent.putExtra("galleryType", "showExerciseImageGallery");
                imageintent.putExtra("exerciseId", ((ExerciseDetailsDataSource)mExerciseDetailImages.getDataSource()).getExerciseId());
                imageintent.putExtra("Entity", ((ExerciseDetailsDataSource)mExerciseDetailImages.getDataSource()).getExerciseEntry().getFemalePhotos()
                        .getPhotoUrls().toArray());
                getContext().getContext().startActivity(imageintent);
                break;
            }

            // Each image view passes its 0-based position, which matches the key of the bitmap
            // shown in it by the view controller.
            case R.id.exerciseimage1:
                debug("Exercise image 1");
                startShowExerciseImageActivityWithExerciseImage(0);
                break;
            case R.id.exerciseimage2:
                debug("Exercise image 2");
                startShowExerciseImageActivityWithExerciseImage(1);
                break;
            case R.id.exerciseimage3:
                debug("Exercise image 3");
                startShowExerciseImageActivityWithExerciseImage(2);
                break;
            case R.id.exerciseimage4:
                debug("Exercise image 4");
                startShowExerciseImageActivityWithExerciseImage(3);
                break;

            case R.id.watchvideo:

                debug("Watch Video");
                Gender usersGender = AuthenticatedUser.getInstance().getUser().getGender();
                String videoUrlString = "";

                try{
                ExerciseEntry exerciseEntry = ((ExerciseDetailsDataSource)mExerciseDetailImages.getDataSource()).getExerciseEntry();

                // Unknown gender falls back to the male videos, and only a FEMALE user gets the
                // female ones.
                if(usersGender.equals(Gender.UNKNOWN) || usersGender.equals(Gender.MALE)){
                    debug("Loading male video url.");
                    videoUrlString = exerciseEntry.getMaleVideos().getVideoUrls().get(longVideo).toString();
                    // When the long URL contains the text "0000", the short URL from the same map
                    // is used in its place.
                    if(videoUrlString.contains("0000")){
                        videoUrlString = exerciseEntry.getMaleVideos().getVideoUrls().get(shortVideo).toString();
                    }
                }else{
                    debug("Loading female video url.");
                    videoUrlString = exerciseEntry.getFemaleVideos().getVideoUrls().get(longVideo).toString();
                    if(videoUrlString.contains("0000")){
                        videoUrlString = exerciseEntry.getFemaleVideos().getVideoUrls().get(shortVideo).toString();
                    }
                }
                debug(Uri.parse(videoUrlString));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoUrlString), "video/*");
                getContext().getContext().startActivity(intent);
                             }catch(  Exception e ){
                    if(e != null && e.getLocalizedMessage() != null){
                        debug("There was an error fetching the video url. " + e.getLocalizedMessage());
                    }else{
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * The argument is a photo index from 0 to 3, sent as "selectedImage" together with the gallery
     * type and exercise id.
     */
    private void startShowExerciseImageActivityWithExerciseImage(int exerciseImageViewId){
        Intent showImageIntent = new Intent(getContext().getContext(), GalleryActivity.class);
        showImageIntent.putExtra("galleryType", "showExerciseImageGallery");
        showImageIntent.putExtra("exerciseId", ((ExerciseDetailsDataSource)getExerciseDetailsActivity().getDataSource()).getExerciseId());
        showImageIntent.putExtra("selectedImage", exerciseImageViewId);
        getContext().getContext().startActivity(showImageIntent);
    }

    private ExerciseDetails getExerciseDetailsActivity(){
        return (ExerciseDetails) getContext().getContext();
    }
}
