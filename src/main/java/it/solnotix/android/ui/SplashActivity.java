/*
 * Splash screen that checks the network on each resume, starts the installation request and
 * schedules a launch task after a fixed delay. ensureCurrentEvent asks the server for the current
 * event only when the cache lacks a usable one; otherwise it starts routing on a background
 * thread. Pausing cancels the pending launch task.
 */
package it.solnotix.android.ui;

import android.os.Bundle;
import android.os.Handler;

import it.app3.android.b.Logger;
import it.app3.android.dialogs.Dialogs;
import it.app3.android.ut.dialogs.NetworkStatus;
import it.solnotix.android.AppCache;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.StringIds;
import it.solnotix.android.model.Event;
import it.solnotix.android.request.EventRequest;
import it.solnotix.android.request.InstallationRequest;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends BaseActivity {
	static final String TAG = SplashActivity.class.getSimpleName();
	
	/**
	 * Delay of 2200 ms between a resume and running launchTask, unless a pause cancels it first.
	 */
	private final int splashDelayMs = 2200;
	protected AtomicBoolean launched = new AtomicBoolean(false);
	protected Handler handler;
	protected Runnable launchTask;
	
	protected void startLoading() {
		loadInitialData();
	}
	
	protected void showErrorDialog(int messageId) {
		Dialogs.showAlert(this, getString(messageId), new SplashFinishListener(this));
	}

	protected void loadInitialData() {
		InstallationRequest installationRequest = new InstallationRequest(this);
		installationRequest.setOnErrorListener(new SplashErrorCallback(this));
		installationRequest.setOnFinishListener(new SplashInstallationCallback(this));
		SolnoTix.getBlowfish().execute(installationRequest);
	}

	protected void ensureCurrentEvent() {
		// A missing cached event, or one that Event.isActive rejects, triggers a request for the
		// Current event; a valid one skips the network.
		if (AppCache.getEvent() == null || !Event.isActive(AppCache.getEvent())) {
			Logger.debug(TAG, "valid event NOT found.");
			EventRequest eventRequest = new EventRequest(Event.Type.Current);
			eventRequest.setOnErrorListener(new SplashNewsErrorCallback(this));
			eventRequest.setOnFinishListener(new SplashEventCallback(this));
			SolnoTix.getBlowfish().execute(eventRequest);
		}
		else{
			Logger.debug(TAG, "valid event found. no need to request");
			startInBackground();
		}
	}
	
	protected void startInBackground() {
		// Routing runs on a new plain thread, off the UI thread, each time this is called.
		new Thread( new SplashRouteRunnable(this) ).start();
	}
	
	@Override
	public void onBackPressed() {
		// the back button must not leave the splash screen
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_splash);

		launchTask = new SplashReadyRunnable(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // handler stays null until the first resume that has a network, so there may be nothing to
        // cancel.
        if(handler!=null)
        	try{ handler.removeCallbacks(launchTask); }
        	catch(Exception e){ /*nothing to do*/ }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
    	// With neither Wi-Fi nor mobile data, nothing loads and the alert's listener takes over.
    	if (!NetworkStatus.hasWifi(this) && !NetworkStatus.hasMobile(this))
			Dialogs.showAlert(this, getString(StringIds.no_network_error), new SplashFinishDialogListener(this));
		else{
	        startLoading();
	        // Any launch task left from an earlier resume is removed before a new handler posts it
	        // again, so only one delayed launch is pending.
	        if(handler!=null)
	        	try{ handler.removeCallbacks(launchTask); }
	        	catch(Exception e){ /*nothing to do*/ }
	        handler = new Handler();
	        handler.postDelayed(launchTask, splashDelayMs);
		}
    }
}
