/*
 * Lists poses as rows of image, name and radio button, and acts as a picker: tapping a row hands
 * that pose back as the activity result and closes the screen. Rows are inflated once and reused
 * through a ViewHolder kept in the view's tag. The radio is checked only on the row whose position
 * equals the preselected index. The images array sets the row count, so the names array must be at
 * least as long.
 */
package com.ralberex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.util.Constants;

/**
 * 
 * List adapter to display progress pics
 * 
 *
 */
public class PoseAdapter extends BaseAdapter{
	/**
	 * The mInflater.
	 */
	private LayoutInflater mInflater;
	/**
	 * The pose image view.
	 */
	private ImageView poseImageView;
	/**
	 * The pose name view.
	 */
	private TextView poseNameView;
	/**
	 * The which pose.
	 */
	private RadioButton whichPose;
	/**
	 * The pose images.
	 */
	private int[] poseImages;
	/**
	 * The pose names.
	 */
	private String[] poseNames;
	/**
	 * Index of the pose shown as selected; a value outside 0 to count-1 leaves every radio
	 * unchecked.
	 */
	private int which;
	private Context mContext;
	
	static class ViewHolder{
		ImageView poseImageView;
		TextView poseNameView;
		RadioButton whichPose;
	}

	/**
	 * The context must be an Activity, because the row click handler casts it to set a result and
	 * finish.
	 */
	public PoseAdapter(Context contxt,String[] poseNames,int[] poseImages,int which) {
		mInflater = LayoutInflater.from(contxt);
		this.poseImages = poseImages;
		this.poseNames = poseNames;
		this.which = which;
		mContext = contxt;
	}
	
	@Override
	public int getCount() {
		return poseImages.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int fposition = position;
		ViewHolder holder;
		if(convertView == null){
			// The holder is attached to the tag only here, on first inflation, so a recycled view
			// always carries one for the else branch to read.
			convertView  = mInflater.inflate(R.layout.pose_item, null);
			holder = new ViewHolder();
			holder.poseNameView = (TextView)convertView.findViewById(R.id.posename);
			holder.poseImageView= (ImageView)convertView.findViewById(R.id.poseimage);
			holder.whichPose = (RadioButton)convertView.findViewById(R.id.pose_radio);
			// The radio ignores taps so that the row's own click listener handles the selection.
			holder.whichPose.setClickable(false);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.poseImageView.setImageResource(poseImages[position]);
		holder.poseNameView.setText(poseNames[position]);
		// Both branches are needed because a recycled row may still be checked from the position
		// it showed before.
		if(which == position)
			holder.whichPose.setChecked(true);
		else
			holder.whichPose.setChecked(false);
		// The final copy of the position lets the listener capture this row's index, and the
		// result carries that position, the image resource and the name, with
		// Constants.HAS_CHOOSEN_POSE as the result code.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.putExtra("position", fposition);
				i.putExtra("image", poseImages[fposition]);
				i.putExtra("name", poseNames[fposition]);
				((Activity)mContext).setResult(Constants.HAS_CHOOSEN_POSE, i);
				((Activity)mContext).finish();
			}
		});
		return convertView;
	}
	/**
	 * @return the poseNameView
	 */
	public TextView getPoseNameView() {
		return poseNameView;
	}
	/**
	 * @param poseNameView the poseNameView to set
	 */
	public void setPoseNameView(TextView poseNameView) {
		this.poseNameView = poseNameView;
	}
	/**
	 * @return the poseImageView
	 */
	public ImageView getPoseImageView() {
		return poseImageView;
	}
	/**
	 * @param poseImageView the poseImageView to set
	 */
	public void setPoseImageView(ImageView poseImageView) {
		this.poseImageView = poseImageView;
	}
	/**
	 * @return the whichPose
	 */
	public RadioButton getWhichPose() {
		return whichPose;
	}
	/**
	 * @param whichPose the whichPose to set
	 */
	public void setWhichPose(RadioButton whichPose) {
		this.whichPose = whichPose;
	}
}
