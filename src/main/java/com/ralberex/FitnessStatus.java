/*
 * Lets the signed-in user type a fitness status and send it to the server. onCreate builds the
 * screen and a save listener that rejects blank text, checks connectivity, hides the keyboard and
 * passes a dated FitStatus to setFitnessStatusInfo. That method shows a progress dialog and runs
 * the service call on a background thread. The thread reports one of three strings ("done",
 * "APIError", "Error") to a Handler on the UI thread, which dismisses the dialog and shows the
 * outcome. The error field carries the exception message from the thread to the handler. On
 * success the cached user gets the new status, and pressing OK closes the screen.
 */
package com.ralberex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.FitStatus;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.util.AppUtils;

import java.util.Date;

public class FitnessStatus extends BaseActivity 
{
	Context mContext;
	String error;
	private User user;
	public ProgressDialog pd;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws; the custom
        // title layout can only be set after the content view exists.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.fitness_status);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);   		
		
		TextView title=(TextView)findViewById(R.id.texttitle);
		title.setText(R.string.fitness_status);
        
        mContext = this;
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pd_fstatus));
        
        // Local copy of the cached user; it is written back to the singleton only after a
        // successful save.
        user = AuthenticatedUser.getInstance().getUser();
        // Starts empty, so the text box always opens blank rather than showing the current status.
        String fitnessStatus = "";
		final EditText fitnessText = (EditText)findViewById(R.id.fstatus);
		fitnessText.setText(fitnessStatus);
		
		//Get the button
		Button saveBtn = (Button)findViewById(R.id.save);
		
		saveBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				//Check status update
				if(fitnessText.getText().toString()!=null && !fitnessText.getText().toString().trim().equals(""))
				{
					//Store the status
					FitStatus fitStatus = new FitStatus();
					// The text is trimmed before sending, so "  ran 5k " is stored as "ran 5k".
					// Whitespace-only input never gets here because the check above trims too.
					fitStatus.setContent(fitnessText.getText().toString().trim());
					// Stamped with the device clock at the moment Save is pressed.
					fitStatus.setDate(new Date());

					//Check if network connection is available
					if(AppUtils.isNetworkConnAvailable(FitnessStatus.this))		
					{
						//Hide soft keyboard
						InputMethodManager mgr = (InputMethodManager) FitnessStatus.this.getSystemService(
								Context.INPUT_METHOD_SERVICE);
						// The keyboard is closed before the progress dialog appears so it does not
						// stay over the dialog.
						mgr.hideSoftInputFromWindow(fitnessText.getWindowToken(), 0);
							
						//Send the status to the server
						setFitnessStatusInfo(fitStatus);
					} 
					else
						AppUtils.showNetworkErrorDialog(FitnessStatus.this, R.string.fstatus_failed_head);
				}
				else
					AppUtils.showAlertDialog(FitnessStatus.this, getString(R.string.empty_fstatus_head), 
						getString(R.string.fstatus_update_error), null, null, null, null, false);
			}
		});     
		
		//Show the soft keyboard
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard open on entry so the user can type at once.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    

	@Override
    public void onConfigurationChanged(Configuration newConfig) 
	{
    	super.onConfigurationChanged(newConfig);
	} 	
    
    public void setFitnessStatusInfo(final FitStatus fitStatus)
    {
    	// Built here, on the UI thread that runs onClick, so handleMessage runs there and can
    	// dismiss and show dialogs.
    	final Handler handler = new Handler() 
		{
			@Override
		    public void handleMessage(Message msg)
		    {			
				pd.dismiss();
				// Only obj is inspected. Any string other than "Error" or "APIError" (the worker
				// sends "done") counts as success.
				String returnMsg = msg.obj.toString();  
				if (returnMsg.equals("Error"))
				{
					AppUtils.showAlertDialog(mContext, mContext.getString(R.string.fstatus_failed_head), 
							mContext.getString(R.string.server_error), null, null, null, null, false);
				}
				else if (returnMsg.equals("APIError"))
				{
					// error was set by the worker thread just before it posted "APIError".
					AppUtils.showAlertDialog(mContext, mContext.getString(R.string.fstatus_failed_head), 
							error, null, null, null, null, false);
				}
				else
				{
					//Store the updated status in the object
					if(user!=null)
					{
						user.setFitStatus(fitStatus);
						// Writes the updated user back to the shared singleton so other screens
						// read the new status.
						AuthenticatedUser.getInstance().setUser(user);
					}
					
					//Inform the user of the successful update
					DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() 
					{
			    		 public void onClick(DialogInterface dialog, int which) 
			    		 {
			    			 // The screen closes only after the user acknowledges the success
			    			 // dialog.
			    			 finish();
			    		 } 
					};
					
					AppUtils.showAlertDialog(mContext, mContext.getString(R.string.success), getString(R.string.fstatus_update_success), 
							null, null, clickOk, null, false);
				}
			}
		};
	 
		//Call the web service to store the status in a new Thread
		Thread thread = new Thread()
		{
			@Override
			public void run() 
			{
				try
				{
					//Set fit status
					ServiceBuilder.getFitStatusService().setFitStatus(user.getUserId(), fitStatus);
	            	// The what code 1 is not read by the handler.
	            	Message msg = handler.obtainMessage(1, "done");
	                handler.sendMessage(msg);
				}
				catch (AuthenticatedApiTokenException e)
				{
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} 
				catch (ApiException e)
				{
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				}
				catch(Exception e)
				{
					// Any other failure shows the generic server error, without the exception's
					// message.
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		
		//Show progress dialog while the call is in progress
		pd.show();
		 
		//Start the thread
		thread.start();
    }

	@Override
	public String getTag()
	{
		return "FitnessStatus";
	}


	/**
	 * Left empty; all setup for this screen happens in onCreate.
	 */
	@Override
	public void whenActivityIsCreated() 
	{
		
	}

}
