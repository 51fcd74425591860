/*
 * Data source for the gallery screen that hands every query to a delegate picked from the
 * launching intent. whenDelegateShouldBeLoaded reads the "galleryType" extra, maps it to a
 * GalleryDataSourceType, has the factory build the matching delegate and gives that delegate this
 * source's context. The first load runs the delegate's doLoadData, and later pages go through a
 * LoadMoreAsyncOperation on the shared operation queue. The loadingMore flag, shared with
 * GalleryImageAdapter, keeps more than one page load from being queued. When a page finishes, the
 * adapter is told so the gallery can redraw.
 */
package com.ralberex.scenes.gallery;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ralberex.OperationQueueManager;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.PositionOutOfBoundsException;
import com.ralberex.datasources.exceptions.NoDataSourceContextException;
import com.ralberex.scenes.gallery.galleryAsyncOperations.LoadMoreAsyncOperation;
import com.ralberex.scenes.gallery.galleryDataSourceDelegates.ProgressPhotoGalleryDataSource;

public class GalleryDataSource extends BaseDataSource implements AsyncOperationCallbackProtocol {

    private GalleryDataSourceType galleryDataSourceType;
    /**
     * The delegate must be set, by whenDelegateShouldBeLoaded, before any size or get call, since
     * those calls read it directly.
     */
    private GalleryDataSourceDelegate baseGalleryDataSource;
    private GalleryImageAdapter galleryImageAdapter;
    /**
     * The same key that GalleryActivity puts into its edit intent, where "progressPhotoGallery"
     * names the progress photo gallery.
     */
    private final String intentKey = "galleryType";

    /**
     * If there are more photos to load and we are not loading
     * this will be set to true. When photos have loaded it will
     * be set to false.
     */
    private boolean loadingMore = false;

    public GalleryDataSource() {

    }

    public GalleryDataSourceType getGalleryDataSourceType() {
        return this.galleryDataSourceType;
    }

    public void setGalleryDataSourceType(GalleryDataSourceType galleryDataSourceType) {
        this.galleryDataSourceType = galleryDataSourceType;
    }

    public GalleryDataSourceDelegate getBaseGalleryDataSource() {
        return this.baseGalleryDataSource;
    }

    public void setBaseGalleryDataSource(GalleryDataSourceDelegate baseGalleryDataSource) {
        this.baseGalleryDataSource = baseGalleryDataSource;
    }

    public GalleryImageAdapter getGalleryImageAdapter() {
        return this.galleryImageAdapter;
    }

    public void setGalleryImageAdapter(GalleryImageAdapter galleryImageAdapter) {
        this.galleryImageAdapter = galleryImageAdapter;
    }

    public String getIntentKey() {
        return this.intentKey;
    }

    @Override
    public void whenDelegateShouldBeLoaded() {
        Intent intent = getIntent();
        try {
            setGalleryDataSourceType(GalleryDataSourceType.lookup(intent.getStringExtra(getIntentKey())));
            setBaseGalleryDataSource(GalleryDataSourceFactory.getInstance().createGalleryDataSource(getGalleryDataSourceType()));
        } catch (UnknownGalleryDataSourceTypeException e) {
            debug("Unknown gallery data source type!");
        }
        ((BaseDataSource) getBaseGalleryDataSource()).setContext(getContext());
    }

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
        try {
            ((BaseDataSource) getBaseGalleryDataSource()).doLoadData();
        } catch(NoDataSourceContextException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Performs a load more operation to load further photos from backend.
     */
    public void loadMoreImages() {
        // The flag is set before the operation is queued, so a getView call arriving before the
        // operation starts still sees a load in progress and queues nothing more.
        debug("Load more images.");
        setLoadingMore(true);
        LoadMoreAsyncOperation loadMoreAsyncOperation = new LoadMoreAsyncOperation(getBaseGalleryDataSource());
        // Registers this source for the start, finish and failure callbacks below.
        loadMoreAsyncOperation.setAsyncOperationCallback(this);
        OperationQueueManager.getInstance().getOperationQueue().addOperation(loadMoreAsyncOperation);
    }

    @Override
    public void whenOperationStarts() {
        debug("Load more operation has started.");
    }

    @Override
    public void whenOperationFinished() {
        debug("The load more operation has finished.");
        // The flag is cleared first, so the adapter's refresh can queue the next page if the user
        // is already near the end.
        setLoadingMore(false);
        // The adapter posts a message to its own Handler, which then calls notifyDataSetChanged,
        // so the refresh runs on the Handler's thread.
        getGalleryImageAdapter().morePhotosDidGetLoaded();
    }

    @Override
    public void whenOperationFails(AsyncOperationFailedException e) {
        debug("There was an error loading more photos.");
        // On failure only the flag is cleared and the adapter is not refreshed; a later getView
        // near the end can queue the load again.
        setLoadingMore(false);
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {
        // not used in this implementation
    }

    @Override
    public String getTag() {
        return "GalleryDataSource";
    }

    /**
     * returns the number of gallery images
     */
    public Integer size() {
        return getBaseGalleryDataSource().size();
    }

    public String getImageName(int forImageWithId) {
        return getBaseGalleryDataSource().getName(forImageWithId);
    }

    public String getImageDescription(int forImageWithId) {
        return getBaseGalleryDataSource().getDescription(forImageWithId);
    }

    public boolean hasMetaData() {
        return getBaseGalleryDataSource().hasMetaData();
    }

    public boolean showOptions() {
        return getBaseGalleryDataSource().showOptions();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean hasMoreToLoad() {
        // Compares the server-side total with the number already loaded; for example, a total of
        // 30 with 20 loaded gives true, and 20 with 20 gives false.
        return (getBaseGalleryDataSource()).totalAvailablePhotos() > size().intValue();
    }

    public Bitmap get(int position)throws BitmapNotFoundAtIndexException, PositionOutOfBoundsException {
        // For progress photos the size check uses a position one higher, so valid positions run 0
        // to size-2 there and 0 to size-1 for other delegates. With size 5, position 3 passes (4+1
        // is not above 5) and position 4 throws (5+1 is above 5).
        int tempPosition = position;
        if(getBaseGalleryDataSource() instanceof ProgressPhotoGalleryDataSource) {
            tempPosition++;
        }



        if( (tempPosition+1) > getBaseGalleryDataSource().size()) {
            throw new PositionOutOfBoundsException("Position exceeds size of the datasource");
        }

        if (position < 0) {
            throw new PositionOutOfBoundsException("Invalid position for datasource");
        }



        // The bitmap is read at the original position, not at the shifted one used by the bounds
        // check.
        Bitmap bitmap = getBaseGalleryDataSource().get(position);

        if(bitmap == null) {
            throw new BitmapNotFoundAtIndexException();
        }

        return bitmap;
    }

    public int getSelectedIndex() {
        return (getBaseGalleryDataSource()).getSelectedIndex();
    }

    public void whenInstanceDataShouldBeLoaded(Object data) {
       // Saved instance state goes to the delegate, which decides what it holds.
       getBaseGalleryDataSource().whenInstanceDataShouldBeLoaded(data);
    }

    public Object whenInstanceDataShouldBeRetrieved() {
        return getBaseGalleryDataSource().whenInstanceDataShouldBeRetrieved();
    }
}
