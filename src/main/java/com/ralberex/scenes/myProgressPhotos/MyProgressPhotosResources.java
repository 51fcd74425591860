/*
 * Gives the progress photos screen its layout, title, menu icon and string resource ids, through
 * one instance created on first use.
 */
package com.ralberex.scenes.myProgressPhotos;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

/**
 * A class of full resource ids which are shared between other classes.
 */


public class MyProgressPhotosResources implements LayoutResource {
	
	private static MyProgressPhotosResources instance;
	private final int progressDialogMessageId;
	private final int layoutId;
	private final int menuEdit;
	private final int edit;
	
	/**
	 * The constructor fills the final fields, but each getter returns its R constant directly
	 * rather than reading a field.
	 */
	public MyProgressPhotosResources() {
		progressDialogMessageId = R.string.please_wait;
		layoutId = R.layout.progress_photos;
		menuEdit = R.drawable.menu_edit;
		edit = R.string.edit;
	}
	
	public int getProgressDialogMessageId() {
		return R.string.please_wait;
	}
	
	public int getLayoutId() {
		return R.layout.progress_photos;
	}
	
	/**
	 * The title id has no matching field and comes straight from R.string.albums_progress_header.
	 */
	public int getTitleId() {
		return R.string.albums_progress_header;
	}
	
	public int getMenuEdit() {
		return R.drawable.menu_edit;
	}
		
	public int getEdit() {
		return R.string.edit;
	}
	
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static MyProgressPhotosResources getInstance() {
		if (instance == null) {
			setInstance(new MyProgressPhotosResources());
		}
		return instance;
	}

	private static void setInstance(MyProgressPhotosResources instance) {
		MyProgressPhotosResources.instance = instance;
	}

}
