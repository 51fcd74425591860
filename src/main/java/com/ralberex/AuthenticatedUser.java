package com.ralberex;

import android.content.SharedPreferences;

import com.ralberex.api.entity.User;
import com.ralberex.api.type.Gender;

/**
 * The AuthenticatedUser class is a singleton meant to store the user that has
 * successfully logged in. The purpose of the class is to store the user so once
 * the app is running the user will be available.
 */
public class AuthenticatedUser {

    /**
     * Built lazily in getInstance. destroy() sets this back to null, so the next getInstance call
     * creates a fresh holder with no user and no preferences.
     */
    private static AuthenticatedUser instance;

    private User user;

    private SharedPreferences sharedPreferences;

    protected AuthenticatedUser() {
    }

    public static synchronized AuthenticatedUser getInstance() {
	if (instance == null) {
	    System.out.println("<" + AuthenticatedUser.class.getName() + "> instance is null...");
	    setInstance(new AuthenticatedUser());
	}

	return instance;
    }

    /**
     * Destroy the singleton.
     */
    public static void destroy() {
	instance = null;
    }

    private static synchronized void setInstance(AuthenticatedUser authenticatedUser) {
	instance = authenticatedUser;
    }

    @Deprecated
    public SharedPreferences getSharedPreferences() {
	return sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
	this.sharedPreferences = sharedPreferences;
    }

    public synchronized User getUser() {
	return user;
    }

    public synchronized void setUser(User user) {
	this.user = user;
    }

    @Deprecated
    public Long getUserId() throws UserIdException {
	// Ensure that we have a valid user
	User user = this.getUser();
	if (user == null) {
	    throw new UserIdException("User object is null");
	}

	return user.getUserId();
    }

    /**
     * Throws in two cases: when there is no user at all (via getUserId), and when the user has no
     * id. A returned value is therefore never null.
     */
    public synchronized Long getTheIdOfTheCurrentUser() throws UserIdException {
	Long userId = this.getUserId();
	if (userId == null) {
	    throw new UserIdException();
	}

	return userId;
    }

    /**
     * With no user the count defaults to 0. Otherwise the user's own value is passed through.
     */
    public Integer getUnreadPrivateMessageCount() {
	// Ensure that we have a valid user
	User user = this.getUser();
	if (user == null) {
	    return 0;
	} else {
	    return user.getPrivateMessagesUnreadCount();
	}
    }

    public Integer getFanClubCount() {
	// Ensure that we have a valid user
	User user = this.getUser();
	if (user == null) {
	    return 0;
	} else {
	    return user.getFanClubCount();
	}
    }
    
    /**
     * With no user this returns Gender.UNKNOWN rather than null.
     */
    public Gender getTheGenderOfTheCurrentUser() {
	// Ensure that we have a valid user
	User user = this.getUser();
	if (user == null) {
	    return Gender.UNKNOWN;
	} else {
	    return user.getGender();
	}

    }

    public boolean userIsAvailable() {
	return this.getUser() != null;
    }
}
