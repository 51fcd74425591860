/*
 * Collects a current body measurement and, for most stats, a target value and goal date, then
 * saves them through the stat service. onCreate reads the intent extras "name", "unit",
 * "isForUpdate" and "statEntry" to label the fields, hide the goal inputs for height, and prefill
 * an entry being edited. The save button validates input and calls setGoal, which shows the
 * progress dialog, calls the service on a worker thread, and reports back through a Handler. The
 * message text chooses the outcome: "Error", "APIError" or success. The date field, the picker
 * listener and setGoal share mYear/mMonth/mDay and dateText.
 */
package com.ralberex;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.Goal;
import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.entity.stat.StatEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.util.Calendar;
import java.util.Date;

@Deprecated
//do not reuse...
public class SetGoalActivity  extends BaseActivity
{

	/**
	 * Entry being edited, taken from the "statEntry" extra; setGoal fills or replaces it and
	 * returns it in the result intent on success.
	 */
	StatEntry bodyStatEntry;
	public EditText dateText;
    /**
     * Selected goal date used to seed the picker; the month is zero-based, as Calendar and
     * DatePicker use it.
     */
    private int mDay, mMonth, mYear;
	public ProgressDialog pd;

	/**
	 * Message shown for an "APIError" result; the worker thread sets it from the exception
	 * message, and showErrorDialog also overwrites it.
	 */
	String error = "";
	
	/**
	 * Set when a picker is shown and cleared on its dismiss, so a focus change does not open a
	 * second picker while one is already up.
	 */
	private boolean showingDatePicker = false;
	boolean isForUpdate = false;
	
    /**
     * Accepts a date strictly after now and no later than two years ahead; otherwise reopens the
     * picker and shows an error. Example: on Mar 5 2024, today fails because d is at midnight,
     * before now, while Mar 5 2026 equals max and is accepted.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) {
            	// monthOfYear is zero-based, so it is shifted by one for the "M/D/YYYY" text.
            	// Example: (2024, 11, 25) becomes "12/25/2024", parsed as midnight local time.
            	Date d = new Date(String.format("%s/%s/%s", monthOfYear + 1, dayOfMonth, year));
            	Date now = new Date();
            	// Upper bound is two years ahead of today's month and day.
            	Date max = new Date(now.getYear() + 2, now.getMonth(), now.getDate());
                if( d.after(now) && (d.before(max) || d.equals(max)) ){
                	mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    AppUtils.updateDisplay(mYear, mMonth, mDay, null, dateText);
                } else {
                	createDatePickerDialog();
					AlertDialog errDlg =  new AlertDialog.Builder(SetGoalActivity.this)
														 .setMessage(R.string.valid_goal_date).create();
					errDlg.show();
                }
            }
        };

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // A custom title feature has to be requested before setContentView, and its layout is set
        // only after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.set_goal);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.text_title);

        TextView title = (TextView) findViewById(R.id.texttitle);

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pd_goal));

        final EditText current = (EditText) findViewById(R.id.current);
        final EditText target = (EditText) findViewById(R.id.target);
        dateText = (EditText) findViewById(R.id.date);

        // Title and hints are formatted from the "name" and "unit" extras.
        final String titletext = String.format(getString(R.string.update_name), getIntent()
                .getStringExtra("name"));
        final String currenttext = String.format(getString(R.string.current_name), getIntent()
                .getStringExtra("unit"));
        final String targettext = String.format(getString(R.string.target_name), getIntent()
                .getStringExtra("unit"));
        
        isForUpdate  = getIntent().getBooleanExtra("isForUpdate", false);
        
        title.setText(titletext);
        current.setHint(currenttext);
        target.setHint(targettext);

        // Defaults the picker to today; an edited entry with a goal overrides this further down.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        
        // For height only the current value is collected, so the goal label, the target, the date
        // label and the date field are hidden. This compares the "name" extra, so that extra must
        // be present.
        if(getIntent().getStringExtra("name").equals(getString(R.string.height)))
        {
        	TextView goaltext = (TextView) findViewById(R.id.goaltext);
        	goaltext.setVisibility(View.GONE);

        	TextView currenttextView = (TextView) findViewById(R.id.currenttext);
        	currenttextView.setVisibility(View.VISIBLE);
        	
        	TextView targettextV = (TextView) findViewById(R.id.targettext);
        	targettextV.setVisibility(View.GONE);
        	
        	TextView datetextView = (TextView) findViewById(R.id.datetext);
        	datetextView.setVisibility(View.GONE);
        	
        	
        	dateText.setVisibility(View.GONE);

        	target.setVisibility(View.GONE);
        	

        }
        


        Button next = (Button) findViewById(R.id.savep);
        next.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                float currentvalue;
                float targetvalue;
                
                // An empty or non-numeric current value makes parseFloat throw
                // NumberFormatException, which ends in the same error dialog as a non-positive
                // value.
                try  {
                    
                    currentvalue = 0;
                    if(current.getText() != null){
                    	currentvalue = Float.parseFloat(current.getText().toString().trim());
                    }
                    
                    // also rejects NaN
                    if(!(currentvalue > 0)){
	            	   	showErrorDialog(R.string.valid_current_name);
	            	    return;
                    }
                    
                    try  {
                    	// The height path saves with target 0 after a network check.
                    	if(getIntent().getStringExtra("name").equals(getString(R.string.height)))
                        {
                    		if (AppUtils.isNetworkConnAvailable(SetGoalActivity.this))
                				setGoal(currentvalue,0,isForUpdate);
                    		else 
                    			AppUtils.showNetworkErrorDialog(SetGoalActivity.this, R.string.goal_updated_failed); 
                        
                        }
                        else
                        {
                        	// A target that is empty or unparsable is left at 0 and treated as no
                        	// goal.
                        	targetvalue = 0;
                            if(target.getText() != null){
                            	try {
                            		targetvalue = (target.getText() == null? 0 : Float.parseFloat(target.getText().toString().trim()) );
                            	} catch (NumberFormatException e) {
                            		// an unparsable target counts as no goal
                            	}
                            }
                            
                            // A positive target needs a date that is not blank, parses as "MMM dd,
                            // yyyy" and is not before now.
                            if (targetvalue > 0){
                            	String date = dateText.getText().toString().trim();
                            	
                            	if (date == null || date.equals("")){
                            		AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.error),
                            				getString(R.string.valid_goal_date), null, null, null, null, false);
                            		return;
                            	}
                            	
                            	Date today = new Date();
                            	Date goalDate = AppUtils.convertStringToDate(dateText.getText().toString().trim(), "MMM dd, yyyy");
                            	
                            	if(goalDate == null){
                            		AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.error),
                            				getString(R.string.valid_goal_date), null, null, null, null, false);
                            		return;
                            	}

                            	// goalDate is midnight of the chosen day, so today's date counts
                            	// as before now and is refused.
                            	if(goalDate.before(today))
                            		AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.error),
                            				getString(R.string.valid_goal_date), null, null, null, null, false);
                            	else {
                            		if (AppUtils.isNetworkConnAvailable(SetGoalActivity.this)) {
                            			setGoal(currentvalue,targetvalue,isForUpdate);
                            		} else {
                    					AppUtils.showNetworkErrorDialog(SetGoalActivity.this, R.string.goal_updated_failed);
                                	} 
                            	}
                                    
                                }
                            else {
                            	// A target of zero or less goes straight to setGoal, which then
                            	// decides which service call to make.
                            	setGoal(currentvalue,targetvalue,isForUpdate);
                            }
                            
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showErrorDialog(R.string.valid_current_name);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    showErrorDialog(R.string.valid_current_name);
                }

            }
        });

        // Clicking and focusing both open the picker; the focus path checks showingDatePicker
        // first.
        dateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	createDatePickerDialog();
            }
        });

        dateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				debug("OnFocusChange");
				if (hasFocus) {
					if (!showingDatePicker) {
						debug("hasFocus");
						createDatePickerDialog();
					}					
				}				
			}
		});
        
        if(isForUpdate){
        	
        	// Prefill for edits: the current value always comes from the stat, and the target and
        	// date only when a goal exists.
        	bodyStatEntry = (StatEntry) getIntent().getSerializableExtra("statEntry");
        	
        	try{
	        	if(bodyStatEntry != null){
	            	current.setText(""+ bodyStatEntry.getStatValue());

	            	if ( bodyStatEntry.getGoal() != null ) {
	            		target.setText("" + bodyStatEntry.getGoalValue());
	            		
		            	Date d = bodyStatEntry.getGoalDate();

		            	// Date.getYear counts from 1900; for example, 124 becomes 2024.
		            	mYear = d.getYear() + 1900;
		            	mMonth = d.getMonth();
		            	mDay = d.getDate();
		            	AppUtils.updateDisplay(mYear, mMonth, mDay,null,dateText);
	            	}            	
	            } 
        	} catch(Exception e){
        		System.out.println(e.getLocalizedMessage());
        		e.printStackTrace();
        	}
        }
                    
    }
    
    /**
     * Returns false for every argument.
     */
    private boolean validateGoal(Float goal){
    	return false;
    }
    
    /**
     * Returns false for every argument.
     */
    private boolean validateCurrent(Float current){
    	return false;
    }

    void showErrorDialog(int text) {

        // Formats the resource with the "name" extra, stores the result in error, and shows it
        // under the failure heading.
        error = String.format(getString(text), getIntent().getStringExtra("name"));

        AppUtils.showAlertDialog(this, getString(R.string.set_goal_failed_head), error, null, null, null, null, false);

    }

    /**
     * Opens a picker seeded with mYear/mMonth/mDay. The flag is raised after show and lowered by
     * the dismiss listener, including dismissals after a date is picked.
     */
    void createDatePickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(this, mDateSetListener,
        		mYear, mMonth, mDay);
        dialog.setTitle("");
        dialog.show();
        showingDatePicker = true;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				showingDatePicker = false;
			}
		});
    }
 
	/**
	 * startvalue is the current measurement and goalvalue is the target; 0 means no goal. The
	 * Handler binds to the calling thread's Looper, so this must be called on the UI thread for
	 * handleMessage to touch the views.
	 */
	public void setGoal(final float startvalue,final float goalvalue,final boolean isForUpdate) {

        Log.d("DAJ", "SETTING GOAL VALUE TO SERVER "+goalvalue);
        final Handler handler = new Handler(){
            public void handleMessage(Message msg)
            {
                pd.dismiss();

                // The worker always sends a String: "Error", "APIError", or "done" for success.
                String returnMsg = msg.obj.toString();

                if (returnMsg.equals("Error"))
                {
                			AppUtils.showAlertDialog(
                		SetGoalActivity.this,
                		getString(R.string.goal_updated_failed),
                		getString(R.string.server_error), null, null, null, null, false);
                }
                else if(returnMsg.equals("APIError")){
                	AppUtils.showAlertDialog(
                    		SetGoalActivity.this,
                    		getString(R.string.goal_updated_failed),
                    		error, null, null, null, null, false);
                }
                else {
                	
                	// On OK, returns "newv" and the updated entry with result code
                	// Constants.HAS_UPDATED_PHOTO, then closes.
                	DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener()
                	{
						public void onClick(DialogInterface dialog, int which)
						{
							Intent intent = new Intent();
							intent.putExtra("newv",startvalue);
							intent.putExtra("statEntry",bodyStatEntry);
							setResult(Constants.HAS_UPDATED_PHOTO, intent);
							finish();
						}
                	};
                	
                	AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.success),
                    		getString(R.string.goal_updated_msg), null, null, clickOk, null, false);
                	
                }

            }
        };
        
        Thread runnable = new Thread()
        {
            public void run()
            {
            	
            	// The user id and User are read from AuthenticatedUser; a NullPointerException
            	// there reports "Error" and stops the worker.
            	long userid = 0;
            	User user = null;
                try {

                    try
                    {
                	
                	    userid = AuthenticatedUser.getInstance().getSharedPreferences().getLong("userid", 0);
                	    user = AuthenticatedUser.getInstance().getUser();
                	
                    } catch(NullPointerException e){
                	    System.err.println("User is NULL : " + getName());
                	    handler.sendMessage(handler.obtainMessage(1,"Error"));
                	    return;
                    }

                    UnitOfMeasure unit = user.getUnitOfMeasure();
                    // The "statname" extra is uppercased to match a BodyStatType constant. An
                    // unknown name throws IllegalArgumentException, which the final catch reports
                    // as "Error".
                    BodyStatType statname = BodyStatType.valueOf(getIntent().getStringExtra("statname").toUpperCase());
                    Date goalDate = null;
                    
                    // goalDate stays null when the date field is blank.
                    if (dateText.getText() != null && ! dateText.getText().toString().trim().equals(""))
                    	goalDate = AppUtils.convertStringToDate(dateText.getText().toString().trim(),"MMM dd, yyyy");
                    
                    Goal goal = new Goal();
                    Stat stat = new Stat();
                    
                    if (bodyStatEntry == null)
                    	bodyStatEntry = (StatEntry) getIntent().getSerializableExtra("statEntry");
                    
                    // This branch covers height, calves, and edits whose goal value and date are
                    // unchanged. In these cases an existing goal is kept and only the stat value
                    // is sent.
                    if(getIntent().getStringExtra("name").equals(getString(R.string.height)) 
                    	|| getIntent().getStringExtra("name").equals(getString(R.string.calves))
                    	// if editing and goal values haven't changed only the stat is saved
                    	|| (bodyStatEntry.getGoal() != null 
                        	&& isForUpdate 
                        	&& goalvalue == bodyStatEntry.getGoalValue() 
                        	&& bodyStatEntry.getGoalDate() != null
                        	&& bodyStatEntry.getGoalDate().compareTo(goalDate) == 0 ))
                    {
                    	if (bodyStatEntry.getGoal() != null)
                    		ServiceBuilder.getStatService().setBodyStat(userid, statname, startvalue,unit);
                    	stat.setEntryDate(new Date());
                    	stat.setValue(startvalue);
                    	
                    	// With no existing goal, a new one is built from the entered values, starting
                    	// today. It is sent only when a date exists.
                    	if (bodyStatEntry.getGoal() == null){
                    		goal.setGoaldate(goalDate);
                        	goal.setGoalvalue(goalvalue);
                        	goal.setStartdate(new Date());
                        	goal.setStartvalue(startvalue);
                        	bodyStatEntry.setGoal(goal);

                        	if (goalDate == null)
                        		ServiceBuilder.getStatService().setBodyStat(userid, statname, startvalue,unit);
                                 else
                                	 ServiceBuilder.getStatService().setBodyGoal(userid, statname, startvalue, goalDate, goalvalue,unit);
                    	}	
                    	
                    	// The existing goal, or the newly built one, is reattached below together
                    	// with the fresh stat.
                    	goal =  bodyStatEntry.getGoal();
                    } 
                    else {
                    	
	                	// Other cases start a new entry. The goal is sent only when the value is
	                	// positive and a date exists; otherwise only the stat is saved.
	                	bodyStatEntry = new StatEntry();
	                	                	
	                	if (goalvalue<=0 || goalDate == null)
						{
							ServiceBuilder.getStatService().setBodyStat(userid, statname, startvalue,unit);
						}
	
						else
						{
							ServiceBuilder.getStatService().setBodyGoal(userid, statname, startvalue, goalDate, goalvalue,unit);
						}
	                	goal.setGoaldate(goalDate);
	                	goal.setGoalvalue(goalvalue);
	                	goal.setStartdate(new Date());
	                	goal.setStartvalue(startvalue);
	                	
	                	stat.setValue(startvalue);
	                	stat.setEntryDate(new Date());
                    	
                    }
                    
                	// Both branches end with the entry holding the goal and the stat that the
                	// success dialog returns to the caller.
                	bodyStatEntry.setGoal(goal);
                	bodyStatEntry.setStat(stat);
                		
                    handler.sendMessage(handler.obtainMessage(1,"done"));
                	
                }
                catch (AuthenticatedApiTokenException e)
                {
                				error = e.getMessage();
                				handler.sendMessage(handler.obtainMessage(1,"APIError"));
                }
				catch (ApiException e)
				{
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1,"APIError"));
				}
				catch (Exception e)    	
                {
					System.err.println("class : " + getClass().getName() +"Exception class : " + e.getClass().getName() +"exception : " + e.getLocalizedMessage());
                	e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1,"Error"));
                }
                
            }

        };	

        // The progress dialog is shown before the worker starts, so the Handler's dismiss always
        // follows a show.
        pd.show();
        runnable.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }


	@Override
	public String getTag() {
		// Fixed tag returned for this screen.
		return "SetGoalActivity";
	}

}
