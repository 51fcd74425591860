package com.ralberex.scenes.editMyProfile;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.Gender;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.exceptions.UsersBirthDateIsNull;
import com.ralberex.model.DrawableManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the authenticated user, a rounded profile image and the country lists, saves edits through
 * the profile service, and receives the birthday from the date picker.
 */
public class EditProfileDataSource extends BaseDataSource implements
		DatePickerDialog.OnDateSetListener {
	
	private User user;

	public EditProfileDataSource() {
		this.countriesListJSONPath = "countries.json";
	}

	@Override
	protected void loadData() throws ApiException,
			AuthenticatedApiTokenException {
		this.setUser(AuthenticatedUser.getInstance().getUser());
		DrawableManager drawableManager = DrawableManager.getInstance();
		// The image is fetched only when a URL exists. A null pointer during the fetch is only
		// logged and leaves the image null.
		if(getUser()!=null && getUser().getProfilePictureUrl() != null)
		{
			try{									
				this.setUserProfileImage(DrawableManager
						.getRoundedCornerSquareBitmap(drawableManager
								.fetchBitmapDrawable(
										getUser().getProfilePictureUrl().toString()).getBitmap()));
			}
			catch(NullPointerException e){
				this.debug("A null pointer was thrown when fetching the profile image.");
				e.printStackTrace();
			}
			
		}
		// Replaces the country name list and map on each load.
		loadCountryNameListFromAssets();

	}

	@Override
	protected void saveData() throws ApiException,
			AuthenticatedApiTokenException {
		
		// The picture upload runs first; its failures are only logged, so the profile fields are
		// still saved.
		setNewProfilePicture();
		
		Spinner countries = this.getEditProfileViewDelegate().getEditProfileViewModel().getCountries();
		// The spinner position indexes countryCodeList, so the spinner must list countries in the
		// JSON's order.
		this.getUser().setCountry(
				this.getCountryCodeList().get(countries.getSelectedItemPosition()));
		
		this.getUser().setRealName(this.getEditProfileViewDelegate().getEditProfileViewModel().getRealName().getText().toString());
		Spinner gender = getEditProfileViewDelegate().getEditProfileViewModel().getGenders();		
		// Saved by enum name: position 0 is male, 1 is female, anything else is unknown.
		this.getUser().setGender(getGenderRepresentationOfInteger(gender.getSelectedItemPosition()).name());
				
		ServiceBuilder.getProfileService().setProfileInfo(this.getUser());		
		
	}
	
	private EditProfileViewController getEditProfileViewDelegate() {
		return (EditProfileViewController) this.getContext();
	}

	/**
	 * Used by the {@link DatePickerDialog} object to set the users birth date.
	 */
	public void onDateSet(DatePicker datePicker, int year, int month, int day) {
		// Starts from now and overwrites only year, month and day, so the time of day stays the
		// current time. e.g. year 1985 becomes setYear(85); the month stays 0-based.
		Date birthDate = new Date();
		birthDate.setYear(year-1900);	
		birthDate.setMonth(month);
		birthDate.setDate(day);
		getUser().setBirthday(birthDate);
		// Repopulates the views so the new date is shown.
		getEditProfileViewDelegate().populateViewsFromTheDataSource();
		
	}
	// These 2 variables are used to upload the new profile photo.
	// profilePictureHasChanged is set once a new photo is being uploaded.
	private Uri outputUri;
	private boolean profilePictureHasChanged = false;
	
	private void setNewProfilePicture(){
		
		// Only when an image was chosen. The flag is set before the upload, so it stays true even
		// if the upload fails.
		if(getOutputUri()!=null)
		{
			setProfilePictureHasChanged(true);
		
		// Resolve the file path of the chosen image from its Uri.
			try{
				String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};
				Cursor cursor = getContext().getContext().managedQuery(getOutputUri(), projection, null, null, null);
				String path;
				// Prefers the MediaStore DATA column, index 0 of the projection.
				if (cursor != null && cursor.moveToFirst()) {
				    path = cursor.getString(0);      
				} 
				else{
					path = "file".equals(getOutputUri().getScheme()) ? getOutputUri().getPath() : getOutputUri().toString();
					if(path.contains("/sdcard")){
						int index = path.indexOf("/sdcard");
						path = path.substring(index);
					}				
				}
				File file = new File(path);
				this.uploadImage("Profile Picture", file);
				
			} catch (AuthenticatedApiTokenException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uploads the image as the current user's profile picture and updates
	 * the user's profile picture path.
	 * 
	 * @param imageDescription
	 *            A Short description of the image being uploaded.
	 * @param file
	 *            The {@link File} object to upload.
	 * @throws ApiException
	 * @throws AuthenticatedApiTokenException
	 */
	private void uploadImage(String imageDescription, File file)
			throws ApiException, AuthenticatedApiTokenException {
		// Uses the authenticated user rather than the loaded one, and throws when it is null.
		User user = AuthenticatedUser.getInstance().getUser();
		if (user != null) {
			long userId = user.getUserId();
			
			ServiceBuilder.getPhotoService().uploadProfilePic(userId,
					imageDescription, file);
			/*
			 * Fetch the new profile pic to update the user's picture path.
			 */
			ProfilePic profilePic = ServiceBuilder.getPhotoService()
					.getProfilePic(userId);
			user.setProfilePicUrl(profilePic.getPath());
			user.setProfilePictureUrl(profilePic.getPath());
		} else {
			/*
			 * If the user is null, we need to throw an exception.
			 */
			throw new AuthenticatedApiTokenException(
					"EditProfileDataSource contains a NULL user");
		}
	}

	public String getTag() {
		return TAG;
	}
	
	private static final String TAG = "EditProfileDataSource";

	public User getUser() {
		return user;
	}

	private void setUser(User user) {
		this.user = user;
	}

	private Bitmap userProfileImage;

	public Bitmap getUserProfileImage() {
		return userProfileImage;
	}

	private void setUserProfileImage(Bitmap userProfileImage) {
		this.userProfileImage = userProfileImage;
	}

	private ArrayList<String> countryNameList = new ArrayList<String>();

	public ArrayList<String> getCountryNameList() {
		return countryNameList;
	}

	private void setCountryNameList(ArrayList<String> countryNameList) {
		this.countryNameList = countryNameList;
	}

	private ArrayList<String> countryCodeList = new ArrayList<String>();

	public ArrayList<String> getCountryCodeList() {
		return countryCodeList;
	}
	public void setCountryCodeList(ArrayList<String> countryCodeList) {
		this.countryCodeList = countryCodeList;
	}
	private final String countriesListJSONPath;

	private String getCountriesListJSONPath() {
		return countriesListJSONPath;
	}

	private Map<String, String> countryMap = new HashMap<String, String>();

	public Map<String, String> getCountryMap() {
		return countryMap;
	}

	private void setCountryMap(Map<String, String> countryMap) {
		this.countryMap = countryMap;
	}
	
	
	/**
	 * 	Getter/Setter for outputUri used to set the new profile picture.
	 * @return
	 * 	an android.net.Uri containing the path to the chosen image
	 */
	public Uri getOutputUri() {
		return outputUri;
	}

	public void setOutputUri(Uri outputUri) {
		this.outputUri = outputUri;
	}

	/**
	 * 	Getter/Setter for profilePictureHasChanged. This tells the dataSource if a new
	 * profile picture was uploaded using the chosen outputUri.
	 */
	public boolean isProfilePictureHasChanged() {
		return profilePictureHasChanged;
	}

	public void setProfilePictureHasChanged(boolean profilePictureHasChanged) {
		this.profilePictureHasChanged = profilePictureHasChanged;
	}
	
	public Integer getIntegerRepresentationOfUsersGender(Gender gender){
		// 0 is male, 1 is female, anything else is 2. This must agree with the gender spinner
		// order and with the inverse mapping below.
		return gender.equals(Gender.MALE) ? 0 : gender.equals(Gender.FEMALE) ? 1 : 2;
		
	}
	public Gender getGenderRepresentationOfInteger(Integer gender){
		// Any integer other than 0 or 1 maps to UNKNOWN.
		return gender.equals(0) ? Gender.MALE : gender.equals(1) ? Gender.FEMALE : Gender.UNKNOWN;
	}
	public Integer getIntegerRepresentationOfUsersGender(){
		return getIntegerRepresentationOfUsersGender(getUser().getGender());
	}
	
	public String getBirthDate() throws UsersBirthDateIsNull{
	    try{
	    	// Gives text such as "Mar 05, 1985". A null user or birthday surfaces as
	    	// UsersBirthDateIsNull.
	    	DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
	    	return dateFormat.format(this.getUser().getBirthday());
	    }
	    catch(NullPointerException e){
	    	throw new UsersBirthDateIsNull();
	    }
	}
	
	private void loadCountryNameListFromAssets() {
		// Load the countries from Assets folder. They are stored as code &
		// name
		setCountryNameList(new ArrayList<String>());
		setCountryMap(new HashMap<String, String>());
		String jsonData = null; // JSON file as a String
		InputStream inputStream = null;
		try {
			inputStream = getContext().getContext().getAssets()
					.open(getCountriesListJSONPath());
			byte[] b = new byte[inputStream.available()];
			inputStream.read(b); // Read the file to byte array
			// The bytes are decoded with the platform default charset.
			jsonData = new String(b); // Convert byte array to String

			// Populate the country lists and map from the JSON array
			JSONArray mArray = new JSONArray(jsonData);
			final int length = mArray.length();
			for (int i = 0; i < length; i++) {
				String code = mArray.getJSONObject(i).getString("code")
						.toString();
				String name = mArray.getJSONObject(i).getString("name")
						.toString();
				// The lists are filled in step, so index i in the name and code lists is the same
				// country.
				getCountryNameList().add(name);
				getCountryMap().put(code, name);
				getCountryCodeList().add(code);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
