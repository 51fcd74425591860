/*
 * Supplies the profile screen's data: the displayed User, its image, and whether it belongs to the
 * signed-in user. Intent extras give the user, the isCurrentUser flag and a userId. loadData
 * fetches the User by that id only when none came in. It then hands the picture download to the
 * shared operation queue with this object as the callback, and whenOperationFinished tells the
 * context that loading is done. saveData toggles friendship with the shown user, and getAge
 * derives years from the birthday.
 */
package com.ralberex.scenes.myProfile;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.OperationQueueManager;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.dataproviders.MyProfileDataProvider;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.exceptions.UsersBirthDateIsNull;
import com.ralberex.model.DrawableManager;

import java.net.URL;
import java.util.Date;

public class MyProfileDataSource extends BaseDataSource implements AsyncOperationCallbackProtocol
{

    /**
     * This is null until it is set from the intent or by loadData. Helpers built on getUser, such
     * as hasProfilePicture and getAge, dereference it without a check.
     */
    private User                  user;
    private Bitmap             profileImage;
    private String             bodyspaceUrl          = "http://profiles.example/";
    private MyProfileDataProvider myProfileDataProvider = new MyProfileDataProvider();
    private boolean               userIsAuthenticatedUser = false;
    private long                   userId;

    @Override
    public void whenExtrasShouldBeFetchedFromTheActivitiesIntent()
    {
        setUser((User)getIntent().getSerializableExtra("user"));
        setUserIsAuthenticatedUser(getIntent().getBooleanExtra("isCurrentUser", false));
        // Defaults to 0 when the extra is absent; loadData uses it only if no user object was
        // passed.
        userId = getIntent().getLongExtra("userId", 0);
    }

    /**
     * Loads the data from the web service. It fetches the user's data from the web service into a {@link
     * User} object when none was passed in, then queues the loading of the profile image. When that
     * operation finishes, getContext().dataSourceDidFinishLoading() is called.
     */
    @Override
    public void loadData() throws ApiException, AuthenticatedApiTokenException
    {

        if (getUser() == null)
        {
            setUser(ServiceBuilder.getProfileService().getProfile(userId, true));
        }

        // With no picture URL, or an empty one, nothing is queued, so this class never reaches
        // dataSourceDidFinishLoading on this path.
        if (getUser().getProfilePictureUrl() != null && getUser().getProfilePictureUrl().toString().length() > 0)
        {
            ProfileImageAsyncOperation asyncOperation = new ProfileImageAsyncOperation();
            asyncOperation.setProfileImageUrl(getUser().getProfilePictureUrl());
            asyncOperation.setAsyncOperationCallback(this);
            asyncOperation.setDataSource(this);
            OperationQueueManager.getInstance().getOperationQueue().addOperation(asyncOperation);
        }
    }

    public boolean hasProfilePicture()
    {
        // Tests only for null, whereas loadData also skips an empty URL string.
        return getUser().getProfilePictureUrl() != null;
    }

    private Bitmap getBitmapFromUrl(URL profileImageUrl)
    {
        return DrawableManager.getRoundedCornerSquareBitmap(DrawableManager.getInstance().fetchBitmapDrawable(profileImageUrl.toString()).getBitmap());
    }

    @Override
    public void saveData() throws ApiException, AuthenticatedApiTokenException
    {
        // Friendship is toggled: an existing friend is deleted; otherwise the user is added with a
        // fixed comment text.
        if (getUser().isFriend())
        {
            try
            {
                ServiceBuilder.getFriendService().deleteFriend(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser(),
                        getUser().getUserId());
            }
            catch (UserIdException e)
            {
                debug("User ID exception deleting a user to the friends list.");
                // Returning before the flag flip leaves the local isFriend value unchanged when
                // the request was never made.
                return;
            }
        }
        else
        {
            try
            {
                ServiceBuilder.getFriendService().setFriend(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser(),
                        getUser().getUserId(), "Comment");
            }
            catch (UserIdException e)
            {
                debug("User ID exception adding a user to the friends list.");
                return;
            }
        }
        getUser().setFriend(!getUser().isFriend());
    }

    @Override
    public String getTag()
    {
        return "MyProfileDataSource";
    }


    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public Bitmap getProfileImage()
    {
        return profileImage;
    }

    public void setProfileImage(Bitmap profileImage)
    {
        this.profileImage = profileImage;
    }

    public boolean usersBirthDateIsNull()
    {
        return getUser().getBirthday() == null;
    }

    public boolean isUserIsAuthenticatedUser()
    {
        return userIsAuthenticatedUser;
    }

    public void setUserIsAuthenticatedUser(boolean userIsAuthenticatedUser)
    {
        this.userIsAuthenticatedUser = userIsAuthenticatedUser;
    }

    /**
     * Date.getYear counts from 1900 for both dates, so the offset cancels. Only months are
     * compared: a birth month later than the current one subtracts a year, while the same month
     * counts as passed whatever the day. For example, a birth year 30 back with birth month 8 and
     * current month 3 gives 30 - 1 = 29.
     */
    public Integer getAge() throws UsersBirthDateIsNull
    {
        if(usersBirthDateIsNull())
        {
            throw new UsersBirthDateIsNull();
        }

        Date currentTime = new Date();
        Integer currentYear = currentTime.getYear();
        Integer usersYearOfBirth = getUser().getBirthday().getYear();

        Integer age = currentYear - usersYearOfBirth;

        if(currentTime.getMonth() < getUser().getBirthday().getMonth())
        {
            age--;
        }

        return age;
    }

    public String getBodyspaceUrl()
    {
        return bodyspaceUrl;
    }

    @Override
    public void whenOperationStarts()
    {


    }
    @Override
    public void whenOperationFinished()
    {
        debug("=======================\n WhenOperationFinished\n =======================\n");
        this.getContext().dataSourceDidFinishLoading();
    }
    @Override
    public void whenOperationFails(AsyncOperationFailedException e)
    {

    }
}
