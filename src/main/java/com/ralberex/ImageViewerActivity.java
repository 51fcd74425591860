/*
 * Shows one progress photo at a time in a WebView, with its title, date and description, and pages
 * through the photos with next and previous buttons. The photos come from GlobalVar. A single
 * position runs over the before and after photos (the first tillHere slots), then one slot that is
 * always skipped, then progressPicList. loadImage maps the position to a photo and measures its
 * width to pick an initial WebView scale. It then loads either the photo's original URL or a local
 * file path from progressPicTable. The Edit menu opens GalleryActivity. After an edit or delete,
 * the lists and counters are rebuilt, and pressing back reports the change to the caller.
 */
package com.ralberex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralberex.api.entity.ProgressPic;
import com.ralberex.model.GlobalVar;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageViewerActivity extends Activity implements View.OnTouchListener
{
	WebView mWebView;
	TextView imageTitleView;
	TextView dateTakenView;
	TextView commentTextView;
	TextView titleTextView;
	ProgressDialog pd;
	List<ProgressPic> progressPicList;
	ProgressPic beforeProgressPic;
	ProgressPic afterProgressPic;
	/**
	 * Current slot in the combined sequence. Slots below tillHere are before/after photos, slot
	 * tillHere is skipped, and slot p above it is list index p-(tillHere+1).
	 */
	int position;
	/**
	 * Number of leading before/after slots (0, 1 or 2 in the branches of loadImage).
	 */
	int tillHere;
	/**
	 * List size plus tillHere, which is also the highest position Next can reach.
	 */
	int total;
	/**
	 * Stays -1 until a list photo is shown; the Edit menu passes it to the gallery as
	 * selectedImage.
	 */
	int posInList = -1;
	/**
	 * Set after an edit or delete so that the back key can report the change to the caller.
	 */
	boolean refreshPreviousAlso = false;
	boolean displayMenu = true;
	ProgressPic progressPic;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.image_viewer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);
		titleTextView = (TextView)findViewById(R.id.texttitle);
		
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));
		
		//Check if edit option must be displayed in menu
		displayMenu = getIntent().getBooleanExtra("DISPLAY_MENU", true);
		
		//Get the position from intent
		position = getIntent().getIntExtra("position", -1);
		
		//Get till here pos
		tillHere = getIntent().getIntExtra("tillHere", -1);

		//set total
		total = GlobalVar.progressPicList.size() + tillHere;
		
		//Set title
		if(position > tillHere)
			titleTextView.setText((position)+" of "+(total));
		else
			titleTextView.setText((position + 1)+" of "+(total));
		
		//Get the webview and manipulate the zoom
		mWebView = (WebView) findViewById(R.id.webview);
		
		//Get the textviews for displaying the captions
		imageTitleView = (TextView)findViewById(R.id.title);
		dateTakenView = (TextView)findViewById(R.id.datetaken);
		commentTextView = (TextView)findViewById(R.id.comment);
		
		// Keeps link navigation inside this view and ties the progress dialog to each page load.
		mWebView.setWebViewClient(new HelloWebViewClient());
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setBuiltInZoomControls(true);
		
		//Get the next and prev buttons
		final Button nextButton = (Button)findViewById(R.id.next);
		final Button prevButton = (Button)findViewById(R.id.prev);
		
		//Set listener for buttons
		nextButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Advances first, then steps back on failure so that position never stays past
				// total. Title example: tillHere=2 with 5 list photos gives total 7; positions 0
				// and 1 show "1 of 7" and "2 of 7", position 3 shows "3 of 7", and position 7
				// shows "7 of 7".
				position++;
				if(position<=total)
				{
					//Set title
					if(position > tillHere)
						titleTextView.setText((position)+" of "+(total));
					else
						titleTextView.setText((position + 1)+" of "+(total));
					
					loadImage(position, 1);
				}
				else
				{
					position--;
					Toast toast = Toast.makeText(ImageViewerActivity.this, R.string.no_next_photo, Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		
		//Set listener for buttons
		prevButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				position--;
				// With no before/after photos, slot 0 is the skipped slot, so going back to it is
				// refused and position 1 (list index 0) acts as the first photo.
				if(position>=0 && !(tillHere==0 && position==0))
				{
					//Set title
					if(position > tillHere)
						titleTextView.setText((position)+" of "+(total));
					else
						titleTextView.setText((position + 1)+" of "+(total));
					
					loadImage(position, -1);
				}
				else
				{
					position++;
					Toast toast = Toast.makeText(ImageViewerActivity.this, R.string.no_prev_photo, Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		
		//Check if nw is available
		if(AppUtils.isNetworkConnAvailable(this))
		{
			//Get the photo lists
			progressPicList = GlobalVar.progressPicList;
			beforeProgressPic = GlobalVar.beforeProgressPic;
			afterProgressPic = GlobalVar.afterProgressPic;
			
			// Lists are taken from GlobalVar and an image is loaded only when the network is
			// available; otherwise an error dialog is shown.
			loadImage(position, 0);
		}
		else
			AppUtils.showNetworkErrorDialog(this, R.string.error_user_info);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		//Check if photo has been edited/deleted
		if(requestCode==Constants.EDIT_PHOTO && (resultCode==Constants.HAS_UPDATED_PHOTO || resultCode==Constants.HAS_DELETED_PHOTO))
		{
			//Check if nw is available
			if(AppUtils.isNetworkConnAvailable(this))
			{
				// The photo lists may have changed in the gallery, so they are re-read and the
				// counters are rebuilt from scratch.
				refreshPreviousAlso = true;
				//Get the photo lists
				progressPicList = GlobalVar.progressPicList;
				beforeProgressPic = GlobalVar.beforeProgressPic;
				afterProgressPic = GlobalVar.afterProgressPic;
				
				//Reset the tillHere and total indicators
				tillHere = 0;
				// Here tillHere is recounted from the before/after photos that actually exist,
				// rather than taken from the intent.
				if(beforeProgressPic!=null)
					tillHere++;
				if(afterProgressPic!=null)
					tillHere++;
				total = GlobalVar.progressPicList.size() + tillHere;
				
				//Get new position for photo
				if(data!=null)
					position = data.getIntExtra("newp", 1);
				else
				{
					// With no before/after photos, position 1 is the first list photo; otherwise
					// position 0 is the first before/after photo. When the result carries data,
					// the gallery's "newp" value is used instead, defaulting to 1.
					if(tillHere==0)
						position = 1;
					else
						position = 0;
				}
				
				//Set title
				if(position > tillHere)
					titleTextView.setText((position)+" of "+(total));
				else
					titleTextView.setText((position + 1)+" of "+(total));
				
				loadImage(position, 0);
			}
			else
				AppUtils.showNetworkErrorDialog(ImageViewerActivity.this, R.string.error_user_info);
		}
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back press after an edit or delete sets the result; deletions are
		// reported as HAS_UPDATED_PHOTO too. The super call then does the normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && refreshPreviousAlso) 
			setResult(Constants.HAS_UPDATED_PHOTO);
	        
	    return super.onKeyDown(keyCode, event);
	}
	
	public void loadImage(int position, int value)
	{
		boolean allphotos=false;
		// Starts as a blank ProgressPic and is replaced only when the position maps to a photo.
		progressPic = new ProgressPic();
		
		//Load the next/previous image
		if(tillHere==1 && position==0)
		{
			// Whichever of before/after exists is shown; if both are set, the after photo wins.
			if(beforeProgressPic!=null)
				progressPic = beforeProgressPic;
			if(afterProgressPic!=null)
				progressPic = afterProgressPic;
		}
		else if(tillHere==2 && (position==0||position==1))
		{
			if(beforeProgressPic!=null && position==0)
				progressPic = beforeProgressPic;
			if(afterProgressPic!=null && position==1)
				progressPic = afterProgressPic;
		}
		else if(position==tillHere)
			allphotos=true;
		else if(position>tillHere)
		{
			int fpos = position-(tillHere+1);
			//Indicate position of photo in the progress pics list
			posInList = fpos;
		
			// When this check returns early, the view and captions keep showing the previous
			// photo.
			if(fpos>progressPicList.size() || progressPicList.size()==0)
				return;
			
			progressPic = progressPicList.get(fpos);
		}
		
		if(allphotos)
		{
			// The skipped slot is passed over by moving one more step in the direction given by
			// value (1 for Next, -1 for Prev), and the title is updated for the new slot.
			int i = position + value;
			this.position = i;
			
			if(i > tillHere)
				titleTextView.setText((i)+" of "+(total));
			else
				titleTextView.setText((i + 1)+" of "+(total));

			loadImage(i, value);
		}
		else
		{
			String title = String.format(getString(R.string.title_name), 
    				progressPic.getTitle());
    		final String datetaken = String.format(getString(R.string.date_name),
    				AppUtils.convertDateToString(progressPic.getDateTaken(), "MMM dd, yyyy"));
    		final String comments = progressPic.getDescription();
	    		
	    	//Get the metrics and the original image width
    		int scaleInPercent = 100;
    		// The image's natural width is compared with this width to pick the WebView's starting
    		// zoom.
    		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
    		String url="";
    		
    		if(progressPic.getOriginalPath()!=null)
    		{
    			try
    			{
    				InputStream is = progressPic.getOriginalPath().openStream();
    				BitmapFactory.Options o = new BitmapFactory.Options();	
    				// Only the image size is decoded, without allocating pixels. A photo 1200 wide
    				// on a 480-wide screen gives 480*100/1200 = 40, so the page opens at 40% and
    				// fits the width.
    				o.inJustDecodeBounds = true;
    				BitmapFactory.decodeStream(is, null, o);
    				if(o.outWidth > screenWidth)
    					scaleInPercent = screenWidth * 100 / o.outWidth;
    				is.close();
    			}
    			catch (IOException e)
    			{
					Log.d("ImageViewerActivity", "IOException");
					e.printStackTrace();
				}
    			// The URL is taken even when measuring failed; the scale then stays at 100.
    			url = progressPic.getOriginalPath().toString();
    		}
    		
			//Load image
	    	try
	    	{
	    		if(url!=null && !url.equals(""))
	    			mWebView.loadUrl(url);
	    		else
	    		{
	    			url = GlobalVar.progressPicTable.get(progressPic.getPhotoId());
	    			
	    			if(url!=null && !url.equals(""))
	    			{
	    				File mFile = new File(url);
		    			if(mFile.exists())
		    			{
		    				InputStream is = new FileInputStream(mFile);
		    				BitmapFactory.Options o = new BitmapFactory.Options();	
		    				o.inJustDecodeBounds = true;
		    				BitmapFactory.decodeStream(is, null, o);
		    				if(o.outWidth > screenWidth)
		    					scaleInPercent = screenWidth * 100/o.outWidth;
		    				is.close();
		    				mWebView.loadUrl("file://"+url);
		    			}
		    			else
		    			{
		    				// A path whose file is missing, or no path at all, shows an error
		    				// dialog, and OK closes the viewer.
		    				DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() 
			            	{
			            	    public void onClick(DialogInterface dialog, int which) 
			            	    {	    
			            	    	finish();
			            	    }
			            	};      
							AppUtils.showAlertDialog(ImageViewerActivity.this, getString(R.string.error_image_head), 
									getString(R.string.error_image_msg), null, null, clickOk, null, false);
		    			}
	    			}
	    			else
	    			{
	    				DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() 
		            	{
		            	    public void onClick(DialogInterface dialog, int which) 
		            	    {	    
		            	    	finish();
		            	    }
		            	};      
						AppUtils.showAlertDialog(ImageViewerActivity.this, getString(R.string.error_image_head), 
								getString(R.string.error_image_msg), null, null, clickOk, null, false);
	    			}
	    		}
		        
		        //Set initial scale
    			mWebView.setInitialScale(scaleInPercent);
    			
		        //Set the caption information
		        imageTitleView.setText(title);
				// Captions are set after the load call, using the strings formatted from the
				// resolved photo.
				dateTakenView.setText(datetaken);
				commentTextView.setText(comments);
	    	}
	    	catch(Exception e)
	    	{
	    		// Any exception while opening or loading the image shows the same error dialog,
	    		// and OK closes the viewer.
	    		DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() 
            	{
            	    public void onClick(DialogInterface dialog, int which) 
            	    {	    
            	    	finish();
            	    }
            	};      
				AppUtils.showAlertDialog(ImageViewerActivity.this, getString(R.string.error_image_head), 
						getString(R.string.error_image_msg), null, null, clickOk, null, false);
	    	}
		}
	}
	    
	public boolean onTouch(View v, MotionEvent event)
	{	
		// Returns false, leaving every touch unconsumed.
		return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		//Check if the edit option must be displayed
		if(displayMenu)
		{
			// Item id 0 matches the case 0 branch in onOptionsItemSelected.
			MenuItem item0 = menu.add(0, 0, 0, getString(R.string.edit));	
			item0.setIcon(R.drawable.menu_edit);
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean viewed = false;
		Intent i;
		
		switch (item.getItemId()) 
		{
			//Edit item
			case 0:
				i = new Intent();
				i.setClass(this, GalleryActivity.class);
				i.putExtra("galleryType","progressPhotoGallery");
				i.putExtra("selectedImage", posInList);
				// The gallery's answer comes back through onActivityResult with the EDIT_PHOTO
				// request code.
				startActivityForResult(i,Constants.EDIT_PHOTO);
				viewed = true;
				break;
			
			default:
				break;
		}

		// False for unknown items, which lets normal menu handling continue.
		return viewed;
	}
	
	//Inner class to override default webview
	public class HelloWebViewClient extends WebViewClient 
	{
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) 
	    {
	        // Followed links load in this WebView instead of another app, and returning true marks
	        // the URL as handled.
	        view.loadUrl(url);
	        return true;
	    }
	    
	    @Override
	    public void onPageStarted(WebView view, String url,Bitmap favicon){
	    	super.onPageStarted(view, url, favicon);
	    	// A progress dialog is shown for every page load and dismissed when that load
	    	// finishes.
	    	pd.show();
	    }

	    @Override
	    public void onPageFinished(WebView view, String url)
	    {
	    	if(view!=null && url!=null)
	    		super.onPageFinished(view, url);
	    	
	    	pd.dismiss();
	    }
	}

}
