/*
 * Lets the user send a problem report of at least 10 characters as a MessageRequest on the shared
 * Blowfish executor. The progress dialog shown while sending is passed to the finish, error and
 * complete listeners. Pausing the screen calls cancelAll on that executor.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.MessageRequest;

public class ReportProblemActivity extends BaseActivity {

    protected void sendReport() {
        EditText reportText = (EditText) findViewById(ViewIds.report_edittext);
        // Spaces count toward the length: 9 characters trigger the alert, and 10 are sent.
        if (reportText.getText().length() < 10) {
            Dialogs.showAlert(this, getString(StringIds.text_too_short), null);
        } else {
            ProgressDialog progress = ProgressDialog.show(this, null, getString(StringIds.loading));
            MessageRequest request = new MessageRequest(this, reportText.getText().toString());
            request.setOnFinishListener(new ReportProblemSuccessCallback(this, progress));
            request.setOnErrorListener(new ReportProblemErrorCallback(this, progress));
            // The complete listener also receives the progress dialog, in addition to the finish
            // and error listeners.
            request.setOnCompleteListener(new ReportProblemDismissCallback(this, progress));
            SolnoTix.getBlowfish().execute(request);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_report_problem);

        findViewById(ViewIds.send_imagebutton).setOnClickListener(new ReportProblemSubmitListener(this));
        findViewById(ViewIds.back_imagebutton).setOnClickListener(new ReportProblemBackListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so leaving the screen, even briefly, calls cancelAll on the shared
        // executor while a report may still be in flight.
        SolnoTix.getBlowfish().cancelAll();
    }
}
