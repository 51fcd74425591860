/*
 * Provides one process-wide factory object, built when the class is first initialized, that hands
 * out API service objects. Its private constructor creates one default instance of each service
 * type and keeps it in a field, and the no-argument getters return those same shared objects to
 * every caller. The three-argument overloads instead build a fresh service on every call, pass the
 * given url, consumer key and consumer secret to its setters, and return it without storing it.
 * Callers reach either kind only through getInstance(), since the constructor is private.
 */
package com.ralberex.api.service;

import com.ralberex.api.service.blog.BlogService;
import com.ralberex.api.service.blog.IBlogService;
import com.ralberex.api.service.bodyanswers.BodyAnswersService;
import com.ralberex.api.service.bodyanswers.IBodyAnswersService;
import com.ralberex.api.service.contest.ContestService;
import com.ralberex.api.service.contest.IContestService;
import com.ralberex.api.service.favorites.FavoritesService;
import com.ralberex.api.service.favorites.IFavoritesService;
import com.ralberex.api.service.forum.ForumService;
import com.ralberex.api.service.forum.IForumService;
import com.ralberex.api.service.gallery.GalleryService;
import com.ralberex.api.service.gallery.IGalleryService;
import com.ralberex.api.service.gym.GymService;
import com.ralberex.api.service.gym.IGymService;
import com.ralberex.api.service.profilesupplements.IProfileSupplementsService;
import com.ralberex.api.service.profilesupplements.ProfileSupplementsService;
import com.ralberex.api.service.search.ISearchService;
import com.ralberex.api.service.search.SearchService;
import com.ralberex.api.service.stat.StatService;
import com.ralberex.api.service.workout.IWorkoutService;
import com.ralberex.api.service.workout.WorkoutService;

public class ServiceFactory {

    /**
     * Created eagerly during class initialization, before any caller can run getInstance().
     * Because the constructor runs at that moment, any static field it might read must be declared
     * above this line; one declared below would still hold its default value (null or zero) when
     * the constructor runs. If any service constructor throws, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
     */
    private static ServiceFactory INSTANCE = new ServiceFactory();

    /**
     * Shared default services, each assigned once in the constructor and never reassigned in this
     * class. Every caller of a no-argument getter receives the same object, so any state a service
     * keeps between calls is seen by all of those callers.
     */
    private IActionItemService actionItemService;
    private ICommentService commentService;
    private IExerciseService exerciseService;
    private IFeedService feedService;
    private IFitStatusService fitStatusService;
    private IFriendService friendService;
    private IMotivationLevelService motivationLevelService;
    private IMusclesService musclesService;
    private IPhotoService photoService;
    private IPosesService posesService;
    private IProfileService profileService;
    private ISessionService sessionService;
    private IStatService statService;
    private IWorkoutService workoutService;
    private IUtilityService utilityService;
    private ISearchService searchService;
    private IGymService gymService;
    private IInspirationService inspirationService;
    private IContestService contestService;

    private IProfileVideoService profileVideoService;
    private IBlogService blogService;
    private IForumService forumService;
    private IProfileSupplementsService profileSupplementsService;
    private IBodyAnswersService bodyAnswersService;
    private IFavoritesService favoritesService;

    /**
     * Builds every shared service eagerly, in this order. No url, key or secret is set here, so
     * these objects run with whatever defaults their own classes give them. A service type given a
     * field and a getter but left out of this list would make that getter return null.
     */
    private ServiceFactory() {
        actionItemService           = new ActionItemService();
        commentService              = new CommentService();
        exerciseService             = new ExerciseService();
        feedService                 = new FeedService();
        fitStatusService            = new FitStatusService();
        friendService               = new FriendService();
        motivationLevelService      = new MotivationLevelService();
        musclesService              = new MusclesService();
        photoService                = new PhotoService();
        posesService                = new PosesService();
        profileService              = new ProfileService();
        sessionService              = new SessionService();
        statService                 = new StatService();
        workoutService              = new WorkoutService();
        utilityService              = new UtilityService();
        searchService               = new SearchService();
        gymService                  = new GymService();
        inspirationService          = new InspirationService();
        contestService              = new ContestService();
        profileVideoService         = new ProfileVideoService();
        blogService                 = new BlogService();
        forumService                = new ForumService();
        profileSupplementsService   = new ProfileSupplementsService();
        bodyAnswersService          = new BodyAnswersService();
        favoritesService            = new FavoritesService();
    }

    /**
     * Returns the shared instance built in the constructor, never a new one; the same holds for
     * every no-argument getter below.
     */
    public IActionItemService getActionItemService() {
        return actionItemService;
    }
    
    /**
     * Returns the shared instance; the overload further down that takes a url and credentials
     * builds a separate object instead.
     */
    public IInspirationService getInspirationService() {
        return inspirationService;
    }

    public ICommentService getCommentService() {
        return commentService;
    }

    public IExerciseService getExerciseService() {
        return exerciseService;
    }

    public IFeedService getFeedService() {
        return feedService;
    }

    public IFitStatusService getFitStatusService() {
        return fitStatusService;
    }

    public IFriendService getFriendService() {
        return friendService;
    }

    public IMotivationLevelService getMotivationLevelService() {
        return motivationLevelService;
    }

    public IMusclesService getMusclesService() {
        return musclesService;
    }

    public IPhotoService getPhotoService() {
        return photoService;
    }

    public IPosesService getPosesService() {
        return posesService;
    }

    public IProfileService getProfileService() {
        return profileService;
    }

    /**
     * The returned object is the shared one, so SessionService.validateSession, which calls
     * setToken on the instance it runs on, acts on this single object for every caller that uses
     * it.
     */
    public ISessionService getSessionService() {
        return sessionService;
    }

    public IStatService getStatService() {
        return statService;
    }

    public IWorkoutService getWorkoutService() {
        return workoutService;
    }

    public IUtilityService getUtilityService() {
        return utilityService;
    }

    public ISearchService getSearchService() {
        return searchService;
    }

    public IGymService getGymService() {
        return gymService;
    }
    
    public IForumService getForumService() {
    	return forumService;
    }
    
    public IProfileSupplementsService getProfileSupplementsService() {
    	return profileSupplementsService;
    }
    
    public IFavoritesService getFavoritesService() {
    	return favoritesService;
    }
    
    public IBodyAnswersService getBodyAnswersService() {
    	return bodyAnswersService;
    }

    /**
     * Unlike getInspirationService(), this builds a new instance on each call, so two calls with
     * the same arguments return two distinct objects, and neither replaces the shared field. The
     * arguments go straight to the setters with no checks: null or empty values are passed on
     * unchanged, and any validation is left to the service. Every three-argument getter below
     * follows this same build, configure and return sequence.
     */
    public IInspirationService getInspirationService(String url, String consumerKey, String consumerSecret) {

        InspirationService serv = new InspirationService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);
        return serv;
    }

    /**
     * Configures the new object only; the shared actionItemService returned by
     * getActionItemService() keeps its own settings.
     */
    public IActionItemService getActionItemService(String url, String consumerKey, String consumerSecret) {

        ActionItemService serv = new ActionItemService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public ICommentService getCommentService(String url, String consumerKey, String consumerSecret) {

        CommentService serv = new CommentService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IExerciseService getExerciseService(String url, String consumerKey, String consumerSecret) {

        ExerciseService serv = new ExerciseService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IFeedService getFeedService(String url, String consumerKey, String consumerSecret) {

        FeedService serv = new FeedService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IFitStatusService getFitStatusService(String url, String consumerKey, String consumerSecret) {

        FitStatusService serv = new FitStatusService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IFriendService getFriendService(String url, String consumerKey, String consumerSecret) {

        FriendService serv = new FriendService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IMotivationLevelService getMotivationLevelService(String url, String consumerKey, String consumerSecret) {

        MotivationLevelService serv = new MotivationLevelService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IMusclesService getMusclesService(String url, String consumerKey, String consumerSecret) {

        MusclesService serv = new MusclesService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IPhotoService getPhotoService(String url, String consumerKey, String consumerSecret) {

        PhotoService serv = new PhotoService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IPosesService getPosesService(String url, String consumerKey, String consumerSecret) {

        PosesService serv = new PosesService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IProfileService getProfileService(String url, String consumerKey, String consumerSecret) {

        ProfileService serv = new ProfileService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    /**
     * validateSession called on this object calls setToken on this new instance, not on the shared
     * one from getSessionService().
     */
    public ISessionService getSessionService(String url, String consumerKey, String consumerSecret) {

        SessionService serv = new SessionService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IStatService getStatService(String url, String consumerKey, String consumerSecret) {

        StatService serv = new StatService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IWorkoutService getWorkoutService(String url, String consumerKey, String consumerSecret) {

        WorkoutService serv = new WorkoutService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IUtilityService getUtilityService(String url, String consumerKey, String consumerSecret) {

        UtilityService serv = new UtilityService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public ISearchService getSearchService(String url, String consumerKey, String consumerSecret) {

        SearchService serv = new SearchService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }

    public IGymService getGymService(String url, String consumerKey, String consumerSecret) {

        GymService serv = new GymService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }
    
    /**
     * Gallery services are available only through this overload, because the constructor builds no
     * shared gallery instance; every call yields a new, configured object.
     */
    public IGalleryService getGalleryService(String url, String consumerKey, String consumerSecret) {

        GalleryService serv = new GalleryService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }
    
    public IContestService getContestService(String url, String consumerKey, String consumerSecret) {
        ContestService serv = new ContestService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }
    
    public IProfileVideoService getProfileVideoService(String url, String consumerKey, String consumerSecret) {
        ProfileVideoService serv = new ProfileVideoService();
        serv.setUrl(url);
        serv.setConsumerKey(consumerKey);
        serv.setConsumerSecret(consumerSecret);

        return serv;
    }
    
    public IBlogService getBlogService(String url, String consumerKey, String consumerSecret) {
    	// The local variable blogService shadows the field of the same name, so these setters
    	// configure only the new object, and the field keeps its constructor-built instance.
    	BlogService blogService = new BlogService();
    	blogService.setUrl(url);
    	blogService.setConsumerKey(consumerKey);
    	blogService.setConsumerSecret(consumerSecret);
    	return blogService;
    }
    
    public IForumService getForumService(String url, String consumerKey, String consumerSecret) {
    	// This uses the same shadowing as getBlogService: forumService here is the local object,
    	// not the shared one returned by getForumService().
    	ForumService forumService = new ForumService();
    	forumService.setUrl(url);
    	forumService.setConsumerKey(consumerKey);
    	forumService.setConsumerSecret(consumerSecret);
    	return forumService;
    }
    
    public IProfileSupplementsService getProfileSupplementsService(String url, String consumerKey, String consumerSecret) {
    	// The local variable shadows the field here as well; each call returns a new
    	// ProfileSupplementsService that the factory does not keep.
    	ProfileSupplementsService profileSupplementsService = new ProfileSupplementsService();
    	profileSupplementsService.setUrl(url);
    	profileSupplementsService.setConsumerKey(consumerKey);
    	profileSupplementsService.setConsumerSecret(consumerSecret);
    	return profileSupplementsService;
    }
    
    public IBodyAnswersService getBodyAnswersService(String url, String consumerKey, String consumerSecret) {
    	// The local name differs in case from the field bodyAnswersService, so the field is not
    	// shadowed here, but it is still neither read nor written.
    	BodyAnswersService bodyanswersService = new BodyAnswersService();
    	bodyanswersService.setUrl(url);
    	bodyanswersService.setConsumerKey(consumerKey);
    	bodyanswersService.setConsumerSecret(consumerSecret);
    	return bodyanswersService;
    }
    
    public IFavoritesService getFavoritesService(String url, String consumerKey, String consumerSecret) {
    	// The local favoritesService hides the field, so getFavoritesService() keeps returning the
    	// constructor-built object after this call.
    	FavoritesService favoritesService = new FavoritesService();
    	favoritesService.setUrl(url);
    	favoritesService.setConsumerKey(consumerKey);
    	favoritesService.setConsumerSecret(consumerSecret);
    	return favoritesService;
    }

    /**
     * Always returns the object created during class initialization. The JVM runs that
     * initialization once per class loader, under its own locking, so threads calling this at the
     * same time all receive the same instance.
     */
    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

}
