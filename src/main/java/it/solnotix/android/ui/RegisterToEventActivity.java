/*
 * Takes a code of up to four digits from an on-screen keypad and registers the player with it.
 * Pressing next shows a confirmation dialog whose listener receives the code. registerToEvent
 * shows an alert when AppCache has no installation; otherwise it sends a PlayerRegisterRequest
 * whose finish and error listeners both receive the progress dialog. sendRegistration subscribes
 * push channels by gender and birth year, then requests counters. goToMain tracks the registration
 * and replaces this screen with MainActivity.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.AppCache;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.CountersRequest;
import it.solnotix.android.request.PlayerRegisterRequest;
import it.solnotix.android.push2.PushChannels;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.util.GenderUtils;
import it.solnotix.android.model.Player;

public class RegisterToEventActivity extends BaseActivity {
    /**
     * Each digit button gets its own listener instance that carries that digit.
     */
    protected View.OnClickListener createDigitListener(int digit) {
        return new RegisterToEventSelectClick(this, digit);
    }

    protected void setupKeypad() {
        findViewById(ViewIds.zero_button).setOnClickListener(createDigitListener(0));
        findViewById(ViewIds.one_button).setOnClickListener(createDigitListener(1));
        findViewById(ViewIds.two_button).setOnClickListener(createDigitListener(2));
        findViewById(ViewIds.three_button).setOnClickListener(createDigitListener(3));
        findViewById(ViewIds.four_button).setOnClickListener(createDigitListener(4));
        findViewById(ViewIds.five_button).setOnClickListener(createDigitListener(5));
        findViewById(ViewIds.six_button).setOnClickListener(createDigitListener(6));
        findViewById(ViewIds.seven_button).setOnClickListener(createDigitListener(7));
        findViewById(ViewIds.eight_button).setOnClickListener(createDigitListener(8));
        findViewById(ViewIds.nine_button).setOnClickListener(createDigitListener(9));
        findViewById(ViewIds.canc_button).setOnClickListener(new RegisterToEventBackClick(this));
        findViewById(ViewIds.next_imagebutton).setOnClickListener(new RegisterToEventNextClick(this));
    }

    protected void registerToEvent(String meCode) {
        // Without an installation no request is sent; only the error alert is shown.
        if (AppCache.getInstallation() == null) {
            Dialogs.showAlert(this, getString(StringIds.register_mecode_error), null);
        } else {
            // The same progress dialog is passed to both the finish and the error listener.
            final ProgressDialog progress = ProgressDialog.show(this, null, getString(StringIds.loading));
            PlayerRegisterRequest request = new PlayerRegisterRequest(meCode);
            request.setOnFinishListener(new RegisterToEventPlayerCallback(this, progress));
            request.setOnErrorListener(new RegisterToEventErrorCallback(this, progress));
            SolnoTix.getBlowfish().execute(request);
        }
    }

    protected void deleteLastDigit() {
        TextView editText = (TextView) findViewById(ViewIds.code_textview);
        // Empty text is left as it is, so extra presses do nothing.
        if (editText.getText().length() > 0) {
            // Drops the last character; for example, "123" becomes "12".
            editText.setText(editText.getText().subSequence(0, editText.getText().length() - 1));
        }
    }

    protected void appendDigit(int digit) {
        TextView editText = (TextView) findViewById(ViewIds.code_textview);
        // Caps the code at four characters: "123" plus 7 gives "1237", and any further digit is
        // ignored.
        if (editText.getText().length() < 4) {
            editText.setText(editText.getText() + Integer.toString(digit));
        }
    }

    protected void onNextPressed() {
        showCodeConfirmation();
    }

    protected void showCodeConfirmation() {
        String code = ((TextView) findViewById(ViewIds.code_textview)).getText().toString();
        // Only an empty code is rejected; codes shorter than four digits still reach confirmation.
        if ("".equals(code)) {
            Dialogs.showAlert(this, getString(StringIds.insert_code_error), null);
        } else {
            // check_code is used as a format string with the code as its argument; the confirm
            // listener receives the same code.
            Dialogs.showAlert(this, String.format(getString(StringIds.check_code), code), getString(StringIds.ok), getString(StringIds.undo), new RegisterToEventConfirmDialogClick(this, code));
        }
    }

    /**
     * Reads the player from AppCache, so a player must already be stored there before this is
     * called.
     */
    public void sendRegistration() {
        // Mostro una progress bar
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(StringIds.loading));

        // Effettuo la sottoscrizione dei canali
        Player player = AppCache.getPlayer();
        // The channel subscriptions are made before the counters request and do not depend on its
        // result.
        PushChannels.subscribeGroup(this, GenderUtils.genderCode(player.getGender()));
        PushChannels.subscribeYear(this, player.getBirthdate());

        // Ottengo i contatori
        CountersRequest request = new CountersRequest(this);
        // Like the register request, the counters request gets the progress dialog in both its
        // finish and its error listener.
        request.setOnFinishListener(new RegisterToEventCountersCallback(this, dialog));
        request.setOnErrorListener(new RegisterToEventFailureCallback(this, dialog));
        SolnoTix.getBlowfish().execute(request);
    }

    public void goToMain() {
        // The cached player's code is tracked before navigation.
        AnalyticsTracker.trackEventRegistration(this, AppCache.getPlayer().getMeCode());
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so pressing back in MainActivity does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_register_to_event);
        setupKeypad();
    }
}
