/*
 * This screen records a new current value for one body stat and, except for height, a target value
 * and a target date. onCreate reads the stat name, unit, stat type and update flag from the
 * launching Intent, prefills the fields from a passed StatEntry when updating, and wires up the
 * save button and the date picker. Save checks the inputs on the UI thread, then setGoal sends the
 * value or the goal to the stat service on a background thread and reports back through a Handler.
 * The worker thread writes bodyStatEntry and error, and the Handler reads them afterwards. On
 * success the activity returns the value and the entry to its caller and finishes.
 */
package com.ralberex.scenes.setGoal;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.BaseActivity;
import com.ralberex.R;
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

public class SetGoalActivity extends BaseActivity{

    private SetGoalViewModel setGoalViewModel = new SetGoalViewModel();

    /**
     * These hold the date the picker opens at. onCreate sets them to today, an update replaces
     * them with the stored goal date, and each accepted pick replaces them again. mMonth is
     * zero-based, as Calendar and DatePicker use it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    public ProgressDialog pd;
    /**
     * Holds the text for the "APIError" dialog. The worker thread sets it from the exception
     * message, and showErrorDialog also overwrites it for non-bodyfat stats.
     */
    String error ="";
    /**
     * This is true while a picker dialog is open, so the focus listener does not open a second
     * one.
     */
    private boolean showingDatePicker = false;
    /**
     * Holds the entry passed in for an update. setGoal's worker thread then replaces or fills it,
     * and it is handed back in the result Intent.
     */
    StatEntry bodyStatEntry;
    BodyStatType statType;
    boolean isForUpdate =false;

    public EditText dateText;

    @Override
    public String getTag() {
        return "SetGoalActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.set_goal);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);

        //title textview/title
        getSetGoalViewModel().setTitleTextView((TextView) findViewById(R.id.texttitle));
        pd=new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));

        /**
         * get current view.
         */
        final EditText currentText =(EditText)findViewById(R.id.current);
        final EditText targetText =(EditText)findViewById(R.id.target);
        dateText =(EditText)findViewById(R.id.date);

        String title= String.format(getString(R.string.update_name),getIntent().getStringExtra("name"));
        String current= String.format(getString(R.string.current_name),getIntent().getStringExtra("unit"));
        String target= String.format(getString(R.string.target_name),getIntent().getStringExtra("unit"));
        isForUpdate=getIntent().getBooleanExtra("isForUpdate", false);
        // The "statname" extra is uppercased to match a BodyStatType constant. valueOf throws
        // IllegalArgumentException when nothing matches, and a missing extra throws
        // NullPointerException first.
        statType=  BodyStatType.valueOf(getIntent().getStringExtra("statname").toUpperCase());

        /**
         * get title view
         */

        getSetGoalViewModel().getTitleTextView().setText(title);
        currentText.setHint(current);
        targetText.setHint(target);

        /**
         * get date
         */
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // hide what is needed if height set
        if(getIntent().getStringExtra("name").equals(getString(R.string.height))){
            TextView goalTextView= (TextView)findViewById(R.id.goaltext);
            goalTextView.setVisibility(View.GONE);
            TextView currentTextView= (TextView)findViewById(R.id.currenttext);
            currentTextView.setVisibility(View.VISIBLE);
            TextView targetTextView= (TextView)findViewById(R.id.targettext);
            targetTextView.setVisibility(View.GONE);
            TextView dateTextView= (TextView)findViewById(R.id.datetext);
            dateTextView.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
            targetText.setVisibility(View.GONE);
        }

        /**
         * Save button
         */
        Button saveGoalButton = (Button)findViewById(R.id.savep);
        saveGoalButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try	{

                    // An empty or non-numeric field throws NumberFormatException. The outer catch
                    // reports it as an invalid current value.
                    float current= Float.parseFloat(currentText.getText().toString().trim());
                    if (validateCurrent(current))
                    {

                        try
                        {
                            // height
                            if(getIntent().getStringExtra("name").equals(getString(R.string.height))){
                                if(AppUtils.isNetworkConnAvailable(SetGoalActivity.this))
                                {
                                    setGoal(current, 0f, isForUpdate);
                                }else
                                {
                                    AppUtils.showNetworkErrorDialog(SetGoalActivity.this, R.string.goal_updated_failed);
                                }
                            }// other set goal
                            else
                            {

                                // A parse failure here lands in the inner catch and is reported as
                                // an invalid target.
                                float goal= Float.parseFloat(targetText.getText().toString().trim());
                                if(validateGoal(goal)){
                                    String date=dateText.getText().toString().trim();
                                    if(date==null||date.equals(""))
                                    {
                                        AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.error), getString(R.string.valid_goal_date),null, null, null, null, false);
                                    }else
                                    {
                                        Date today = new Date();      // now
                                        Date enteredDate = AppUtils.convertStringToDate(dateText.getText().toString().trim(), "MMM dd, yyyy");

                                        if(enteredDate.before(today)){
                                            AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.error), getString(R.string.valid_goal_date),null, null, null, null, false);
                                        }else {
                                            // The goal date has already passed both checks, so the
                                            // only remaining gate before saving is network
                                            // availability.
                                            if(AppUtils.isNetworkConnAvailable(SetGoalActivity.this))
                                            {
                                                setGoal( current,  goal, isForUpdate);
                                            }else
                                            {
                                                AppUtils.showNetworkErrorDialog(SetGoalActivity.this, R.string.goal_updated_failed);
                                            }
                                        }
                                    }
                                }else{
                                    showErrorDialog(R.string.valid_target_name);
                                }}
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                            showErrorDialog(R.string.valid_target_name);
                        }
                    }
                    else
                    {
                        showErrorDialog(R.string.valid_current_name);
                    }
                }
                catch (NumberFormatException e)	{
                    e.printStackTrace();
                    showErrorDialog(R.string.valid_current_name);
                }
            }
        });

        /**
         * Date picker on click
         */
        dateText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                createDatePickerDialog();
            }
        });
        dateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                debug("OnFocusChange");
                if(hasFocus && !showingDatePicker) {
                    debug("hasFocus");
                    createDatePickerDialog();
                }
            }
        });


        /**
         * is for update
         */
            if(isForUpdate)
            {
                // This is the entry passed by the caller. Its stat value prefills the current
                // field, and its goal and goal date, when set, prefill the target and date fields.
                bodyStatEntry =(StatEntry)getIntent().getSerializableExtra("statEntry");
                try{
                    if(bodyStatEntry!=null){
                        currentText.setText(""+bodyStatEntry.getStatValue());

                        if(bodyStatEntry.getGoal()!=null){
                            targetText.setText(""+bodyStatEntry.getGoalValue());
                        }else
                        {
                            targetText.setText("");
                        }

                        if(bodyStatEntry.getGoal()!=null&&bodyStatEntry.getGoalDate()!=null){
                            Date date=bodyStatEntry.getGoalDate();
                            // Date.getYear counts from 1900 and getMonth is zero-based, which
                            // matches what the picker and AppUtils.updateDisplay receive.
                            mYear = date.getYear()+1900;
                            mMonth = date.getMonth();
                            mDay = date.getDate();

                            AppUtils.updateDisplay(mYear, mMonth, mDay, null, dateText);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Body fat is a percentage, so it must lie in (0, 100], while every other stat only needs to
     * be positive. For example, 100 passes for BODYFAT but 100.5 and 0 fail. NaN fails both tests,
     * because comparisons with NaN are false.
     */
    private boolean validateCurrent(Float current){
        switch (statType)
        {
            case BODYFAT:
                if(current>0&&current<=100)
                    return true;
                else
                    return false;

            default:
                if(current>0)
                    return true;
                else
                    return false;
        }
    }

    /**
     * Applies the same ranges as validateCurrent to the target value.
     */
    private boolean validateGoal(Float goal){
        switch (statType)
        {
            case BODYFAT:
                if(goal>0&&goal<=100)
                    return true;
                else
                    return false;

            default:
                if(goal>0)
                    return true;
                else
                    return false;
        }
    }

    /**
     * For BODYFAT the which argument is ignored and a fixed percentage message is shown. For other
     * stats, the string resource which is formatted with the stat name, and the result is also
     * stored in error.
     */
    void showErrorDialog(int which){
        switch (statType)
        {
            case BODYFAT:
                AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.set_goal_failed_head), getString(R.string.invalid_percentage),null, null, null, null, false);

                break;

            default:
                error= String.format(getString(which),getIntent().getStringExtra("name"));
                AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.set_goal_failed_head), error,null, null, null, null, false);
                break;
        }
    }

    /**
     * date picker create
     */
    void createDatePickerDialog(){
        // The picker opens at mYear/mMonth/mDay, so it shows the last accepted or prefilled date.
        // The flag is raised after show() and lowered by the dismiss listener.
        DatePickerDialog dateDialog = new DatePickerDialog(this, mDateSetListener,
                mYear, mMonth, mDay);
        dateDialog.setTitle("");
        dateDialog.show();
        showingDatePicker = true;
        dateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                showingDatePicker = false;
            }
        });
    }

    /**
     *  Callback date  received from the date picker when a date is selected by the
     *  user.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {

            // convert to Java Date
            Date myDate = new Date(String.format("%s/%s/%s", monthOfYear + 1, dayOfMonth, year));

            Date now = new Date();  // time now set
            // The upper bound is two years ahead of today's month and day. Date's constructor
            // takes years since 1900.
            Date futureDate = new Date(now.getYear()+2, now.getMonth(), now.getDate());


            // Only dates after now and no later than futureDate are accepted. Because myDate is
            // midnight, today's date is never after now and is refused. The same month and day two
            // years ahead equals futureDate and is accepted, while one day later is refused.
            if (myDate.after(now) && (myDate.before(futureDate) || myDate.equals(futureDate) )){
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;

                AppUtils.updateDisplay(mYear, mMonth, mDay, null, dateText);
            }else{
                // A refused pick reopens the picker at the previously kept date, and the error
                // alert is shown after it.
                createDatePickerDialog();
                AlertDialog.Builder alert = new AlertDialog.Builder(SetGoalActivity.this).setMessage(R.string.valid_goal_date);
                AlertDialog errDlg = alert.create();
                errDlg.show();
            }
        }
    };

    /**
     * Saves startvalue, plus goalvalue for stats other than height, on a worker thread. The worker
     * posts exactly one message whose text is "done", "APIError" or "Error". The handler dismisses
     * the progress dialog and chooses the dialog to show from that text.
     */
    public void setGoal(final float startvalue,final float goalvalue, final  boolean isForUpdate){
        // Fire off a thread to do some work that we shouldn't do directly in the UI thread
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg)
            {
                pd.dismiss();
                String returnMsg = msg.obj.toString();
                if(returnMsg.equals("Error"))
                {
                    AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.goal_updated_failed), getString(R.string.server_error),null, null, null, null, false);
                }
                else if(returnMsg.equals("APIError"))
                {
                    // error holds the exception message the worker wrote before posting.
                    AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.goal_updated_failed), error,null, null, null, null, false);
                }
                //goal was saved
                else
                {
                    DialogInterface.OnClickListener clickOk=new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The result carries the saved value as "newv" and the rebuilt entry
                            // as "statEntry", with result code Constants.HAS_UPDATED_PHOTO.
                            Intent intent = new Intent();
                            intent.putExtra("newv", startvalue);
                            intent.putExtra("statEntry",bodyStatEntry);
                            setResult(Constants.HAS_UPDATED_PHOTO,intent);
                            finish();
                        }
                    };
                    AppUtils.showAlertDialog(SetGoalActivity.this, getString(R.string.success), getString(R.string.goal_updated_msg),null, null, clickOk, null, false);
                }
            }
        };

        Thread thrd = new Thread(){
            @Override
            public void run()
            {
                try{
                    User user=AuthenticatedUser.getInstance().getUser();
                    long userid;
                    try{
                        // The user id comes from shared preferences, or 0 if the key is absent. If
                        // this chain throws NullPointerException, the user object's id is used
                        // instead, and the save fails when there is no user.
                        userid=AuthenticatedUser.getInstance().getSharedPreferences().getLong("userid",0);
                    }catch(NullPointerException e) {
                        if(user==null)
                        {
                            throw new AuthenticatedApiTokenException("SetGoalActivity contains a NULL user");
                        }else
                        {
                            userid=user.getUserId();
                        }
                    }

                    // A null user fails here even when the id came from preferences, because the
                    // unit of measure is taken from the user.
                    if(user==null)
                    {
                        throw new AuthenticatedApiTokenException("SetGoalActivity contains a NULL user");
                    }

                    UnitOfMeasure unit=user.getUnitOfMeasure();
                    Date goalDate=null;


                    // The goal date is taken from the date field and stays null when the field is
                    // empty.
                    if(dateText.getText()!=null && !dateText.getText().toString().trim().equals("")){
                        goalDate=AppUtils.convertStringToDate(dateText.getText().toString().trim(), "MMM dd, yyyy");
                    }

                    Goal goal=new Goal();
                    Stat stat=new Stat();

                    // a new or changed goal is saved as a goal, otherwise only the stat is saved
                    if(!getIntent().getStringExtra("name").equals(getString(R.string.height)) && (!isForUpdate || bodyStatEntry.getGoal()==null
                            ||bodyStatEntry.getGoalDate()==null ||goalvalue !=bodyStatEntry.getGoalValue()||bodyStatEntry.getGoalDate().compareTo(goalDate)!=0))
                    {

                        // A fresh entry replaces the passed one. Its goal and stat are built below
                        // from the values just sent, with today as both the start date and the
                        // entry date.
                        bodyStatEntry =new StatEntry();
                        // set body goal
                        ServiceBuilder.getStatService().setBodyGoal(userid, statType, startvalue, goalDate, goalvalue, unit);

                        goal.setGoaldate(goalDate);
                        goal.setGoalvalue(goalvalue);
                        goal.setStartdate(new Date());
                        goal.setStartvalue(startvalue);

                        stat.setValue(startvalue);
                        stat.setEntryDate(new Date());
                    }else{

                        //set body stat
                        ServiceBuilder.getStatService().setBodyStat(userid, statType, startvalue, unit);

                        stat.setEntryDate(new Date());
                        stat.setValue(startvalue);

                        if(!getIntent().getStringExtra("name").equals(getString(R.string.height))){
                            if (bodyStatEntry==null) {
                                bodyStatEntry =new StatEntry();
                                goal.setStartvalue(startvalue);
                            } else {
                                // Keeps the existing goal, so the returned entry pairs the old
                                // goal with the new stat.
                                goal = bodyStatEntry.getGoal();
                            }
                        } else if (bodyStatEntry==null) {
                            // Height entries get an empty Goal.
                            bodyStatEntry =new StatEntry();
                        }
                    }
                    bodyStatEntry.setGoal(goal);
                    bodyStatEntry.setStat(stat);

                    // handleMessage branches on the obj text; the what value 1 is not read.
                    handler.sendMessage(handler.obtainMessage(1,"done"));

                    }catch(AuthenticatedApiTokenException e){
                        error=e.getMessage();
                        e.printStackTrace();
                        handler.sendMessage(handler.obtainMessage(1,"APIError"));
                    }catch(ApiException e)
                    {
                        error=e.getMessage();
                        e.printStackTrace();
                        handler.sendMessage(handler.obtainMessage(1,"APIError"));
                    }catch(Exception e){
                        e.printStackTrace();
                        handler.sendMessage(handler.obtainMessage(1,"Error"));
                    }
            }
        };

        // The progress dialog is shown before the thread starts, and the handler dismisses it on
        // each message.
        pd.show();
        thrd.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The activity stores only the title view in this model.
     */
    public SetGoalViewModel getSetGoalViewModel() {
        return setGoalViewModel;
    }

    public void setSetGoalViewModel(SetGoalViewModel setGoalViewModel) {
        this.setGoalViewModel = setGoalViewModel;
    }
}
