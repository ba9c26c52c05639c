/*
 * A keypad screen that builds a code of at most four digits and sends it in a PlayerRequest.
 * bindButtons runs once the view exists and attaches listener objects, built with this fragment,
 * to the ten digit buttons, delete and send. validateCode rejects an empty code or the user's own
 * meCode with an alert. Otherwise submitCode tracks the lookup, shows a progress dialog and
 * executes the request with finish, error and complete callbacks that share that dialog. clearCode
 * lets the host empty the field from outside.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.AppCache;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.PlayerRequest;
import it.solnotix.android.util.AnalyticsTracker;

public class CodeFragment extends Fragment {

	public static CodeFragment newInstance() {
		return new CodeFragment();
	}

	/**
	 * Each digit gets its own listener instance that carries that digit and a reference to this
	 * fragment.
	 */
	protected View.OnClickListener digitClickListener(final int digit) {
		return new CodeFragmentButtonListener(this, digit);
	}

	protected void submitCode(String code) {
		AnalyticsTracker.trackGetInfoUser(getActivity(), code);

		// The same dialog goes to all three callbacks registered below.
		final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(StringIds.loading));

		PlayerRequest request = new PlayerRequest(getActivity(), code);

		request.setOnFinishListener(new CodeFragmentPlayerCallback(this, dialog));
		request.setOnErrorListener(new CodeFragmentErrorCallback(this, dialog));
		request.setOnCompleteListener(new CodeFragmentDismissCallback(this, dialog));

		SolnoTix.getBlowfish().execute(request);

	}

	/**
	 * getView() is null before onViewCreated, so this must only run from there or later.
	 */
	protected void bindButtons() {

		getView().findViewById(ViewIds.zero_button).setOnClickListener(digitClickListener(0));
		getView().findViewById(ViewIds.one_button).setOnClickListener(digitClickListener(1));
		getView().findViewById(ViewIds.two_button).setOnClickListener(digitClickListener(2));
		getView().findViewById(ViewIds.three_button).setOnClickListener(digitClickListener(3));
		getView().findViewById(ViewIds.four_button).setOnClickListener(digitClickListener(4));
		getView().findViewById(ViewIds.five_button).setOnClickListener(digitClickListener(5));
		getView().findViewById(ViewIds.six_button).setOnClickListener(digitClickListener(6));
		getView().findViewById(ViewIds.seven_button).setOnClickListener(digitClickListener(7));
		getView().findViewById(ViewIds.eight_button).setOnClickListener(digitClickListener(8));
		getView().findViewById(ViewIds.nine_button).setOnClickListener(digitClickListener(9));

		getView().findViewById(ViewIds.canc_button).setOnClickListener(new CodeFragmentDeleteClick(this));

		getView().findViewById(ViewIds.send_imagebutton).setOnClickListener(new CodeFragmentValidateClick(this));

	}

	protected void appendDigit(int value) {
		TextView tv = (TextView) getView().findViewById(ViewIds.code_textview);
		// Caps the code at four characters. With "123" shown, pressing 4 gives "1234", and further
		// digits are ignored.
		if (tv.getText().length() < 4) {
			tv.setText(tv.getText() + Integer.toString(value));
		}
	}

	protected void deleteDigit() {
		TextView tv = (TextView) getView().findViewById(ViewIds.code_textview);
		// Drops the last character, for example "1234" becomes "123". On an empty field it does
		// nothing.
		if (tv.getText().length() > 0) {
			tv.setText(tv.getText().subSequence(0, tv.getText().length() - 1));
		}
	}

	protected void validateCode() {
		String code = ((TextView) getView().findViewById(ViewIds.code_textview)).getText().toString();

		if ("".equals(code)) {
			Dialogs.showAlert(getActivity(), getString(StringIds.insert_code_error), null);
		} else if (code.equals(AppCache.getPlayer().getMeCode())) {
			Dialogs.showAlert(getActivity(), getString(StringIds.your_mecode_error), null);
		} else {
			submitCode(code);
		}
	}

	public void clearCode() {
		// The guard lets MainActivity call this when the view has not been created yet or has
		// already been destroyed.
		if (getView() != null) {
			((TextView) getView().findViewById(ViewIds.code_textview)).setText("");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing a null root means any layout parameters from the container are not applied to
		// the inflated view.
		return inflater.inflate(LayoutIds.fragment_code, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindButtons();
	}

}
