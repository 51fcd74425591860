/*
 * Responds to taps on the new-account screen: the birthday field opens a date picker, and the
 * register button checks the form and creates the account. Registration checks the activity's own
 * password test first, then username, email and passwords in that order. It stops at the first
 * failing rule with an alert. When all pass it copies the form into a new User and asks the
 * activity to create the profile, but only if a network connection is available.
 */
package com.ralberex.ViewController;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralberex.NewAccountActivity;
import com.ralberex.R;
import com.ralberex.api.entity.MainGoal;
import com.ralberex.api.entity.User;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.util.AppUtils;

import java.util.Date;

public class NewAccountController implements View.OnClickListener {

    static final int DATE_DIALOG_ID = 0;
    private NewAccountActivity context;

    public NewAccountController(NewAccountActivity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birthdayEditText:
                context.createDatePickerDialog();
                break;

            case R.id.registerButton:
                // All later checks run only when the activity's own validatePassword returns true.
                if (context.validatePassword()) {

                    String username = context.usernameText.getText().toString().trim();
                    String password = context.passwordText.getText().toString().trim();
                    String repassword = context.repasswordText.getText().toString().trim();
                    String email = context.emailEditText.getText().toString().trim();

                    // Validate username
                    if (username == null || username.equals("")) {
                        AppUtils.showAlertDialog(context,
                                context.getString(R.string.invalid_username_head),
                                context.getString(R.string.valid_username), null, null, null, null, false);
                        break;
                    } else if (username.length() < 3 || username.length() > 15) {
                        AppUtils.showAlertDialog(context,
                                context.getString(R.string.invalid_username_head),
                                context.getString(R.string.valid_username_length), null, null, null, null, false);
                        break;
                    }
                    // Validate Email
                    if (email == null || email.equals("")) {
                        AppUtils.showAlertDialog(context,
                                context.getString(R.string.invalid_email_head),
                                context.getString(R.string.invalid_email_error), null, null, null, null, false);
                        break;
                    }
                    // Validate passwords
                    if (password == null || password.equals("")) {
                        AppUtils.showAlertDialog(context,
                                context.getString(R.string.invalid_pass_head),
                                context.getString(R.string.valid_password), null, null, null, null, false);
                        break;
                    } else if (repassword == null || !repassword.equals(password)) {
                        AppUtils.showAlertDialog(context,
                                context.getString(R.string.same_pass_head),
                                context.getString(R.string.same_password_error), null, null, null, null, false);
                        break;
                    }

                    User user = new User();

                    EditText realnameText = (EditText) context.findViewById(R.id.realnameEditText);
                    Spinner genderSpinner = (Spinner) context.findViewById(R.id.genderSpinner);
                    Spinner unitSpinner = (Spinner) context.findViewById(R.id.unitSpinner);

                    user.setRealName(realnameText.getText().toString().trim());
                    // The birthday text must be in MM-dd-yyyy form, e.g. "03-15-1990".
                    Date date = AppUtils.convertStringToDate(context.birthdayEditText.getText().toString().trim(),
                            "MM-dd-yyyy");

                    user.setBirthday(date);

                    // Spinner position 0 selects IMPERIAL; every other position selects METRIC.
                    if (unitSpinner.getSelectedItemPosition() == 0) {
                        user.setUnitOfMeasure(UnitOfMeasure.IMPERIAL.name());
                    } else {
                        user.setUnitOfMeasure(UnitOfMeasure.METRIC.name());
                    }
                    // The gender value sent is taken from api_genders by spinner position, so the
                    // spinner entries must follow that array's order.
                    String[] genders = context.getResources().getStringArray(R.array.api_genders);
                    int genderIndex = genderSpinner.getSelectedItemPosition();

                    // Positions greater than the array length are reset to 0.
                    if (genderIndex > genders.length)
                        genderIndex = 0;
                    user.setGender(genders[genderIndex]);

                    int index = context.countrySpinner.getSelectedItemPosition();

                    // A position greater than the list size is reset to 1, and the country is set
                    // only when the code list is not empty.
                    if (index > AppUtils.countryCodeList.size())
                        index = 1;
                    if (AppUtils.countryCodeList.size() > 0) {
                        user.setCountry(AppUtils.countryCodeList.get(index));
                    }
                    user.setEmail(email);
                    user.setUserName(username);

                    // The main goal always defaults to the first entry of the goals and goal_codes
                    // arrays.
                    String[] goals = context.getResources().getStringArray(R.array.goals);
                    String[] goal_codes = context.getResources().getStringArray(R.array.goal_codes);

                    MainGoal mainGoal = new MainGoal();
                    if (goals != null)
                        mainGoal.setText(goals[0]);
                    if (goal_codes != null)
                        mainGoal.setCode(goal_codes[0]);
                    user.setMainGoal(mainGoal);

                    // If there is a connection, create profile now
                    if (AppUtils.isNetworkConnAvailable(context))
                        context.createProfile(password, user);
                    else
                        AppUtils.showAlertDialog(context,
                                context.getString(R.string.c_account_failed_head),
                                context.getString(R.string.no_internet), null, null, null, null, false);

                }
        }
    }
}
