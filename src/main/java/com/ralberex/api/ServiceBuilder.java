/*
 * Builds API service objects for callers. Every getter reads the URL, key and secret from system
 * properties at call time and asks the ServiceFactory singleton for the service. It then passes
 * the service through withToken, which attaches the token held by the AuthenticatedApiToken
 * singleton when that singleton reports it valid. Because the properties are read on each call, a
 * property changed at runtime applies to the next service obtained. Sign-in stores its token
 * through setAuthenticatedApiToken, and getters called after that return services carrying it.
 */
package com.ralberex.api;

import com.ralberex.AuthenticatedApiToken;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenNotAvailableException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.service.ICommentService;
import com.ralberex.api.service.IActionItemService;
import com.ralberex.api.service.IExerciseService;
import com.ralberex.api.service.IFeedService;
import com.ralberex.api.service.IFitStatusService;
import com.ralberex.api.service.IFriendService;
import com.ralberex.api.service.IMotivationLevelService;
import com.ralberex.api.service.IPhotoService;
import com.ralberex.api.service.IProfileService;
import com.ralberex.api.service.ServiceFactory;
import com.ralberex.api.service.gallery.IGalleryService;
import com.ralberex.api.service.IStatService;

/**
 * The app's way to the API services. Each getter hands out a service set to the configured URL,
 * consumer key and secret and, once signed in, to the stored token, on the calling thread.
 * The URL, key and secret are the system properties ralberex.api.url, ralberex.api.key and
 * ralberex.api.secret, defaulting to the code's own values.
 */
public class ServiceBuilder {

	/**
	 * Read on every call, with the literal as the fallback when the property is unset; the key and
	 * secret below work the same way.
	 */
	public static String getApiUrl() {
		return System.getProperty("ralberex.api.url", "http://apitest.example");
	}

	public static String getConsumerKey() {
		return System.getProperty("ralberex.api.key", "key");
	}

	public static String getConsumerSecret() {
		return System.getProperty("ralberex.api.secret", "secret");
	}

	/**
	 * Throws AuthenticatedApiTokenNotAvailableException when the singleton has no token to give.
	 */
	public static String getAuthenticatedApiToken() throws AuthenticatedApiTokenNotAvailableException {
		return AuthenticatedApiToken.getInstance().getAuthenticatedApiToken();
	}

	/**
	 * Stores the token in the shared singleton, so every later getter attaches it.
	 */
	public static void setAuthenticatedApiToken(String token) {
		AuthenticatedApiToken.getInstance().setAuthenticatedApiToken(token);
	}

	private static ServiceFactory factory() {
		return ServiceFactory.getInstance();
	}

	/** Gives the service the stored token, when there is one; login and the calls before it go without. */
	private static <T> T withToken(T service) {
		// Validity is checked first, so before sign-in no token is looked up and the service comes
		// back unchanged. The cast requires every factory service to extend AbstractService, or it
		// throws ClassCastException.
		if (AuthenticatedApiToken.getInstance().apiTokenIsValid()) {
			try {
				((AbstractService) service).setToken(getAuthenticatedApiToken());
			} catch (AuthenticatedApiTokenNotAvailableException e) {
				// signed out in between: the service goes without a token
			}
		}
		return service;
	}

	/**
	 * Every getter has this same shape. A new service needs a factory method plus a getter that
	 * wraps the result in withToken.
	 */
	public static IProfileService getProfileService() throws AuthenticatedApiTokenException {
		return withToken(factory().getProfileService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static ICommentService getCommentService() throws AuthenticatedApiTokenException {
		return withToken(factory().getCommentService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IFriendService getFriendService() throws AuthenticatedApiTokenException {
		return withToken(factory().getFriendService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IFeedService getFeedService() throws AuthenticatedApiTokenException {
		return withToken(factory().getFeedService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IActionItemService getActionItemService() throws AuthenticatedApiTokenException {
		return withToken(factory().getActionItemService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IStatService getStatService() throws AuthenticatedApiTokenException {
		return withToken(factory().getStatService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IPhotoService getPhotoService() throws AuthenticatedApiTokenException {
		return withToken(factory().getPhotoService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IFitStatusService getFitStatusService() throws AuthenticatedApiTokenException {
		return withToken(factory().getFitStatusService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IGalleryService getGalleryService() throws AuthenticatedApiTokenException {
		return withToken(factory().getGalleryService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IExerciseService getExerciseService() throws AuthenticatedApiTokenException {
		return withToken(factory().getExerciseService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}

	public static IMotivationLevelService getMotivationLevelService() throws AuthenticatedApiTokenException {
		return withToken(factory().getMotivationLevelService(getApiUrl(), getConsumerKey(), getConsumerSecret()));
	}
}
