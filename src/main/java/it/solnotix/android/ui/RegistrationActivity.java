/*
 * Registration form for username, gender, birth date and terms acceptance, which can be prefilled
 * from intent extras after a Facebook login. onCreate reads the extras, shows or hides parts of
 * the form, and then calls setupGenderAndBirthday, which sets listeners only for the values that
 * are still unset. validateAndRegister checks the fields in a fixed order and shows the alert for
 * the first one that fails. Only when all checks pass does register send a PlayerUpdateRequest
 * with any Facebook token. The gender and birthDate fields are shared with the click listeners
 * that receive this activity.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.PlayerUpdateRequest;
import it.solnotix.android.util.AgeCalculator;
import it.solnotix.android.util.GenderUtils;
import it.solnotix.android.model.Player;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegistrationActivity extends BaseActivity {
    protected static final String TAG = RegistrationActivity.class.getSimpleName();
    /**
     * Parses the birthday extra month first. SimpleDateFormat is lenient by default, so an
     * out-of-range day or month rolls over instead of failing.
     */
    protected SimpleDateFormat apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    /**
     * Day first, for showing the birth date on screen.
     */
    protected SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    // Facebook
    protected String facebookToken;
    /**
     * Holds the username from the extras; register reads the text field instead, so edits made by
     * the user take effect.
     */
    protected String username;
    protected String genderName;
    protected String birthdayText;
    protected Date birthDate;
    /**
     * Set from the extras or by the gender button listeners. validateAndRegister rejects null.
     */
    protected Player.Gender gender;

    protected void finishPreviousActivity() {
        // Finishes the stored login activity; any error from finish is printed and ignored.
        if (SolnoTix.getLoginActivity() != null) {
            try {
                SolnoTix.getLoginActivity().finish();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    protected void setupGenderAndBirthday() {
        // The gender buttons get listeners only when no gender was set from the extras, and each
        // listener is given both buttons.
        if (gender == null) {
            // Distinzione sesso
            View maleButton = findViewById(ViewIds.male_button);
            View femaleButton = findViewById(ViewIds.female_button);
            maleButton.setOnClickListener(new RegistrationMaleClick(this, maleButton, femaleButton));
            femaleButton.setOnClickListener(new RegistrationFemaleClick(this, maleButton, femaleButton));
        }

        // With no birthday from the extras, birthDate starts as now and today's date is displayed.
        // Its age is 0, so validation fails until an earlier date is chosen.
        if (birthDate == null) {
            // Calendario
            TextView dateTextView = (TextView) findViewById(ViewIds.birthday_textview);
            birthDate = new Date();
            dateTextView.setText(displayDateFormat.format(birthDate));
            dateTextView.setOnClickListener(new RegistrationBirthdayClick(this));
        }

        // The terms checkbox listener is set in every case.
        CheckBox termsCheckbox = (CheckBox) findViewById(ViewIds.terms_checkbox);
        termsCheckbox.setOnClickListener(new RegistrationTermsListener(this, termsCheckbox));
    }

    protected void validateAndRegister() {
        TextView usernameEditText = (TextView) findViewById(ViewIds.username_edittext);
        // Length must be from 4 to 20 characters inclusive: "abc" (3) fails, "abcd" (4) passes,
        // and 21 characters fail.
        if (usernameEditText.getText() == null || usernameEditText.getText().length() < 4 || usernameEditText.getText().length() > 20) {
            Dialogs.showAlert(this, getString(StringIds.username_error), null);
        } else if (gender == null) {
            Dialogs.showAlert(this, getString(StringIds.gender_error), null);
        } else if (birthDate == null || AgeCalculator.calculateAge(birthDate) < 13) {
            Dialogs.showAlert(this, getString(StringIds.date_error), null);
        } else if (!((CheckBox) findViewById(ViewIds.terms_checkbox)).isChecked()) {
            Dialogs.showAlert(this, getString(StringIds.terms_error), null);
        } else {
            register();
        }
    }

    protected void register() {
        ProgressDialog progress = ProgressDialog.show(this, null, getString(StringIds.loading));
        // The name is read again from the view, so this local value takes precedence over the
        // username field.
        String username = ((TextView) findViewById(ViewIds.username_edittext)).getText().toString();
        // Creo la richiesta di registrazione
        PlayerUpdateRequest request = new PlayerUpdateRequest(this, username, gender, birthDate, facebookToken, null);
        request.setOnFinishListener(new RegistrationSuccessCallback(this, progress, username));
        request.setOnErrorListener(new RegistrationErrorCallback(this, progress));
        SolnoTix.getBlowfish().execute(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_registration);

        // Controllo se l'activity è stata chiamata da FB
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Each extra is read only when present, so a missing key leaves its field null.
                if (extras.containsKey("extra_fb_token")) {
                    facebookToken = extras.getString("extra_fb_token");
                }

                if (extras.containsKey("extra_username")) {
                    username = extras.getString("extra_username");
                    ((EditText) findViewById(ViewIds.username_edittext)).setText(username);
                }

                if (extras.containsKey("extra_gender")) {
                    genderName = extras.getString("extra_gender");
                    // gender takes whatever GenderUtils.parseGender returns for the given string.
                    gender = GenderUtils.parseGender(genderName);
                }

                if (extras.containsKey("extra_birthday")) {
                    birthdayText = extras.getString("extra_birthday");
                    if (birthdayText != null) {
                        try {
                            // If parsing throws, the assignment never happens: birthDate stays
                            // null, and the date picker is set up later.
                            birthDate = apiDateFormat.parse(birthdayText);
                            // An under-13 birthday shows the date alert with
                            // RegistrationBackDialogClick as its listener; birthDate keeps the
                            // parsed value.
                            if (birthDate != null && AgeCalculator.calculateAge(birthDate) < 13) {
                                Dialogs.showAlert(this, getString(StringIds.date_error), new RegistrationBackDialogClick(this));
                            }
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }
            }
        }

        // Nascondo/mostro parti dell'interfaccia in base ai dati ricevuti
        if (facebookToken == null) {
            // Non siamo arrivati da FB
            findViewById(ViewIds.back_imagebutton).setVisibility(View.VISIBLE);
            // The back button is shown and gets a listener only in the non-Facebook case.
            findViewById(ViewIds.back_imagebutton).setOnClickListener(new RegistrationBackClick(this));
        } else {
            // Siamo arrivati da un login FB
            if (genderName != null) {
                // The gender section is hidden based on genderName being present, not on the
                // parsed gender.
                findViewById(ViewIds.gender_layout).setVisibility(View.GONE);
            }
            if (birthDate != null) {
                // birthDate is non-null here only if the birthday extra was parsed.
                findViewById(ViewIds.birthdate_layout).setVisibility(View.GONE);
            }
        }

        // The next button is set up for both the Facebook and the non-Facebook path.
        findViewById(ViewIds.next_imagebutton).setOnClickListener(new RegistrationNextClick(this));

        // Setup di sesso e data di nascita se non passati
        setupGenderAndBirthday();
    }
}
