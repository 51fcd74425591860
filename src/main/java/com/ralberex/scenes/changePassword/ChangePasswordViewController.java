/*
 * Sets up the change-password screen through BaseViewController hooks. whenViewIsCreated selects
 * the layout resource and click delegate by type. The fetch hook then looks up views by the ids in
 * ChangePasswordResource and stores them in fields. The bind hook gives the save button the click
 * delegate, and the populate hook sets the title string. The fetch hook must run before the other
 * two, since they read fields it fills and would otherwise hit null.
 */
package com.ralberex.scenes.changePassword;

import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.BaseViewController;
import com.ralberex.views.layout.GenericHelpTextView;

public class ChangePasswordViewController extends BaseViewController {

	private TextView titleTextView;
	private EditText currentPasswordText;
	private EditText newPasswordText;
	private EditText confirmPasswordText;
	private Button savePasswordButton;
	private GenericHelpTextView helpTextView;
	
	@Override
	protected void whenViewIsCreated() {
		// The custom title feature is requested here, ahead of selecting the layout resource.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setLayoutResource(LayoutResourceType.CHANGE_PASSWORD);
		setOnClickDelegate(OnClickDelegateType.CHANGE_PASSWORD);
	}
	
	@Override
	public void whenViewsShouldBeFetchedFromActivity() {
		setTitleTextView((TextView)findViewById(getChangePasswordResource().getTitleTextView()));
		setCurrentPasswordText((EditText)findViewById(getChangePasswordResource().getCurrentPasswordText()));
		setNewPasswordText((EditText)findViewById(getChangePasswordResource().getNewPasswordText()));
		setConfirmPasswordText((EditText)findViewById(getChangePasswordResource().getConfirmPasswordText()));
		setSavePasswordButton((Button)findViewById(getChangePasswordResource().getSavePasswordButton()));
		setHelpTextView((GenericHelpTextView)findViewById(getChangePasswordResource().getGenericHelpTextViewResourceId()));
		// Sets a fixed help string here, whereas ChangePasswordActivity loads
		// R.string.change_password_help_text.
		getHelpTextView().setHelpText("Some random text.");
	}

	@Override
	public void whenEventHandlersShouldBeBoundToViews() {
		// Wires the button to the delegate selected by type in whenViewIsCreated.
		getSavePasswordButton().setOnClickListener(getOnClickDelegate());
	}

	@Override
	public void whenViewsShouldBePopulatedWithDefaultValues() {
		// getTitleId returns a string resource id, so setText loads the localized title.
		getTitleTextView().setText(getChangePasswordResource().getTitleId());
	}
	
	public ChangePasswordResource getChangePasswordResource() {
		// The cast throws ClassCastException if getLayoutResource returns any LayoutResource other
		// than a ChangePasswordResource.
		return (ChangePasswordResource)getLayoutResource();
	}

	public TextView getTitleTextView() {
		return titleTextView;
	}

	public void setTitleTextView(TextView titleTextView) {
		this.titleTextView = titleTextView;
	}

	public EditText getCurrentPasswordText() {
		return currentPasswordText;
	}

	public void setCurrentPasswordText(EditText currentPasswordText) {
		this.currentPasswordText = currentPasswordText;
	}

	public EditText getNewPasswordText() {
		return newPasswordText;
	}

	public void setNewPasswordText(EditText newPasswordText) {
		this.newPasswordText = newPasswordText;
	}

	public EditText getConfirmPasswordText() {
		return confirmPasswordText;
	}

	public void setConfirmPasswordText(EditText confirmPasswordText) {
		this.confirmPasswordText = confirmPasswordText;
	}

	public Button getSavePasswordButton() {
		return savePasswordButton;
	}

	public void setSavePasswordButton(Button savePasswordButton) {
		this.savePasswordButton = savePasswordButton;
	}

	public GenericHelpTextView getHelpTextView() {
		return helpTextView;
	}

	public void setHelpTextView(GenericHelpTextView helpTextView) {
		this.helpTextView = helpTextView;
	}
}
