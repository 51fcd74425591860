/*
 * Supplies a list widget with its rows. There are up to two leading rows for the before and after
 * pictures, then a header row showing the all-photos string, then one row per entry of the photo
 * list. getView picks the photo for a position and stores it with its title in fields that its
 * helper methods then read. It binds the text through a view holder kept as the row's tag, then
 * loads the thumbnail. Remote thumbnails come from a URL-keyed bitmap map; an uncached one starts
 * a lazy-load operation whose completion callback goes through the handler to
 * notifyDataSetChanged, so getView runs again. Local photos are decoded from a file path looked up
 * by photo id.
 */
package com.ralberex.scenes.friendsProgressPhotos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.model.DrawableManager;
import com.ralberex.model.GlobalVar;
import com.ralberex.scenes.progressPhotos.LazyLoadProgressPhotoThumbnailAsyncOperation;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ProgressPicAdapter extends BaseAdapter implements LazyLoadPhotoAsyncOperationCallback {

    public DrawableManager drawableManager = DrawableManager.getInstance();
    public List<ProgressPic> progressPicList;
    private Context context;
    private String photoUrl;
    private String description;
    private String title;
    public ProgressPic beforePic;
    public ProgressPic afterPic;
    private ProgressPic progressPic;
    private LayoutInflater layoutInflater;
    private Integer position;
    /**
     * Count of rows before the header row; getView treats the row whose position equals this value
     * as the header.
     */
    public Integer tillHere;
    private ProgressPictureAdapterViewModel progressPictureAdapterViewModel;

    /**
     * Thumbnails keyed by URL; getView only reads it, and a hit shows that bitmap instead of the
     * placeholder.
     */
    private ConcurrentMap<URL, Bitmap> photoUrlBitmapMap = new ConcurrentHashMap<>();
    /**
     * URLs whose lazy load has already started; this class never removes entries, so each URL is
     * requested at most once per adapter.
     */
    private List<URL> loadingPhotosList = new ArrayList<>();

    /**
     * Built without a looper argument, so it binds to the thread that creates the adapter;
     * notifyDataSetChanged therefore runs on that thread, whichever thread sends the message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            notifyDataSetChanged();
        }
    };

    /**
     * The context must be set before the inflater, because the inflater is obtained from
     * getContext().
     */
    public ProgressPicAdapter(Context context, List<ProgressPic> progressPicList, ProgressPic beforePic, ProgressPic afterPic, int tillHere) {
        setContext(context);
        setProgressPicList(progressPicList);
        setLayoutInflater(LayoutInflater.from(getContext()));
        setBeforePic(beforePic);
        setAfterPic(afterPic);
        setTillHere(tillHere);
    }

    @Override
    public int getCount() {
        int count = 0;
        count += getTillHere();
        if (getProgressPicList().size() > 0)
            count += getProgressPicList().size();
        if (count != 0)
            count += 1;
        return count;

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a ProgressPic.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View inflatedView, ViewGroup parent) {
        // Stored in a field because whenWeHaveOnlyTwoPictures and the header check read it through
        // getPosition().
        setPosition(position);
        boolean showImage = true;

        // With one leading row, the before picture is set first and then the after picture, so the
        // after picture wins when both are present.
        if (getTillHere().equals(1) && position == 0) {
            whenWeHaveOnlyOnePicture();
        } else if (getTillHere().equals(2) && (position == 0 || position == 1)) {
            whenWeHaveOnlyTwoPictures();
        } else if (getTillHere().equals(getPosition())) {
            showImage = false;
        } else {
            if (getPosition() > getTillHere()) {
                // Skips the leading rows and the header; e.g. tillHere 2 and position 3 give index
                // 0.
                int fpos = (getPosition() - 1) - getTillHere();
                setProgressPic(getProgressPicList().get(fpos));
                setTitle(getProgressPic().getTitle());
            }

        }
        if (showImage) {
            // A missing thumbnail URL becomes the empty string, which makes notMobile false and
            // sends the row to the local-file branch.
            if (getProgressPic().getThumbUrl() != null) {
                setPhotoUrl(getProgressPic().getThumbUrl().toString());
            } else {
                setPhotoUrl("");
            }

            if (inflatedView == null) {
                inflatedView = getLayoutInflater().inflate(R.layout.progress_pic_item, null);
                initializeTheProgressPictureAdapterViewModelAndFetchViewsFromTheAdapter(inflatedView);
            } else {
                // A recycled view can be the header layout, which carries no tag, so a null tag
                // forces a fresh progress_pic_item inflate.
                setProgressPictureAdapterViewModel((ProgressPictureAdapterViewModel) inflatedView.getTag());
                if (getProgressPictureAdapterViewModel() == null) {
                    inflatedView = getLayoutInflater().inflate(R.layout.progress_pic_item, null);
                    initializeTheProgressPictureAdapterViewModelAndFetchViewsFromTheAdapter(inflatedView);
                }
            }
            displayTheTitleAndDescriptionsOfTheProgressPhotoInTheView();
            //check if mobile
            boolean notMobile = photoUrlIsNotNull() && photoUrlIsNotEmpty() && photoUrlContainsHTTP();
            if (notMobile) {
                try {
                    URL photoUrl;
                    try {
                        // A malformed string yields null, which skips both the cache lookup and
                        // the lazy load; only a log line is written and the image view is left as
                        // it was.
                        photoUrl = new URL(getPhotoUrl());
                    } catch (MalformedURLException e1) {
                        photoUrl = null;
                    }
                    if (photoUrl != null && getPhotoUrlBitmapMap().containsKey(photoUrl)) {
                        getProgressPictureAdapterViewModel().getUserImg().setImageBitmap(getPhotoUrlBitmapMap().get(photoUrl));
                    } else { //doesn't contain bitmap
                        if (photoUrl != null) { //check if the url is valid
                            // Checking before adding keeps each redraw from starting another load
                            // for the same URL.
                            if (!getLoadingPhotosList().contains(photoUrl)) { //prevents overloading looping
                                new LazyLoadProgressPhotoThumbnailAsyncOperation(photoUrl, this, this);
                                getLoadingPhotosList().add(photoUrl);
                            }
                            // The placeholder stays until the completion callback triggers a
                            // redraw that finds the bitmap in the map.
                            getProgressPictureAdapterViewModel().getUserImg().setImageResource(R.drawable.profile);
                        }else{
                            Log.d("ProgressPicAdapter","photoUrl was null.");
                        }
                    }
                } catch (NullPointerException e) {
                    Log.d("ProgressPicAdapter", "There was a null pointer exception trying to set a thumbnail bitmap.");
                    e.printStackTrace();
                    if(photoUrlIsNull()){
                        Log.d("ProgressPicAdapter", "The photo url was null.");
                    }
                } catch (Exception e) {
                    Log.d("ProgressPicAdapter", "thumbnail loading failed for " + photoUrl.toString());
                    e.printStackTrace();
                }
            } else {

                try {
                    // progressPicTable maps a photo id to a file path; without the table the
                    // placeholder is shown.
                    if (GlobalVar.progressPicTable != null) {
                        String path = GlobalVar.progressPicTable.get(getProgressPic().getPhotoId());
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // Decodes at a quarter of the width and height, e.g. 2000x1600 becomes
                        // 500x400, cutting memory about sixteenfold.
                        opts.inSampleSize = 4;
                        Bitmap mobile = BitmapFactory.decodeFile(path, opts);
                        Bitmap roundedPicture = DrawableManager.getRoundedCornerSquareBitmap(mobile);
                        getProgressPictureAdapterViewModel().getUserImg().setImageBitmap(roundedPicture);
                    } else {
                        getProgressPictureAdapterViewModel().getUserImg().setImageResource(R.drawable.profile);
                    }
                } catch (OutOfMemoryError e) {
                    getProgressPictureAdapterViewModel().getUserImg().setImageResource(R.drawable.profile);
                } catch (Exception e) {
                    Log.d("ProgressPicAdapter", "thumbnail loading failed for " + photoUrl.toString());
                    e.printStackTrace();
                    getProgressPictureAdapterViewModel().getUserImg().setImageResource(R.drawable.profile);
                }

            }
        } else { //After photo thumb

                {
                // The header is inflated fresh on every call and never tagged, so a later recycle
                // of it fails the tag check above.
                inflatedView = getLayoutInflater().inflate(R.layout.text_title, null);

                TextView title = (TextView) inflatedView.findViewById(R.id.texttitle);
                title.setText(R.string.all_photo);
            }
        }
        return inflatedView;
    }

    @Override
    public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
        // The message content is ignored; the handler only uses it as a signal to refresh the list
        // on its own thread.
        handler.sendMessage(new Message());
    }

    /**
     * Reads the progressPic and title fields set earlier in getView, so it must run after the
     * row's photo is chosen; the description text view takes the description straight from the
     * photo.
     */
    private void displayTheTitleAndDescriptionsOfTheProgressPhotoInTheView() {
        setDescription(getProgressPic().getDescription());
        if (titleIsEmpty()) {
            whenThereIsNoTitle();
        }
        getProgressPictureAdapterViewModel().getPicNameView().setText(getTitle());
        getProgressPictureAdapterViewModel().getPicNameView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        getProgressPictureAdapterViewModel().getPicNameView().setTypeface(Typeface.DEFAULT_BOLD);
        getProgressPictureAdapterViewModel().getDescTextView().setText(ellipseDescription(getProgressPic().getDescription()));
        getProgressPictureAdapterViewModel().getDescTextView().setTextColor(Color.BLACK);
        getProgressPictureAdapterViewModel().getDescTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
    }

    /**
     * Called only for row 0 when tillHere is 1.
     */
    private void whenWeHaveOnlyOnePicture() {
        if (getBeforePic() != null) {
            setProgressPictureToTheBeforePicture();
        }
        if (getAfterPic() != null) {
            setProgressPictureToTheAfterPicture();
        }
    }

    /**
     * Row 0 takes the before picture and row 1 the after picture; if the matching picture is null,
     * the fields keep the previous row's values.
     */
    private void whenWeHaveOnlyTwoPictures() {
        if (getBeforePic() != null && getPosition().equals(0)) {
            setProgressPictureToTheBeforePicture();
        }
        if (getAfterPic() != null && getPosition().equals(1)) {
            setProgressPictureToTheAfterPicture();
        }
    }

    private void whenThereIsNoTitle() {
        setTitleToDateTaken();
    }

    private boolean titleIsEmpty() {
        // Requires a non-null title; a photo without one is titled from its date taken.
        return getTitle().length() == 0;
    }

    private void setTitleToDateTaken() {
        // Strips the midnight time and its mountain-time zone label from the date text, leaving
        // only the day and year parts.
        setTitle(getProgressPic().getDateTaken().toString().replaceAll("00:00:00 MDT ", "").replaceAll("00:00:00 MST ", ""));
    }

    private void setProgressPictureToTheBeforePicture() {
        setProgressPic(getBeforePic());
        setTitle(getContext().getString(R.string.before));
    }

    private void setProgressPictureToTheAfterPicture() {
        setProgressPic(getAfterPic());
        setTitle(getContext().getString(R.string.after));
    }

    /**
     * Storing the holder as the tag lets later calls reuse these views without another
     * findViewById.
     */
    private void initializeTheProgressPictureAdapterViewModelAndFetchViewsFromTheAdapter(View inflatedView) {
        setProgressPictureAdapterViewModel(new ProgressPictureAdapterViewModel());
        getProgressPictureAdapterViewModel().setPicNameView((TextView) inflatedView.findViewById(R.id.pic_name));
        getProgressPictureAdapterViewModel().setDescTextView((TextView) inflatedView.findViewById(R.id.desc_text));
        getProgressPictureAdapterViewModel().setUserImg((ImageView) inflatedView.findViewById(R.id.userimage));
        inflatedView.setTag(getProgressPictureAdapterViewModel());
    }

    /**
     * Keeps the first 35 characters and adds "...", e.g. a 40-character description becomes 38
     * characters; 35 or fewer pass through unchanged.
     */
    public String ellipseDescription(String description) {
        if (description.length() > 35) {
            return description.subSequence(0, 35) + "...";
        } else {
            return description;
        }
    }

    private boolean photoUrlIsNull() {
        return getPhotoUrl() == null;
    }

    private boolean photoUrlIsNotNull() {
        return !photoUrlIsNull();
    }

    private boolean photoUrlIsNotEmpty() {
        // Must be called after photoUrlIsNotNull, as the notMobile expression does.
        return !getPhotoUrl().equals("");
    }

    private boolean photoUrlContainsHTTP() {
        return getPhotoUrl().contains("http");
    }

    public Integer getTillHere() {
        return tillHere;
    }

    public void setTillHere(Integer tillHere) {
        this.tillHere = tillHere;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public ProgressPic getProgressPic() {
        return progressPic;
    }

    public void setProgressPic(ProgressPic progressPic) {
        this.progressPic = progressPic;
    }

    public ProgressPic getBeforePic() {
        return beforePic;
    }

    public void setBeforePic(ProgressPic beforePic) {
        this.beforePic = beforePic;
    }

    public ProgressPic getAfterPic() {
        return afterPic;
    }

    public void setAfterPic(ProgressPic afterPic) {
        this.afterPic = afterPic;
    }

    public List<ProgressPic> getProgressPicList() {
        return progressPicList;
    }

    public void setProgressPicList(List<ProgressPic> progressPicList) {
        this.progressPicList = progressPicList;
    }

    public ProgressPictureAdapterViewModel getProgressPictureAdapterViewModel() {
        return progressPictureAdapterViewModel;
    }

    public void setProgressPictureAdapterViewModel(ProgressPictureAdapterViewModel progressPictureAdapterViewModel) {
        this.progressPictureAdapterViewModel = progressPictureAdapterViewModel;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public ConcurrentMap<URL, Bitmap> getPhotoUrlBitmapMap() {
        return photoUrlBitmapMap;
    }

    public void setPhotoUrlBitmapMap(ConcurrentMap<URL, Bitmap> photoUrlBitmapMap) {
        this.photoUrlBitmapMap = photoUrlBitmapMap;
    }

    public List<URL> getLoadingPhotosList() {
        return loadingPhotosList;
    }

    public void setLoadingPhotosList(List<URL> loadingPhotosList) {
        this.loadingPhotosList = loadingPhotosList;
    }
}
