/*
 * Shows a member's progress photos in a paged list, with an optional before picture and after
 * picture counted ahead of the ordinary photos. onCreate wires the navigation buttons and normally
 * calls loadProgressPhotos. That method fetches one page on a background thread and posts "done"
 * or an error text to a Handler, which then moves the next offset, shows or hides Load More and
 * rebuilds the adapter. The fetched list, the before and after pictures and the offset are also
 * stored in GlobalVar statics, and tapping a row opens ImageViewerActivity.
 */
package com.ralberex.scenes.friendsProgressPhotos;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ralberex.ImageViewerActivity;
import com.ralberex.MembersProfileActivity;
import com.ralberex.R;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.model.GlobalVar;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.io.File;
import java.util.List;

public class ShowProgressPhotoActivity extends ListActivity {

    /**
     * Set to true after a successful fetch; onCreate clears it again before testing it.
     */
    private boolean hasSetProgressPicData = false;

    /**
     * Holds only the ordinary photos. On the first load, entries flagged as before or after are
     * removed, and each later page is appended to the same list object.
     */
    private List<ProgressPic> progressPicList;

    /**
     * Both start as empty ProgressPic objects in onCreate and are replaced by whatever the first
     * fetch returns, which may be null.
     */
    private ProgressPic beforeProgressPic;
    private ProgressPic afterProgressPic;
    /**
     * variable for progress dialog
     */
    ProgressDialog pd;
    /**
     * variable for empty view message
     */
    TextView emptyMsg;
    /**
     * variables for button
     */
    Button loadMoreBtn;
    /**
     * variable for instance of progress pic adapter
     */
    ProgressPicAdapter progressPicAdapter;
    /**
     * variable which holds the uri of the image captured by the camera
     */
    Uri outputFileUri;
    /**
     * variables which holds the number of before/after pictures shown ahead of the other progress-pics
     */
    Integer tillHere = 0;
    /**
     * variables which holds the total number of progress-pics
     */
    private int totalRows = 0;

    /**
     * Row offset sent to the photo service. After each load it is reset from the number of rows
     * already shown.
     */
    int startRow = 0;
    /**
     * Page size passed to the service. It is also subtracted from startRow to pick the row to
     * scroll to.
     */
    int NO_OF_IMAGES_TO_LOAD = 25;

    /**
     * Constructor calls super method
     */

    public ShowProgressPhotoActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.progress_photos);
        // This reset runs before the check below, so on creation the cached branch at
        // isHasSetProgressPicData is not taken and loadProgressPhotos runs instead.
        setHasSetProgressPicData(false);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
        TextView title = (TextView) findViewById(R.id.texttitle);
        title.setText(R.string.progress_photos);
        pd = new ProgressDialog(this);
        pd.setMessage(ShowProgressPhotoActivity.this.getString(R.string.please_wait));
        beforeProgressPic = new ProgressPic();
        afterProgressPic = new ProgressPic();
        emptyMsg = (TextView) findViewById(R.id.progress_picture_error_message);

        //Click Handlers
        /**
         * Start the status page
         */
        Button statusBtn = (Button) findViewById(R.id.status);
        statusBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(ShowProgressPhotoActivity.this, MembersProfileActivity.class);
                // The member id comes from the launching intent and defaults to -1 when absent.
                // The same extra is forwarded so the profile opens for the same member.
                long userid = getIntent().getLongExtra("USERID", -1);
                intent.putExtra("USERID", userid);
                startActivity(intent);
                finish();
            }
        });

        /**
         * Start the stats and goals page
         */
        Button statsBtn = (Button) findViewById(R.id.statsngoals);
        statsBtn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ShowProgressPhotoActivity.this,
                        StatsAndGoalsActivity.class);
                // Both puts use the key "user", so the second one replaces the first with the same
                // value.
                intent.putExtra("user", (User) getIntent().getSerializableExtra("user"));
                intent.putExtra("user", getIntent().getSerializableExtra("user"));
                intent.putExtra("isCurrentUser", getIntent().getBooleanExtra(
                        "isCurrentUser", false));
                startActivity(intent);
                finish();
            }
        });

        loadMoreBtn = (Button) findViewById(R.id.load_more);
        loadMoreBtn.setNextFocusDownId(R.id.friendsButton);
        loadMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProgressPhotos();
            }
        });

        if (AppUtils.isNetworkConnAvailable(ShowProgressPhotoActivity.this)) {
            if (isHasSetProgressPicData()) {

                // Rebuilds the paging state from the offset stored by the last fetch. It recounts
                // tillHere as one per non-null before or after picture.
                startRow = GlobalVar.startRow;

                setTillHere(0);

                if (getBeforeProgressPic() != null) {
                    setTillHere(getTillHere() + 1);
                }
                if (getAfterProgressPic() != null) {
                    setTillHere(getTillHere() + 1);
                }

                // For example, with tillHere 2, 30 listed photos and startRow 0, 32 > 25, so
                // startRow becomes 32 and Load More is shown.
                if ((getTillHere() + getProgressPictureList().size()) > (NO_OF_IMAGES_TO_LOAD + startRow)) {

                    startRow = getTillHere() + getProgressPictureList().size();

                    loadMoreBtn.setVisibility(View.VISIBLE);
                } else {

                    loadMoreBtn.setVisibility(View.GONE);
                }

                if ((getTillHere() + getProgressPictureList().size()) == 0) {
                    if (emptyMsg == null) {
                        emptyMsg = (TextView) findViewById(R.id.progress_picture_error_message);
                    }
                    emptyMsg.setText(R.string.no_progress_pic_msg);
                }

                ProgressPicAdapter adapter = new ProgressPicAdapter(ShowProgressPhotoActivity.this,
                        getProgressPictureList(), getBeforeProgressPic(), getAfterProgressPic(), getTillHere());
                setListAdapter(adapter);
            } else {
                loadProgressPhotos();
            }

        } else {
            // Without a connection nothing is fetched, and the list keeps whatever adapter it
            // already had.
            AppUtils.showNetworkErrorDialog(ShowProgressPhotoActivity.this, R.string.error_user_info);
        }

        /**
         * If a image is selected from the list create intent of ImageViewerActivity
         */

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // tillHere is an Integer, so equals compares it by value with the autoboxed
                // position. The row at index tillHere opens nothing; every other row starts the
                // viewer.
                if (!getTillHere().equals(position)) {
                    Intent intent = new Intent();
                    intent.setClass(ShowProgressPhotoActivity.this, ImageViewerActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("tillHere", getTillHere());
                    intent.putExtra("DISPLAY_MENU", false);
                    // The viewer is started for a result with the NEW_PHOTO request code. The menu
                    // is turned off, and the viewer receives the tapped position and the tillHere
                    // count.
                    startActivityForResult(intent, Constants.NEW_PHOTO);
                }
            }
        });

    }

    void loadProgressPhotos() {
        // The Handler binds to the looper of the thread that calls loadProgressPhotos, which is
        // the UI thread from onCreate or the button. That lets handleMessage touch views, while
        // the worker thread does the network call.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                pd.dismiss();
                String returnMsg = msg.obj.toString();
                // The literal "Error" marks an unexpected exception and is shown as the generic
                // server error. Any other text except "done" is an API exception message and is
                // shown as is.
                if (returnMsg.equals("Error")) {
                    AppUtils.showAlertDialog(ShowProgressPhotoActivity.this, getString(R.string.error),
                            getString(R.string.server_error), null, null, null, null, false);
                } else if (returnMsg.equals("done")) {

                    // Worked case with totalRows 60: after the first page, tillHere 2 plus 23
                    // listed photos is 25 < 60, so startRow becomes 25. After the second page, 2 +
                    // 48 = 50 < 60, so startRow becomes 50 and the list scrolls to row 25, the
                    // first row just appended.
                    if ((getTillHere() + getProgressPictureList().size()) < getTotalRows()) {

                        loadMoreBtn.setVisibility(View.VISIBLE);

                        startRow = getTillHere()+getProgressPictureList().size();
                    } else {

                        loadMoreBtn.setVisibility(View.GONE);

                        // Once every row is loaded, the offset still advances by one page. The
                        // scroll target startRow - 25 then falls on the start of the last page
                        // fetched.
                        startRow = startRow + NO_OF_IMAGES_TO_LOAD;
                    }

                    // Unlike the onCreate branch, emptyMsg is used here without a null check.
                    if ((getTillHere() + getProgressPictureList().size()) == 0) {

                        emptyMsg.setText(R.string.no_progress_pic_msg);
                    }
                    // A new adapter is built over the same accumulated list each time, rather than
                    // notifying the old one.
                    progressPicAdapter= new ProgressPicAdapter(ShowProgressPhotoActivity.this,
                            getProgressPictureList(), getBeforeProgressPic(), getAfterProgressPic(), getTillHere());

                    setListAdapter(progressPicAdapter);
                    getListView().setSelection(startRow - NO_OF_IMAGES_TO_LOAD);
                } else {

                    AppUtils.showAlertDialog(ShowProgressPhotoActivity.this, getString(R.string.error), returnMsg, null,
                            null, null, null, false);
                }
            }
        };
        Thread thread = new Thread() {
            public void run() {
                long userid = getIntent().getLongExtra("USERID", -1);
                try {
                    // Runs off the UI thread. It uses startRow as it was when the thread ran, and
                    // the handler reads the fields written here only after the message is sent.
                    ProgressPics photos = ServiceBuilder.getPhotoService().getProgressPics(userid, startRow, NO_OF_IMAGES_TO_LOAD);

                    setTotalRows(photos.getTotalPhotos());
                    GlobalVar.startRow = startRow;
                    // A null or empty list counts as a first load. Only then are the before and
                    // after pictures taken from the response and tillHere increased.
                    if (progressPicList == null || (progressPicList != null && progressPicList.size() < 1)) {

                        setProgressPictureList(photos.getPhotos());
                        setBeforeProgressPic(photos.getBefore());
                        setAfterProgressPic(photos.getAfter());

                        // Removing an element shifts the later ones down, so i-- makes the loop
                        // re-read the same index. Without it, two flagged photos in a row would
                        // leave the second one in place.
                        for (int i = 0; i < progressPicList.size(); i++) {

                            if (getProgressPictureList().get(i).isAfter()) {

                                getProgressPictureList().remove(i);
                                i--;
                            } else if (getProgressPictureList().get(i).isBefore()) {

                                getProgressPictureList().remove(i);
                                i--;
                            }
                        }

                        if (getBeforeProgressPic() != null) {
                            setTillHere(getTillHere() + 1);
                        }
                        if (getAfterProgressPic() != null) {
                            setTillHere(getTillHere() + 1);
                        }
                    } else {
                        // Later pages are appended without filtering out before or after flags.
                        getProgressPictureList().addAll(photos.getPhotos());

                    }
                    setHasSetProgressPicData(true);
                    GlobalVar.hasSetProgressPicData = true;
                    // These are reference assignments, so GlobalVar shares the same list object
                    // that later appends keep growing.
                    GlobalVar.progressPicList = progressPicList;
                    GlobalVar.beforeProgressPic = beforeProgressPic;
                    GlobalVar.afterProgressPic = afterProgressPic;

                    // Sent only after every field above is written, so the handler sees the
                    // finished state.
                    handler.sendMessage(handler.obtainMessage(1, "done"));

                } catch (AuthenticatedApiTokenException authEx) {
                    handler.sendMessage(handler.obtainMessage(1, authEx.getMessage()));
                } catch (ApiException authEx) {
                    handler.sendMessage(handler.obtainMessage(1, authEx.getMessage()));
                } catch (Exception Ex) {
                    handler.sendMessage(handler.obtainMessage(1, "Error"));
                }
            }
        };

        // The dialog is shown before the thread starts and is dismissed at the top of
        // handleMessage, whatever message arrives.
        pd.show();
        thread.start();

    }

    /**
     * Method that shows the options dialog for uploading an image from the camera or the gallery
     */
    public void showUploadImageOptions() {
        new AlertDialog.Builder(ShowProgressPhotoActivity.this).setTitle(R.string.choose_option)
                .setItems(R.array.image_upload_options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The file name is the current time in whole seconds, so two captures
                            // within the same second map to the same path.
                            final String dir = Environment.getExternalStorageDirectory() + "/"
                                    + (System.currentTimeMillis() / 1000) + ".jpg";
                            File file = new File(dir);
                            Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Kept in a field because with EXTRA_OUTPUT the camera writes the full
                            // image to this URI instead of returning it in the result Intent.
                            outputFileUri = Uri.fromFile(file);
                            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                            startActivityForResult(camIntent, Constants.CAPTURE_IMAGE);
                        } else if (which == 1) {
                            // Option 1 opens a picker over external image content. Setting the
                            // type restricts the pick to images, and the result returns under
                            // GALLERY_IMAGE.
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            i.setType("image/*");
                            startActivityForResult(i, Constants.GALLERY_IMAGE);
                        }
                    }
                }).create().show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only calls super; nothing here reloads the layout or refetches photos.
        super.onConfigurationChanged(newConfig);
        // do nothing on configuration change
    }

    public boolean isHasSetProgressPicData() {
        return hasSetProgressPicData;
    }

    public void setHasSetProgressPicData(boolean hasSetProgressPicData) {
        this.hasSetProgressPicData = hasSetProgressPicData;
    }

    public List<ProgressPic> getProgressPictureList() {
        return progressPicList;
    }

    public void setProgressPictureList(List<ProgressPic> progressPictureList) {
        this.progressPicList = progressPictureList;
    }

    public ProgressPic getBeforeProgressPic() {
        return beforeProgressPic;
    }

    public void setBeforeProgressPic(ProgressPic beforeProgressPic) {
        this.beforeProgressPic = beforeProgressPic;
    }

    public ProgressPic getAfterProgressPic() {
        return afterProgressPic;
    }

    public void setAfterProgressPic(ProgressPic afterProgressPic) {
        this.afterProgressPic = afterProgressPic;
    }

    public Integer getTillHere() {
        return tillHere;
    }

    /**
     * Callers add to the current value rather than setting an absolute count, so the count depends
     * on how many times the increments have run.
     */
    public void setTillHere(Integer tillHere) {
        this.tillHere = tillHere;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
