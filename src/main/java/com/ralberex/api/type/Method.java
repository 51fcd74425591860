/*
 * Enumerates the endpoint paths of the general API, grouped by area such as comments, photos,
 * profile, gallery, blog and forum, with the first path segment naming the area. Each constant
 * stores one path and exposes it through methodName, which WorkoutMethods also provides. Because
 * both enums implement com.ralberex.api.Method, code typed to that interface can take constants of
 * either one.
 */
package com.ralberex.api.type;

/**
 * A method specifies a point of interaction with the bodybuilding API.
 * <p>
 * For example: "/index/login" is used for logging a user in to the API.
 * </p>
 */
public enum Method implements com.ralberex.api.Method {

    /**
     * Every path here starts with a slash and uses only lowercase letters, unlike the camel-case
     * workout paths, and methodName returns it exactly as written.
     */
    LOGIN("/index/login"),
    ACTION_ITEMS_GET("/actionitems/get"),
    COMMENTS_GET("/comments/get"),
    COMMENTS_SET("/comments/set"),
    COMMENTS_DELETE("/comments/delete"),
    EXERCISE_GET("/exercises/get"),
    EXERCISE_GET_BYMUSCLE("/exercises/getbymuscle"),
    EXERCISE_GET_MUSCLES("/exercises/getmuscles"),
    EXERCISE_SEARCH("/exercises/search"),
    EXERCISE_GET_TYPES("/exercises/gettypes"),
    EXERCISE_GET_RATING("/exercises/getrating"),
    EXERCISE_SET_RATING("/exercises/setrating"),
    FEED_GET("/feeds/get"),
    FITSTATUS_GET("/fitstatus/get"),
    FITSTATUS_GET_HISTORY("/fitstatus/gethistory"),
    FITSTATUS_SET("/fitstatus/set"),
    FITSTATUS_DELETE("/fitstatus/delete"),
    FRIENDS_GET("/friends/get"),
    FRIENDS_SET("/friends/set"),
    FRIENDS_DELETE("/friends/delete"),
    MEMBER_INFO("/member/getinfo"),
    MEMBER_SEARCH("/member/search"),
    MOTIVATION_SET("/motivation/set"),
    MOTIVATION_GET("/motivation/get"),
    MOTIVATION_GET_HISTORY("/motivation/gethistory"),
    MOTIVATION_DELETE("/motivation/delete"),
    NEWSLETTER_GET_SUBSCRIPTIONS("/newsletter/getsubscriptions"),
    NEWSLETTER_SUBSCRIBE("/newsletter/subscribe"),
    NEWSLETTER_UNSUBSCRIBE("/newsletter/unsubscribe"),
    PHOTOS_GET_PROFILE_PIC("/photos/getprofilepic"),
    PHOTOS_GET_ALL_PROFILE_PICS("/photos/getallprofilepics"),
    PHOTOS_SET_BEFORE_AFTER("/photos/setbeforeafter"),
    PHOTOS_SET_PROFILE_PIC("/photos/setprofilepic"),
    PHOTOS_EDIT_PROFILE_PIC("/photos/editprofilepic"),
    PHOTOS_DELETE_PROFILE_PIC("/photos/deleteprofilepic"),
    PHOTOS_UPLOAD_PROFILE_PIC("/photos/uploadprofilepic"),
    PHOTOS_GET_PROGRESS_PICS("/photos/getprogresspics"),
    PHOTOS_EDIT_PROGRESS_PIC("/photos/editprogresspic"),
    PHOTOS_DELETE_PROGRESS_PIC("/photos/deleteprogresspic"),
    PHOTOS_UPLOAD_PROGRESS_PIC("/photos/uploadprogresspic"),
    /**
     * PHOTOS_UPLOAD is the generic upload path, listed beside the profile-picture and
     * progress-picture upload paths above it.
     */
    PHOTOS_UPLOAD("/photos/upload"),
    PHOTOS_COPY_AS_PROFILE_PIC("/photos/copyasprofilepic"),
    PHOTOS_GETPOSES("/photos/getposes"),
    PRODUCT_GET_OVERALL_RATING("/product/getoverallrating"),
    PRODUCT_SET_OVERALL_RATING("/product/setoverallrating"),
    PRODUCT_GET("/product/get"),
    PROFILE_GET("/profile/get"),
    PROFILE_SET("/profile/set"),
    PROFILE_CREATE("/profile/create"),
    PROFILE_CHANGE_PASSWORD("/profile/changepassword"),
    PROFILE_LOST_PASSWORD("/profile/lostpassword"),
    PROFILE_GET_PRIVATE_MESSAGES("/profile/getprivatemessages"),
    /**
     * Constant names and paths need not match word for word: this constant says GOALS, but its
     * path ends in getmaingoaloptions.
     */
    PROFILE_GET_MAIN_GOALS_OPTIONS("/profile/getmaingoaloptions"),
    SESSION_GET("/session/get"),
    STATS_GET("/stats/get"),
    STATS_GET_HISTORY("/stats/gethistory"),
    STATS_SET("/stats/set"),
    STATS_SET_GOAL("/stats/setgoal"),
    /**
     * Reporting an exception has its own top-level area, reportexception.
     */
    REPORT_EXCEPTION("/reportexception/report"),
    GALLERY_UPLOAD_PHOTO("/gallery/uploadphoto"),
    GALLERY_EDIT_PHOTO("/gallery/editphoto"),
    GALLERY_GET_BY_USER("/gallery/getbyuser"),
    GALLERY_GET_PHOTO("/gallery/getphoto"),
    GALLERY_GET_FEEDBACK("/gallery/getfeedback"),
    GALLERY_SET_FEEDBACK("/gallery/setfeedback"),
    GALLERY_GET_FEEDBACK_VOTES("/gallery/getfeedbackvotes"),
    GALLERY_SET_FEEDBACK_VOTE("/gallery/setfeedbackvote"),
    GALLERY_DELETE_FEEDBACK("/gallery/deletefeedback"),
    GALLERY_GET_LATEST("/gallery/getlatest"),
    GALLERY_GET_CATEGORIES("/gallery/getcategories"),
    GALLERY_GET_BY_CATEGORY("/gallery/getbycategory"),
    GALLERY_UPDATE_PHOTO_VIEWS("/gallery/updatephotoviews"),
    GALLERY_DELETE_PHOTE("/gallery/deletephoto"),
    INSPIRATION_GETINSPIRATIONAL("/inspiration/getinspirational"),
    INSPIRATION_GETTOP("/inspiration/gettop"),
    INSPIRATION_GETINSPIRED("/inspiration/getinspired"),
    /**
     * CONTEST_GET maps to the getbyid path, not to a plain get.
     */
    CONTEST_GET("/contests/getbyid"),
    CONTEST_GET_BY_USER("/contests/getbyuser"),
    /**
     * The profile video getter uses the plain get path under profilevideo.
     */
    PROFILEVIDEO_GET_VIDEOS("/profilevideo/get"),
    BLOG_NEW_ENTRY("/blog/newentry"),
    BLOG_EDIT_ENTRY("/blog/editentry"),
    BLOG_DELETE_ENTRY("/blog/deleteentry"),
    BLOG_GET_ENTRY("/blog/getentry"),
    BLOG_GET_ENTRIES("/blog/getentries"),
    BLOG_NEW_COMMENT("/blog/newcomment"),
    BLOG_EDIT_COMMENT("/blog/editcomment"),
    BLOG_DELETE_COMMENT("/blog/deletecomment"),
    BLOG_GET_COMENT("/blog/getcomment"),
    BLOG_GET_COMMENTS("/blog/getcomments"),
    BLOG_GET_CATEGORIES("/blog/getcategories"),
    FORUM_GET_USER("/forum/getuser"),
    /**
     * FORUM_GET_THREADS points at getlatestthreads.
     */
    FORUM_GET_THREADS("/forum/getlatestthreads"),
    PROFILESUPPLEMENTS_GET_BY_USER("/profilesupplements/getbyuser"),
    BODYANSWERS_GET_CATEGORIES("/bodyanswers/getcategories"),
    BODYANSWERS_GET_BY_CATEGORY("/bodyanswers/getbycategory"),
    BODYANSWERS_GET_BY_USER("/bodyanswers/getbyuser"),
    /**
     * Deleting and saving answers use the shorter delete and set paths.
     */
    BODYANSWERS_DELETE_ANSWER("/bodyanswers/delete"),
    BODYANSWERS_SAVE_ANSWER("/bodyanswers/set"),
    /**
     * The semicolon closes the constant list, so a new constant goes before it, with a comma after
     * the entry that precedes it.
     */
    FAVORITES_GET_BY_USER("/favorites/getbyuser");


    /**
     * Method name in the Java-API based format (e.g. /some/method)
     */
    private String methodName;

    /**
     * Required private constructor for Method.
     */
    private Method(String methodName) {
        // The path is stored as given, with no check for null, duplicates or a leading slash.
        this.methodName = methodName;
    }

    /**
     * Returns the stored path unchanged, e.g. FEED_GET gives "/feeds/get".
     */
    public String methodName() {
        return methodName;
    }

}
