package com.ralberex.scenes.addGalleryPhoto;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Pose;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds the new gallery photo's title, description, date (today until one is picked; the month is
 * 0-based) and pose, and on save uploads the file named by the intent extra "path" to the signed-in
 * user's gallery, then sets the picked date on it, as the gallery upload takes none.
 */
public class AddGalleryPhotoDataSource extends BaseDataSource {

    private final Calendar date = Calendar.getInstance();
    private final Pose pose = new Pose();
    private String name;
    private String description;

    @Override
    public String getTag() {
        return "AddGalleryPhotoDataSource";
    }

    @Override
    protected void loadData() {
        // Nothing to load: the form starts empty.
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {
        try {
            long userId = AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser();
            long photoId = ServiceBuilder.getGalleryService().uploadGalleryPhoto(userId, name, description, pose, new File(getIntent().getStringExtra("path")));
            ServiceBuilder.getGalleryService().editGalleryPhoto(userId, photoId, name, description, pose.getPoseId(), date.getTime(), false);
        } catch (UserIdException e) {
            throw new AuthenticatedApiTokenException(e);
        }
    }

    public String getFormattedDateString() {
        return new SimpleDateFormat("MMM dd, yyyy").format(date.getTime());
    }

    public int getYear() {
        return date.get(Calendar.YEAR);
    }

    public void setYear(int year) {
        date.set(Calendar.YEAR, year);
    }

    public int getMonth() {
        return date.get(Calendar.MONTH);
    }

    public void setMonth(int month) {
        date.set(Calendar.MONTH, month);
    }

    public int getDay() {
        return date.get(Calendar.DAY_OF_MONTH);
    }

    public void setDay(int day) {
        date.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Pose getPose() {
        return pose;
    }
}
