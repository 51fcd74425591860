/*
 * Shows one user's history for a single body statistic as a dated list and a time chart. onCreate
 * picks the display unit from the launching intent's "name" resource and the user's unit system.
 * When a network is available, getUserStats fetches the history on a background thread and reports
 * back through a Handler on the main thread, which calls setHistory to build the rows and chart.
 * The bodyStatHistory field is written by that thread and later patched in onActivityResult when
 * the edit screen returns, after which setHistory rebuilds the view from it.
 */
package com.ralberex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.stat.BodyStatHistory;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.StatEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.chart.TimeChart;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ShowStatsActivity extends Activity{
	/**
	 * Map from "yyyy-MM-dd" date strings to values; written by the fetch thread in getUserStats
	 * and read by setHistory only after the "done" message arrives.
	 */
	BodyStatHistory bodyStatHistory;
	/**
	 * Suffix appended to every value and change shown in the list; set once in onCreate.
	 */
	String unit = "";
	private ProgressDialog pd;
	GraphicalView mChartView;
	/**
	 * Taken from the "DISPLAY_MENU" extra (default true); decides whether onCreateOptionsMenu adds
	 * the edit item.
	 */
	boolean showMenuOptions = true;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView and filled with
		// setFeatureInt after it, or the title layout is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.show_stat);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		TextView titleTextView=(TextView)findViewById(R.id.texttitle);
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));

		showMenuOptions = getIntent().getBooleanExtra("DISPLAY_MENU", true);

		// The "name" extra is a string resource id, not text; it defaults to the weight label and
		// also drives the unit choice below.
		int nameIndex = getIntent().getIntExtra("name", R.string.weight);
		String name = getString(nameIndex);

		String title = String.format(getString(R.string.history_name), name);

		// Body fat always uses "%"; otherwise weight gets lb or kg and any other stat gets in or
		// cm, depending on whether the user's unit system is imperial.
		if (nameIndex == R.string.body_fat) {
			unit = "%";
		} else if (AuthenticatedUser.getInstance().getUser().getUnitOfMeasure().equals(UnitOfMeasure.IMPERIAL)) {
			if (nameIndex == R.string.weight)
				unit = getString(R.string.lb);
			else
				unit = getString(R.string.in);
		} else if (nameIndex == R.string.weight) {
			unit = getString(R.string.kg);
		} else {
			unit = getString(R.string.cm);
		}

		titleTextView.setText(title);
		// -1 means no user id was passed, so the signed-in user's own history is loaded.
		long userid = getIntent().getLongExtra("userid", -1);
		if (userid == -1) {
			userid = AuthenticatedUser.getInstance().getUser().getUserId();
		}
		// Without a network no fetch starts and only the error dialog appears, so setHistory never
		// runs and the layout keeps its default visibility.
		if (AppUtils.isNetworkConnAvailable(this)) {
			getUserStats(userid);
		} else
			AppUtils.showNetworkErrorDialog(this,R.string.error_load_stat);

	}

	/**
	 * Rebuilds the rows and chart from bodyStatHistory, or hides them and shows the error layout
	 * when there are no entries. It also dismisses the progress dialog in both cases, because it
	 * is the success path of getUserStats.
	 */
	void setHistory() {
		LinearLayout dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
		LinearLayout dataLayout2 = (LinearLayout) findViewById(R.id.dataLayout2);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.graphLayout);
		LinearLayout errorLayout = (LinearLayout)findViewById(R.id.errormsg);
		TextView updateTV = (TextView)findViewById(R.id.weightstatupdate);
		View v1 =  findViewById(R.id.v1);
		View v2 =  findViewById(R.id.v2);
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int nameIndex = getIntent().getIntExtra("name", R.string.weight);
		String name = getString(nameIndex);
		TimeSeries series = new TimeSeries(name);
		
		int length = 0;
		if (bodyStatHistory != null && bodyStatHistory.getStats() != null)
			length = bodyStatHistory.getStats().size();
		if (length > 0) {
			dataLayout.setVisibility(View.VISIBLE);
			dataLayout2.setVisibility(View.VISIBLE);
			linearLayout.setVisibility(View.VISIBLE);
			updateTV.setVisibility(View.VISIBLE);
			v1.setVisibility(View.VISIBLE);
			v2.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			float baseValue = 0f, value1 = 0f, max = 0f, min = 0f;
			// Keys are "yyyy-MM-dd" strings, so a plain string sort puts them in date order; the
			// change column and the axis range rely on that order.
			Vector<String> keyArrayVector = new Vector<String>(bodyStatHistory.getStats().keySet());
			Collections.sort(keyArrayVector);
			Object[] arr = keyArrayVector.toArray();
			// One day in milliseconds, used to pad the X axis on both ends so the first and last
			// points do not sit on the chart edge.
			long MILLIS_IN_DAY = 24 * 60 * 60 * 1000L;
			LayoutInflater factory = LayoutInflater.from(this);
			// Cleared first so a rebuild after onActivityResult does not duplicate rows.
			dataLayout2.removeAllViews();
			for (int k = 0; k < length; k++) {
				final String tempStr = (String) arr[k];				
				final float tempFloat = bodyStatHistory.getStats().get(tempStr);
				final Date tempDate = AppUtils.convertStringToDate(tempStr, "yyyy-MM-dd");
				series.add(tempDate, tempFloat);
				// The first entry seeds the previous value and both min and max; each later entry
				// can only widen min and max.
				if (k == 0) {
					baseValue = tempFloat;
					value1 = baseValue;
					max = baseValue;
					min = baseValue;
				} else {
					value1 = tempFloat;
					if (value1 > max)
						max = value1;
					if (value1 < min)
						min = value1;
				}
				android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				View view=factory.inflate(R.layout.simple_stat, null);
				final TextView dateTextView = (TextView)view.findViewById(R.id.date);
				dateTextView.setTextColor(Color.BLACK);
				String effectiveDate = AppUtils.convertDateToString(tempDate, "MMM dd, yyyy");
				dateTextView.setText(effectiveDate);
				final TextView statTextView = (TextView)view.findViewById(R.id.stat);
				statTextView.setTextColor(Color.BLACK);
				statTextView.setText(tempFloat+unit);
				TextView changeTextView = (TextView)view.findViewById(R.id.change);
				changeTextView.setTextColor(Color.BLACK);
				// baseValue holds the previous entry's value (reassigned at the end of each pass),
				// so this is the absolute change from it: 80 then 78.5 gives 1.5, and the change
				// column never shows a sign.
				float diff = difference(value1, baseValue);
				if(k == 0)
					changeTextView.setText("  -  ");
				else{
					java.text.DecimalFormat fmt = new java.text.DecimalFormat("##.##");
					changeTextView.setText(fmt.format(diff) + unit);
				}
				
				TextView presentTextView = (TextView)view.findViewById(R.id.present);
				presentTextView.setTextColor(Color.BLACK);
				if(k == 0)
					presentTextView.setText("  -  ");
				else{
					java.text.DecimalFormat fmt = new java.text.DecimalFormat("##.##");
					// The percentage is taken against the current value, not the previous one: 80
					// then 78.5 gives 1.5 * 100 / 78.5, about 1.91%.
					float diffP = (diff * 100) / value1;
					presentTextView.setText(fmt.format(diffP) + "%");
				}

				dataLayout2.addView(view, params);
				baseValue = value1;//To find differance
			}

			dataset.addSeries(series);
			XYMultipleSeriesRenderer renderer = getRenderer();
			// Overrides the value-display setting that getRenderer leaves on, so point values are
			// not drawn.
			renderer.setDisplayChartValues(false);
			if (length > 0) {
				String tempStr = (String) arr[0];
				Date tempDate = AppUtils.convertStringToDate(tempStr, "yyyy-MM-dd");				
				// The Y axis is padded by 10 units on each side; the lower bound is truncated to
				// int, so a minimum of 62.7 gives 52.
				int tempmin = (int)(min- 10);			
				renderer.setYAxisMin(tempmin);
				renderer.setXAxisMin(tempDate.getTime() - MILLIS_IN_DAY);
				tempStr = (String) arr[length - 1];
				tempDate = AppUtils.convertStringToDate(tempStr, "yyyy-MM-dd");
				renderer.setYAxisMax(max + 10);
				renderer.setXAxisMax(tempDate.getTime() + MILLIS_IN_DAY);
			}
			TimeChart tc = new TimeChart(dataset, renderer);
			tc.setDateFormat("MM|dd|yyyy");
			mChartView = new GraphicalView(this, tc);
			mChartView.setBackgroundColor(Color.WHITE);
			// The old chart view is removed so a rebuild replaces the chart instead of stacking a
			// second one.
			linearLayout.removeAllViews();
			linearLayout.addView(mChartView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// The last sorted key is the latest date, which is shown as the last update.
			String tempStr = (String) arr[length - 1];
			Date tempDate = AppUtils.convertStringToDate(tempStr, "yyyy-MM-dd");
			updateTV.setText(getString(R.string.last_update)+ " "+AppUtils.convertDateToString(tempDate, "MMM dd, yyyy")+"  ");	
			
		}else{
			dataLayout.setVisibility(View.GONE);
			dataLayout2.setVisibility(View.GONE);
			linearLayout.setVisibility(View.GONE);
			updateTV.setVisibility(View.GONE);
			v1.setVisibility(View.GONE);
			v2.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
		if (pd.isShowing())
			pd.dismiss();

	}

	/**
	 * Builds the chart styling: one series renderer with filled blue circles, dark gray axes and
	 * labels on white, grid and legend shown, and zoom and pan turned off on both axes.
	 */
	private XYMultipleSeriesRenderer getRenderer() {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		XYSeriesRenderer r = new XYSeriesRenderer();		
		r = new XYSeriesRenderer();
		r.setPointStyle(PointStyle.CIRCLE);
		r.setColor(getResources().getColor(R.color.blue));
		r.setFillPoints(true);
		renderer.addSeriesRenderer(r);		
		renderer.setDisplayChartValues(false);
		renderer.setAxesColor(Color.DKGRAY);
		renderer.setLabelsColor(Color.DKGRAY);
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.WHITE);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setDisplayChartValues(true);
		renderer.setShowAxes(true);
		renderer.setShowLabels(true);
		renderer.setShowLegend(true);
		renderer.setShowGrid(true);
		renderer.setChartTitleTextSize(20);
		renderer.setZoomEnabled(false,false);
		renderer.setPanEnabled(false,false);
		renderer.setAntialiasing(true);
		return renderer;

	}

	/**
	 * Fetches the history for userid on a new thread; the Handler, created here on the main
	 * thread, receives the outcome as a string in msg.obj, so all view work happens on the main
	 * thread.
	 */
	void getUserStats(final long userid) {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// "done" means success; "Error", or a null message object (as when an exception
				// has no message), means an unexpected failure; any other text is an API error
				// message shown in a dialog whose OK button closes the activity.
				String returnMsg = msg.obj == null ? "Error" : msg.obj.toString();
				if (returnMsg.equals("Error")) {
					pd.dismiss();
					AppUtils.showAlertDialog(ShowStatsActivity.this,
							getString(R.string.error),
							getString(R.string.server_error), null, null, null,
							null, false);
				} else if (returnMsg.equals("done")) {
					setHistory();
				} else {
					pd.dismiss();
					DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ShowStatsActivity.this.finish();
						}
					};
					AppUtils.showAlertDialog(ShowStatsActivity.this,
							getString(R.string.error), returnMsg, null, null,
							clickOk, null, false);
				}
			}
		};
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {

					// The "statname" extra is upper-cased to match a BodyStatType constant; a
					// missing or unmatched value throws and ends in the generic "Error" branch.
					ShowStatsActivity.this.bodyStatHistory = ServiceBuilder
							.getStatService().getBodyStatHistory(
									userid,
									BodyStatType.valueOf(getIntent()
											.getStringExtra("statname").toUpperCase()),
									AuthenticatedUser.getInstance().getUser()
											.getUnitOfMeasure(), 730);

					handler.sendMessage(handler.obtainMessage(1, "done"));

				} catch (AuthenticatedApiTokenException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1,
							e.getMessage()));
				} catch (ApiException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1,
							e.getMessage()));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		// The dialog is shown on the main thread before the fetch starts, so each handler branch
		// has an open dialog to dismiss.
		pd.show();
		thread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single item with id 0 only when showMenuOptions is set; onOptionsItemSelected
		// treats id 0 as edit.
		if (showMenuOptions) {
			menu.add(0, 0, 0, getString(R.string.edit)).setIcon(
					R.drawable.menu_edit);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case 0:
			int name = getIntent().getIntExtra("name", R.string.weight);
			String statname = getIntent().getStringExtra("statname");
			showSetGoalScreen(name, statname);
			break;

		default:
			// Any other id returns false so the system can handle it.
			result = false;
		}

		return result;
	}

	/**
	 * Opens the goal screen in update mode, passing the label text (not the resource id), the unit
	 * chosen by the same rule as onCreate, the stat name and any "statEntry" extra; it uses
	 * request code EDIT_PHOTO, which onActivityResult checks.
	 */
	public void showSetGoalScreen(int name, String statname) {
		UnitOfMeasure unit = AuthenticatedUser.getInstance().getUser()
				.getUnitOfMeasure();
		Intent intent = new Intent(this, com.ralberex.scenes.setGoal.SetGoalActivity.class);
		intent.putExtra("statEntry",
				(StatEntry) getIntent().getSerializableExtra("statEntry"));
		intent.putExtra("name", getString(name));
		// Checking Unit
		if (name == R.string.weight) {
			if (unit.equals(UnitOfMeasure.IMPERIAL)) {
				intent.putExtra("unit", getString(R.string.lb));
			} else {
				intent.putExtra("unit", getString(R.string.kg));
			}
		} else if (name == R.string.body_fat) {
			intent.putExtra("unit", "%");
		} else {
			if (unit.equals(UnitOfMeasure.IMPERIAL)) {
				intent.putExtra("unit", getString(R.string.in));
			} else {
				intent.putExtra("unit", getString(R.string.cm));
			}
		}
		intent.putExtra("statname", statname);
		intent.putExtra("isForUpdate", true);
		startActivityForResult(intent, Constants.EDIT_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After an update, today's entry (keyed "yyyy-MM-dd" of now) is replaced by the returned
		// "newv" value. If the result carries no extra, it falls back to today's old value, or 0
		// if there was none, and then the view is rebuilt and the result handed on to the opener.
		if (requestCode == Constants.EDIT_PHOTO
				&& resultCode == Constants.HAS_UPDATED_PHOTO) {
			String dateStr = AppUtils.convertDateToString(new Date(),"yyyy-MM-dd");
			// With no loaded history there is nothing to patch, so the result is only passed on to
			// the opener.
			if (bodyStatHistory == null || bodyStatHistory.getStats() == null) {
				setResult(resultCode, data);
				return;
			}
			float defaultValue = 0;
			if (bodyStatHistory.getStats().containsKey(dateStr)) {
				defaultValue = bodyStatHistory.getStats().get(dateStr);
				bodyStatHistory.getStats().remove(dateStr);
			}
			float newValue = defaultValue;
			if (data != null)
				newValue = data.getFloatExtra("newv", defaultValue);
			// put adds or replaces today's key; setHistory sorts keys again, so the entry takes
			// its place in date order.
			bodyStatHistory.getStats().put(dateStr, newValue);
			setHistory();
			setResult(resultCode, data);
		}
	}
	/**
	 * Absolute difference, never negative: difference(78.5f, 80f) is 1.5f.
	 */
	public float difference(float first, float second) {
		float diff;
		if (first > second) {
			diff = first - second;
		} else {
			diff = second - first;
		}
		return diff;
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }
}
