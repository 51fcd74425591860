/*
 * Runs the gallery screen: it picks the gallery layout, data source and click delegate, then looks
 * up the screen's widgets, wires their listeners and fills them from a GalleryDataSource. Every
 * widget and the image adapter are kept in one GalleryViewModel, which the click delegate also
 * reaches by casting its context back to this controller. The binding and populating steps read
 * widgets out of that model, so the fetch step has to run before them or they meet null fields.
 * Moving through the gallery updates the name, the description and an "n of total" title, and lets
 * the adapter change the arrow buttons.
 */
package com.ralberex.scenes.gallery;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.gallery.views.GalleryForScrollingViews;
import com.ralberex.views.BaseViewController;

public class GalleryViewController extends BaseViewController {
	private GalleryViewModel galleryViewModel = new GalleryViewModel();

	@Override
	protected void whenViewIsCreated() {
		// Android accepts window feature requests only before content is added, so this comes
		// ahead of the layout setup.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setLayoutResource(LayoutResourceType.GALLERY);
		setDataSource(DataSourceType.GALLERY);
		setOnClickDelegate(OnClickDelegateType.GALLERY);
	}

	@Override
	public void whenViewsShouldBeFetchedFromActivity() {
		fetchViewsFromActivity();
	}

	@Override
	public void whenEventHandlersShouldBeBoundToViews() {
		bindEventHandlersToViews();
	}

	@Override
	public void whenViewsShouldBePopulatedFromTheDataSource() {
		populateViewsFromTheDataSource();
	}
	
	private void fetchViewsFromActivity() {
		// Each widget is found by an id supplied by GalleryLayoutResources; a cast throws
		// ClassCastException if the layout declares a different widget type under that id.
		getGalleryViewModel().setGallery((GalleryForScrollingViews)findViewById(getGalleryLayoutResources().getGalleryViewId()));
		getGalleryViewModel().setNextButton((Button)findViewById(getGalleryLayoutResources().getShowImageNextViewId()));
		getGalleryViewModel().setPreviousButton((Button)findViewById(getGalleryLayoutResources().getShowImagePreviousViewId()));
		getGalleryViewModel().setMetaView((RelativeLayout)findViewById(getGalleryLayoutResources().getMetaDataViewId()));
		getGalleryViewModel().setImageName((TextView)findViewById(getGalleryLayoutResources().getImageNameTextViewId()));
		getGalleryViewModel().setImageDescription((TextView)findViewById(getGalleryLayoutResources().getImageDescriptionTextViewId()));
	}

	private void bindEventHandlersToViews() {
		getGalleryViewModel().getNextButton().setOnClickListener(getOnClickDelegate());
		getGalleryViewModel().getPreviousButton().setOnClickListener(getOnClickDelegate());
		// With this set, the Gallery reports a selection for each item it passes during a fling,
		// not only where the fling stops, so the metadata and title keep pace with scrolling.
		getGalleryViewModel().getGallery().setCallbackDuringFling(true);
		getGalleryViewModel().getGallery().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// The position is the zero-based adapter index, and the image adapter must already be
			// in the view model when this fires.
			@Override
			public void onItemSelected(AdapterView<?> gallery, View image,int position, long id) {
				//Render the meta data for the appropriate position.
				renderMetaDataFor(position);
				
				//Update the buttons according to what position we are on.
				galleryViewModel.getImageAdapter().setControlsStateForPosition(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}
	
	private void populateViewsFromTheDataSource() {
		getGalleryViewModel().getGallery().setSpacing(100); //Set the negative space in-between each image.

		GalleryDataSource dataSource = (GalleryDataSource)getDataSource();
		// INVISIBLE hides the metadata panel but keeps its space in the layout, unlike GONE.
		if(!dataSource.hasMetaData()) {
			getGalleryViewModel().getMetaView().setVisibility(View.INVISIBLE);
		}
		
		// The adapter is stored in the view model before it is handed to the gallery and before
		// the first selection, because the selection listener reads it from there.
		getGalleryViewModel().setImageAdapter(new GalleryImageAdapter((GalleryDataSource)getDataSource()));
		// Both arrows start in their blue look; setControlsStateForPosition can grey them later.
		blueNextButton();
		bluePreviousButton();
		getGalleryViewModel().getGallery().setAdapter(getGalleryViewModel().getImageAdapter()); //Set the image adapter for the gallery to use.
		getGalleryViewModel().getGallery().setSelection(((GalleryDataSource)getDataSource()).getSelectedIndex()); //Start the gallery out displaying the selected photo.
	}
	
	/**
	 * The four public colour methods swap a button's background between its normal and grey
	 * drawables from the layout resources.
	 */
	public void greyNextButton() {
		getGalleryViewModel().getNextButton().setBackgroundResource(getGalleryLayoutResources().getNextButtonGreyId());
	}
	
	public void blueNextButton() {
		getGalleryViewModel().getNextButton().setBackgroundResource(getGalleryLayoutResources().getNextButtonId());
	}
	
	public void greyPreviousButton() {
		getGalleryViewModel().getPreviousButton().setBackgroundResource(getGalleryLayoutResources().getPreviousButtonGreyId());
	}
	
	public void bluePreviousButton() {
		getGalleryViewModel().getPreviousButton().setBackgroundResource(getGalleryLayoutResources().getPreviousButtonId());
	}

	private GalleryLayoutResources getGalleryLayoutResources() {
		return (GalleryLayoutResources)getLayoutResource();
	}
	
	public GalleryViewModel getGalleryViewModel() {
		return galleryViewModel;
	}

	public void setGalleryViewModel(GalleryViewModel galleryViewModel) {
		this.galleryViewModel = galleryViewModel;
	}
	
	/**
	 * The argument is a zero-based position, not an id, and the title counts from 1: position 4
	 * with 20 available photos gives "5 of 20". The total is taken from the base data source's
	 * totalAvailablePhotos, so it can be larger than the number of images already loaded.
	 */
	public void renderMetaDataFor(int imageWithId) {
		getGalleryViewModel().getImageName().setText(((GalleryDataSource)getDataSource()).getImageName(imageWithId));
		getGalleryViewModel().getImageDescription().setText(((GalleryDataSource)getDataSource()).getImageDescription(imageWithId));
		//TODO: externalize string
		//TODO: Strip the dependency on using the gallery data source for photos.
		setTitle(String.format("%s of %s", imageWithId+1, ((GalleryDataSource)getDataSource()).getBaseGalleryDataSource().totalAvailablePhotos()));
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Android returns this object through getLastNonConfigurationInstance after a
		// configuration change such as rotation, so the gallery's data can outlive the recreated
		// activity.
		return ((BaseDataSource)(((GalleryDataSource)getDataSource()).getBaseGalleryDataSource())).whenInstanceDataShouldBeRetrieved();
	}
}
