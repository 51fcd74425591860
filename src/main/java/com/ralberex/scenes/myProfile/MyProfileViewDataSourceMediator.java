/*
 * Sits between the profile view controller and MyProfileDataSource, turning the data source's user
 * into display strings and presence checks. Every getter reads the user from the data source at
 * call time and nothing is cached, so setMyProfileDataSource must run before any getter.
 */
package com.ralberex.scenes.myProfile;

import android.graphics.Bitmap;

import com.ralberex.api.entity.User;
import com.ralberex.datasources.exceptions.UsersBirthDateIsNull;
import com.ralberex.util.AppUtils;

public class MyProfileViewDataSourceMediator {
    private MyProfileDataSource myProfileDataSource;
    private MyProfileViewController myProfileViewDelegate;

    public String getAge() {
        // Falls back to "Unknown" when the data source throws UsersBirthDateIsNull, so a missing
        // birth date never yields null.
        String age = "Unknown";
        try {
            age = getMyProfileDataSource().getAge().toString();
        } catch (UsersBirthDateIsNull ubdin) {

        }
        return age;
    }


    public User getUser() {
        return myProfileDataSource.getUser();
    }

    public String getUserName() {
        return getUser().getUserName();
    }

    public String getCountry() {
        // Looks up the user's country key in AppUtils.countryMap; a key missing from the map gives
        // null.
        return AppUtils.countryMap.get(getUser().getCountry());
    }

    public String getGender() {
        // The gender enum's name goes through AppUtils.toCamelCase before display.
        return AppUtils.toCamelCase(getUser().getGender().name());
    }

    public boolean userIsFriend() {
        // With no user loaded, this answers true.
        return getUser() != null ? getUser().isFriend() : true;
    }

    public boolean isTheUsersCountryNull() {
        return getCountry() == null;
    }

    public boolean isTheUsersAgeNull() {
        // Tests the string from getAge, which falls back to "Unknown" when the birth date is
        // missing.
        return getAge() == null;
    }

    public boolean isTheUsersGenderNull() {
        return getUser().getGender() == null;
    }

    public boolean isTheProfileImageNull() {
        return getMyProfileDataSource().getProfileImage() == null;
    }

    public Bitmap getProfileImage() {
        return getMyProfileDataSource().getProfileImage();
    }

    public String getFitStatusTimestamp() {
        // Uses the same date pattern the view uses for the motivation footer.
        return AppUtils.convertDateToString(getUser().getFitStatus().getDate(), "MMM dd, yyyy hh:mm a");
    }

    public Integer getTheUsersMotivationLevel() {
        return getUser().getMotivationLevel().getLevel();
    }

    public MyProfileDataSource getMyProfileDataSource() {
        return myProfileDataSource;
    }

    public void setMyProfileDataSource(MyProfileDataSource myProfileDataSource) {
        this.myProfileDataSource = myProfileDataSource;
    }

    public MyProfileViewController getMyProfileViewDelegate() {
        return myProfileViewDelegate;
    }

    public void setMyProfileViewDelegate(MyProfileViewController myProfileViewDelegate) {
        this.myProfileViewDelegate = myProfileViewDelegate;
    }

    public boolean profileIsCurrentUser() {
        // Ownership is decided by the data source's authenticated-user flag.
        return getMyProfileDataSource().isUserIsAuthenticatedUser();
    }
}
