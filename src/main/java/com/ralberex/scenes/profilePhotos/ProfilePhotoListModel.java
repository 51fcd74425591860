/*
 * Holds one user's profile photos, fetched from the photo service in pages of 25, and rewrites
 * each photo's date taken to a Mountain-time calendar day as it arrives. The constructor fetches
 * the first page, so building the model needs the service and can throw its two API exceptions.
 * loadMore then appends the next page, using the loaded count as the offset. The total read by
 * getTotalAvailableProfilePhotos comes from the first response only, because loadMore appends
 * photos but never replaces that object.
 */
package com.ralberex.scenes.profilePhotos;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.ProfilePics;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ProfilePhotoListModel {
    private long userId;
    private ProfilePics profilePics;

    private final String TAG = "ProfilePhotoListModel";


    public ProfilePhotoListModel(long userId) throws ApiException, AuthenticatedApiTokenException {
        super();
        setUserId(userId);
        // Offset 0 with a limit of 25 fetches the first page.
        ProfilePics tmp = ServiceBuilder.getPhotoService().getAllProfilePics(getUserId(), 0, 25);
        ProfilePics converted  = convertTimeZoneValues(tmp);
        setProfilePics(converted);

    }

    public void loadMore() {
        try {
            // The current size doubles as the offset, so with 25 loaded the next request starts at
            // 25. On either API exception the stack trace is printed and the list stays as it was.
            ProfilePics tmp = ServiceBuilder.getPhotoService().getAllProfilePics(getUserId(), getProfilePics().getPhotos().size(), 25);
            ProfilePics converted  = convertTimeZoneValues(tmp);
            getProfilePics().getPhotos().addAll(converted.getPhotos());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (AuthenticatedApiTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * Changes each photo's date in place and returns the same object it was given.
     */
    private ProfilePics convertTimeZoneValues(ProfilePics picsToConvert) {
        List<ProfilePic> pics = picsToConvert.getPhotos();
        for (int i = 0; i < pics.size(); i++) {
            ProfilePic photo = pics.get(i);
            Date convertedDate = convertDateTakenToMountainTime(photo.getDateTaken());
            photo.setDateTaken(convertedDate);
        }
        return picsToConvert;
    }

    // Keeps only the calendar day as seen in US/Mountain, as a local-time date.
    private Date convertDateTakenToMountainTime(Date dateToConvert) {

        // Example: an instant at 02:00 UTC is still the previous evening in US/Mountain (UTC−6 or
        // −7), so the result is midnight of that previous day in the device's default zone. A null
        // date taken throws NullPointerException here.
        Calendar mountainTime = new GregorianCalendar(TimeZone.getTimeZone("US/Mountain"));
        mountainTime.setTimeInMillis(dateToConvert.getTime());
        int mountainYear = mountainTime.get(Calendar.YEAR);
        int mountainMonth = mountainTime.get(Calendar.MONTH);
        int mountainDay = mountainTime.get(Calendar.DAY_OF_MONTH);
        Calendar mountainCalender = new GregorianCalendar(mountainYear, mountainMonth, mountainDay);
        Date mountainDate = mountainCalender.getTime();

        return mountainDate;
    }


    public int getTotalAvailableProfilePhotos() {
        return getProfilePics().getTotalRows();
    }

    public int getLoadedPhotoCount() {
        return getProfilePics().getPhotos().size();
    }

    public String getTAG() {
        return TAG;
    }

    public ProfilePics getProfilePics() {
        return profilePics;
    }

    public void setProfilePics(ProfilePics profilePics) {
        this.profilePics = profilePics;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
