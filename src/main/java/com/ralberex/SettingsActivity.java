/*
 * Settings screen offering a unit-of-measure choice, a password change, and About/Legal pages. The
 * About and Legal pages are bundled HTML assets opened in MessagesActivity. Picking a unit in
 * showMUnitDialog checks the network and calls setNewUnit. setNewUnit shows progress, changes the
 * unit on the shared User on a worker thread, and saves the profile. On a failed save it restores
 * the old unit. The outcome reaches a Handler as "Error", "APIError" or an empty string for
 * success, and a dialog is chosen from that.
 */
package com.ralberex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.scenes.changePassword.ChangePasswordActivity;
import com.ralberex.util.AppUtils;

public class SettingsActivity extends Activity {

    public ProgressDialog pd;
    /**
     * User cached in onCreate from AuthenticatedUser; it preselects the unit and is written back
     * to AuthenticatedUser after a successful save.
     */
    User user;
    /**
     * Message shown for an "APIError" result, set by the worker from the exception.
     */
    String error = "";

    /**
     * When true at the end of onCreate, the unit dialog opens at once.
     */
    boolean isShowingMDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.settings);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);

        TextView txt = (TextView) findViewById(R.id.texttitle);

        txt.setText(R.string.settings);

        user = AuthenticatedUser.getInstance().getUser();

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pd_updating_profile));

        Button measure = (Button) findViewById(R.id.measure);
        measure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showMUnitDialog();
            }
        });
        
        
        Button cp = (Button) findViewById(R.id.change_password);
        cp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SettingsActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
				
			}
		});

        Button aboutbb = (Button) findViewById(R.id.aboutbb);
        aboutbb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, MessagesActivity.class);
                // Pages are loaded from the app's assets; the title is passed as a string resource
                // id, not as text.
                intent.putExtra("URL", "file:///android_asset/About.html");
                intent.putExtra("isNotMessageScreen", true);
                intent.putExtra("title", R.string.about_bb);
                startActivity(intent);

            }

        });

        Button legal = (Button) findViewById(R.id.legal);
        legal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, MessagesActivity.class);
                intent.putExtra("URL", "file:///android_asset/Legal.html");
                intent.putExtra("isNotMessageScreen", true);
                intent.putExtra("title", R.string.legal);
                startActivity(intent);

            }

        });


        if (isShowingMDialog)
            showMUnitDialog();

    }

    public void showMUnitDialog() {
        // Index 0 stands for imperial and 1 for any other unit; with no user or no unit, 0 is
        // preselected. This must match the order of R.array.unit_settings and the mapping in
        // setNewUnit.
        int whichS = 0;
        if(user!=null && user.getUnitOfMeasure()!=null) {
            if (user.getUnitOfMeasure().name().equalsIgnoreCase("imperial")) {
                whichS = 0;
            } else {
                whichS = 1;
            }
        }

        new AlertDialog.Builder(this).setTitle(R.string.preferred_unit_text).setSingleChoiceItems(R.array.unit_settings, whichS,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        long userid = AuthenticatedUser.getInstance().getSharedPreferences().getLong("userid", 0);
                        if (AppUtils.isNetworkConnAvailable(SettingsActivity.this))
                            setNewUnit (userid, getString(R.string.m_unit_update), which);
                        else
                            AppUtils.showNetworkErrorDialog(SettingsActivity.this, R.string.error_update_unit);

                        // The choice dialog closes whether or not a save was started.
                        dialog.dismiss();

                    }
                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        }).create().show();

    }

        /**
         * Runs the save off the UI thread. The Handler binds to the calling thread, so this must
         * be called from the UI thread. message is the success text shown when the save works.
         */
        public void setNewUnit(final long userid, final String message, final int which) {

        final Handler handler = new Handler() {
            public void handleMessage(Message msg)
            {
                pd.dismiss();

                String returnMsg = msg.obj.toString();

                if (returnMsg.equals("Error"))
                {

                    AppUtils.showAlertDialog(SettingsActivity.this, getString(R.string.error),
                            getString(R.string.server_error), null, null, null, null, false);

                }
                else if (returnMsg.equals("APIError"))
                {

                    AppUtils.showAlertDialog(SettingsActivity.this, getString(R.string.error),
                            error, null, null, null, null, false);

                }
                else
                {
                    // Republishes the cached user. It is normally the same object the worker
                    // changed, since both come from AuthenticatedUser.
                    if (user != null)
                        AuthenticatedUser.getInstance().setUser(user);

                    AppUtils.showAlertDialog(SettingsActivity.this, getString(R.string.success),
                            message, null, null, null, null, false);

                }

            }
        };
        Thread theThread = new Thread() {
            public void run() {
                try {
                    	
                    // Local user shadows the field; a null user becomes a plain Exception and is
                    // reported as "Error".
                    User user =AuthenticatedUser.getInstance().getUser();
                    if (user == null)
                        throw new Exception("User object is null");

                    // Keeps the old unit so a failed save leaves the user unchanged. Example:
                    // switching IMPERIAL to METRIC, a throw from setProfileInfo sets IMPERIAL
                    // back, then rethrows for the catches below to classify.
                    UnitOfMeasure previousUnit = user.getUnitOfMeasure();
                    if (which == 0)
                        user.setUnitOfMeasure(UnitOfMeasure.IMPERIAL.name());

                    else
                        user.setUnitOfMeasure(UnitOfMeasure.METRIC.name());

                    try {
                        ServiceBuilder.getProfileService().setProfileInfo(user);
                    } catch (Exception e) {
                        user.setUnitOfMeasure(previousUnit.name());
                        throw e;
                    }
                    // An empty message text means success to the Handler.
                    handler.sendMessage(handler.obtainMessage(1, ""));
                } catch (AuthenticatedApiTokenException e) {
                    error = e.getMessage();
                    handler.sendMessage(handler.obtainMessage(1, "APIError"));
                } catch (ApiException e) {
                    error = e.getMessage();
                    handler.sendMessage(handler.obtainMessage(1, "APIError"));
                }
                catch (Exception e) {
                    handler.sendMessage(handler.obtainMessage(1, "Error"));
                }
            }

        };

        pd.show();
        theThread.start();

    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
