package com.ralberex.api.service;

import com.ralberex.api.APIClient;
import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.BBComAPIRequest;
import com.ralberex.api.Method;
import com.ralberex.api.entity.UserLogin;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.ReturnCode;

/**
 * Abstract base class for APIService implementations.
 *
 */
public abstract class AbstractService implements IAPIService {

    /**
     * The Consumer key to use.
     */
    protected String consumerKey = "key";

    /**
     * The Consumer secret to use.
     */
    protected String consumerSecret = "secret";

    /**
     * The API base URL to use.
     */
    protected String url = "http://apitest.example";

    /**
     * The APIClient to use to communicate with the Bodybuilding.com APIs.
     */
    protected ThreadLocal<APIClient> apic = new ThreadLocal<APIClient>();

    /**
     * Constructs the APIClient using the default key and secret.
     */
    protected AbstractService()
    {
        // Clients are held per thread. A client created here belongs only to the constructing
        // thread, and other threads get one lazily in execute.
        apic = new ThreadLocal<APIClient>();
        createApiClient(null, null);
    }

    /**
     * Constructs the APIClient using the specified key and secret.
     *
     * @param consumerKey
     * @param consumerSecret
     */
    protected AbstractService(final String consumerKey, final String consumerSecret)
    {
        // Key and secret are assigned before createApiClient so the new client uses them. url
        // still has its field default at this point.
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.apic = new ThreadLocal<APIClient>();
        createApiClient(null, null);
    }

    /**
     * Constructs the APIClient for this thread, if none exists, using the specified username and password.
     *
     * @param username
     * @param password
     */
    private void createApiClient(final String username, final String password)
    {
        // An existing client is kept, so a client created by login or setToken is not replaced by
        // an anonymous one.
        if (this.apic.get() == null) {
            this.apic.set(new APIClient(this.url, this.consumerKey, this.consumerSecret, username, password));
        }
    }

    /**
     * Sets the existing token on the Client.
     *
     * @param token
     */
    @Override
    public void setToken(final String token)
    {
        // Replaces the calling thread's client with one built from the token. Other threads are
        // unaffected.
        this.apic.set(APIClient.createFromToken(this.url, token, this.consumerKey, this.consumerSecret));
    }

    /**
     * Retrieves the token from the Client.
     *
     * @return
     */
    @Override
    public String getToken()
    {
        // Returns an empty string when the calling thread has no client yet.
        return this.apic.get() == null ? "" : this.apic.get().getToken();
    }

    /**
     * Performs the login actions for the user.
     *
     * @param username
     * @param password
     */
    @Override
    public UserLogin login(final String username, final String password)
    {
        // Clearing first is required because createApiClient keeps an existing client and would
        // otherwise ignore these credentials.
        this.apic.set(null);
        this.createApiClient(username, password);
        final APIResponse response = this.apic.get().login();

        // A failed or missing response gives null rather than an exception.
        return (response != null && response.getReturnCode() == ReturnCode.SUCCESS) ? (UserLogin) response.getEntity() : null;
    }

    /**
     * Performs the login actions for the user.
     *
     * @param username
     * @param password
     */
    @Override
    public UserLogin login(final String consumer, final String consumerSecret, final String username, final String password)
    {
        // The new key and secret must be stored before the client is rebuilt, or the client would
        // be built with the old ones. They then apply to clients created on every thread later.
        this.consumerKey = consumer;
        this.consumerSecret = consumerSecret;
        this.apic.set(null);
        this.createApiClient(username, password);
        final APIResponse response = this.apic.get().login();

        return (response != null && response.getReturnCode() == ReturnCode.SUCCESS) ? (UserLogin) response.getEntity() : null;
    }

    /**
     * Retrieves the Consumer key to use when invoking Bodybuilding.com APIs.
     *
     * @return
     */
    public String getConsumerKey()
    {
        return this.consumerKey;
    }

    /**
     * Sets the Consumer key to use when invoking Bodybuilding.com APIs.
     *
     * @param consumerKey
     */
    public void setConsumerKey(final String consumerKey)
    {
        this.consumerKey = consumerKey;
        // Only the calling thread's client is dropped. Clients already built on other threads keep
        // the old key.
        this.apic.set(null);
    }

    /**
     * Retrieves the Consumer secret to use when invoking Bodybuilding.com APIs.
     *
     * @return
     */
    public String getConsumerSecret()
    {
        return this.consumerSecret;
    }

    /**
     * Sets the Consumer secret to use when invoking Bodybuilding.com APIs.
     *
     * @param consumerSecret
     */
    public void setConsumerSecret(final String consumerSecret)
    {
        this.consumerSecret = consumerSecret;
        // As with the key, only the calling thread's client is discarded.
        this.apic.set(null);
    }

    /**
     * Retrieves the Bodybuilding.com API URL.
     *
     * @return
     */
    public String getUrl()
    {
        return this.url;
    }

    /**
     * Allows setting the Bodybuilding.com API URL.
     *
     * @param url
     */
    public void setUrl(final String url)
    {
        this.url = url;
        // Other threads keep clients pointing at the previous URL until their clients are
        // recreated.
        this.apic.set(null);
    }

    /**
     * Retrieves the APIClient.
     *
     * @return
     */
    public APIClient getAPIClient()
    {
        // Null if this thread has no client yet, or its client was cleared by a setter.
        return this.apic.get();
    }

    /**
     * Sets the APIClient.
     *
     * @param apiClient
     */
    public void setAPIClient(final APIClient apiClient)
    {
        this.apic.set(apiClient);
    }

    /**
     * Helper method for creating APIRequest objects with specific request methods and entity Classes.
     *
     * @param method
     * @param entityClass
     * @return
     */
    public APIRequest createAPIRequest(final Method method, final Class entityClass)
    {
        return new BBComAPIRequest(method, entityClass);
    }

    /**
     * Helper method for creating APIRequest objects with specific request methods.
     *
     * @param method
     * @return
     */
    public APIRequest createAPIRequest(final Method method)
    {
        return new BBComAPIRequest(method);
    }

    /**
     * Helper method for creating APIRequest objects.
     *
     * @return
     */
    public APIRequest createAPIRequest()
    {
        return new BBComAPIRequest();
    }

    /**
     * Helper method to invoke APIClient execute method. Will throw an ApiException as necessary.
     *
     * @param req
     * @return
     * @throws ApiException
     */
    public APIResponse execute(final APIRequest req) throws ApiException
    {
        // Make sure a client exists for this thread
        this.createApiClient(null, null);

        // A thread that never logged in or set a token gets a client with null username and
        // password here.
        final APIResponse resp = this.apic.get().execute(req);

        // Any non-success code becomes an ApiException carrying the server's message and code, so
        // callers only see successful responses.
        if (resp.getReturnCode() != ReturnCode.SUCCESS) {
            // An error occurred, throw an ApiException
            throw new ApiException(resp.getErrorMessage(), resp.getReturnCode());
        }
        return resp;
    }
}
