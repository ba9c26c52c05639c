/*
 * Static helpers that build alert, input, list, date picker and web-view dialogs and show them on
 * the activity's UI thread through UiThread. Each builder or dialog is prepared on the calling
 * thread, and only the showing step is posted, wrapped so exceptions are printed instead of
 * thrown. When the activity is null, UiThread posts nothing.
 */
package it.app3.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import it.app3.android.resources.StringIds;

import java.util.Calendar;
import java.util.Date;

public class Dialogs
{
	/**
	 * month is zero-based, as in Calendar.MONTH, because DatePickerDialog expects the same
	 * numbering.
	 */
	public static void showDatePicker(Activity activity, DateListener listener, int year, int month, int day)
	{
		DateSetListener dateSetListener = new DateSetListener(listener);
		DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, year, month, day);
		UiThread.runOnUiThread(activity, new ShowDatePickerRunnable(dialog));
	}

	public static void showAlert(Activity activity, String message, DialogInterface.OnClickListener listener)
	{
		// Uses the app name as title and the "ok" string as the only button.
		showAlert(activity, activity.getString(StringIds.app_name), message, activity.getString(StringIds.ok), null, listener);
	}
	
	public static void showAlert(Activity activity, String message, String okButton, String cancelButton, DialogInterface.OnClickListener listener)
	{
		showAlert(activity, activity.getString(StringIds.app_name), message, okButton, cancelButton, listener);
	}

	public static void showAlert(Activity activity, String title, String message, String okButton, String cancelButton, DialogInterface.OnClickListener listener)
	{
		Builder builder = new Builder(activity);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		// Both buttons share one listener; it tells them apart by the which argument,
		// BUTTON_POSITIVE or BUTTON_NEGATIVE.
		builder.setPositiveButton(okButton, listener);
		if (cancelButton != null) builder.setNegativeButton(cancelButton, listener);

		UiThread.runOnUiThread(activity, new ShowDialogRunnable(builder));
	}

	public static void showInputDialog(Activity activity, String title, String message, String content, String hint, String okButton, String cancelButton, InputListener listener)
	{
		Builder builder = new Builder(activity);

		builder.setTitle(title);
		builder.setMessage(message);

		EditText input = new EditText(activity);
		if(hint != null) input.setHint(hint);
		if(content != null) input.setText(content);

		builder.setView(input);

		builder.setPositiveButton(okButton, new InputClickListener(input, listener));
		// Cancelling does nothing, so InputListener hears only about confirmed input.
		builder.setNegativeButton(cancelButton, new NoOpClickListener());

		UiThread.runOnUiThread(activity, new ShowBuilderRunnable(builder));
	}

	public static void showChoiceDialog(Activity activity, String title, String[] choices, ChoiceListener listener)
	{
		Builder builder = new Builder(activity);

		builder.setTitle(title);
		// Picking an item both closes the list dialog and reports the item's text and index.
		builder.setItems(choices, new ChoiceClickListener(listener, choices));

		UiThread.runOnUiThread(activity, new ShowAlertRunnable(builder));
	}

	public static void showDatePicker(Activity activity, Date currentDate, DateListener listener)
	{
		// A null date opens the picker on the current day.
		if (currentDate == null)
		{
			currentDate = new Date();
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentDate);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		showDatePicker(activity, listener, year, month, day);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public static void showWebDialog(Activity activity, String title, String url, String okButton, String cancelButton, DialogInterface.OnClickListener listener)
	{
		Builder builder = new Builder(activity);

		builder.setTitle(title);
		builder.setCancelable(false);

		final WebView webView = new WebView(activity);
		// The page loads only after the dialog is shown, in ShowWebDialogRunnable, since WebView
		// calls belong on the UI thread.
		webView.getSettings().setJavaScriptEnabled(true);

		builder.setView(webView);

		builder.setPositiveButton(okButton, listener);
		if (cancelButton != null) builder.setNegativeButton(cancelButton, listener);

		UiThread.runOnUiThread(activity, new ShowWebDialogRunnable(builder, webView, url));
	}
}
