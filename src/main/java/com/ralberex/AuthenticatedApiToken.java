package com.ralberex;

import android.util.Log;

import com.ralberex.api.exceptions.AuthenticatedApiTokenNotAvailableException;

/**
 * Process-wide holder for the API token. Every read and write of the token goes through a
 * synchronized method on the one shared instance.
 */
public class AuthenticatedApiToken {
	
	private final String debugTag = "AuthenticatedApiToken";
	
	private String authenticatedApiToken;
	
	// Static Singleton variables
	private static AuthenticatedApiToken instance = new AuthenticatedApiToken();
	
	// Private constructor
	private AuthenticatedApiToken() { }
	
	// Retrieve the Singleton instance of the class
	public static synchronized AuthenticatedApiToken getInstance() {
		// The instance is created eagerly, so this branch runs only after destroy() has cleared
		// it. The new instance starts with no token.
		if (instance == null) {
			instance = new AuthenticatedApiToken();
		}
		
		return instance;
	}
	
	/**
	 * Destroy the singleton.
	 */
	public static synchronized void destroy() {
		instance = null;
	}
	
	// Helper method to get the Authenticated Api Token
	public synchronized String getAuthenticatedApiToken() throws AuthenticatedApiTokenNotAvailableException {
		// A null token means the user is not authenticated. Callers get the checked exception
		// rather than a null.
		if (authenticatedApiToken == null) {
			throw new AuthenticatedApiTokenNotAvailableException();
		} else {
			return authenticatedApiToken;
		}
	}
	
	//-------------------//
	// Util Methods      //
	//-------------------//
	private String getTag() {
		return debugTag;
	}
	
	private void debug(Object object) {
		Log.d(getTag(), object.toString());
	}
	
	public synchronized void setAuthenticatedApiToken(String authenticatedApiToken) {
		this.authenticatedApiToken = authenticatedApiToken;
	}
	
	/**
	 * True whenever any non-null token has been set. The token's contents are not checked.
	 */
	public synchronized boolean apiTokenIsValid() {
		boolean rc = false;
		
		// Attempt to retrieve the Authenticated API token
		try {
			this.getAuthenticatedApiToken();
			
			// If an exception isn't thrown then we've successfully retrieved the token,
			// therefore it's valid.
			rc = true;
		} catch (AuthenticatedApiTokenNotAvailableException e) {
			// If any exception is thrown, then the user is not authenticated.
		}
		
		return rc;
	}

}
