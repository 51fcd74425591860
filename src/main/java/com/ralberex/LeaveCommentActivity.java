package com.ralberex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.util.AppUtils;

/**
 * Activity for leaving a comment for a user.
 *
 */

public class LeaveCommentActivity extends BaseActivity 
{
	private ProgressDialog pd = null;
	/**
	 * Id of the user receiving the comment, taken from the "USERID" extra. It is 0 when the extra
	 * is absent.
	 */
	private long user_id = 0;
	private String comment = null;
	private EditText leave_comment = null;
	
	@Override
	public void whenActivityIsCreated() 
	{
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.leavecomment);   
	
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);   		
		TextView title=(TextView)findViewById(R.id.texttitle);
		
		title.setText(R.string.comments);
		
		//Get information from the previous activity
		init();
	}
	
	//Initialize
	private void init()
	{
		//Instantiate the progress dialog and set the message
		pd = new ProgressDialog(this);
		pd.setMessage("Sending Comment...");
		
		//Get the userid
		user_id = getIntent().getLongExtra("USERID", 0);
		
		leave_comment = (EditText) findViewById(R.id.leavcomment_edittext);
		
		// Get the save comment button
		Button leavecomment_button = (Button) findViewById(R.id.savecomment);
		leavecomment_button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// Read on the UI thread before the worker starts. The worker only reads this
				// field.
				comment = leave_comment.getText().toString();
				leaveComment();
				

			}
		});
		
	}
	
	/**
	 * Sends the comment on a worker thread and maps the result string to a dialog in the Handler.
	 * "NoString" means the comment was empty, "APIError" means there was no signed-in user or the
	 * API failed, and anything else closes the screen.
	 */
	private void leaveComment()
	{
		// Create a handler to process the response when call
		// to the service is over
		final Handler handler = new Handler() 
		{
			@Override
			public void handleMessage(Message msg)
			{
				String returnMsg = msg.obj.toString(); 

				if (returnMsg.equals("Error"))
				{
					//  Display error dialog
					AppUtils.showAlertDialog(LeaveCommentActivity.this, "Try again" , "Please try again", null, null, null, null, false);
					
					//Dismiss the dialog
					pd.dismiss();
				} 
				else if (returnMsg.equals("APIError"))
				{
					//  Display error dialog
					AppUtils.showAlertDialog(LeaveCommentActivity.this, "Try again" , "Please try again", null, null, null, null, false);
					
					//Dismiss the dialog
					pd.dismiss();
				} 
				else if (returnMsg.equals("Not Found"))
				{
					// The api found the request was valid but there are no results
					// We should display a different message to the user so they 
					// know that there are no results for this user
					AppUtils.showAlertDialog(LeaveCommentActivity.this, "Not Found", "No Results", null, null, null, null, false);
					
					//Dismiss the dialog
					pd.dismiss();
				}
				else if (returnMsg.equals("NoString"))
				{
				// The API will not call if the string is 0
				// We should display a different message to the user so they 
				// know leave a comment is missing 
				pd.dismiss();
											
				// Inform the user 
				AppUtils.showAlertDialog(LeaveCommentActivity.this, "Failed to send comment", "Please provide a value for comment as it is a required field", null, null, null, null, false);
				}
				else
				{
					//Ops Successful finish the activity
					pd.dismiss();
					// Only success closes the screen. The failure branches keep the typed text so
					// it can be sent again.
					finish();
				}
			}
		};
			
		//Call the web service in a new thread
		Thread t = new Thread(new Runnable()
		{		
			public void run()
			{
				// Send the comment to the server
				try
				{
					// Empty text is rejected without calling the service. Whitespace-only text is
					// still sent.
					if(comment.length()==0)
					{
						//Message
						handler.sendMessage(handler.obtainMessage(1, "NoString"));
					}
					else
					{
						User user = AuthenticatedUser.getInstance().getUser();
						if (user == null)
						{
							System.err.println("LeaveCommentsActivity contains a Null user");
							// Without a signed-in user there is no sender id, so this is reported
							// like an API failure.
							handler.sendMessage(handler.obtainMessage(0, "APIError"));
							return;
						}
					
						// The sender's id comes first, then the recipient from the intent.
						ServiceBuilder.getCommentService().setComment(user.getUserId(), user_id, comment);
						handler.sendMessage(handler.obtainMessage(2, "Success"));
					}
				}
				catch (AuthenticatedApiTokenException e)
				{
					handler.sendMessage(handler.obtainMessage(0, "APIError"));
				}
				catch (ApiException e)
				{
					handler.sendMessage(handler.obtainMessage(0, "APIError"));
				}
			}
		});
			
		// Show the progress dialog and make the call
		pd.show();
		t.start();	
	}
	
	@Override
	public String getTag()
	{
		return "LeaveCommentActivity";
	}
}
