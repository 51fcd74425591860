/*
 * Index-based access to a profile list's user names, ids and picture URLs, plus bitmap lookup by
 * URL.
 */
package com.ralberex.model.profile;

import android.graphics.Bitmap;

import java.net.URL;

public interface ProfileListItemData {

    public String getUserNameForIndex(int index);

    public long getUserIdForIndex(int index);

    public URL getProfilePicUrlForIndex(int index);

    public Bitmap getIcon(URL url);

}
