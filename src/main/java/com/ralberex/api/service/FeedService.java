/*
 * Fetches activity feeds for a user. All four methods send a FEED_GET request typed to Feed with
 * the user id; the paged forms add startRow and numRows, and the getUserFeed forms add
 * type=profile. Results come back through the inherited execute, which throws ApiException on a
 * non-SUCCESS code, and are cast to Feed.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.Feed;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Performs actions over the Bodybuilding.com Feed APIs.
 *
 */
public class FeedService extends AbstractService implements IFeedService {

    @Override
    public Feed getFeed(final long userId) throws ApiException {
        final APIRequest req = this.createAPIRequest(Method.FEED_GET, Feed.class);
        req.addParam("userid", "" + userId);
        final APIResponse res = this.execute(req);
        final Feed feed = (Feed) res.getEntity();
        return feed;
    }

    @Override
    public Feed getFeed(final long userId, final int startRow, final int numRows) throws ApiException {
        final APIRequest req = this.createAPIRequest(Method.FEED_GET, Feed.class);
        req.addParam("userid", "" + userId);
        // startRow and numRows are sent unchecked, so zero or negative values reach the server as
        // given.
        req.addParam("startRow", "" + startRow);
        req.addParam("numRows", "" + numRows);
        final APIResponse res = this.execute(req);
        final Feed feed = (Feed) res.getEntity();
        return feed;
    }

    @Override
    public Feed getUserFeed(final long userId) throws ApiException {
        final APIRequest req = this.createAPIRequest(Method.FEED_GET, Feed.class);
        req.addParam("userid", "" + userId);
        // The type=profile parameter is all that sets this request apart from getFeed(userId).
        req.addParam("type", "profile");
        final APIResponse res = this.execute(req);
        final Feed feed = (Feed) res.getEntity();
        return feed;
    }

    @Override
    public Feed getUserFeed(final long userId, final int startRow, final int numRows) throws ApiException {
        final APIRequest req = this.createAPIRequest(Method.FEED_GET, Feed.class);
        req.addParam("userid", "" + userId);
        req.addParam("startRow", "" + startRow);
        req.addParam("numRows", "" + numRows);
        req.addParam("type", "profile");
        final APIResponse res = this.execute(req);
        final Feed feed = (Feed) res.getEntity();
        return feed;
    }

}
