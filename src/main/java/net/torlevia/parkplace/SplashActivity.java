/*
 * Shows the launch screen, starts a system configuration sync service in onCreate, and then, on
 * each resume, checks Google Play services and the app version before moving on to MainActivity.
 * The checks run in order and stop early: a Play services problem skips the version check, and an
 * available update shows a dialog instead of moving on. When a user profile is stored, the session
 * is checked through AccountViewModel before moving on. Without one, moving on waits two seconds
 * on the handler, and onPause clears any callback still pending.
 */
package net.torlevia.parkplace;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jalletia.parkplace.R;

import java.lang.ref.WeakReference;

import dialog.AlertDialogFragment;
import net.torlevia.parkplace.api.Resource;
import net.torlevia.parkplace.model.UserProfile;
import net.torlevia.parkplace.service.SystemConfigurationSyncService;
import net.torlevia.parkplace.utils.Constants;
import util.AppLog;
import util.AppPrefs;
import util.AppVersionChecker;
import util.DateUtils;
import viewmodel.AccountViewModel;

public class SplashActivity extends AppCompatActivity {
	AlertDialogFragment updateDialog;

	/**
	 * Runs the delayed move to MainActivity; the handler holds the activity only through a weak
	 * reference.
	 */
	WeakActivityHandler handler = new WeakActivityHandler(this);

	static class WeakActivityHandler extends Handler {
		private final WeakReference<SplashActivity> activityRef;

		WeakActivityHandler(SplashActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final SplashActivity activity = activityRef.get();
		}
	}

	/**
	 * Returns true when no newer version is reported, or when reading either version throws;
	 * returns false after showing the update dialog. E.g. current 12 and latest 14 shows the
	 * dialog and stops navigation, while 14 and 14 lets it go ahead.
	 */
	private boolean checkAppVersion() {
		boolean value = true;
		try {
			int currentVersion = DateUtils.getVersionCode(this);
			int latestVersion = AppVersionChecker.getLatestVersion(this);
			AppLog.i("SplashActivity", "current version : " + currentVersion + " latest version : " + latestVersion);
			if (latestVersion > currentVersion) {
				// show update app dialog
				if (updateDialog != null) updateDialog.dismiss();
				updateDialog = AlertDialogFragment
						.newInstance(
								"Update available",
								getString(R.string.update_available),
								false,
								"Update", null, null
						);
				// The positive button dismisses the dialog and opens the market details URI for
				// this package name.
				updateDialog.setPositiveListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
					}
				});
				// Both the cancel and dismiss listeners finish the activity and end the process,
				// so the app does not go on with an outdated version.
				updateDialog.setCancelListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
						System.exit(0);
					}
				});
				updateDialog.setDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
						System.exit(0);
					}
				});
				updateDialog.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
				// false stops onResume from navigating while the dialog is up.
				value = false;
			}
		} catch (Exception e) {
			e.toString();
		}

		return value;
	}

	/**
	 * Returns true only when Play services report SUCCESS. A user-resolvable error shows the
	 * platform's error dialog with request code 9000; any other error is logged and finishes the
	 * activity. Either way false stops navigation.
	 */
	private boolean checkGooglePlayServices() {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(this);
		if (result != ConnectionResult.SUCCESS) {
			if (googleAPI.isUserResolvableError(result)) {
				googleAPI.getErrorDialog(this, result, 9000).show();
			} else {
				AppLog.w("SplashActivity", "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}

	private void syncSystemConfiguration() {
		// start sync system configuration service
		Intent intent = new Intent(this, SystemConfigurationSyncService.class);
		// Passes Constants.defaultCode under the condo id extra and lets the service's static
		// helper start it.
		intent.putExtra("net.torlevia.keppelapp.CONDO_ID ", Constants.defaultCode);
		SystemConfigurationSyncService.startSystemConfigSync(this, intent);
	}

	/**
	 * A stored profile means waiting for the session check: a 401 error clears the stored login
	 * through AppPrefs.logout, and every result, error or not, then goes on to MainActivity. With
	 * no profile, the move waits a fixed 2000 ms. Each path finishes the splash so that back does
	 * not return to it.
	 */
	private void navigateNextScreen(){
		final UserProfile userProfile = AppPrefs.getUserProfile(this);
		if (userProfile != null) { // check user session
			AccountViewModel viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
			// The observer is tied to this activity's lifecycle, so it gets results only while the
			// activity is started.
			viewModel.checkSession().observe(this, new Observer<Resource<Boolean>>() {
				@Override
				public void onChanged(Resource<Boolean> responseResource) {
					if (responseResource.getError() != null && responseResource.getError().getStatusCode() == 401) {
						AppPrefs.logout(getApplicationContext());
					}
					startActivity(new Intent(getApplicationContext(), MainActivity.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					SplashActivity.this.finish();
				}
			});
		} else {
			// Posted on the handler so that onPause can cancel it; a later onResume posts it
			// again.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(getApplicationContext(), MainActivity.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					SplashActivity.this.finish();
				}
			}, 2000);
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		// Lays the content out behind the system bars with stable insets.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		super.onCreate(arg0);

		setContentView(R.layout.activity_splash);

		syncSystemConfiguration();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removes the pending delayed navigation so that it cannot start MainActivity while this
		// screen is paused.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so coming back from the Play services dialog repeats both checks.
		if (checkGooglePlayServices() && checkAppVersion()){ // goto next screen if app version is valid
			navigateNextScreen();
		}
	}

}
