/*
 * Runs the app's main screen: it swaps fragments into R.id.container, drives a bottom tab bar, a
 * collapsing app bar and a bottom sheet, and exposes these to fragments through the MainView and
 * HomeFragment listener methods. Login state in AppPrefs decides the start path: logged-out users
 * get the home fragment, while logged-in users get the tab bar, background sync jobs, account
 * verification and the landing or smart-controls screen. A websocket is opened lazily by
 * subscribe, and the subscriptions map outlives each socket so every subscription is sent again on
 * reconnect. A 401 broadcast leads to a login-required dialog and then logout, which clears the
 * session and restarts this activity in a fresh task. Profile-completion reminders come from two
 * delayed paths, handler message 900 after a profile write and a scheduled task in onResume, and
 * the activity finishes itself whenever the whole process goes to the background.
 */
package net.torlevia.parkplace;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.jalletia.parkplace.R;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import broadcast.LocalBroadcaster;
import dialog.AlertDialogFragment;
import executor.DelayedScheduler;
import executor.TaskRunner;
import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.api.Resource;
import net.torlevia.parkplace.model.UserProfile;
import net.torlevia.parkplace.model.ViewFormat;
import net.torlevia.parkplace.service.ResidentSyncService;
import net.torlevia.parkplace.service.SmartThingsDeviceSyncService;
import network.ApiClient;
import startup.StartupTasks;
import util.AppLog;
import util.AppPrefs;
import util.DateUtils;
import viewmodel.AccountViewModel;
import websocket.SocketClient;
import websocket.Subscription;
import websocket.SubscriptionCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener,HomeFragment.HomeFragmentListener, LifecycleObserver, MainView, AppBarLayout.OnOffsetChangedListener, SubscriptionCallback, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String LOG_TAG = MainActivity.class.getName();


    /**
     * Carries the debounced profile-alert message 900 and the delayed socket reconnects; onPause
     * clears everything pending on it.
     */
    ActivityHandler handler = new ActivityHandler(this);

    ProgressDialog connectingDialog = null;
    APIService apiService = ApiClient.create(APIService.class);
    /**
     * Obtained in onCreate; onLoggedIn observes its verifyAccount result.
     */
    AccountViewModel accountViewModel;

    SwipeRefreshLayout swipeRefresh;
    NestedScrollView nestedScroll;

    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView headerImage, homeButton, appLogo, backButton;
    TextView notificationButton, smartControlsButton, myCondoButton, smartLifeButton, moreButton, titleText;
    View container, titleBar;
    Toolbar animToolbar;
    LinearLayout actionBarLayout;
    FrameLayout dimLayout, bottomSheetMain, bottomControl, bottomSheetContent;
    private RelativeLayout bottomSheetLayout;
    TextView bottomSheetTitle, bottomControlText;
    ImageView arrowImage;
    /**
     * Attached to bottomSheetLayout in onCreate; its state is read by showAppBar and by the bottom
     * sheet toggle in onClick.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds only the dialog from the most recent showLoadingDialog call, so hideLoadingDialog can
     * dismiss that one.
     */
    private ProgressDialog loadingDialog;

    private boolean logoTapped;
    /**
     * Last value passed to showAppBar; setHeaderImage and setPageTitle hide their views while it
     * is false.
     */
    private boolean appBarVisible;

    private FirebaseAnalytics analytics;
    /**
     * Pull-to-refresh wish set by fragments; onOffsetChanged combines it with the app bar
     * position.
     */
    private boolean swipeEnabled;

    private SocketClient socket;
    /**
     * Last state reported by onSocketStateChanged; 3 and 4 are treated as a socket that must be
     * opened again.
     */
    private int socketState;
    /**
     * Subscriptions keyed by id, created lazily in subscribe; kept across socket instances so
     * connectWebSocket can replay them.
     */
    private Map<String,Subscription> subscriptions;

    /**
     * Undoes the addObserver from onCreate so the process lifecycle stops holding this activity
     * after onDestroy.
     */
    private void removeLifecycleObserver(){
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    /**
     * Fires on the process-level ON_STOP, meaning the whole app went to the background, not just
     * this activity; finishing here makes the next launch start again through onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Log.i(LOG_TAG," app moved to background");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.finish();
            }
        });
    }




    /**
     * AppPrefs are cleared before the restart, so the new instance's onCreate sees a logged-out
     * user and shows home; NEW_TASK with CLEAR_TASK drops every activity in the task.
     */
    private void clearSessionAndRestart(){
        AppPrefs.clear(getApplicationContext());
        startActivity(new Intent(getApplicationContext(),MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Each call builds a new SocketClient with this activity as state callback and the shared
     * handler, replacing the socket field, then sends every stored subscription on the new
     * connection.
     */
    private void connectWebSocket() {
        AppLog.debug(LOG_TAG,"connectWebSocket...");
        socket = new SocketClient("wss://device-socket.example/service/api/deviceSocket",null,true,this,handler);
        socket.connect();

        // re-send the subscriptions that were made on an earlier connection
        if(subscriptions != null){
            Collection<Subscription> subscriptions = this.subscriptions.values();
            for(Subscription subscription:subscriptions) {
                AppLog.debug(LOG_TAG,subscription.getId());
                socket.subscribe(subscription);
            }
        }
    }
    /**
     * The subscriptions map is left intact so a later connectWebSocket can replay it.
     */
    private void disconnectWebSocket() {
        AppLog.debug(LOG_TAG,"disConnectWebSocket...");
        if(socket != null ) socket.disconnect();
    }
    /**
     * Dismisses only the dialog held in loadingDialog; a no-op when none was ever shown.
     */
    private void hideLoadingDialog(){
        if(loadingDialog != null) loadingDialog.dismiss();
    }



    /**
     * Static and holding the activity weakly, so queued messages do not keep a destroyed activity
     * in memory; messages that arrive after it is collected are dropped.
     */
    static class ActivityHandler extends Handler{

        private final WeakReference<MainActivity> activityRef;
        ActivityHandler(MainActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            if(activity == null)
                return;
            switch (msg.what){
                // sent after the stored user profile changed
                case 900:
                    // Message 900 is posted by onSharedPreferenceChanged after a user_profile
                    // write.
                    showProfileAlertStatic(activity);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Used only on the logged-out path; the transaction is not put on the back stack.
     */
    private void showHome() {
        getSupportFragmentManager().beginTransaction().p(R.id.container,HomeFragment.newInstance(),HomeFragment.class.toString()).i();
    }





    /**
     * Shows the complete-profile reminder at most once a month for a logged-in user whose profile
     * is incomplete. Users on a non-primary device are skipped when AppPrefs requires a primary
     * device. Any exception, such as a missing stored profile, is logged and no dialog appears.
     */
    private void showProfileUpdateAlert(){
        AppLog.debug(LOG_TAG,"showProfileUpdateAlert ");
        try {
            if(AppPrefs.isLoggedIn(getApplicationContext())){
                UserProfile userProfile = AppPrefs.getUserProfile(getApplicationContext());
                if (AppPrefs.requiresPrimaryDevice(getApplicationContext()) && (userProfile.getTrustedDevice() == null || !userProfile.getTrustedDevice().isPrimaryDeivce())) {
                    return;
                }
                boolean isRequired = !userProfile.isProfileCompleted();
                if(isRequired){
                    // Both dates are truncated to the day, so the comparison is by calendar day.
                    // For example, a last alert on 15 March sets the threshold to 15 April; on 14
                    // April the compare is negative and nothing shows, and on 15 April it is zero
                    // and the alert appears.
                    Date currentDate = DateUtils.truncateTime(new Date());
                    Date lastSavedDate = DateUtils.truncateTime(new Date());
                    if (userProfile.getLastProfileUpdateAlertDate() != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(userProfile.getLastProfileUpdateAlertDate());
                        // Add one month to the date
                        calendar.add(Calendar.MONTH, 1);
                        lastSavedDate = DateUtils.truncateTime(calendar.getTime());
                    }
                    boolean isCompled = currentDate.compareTo(lastSavedDate) >= 0;
                    if ((userProfile.getLastProfileUpdateAlertDate() == null || isCompled)) {
                        // The update button switches to tab 4 and pushes ProfileUpdateFragment on
                        // the back stack; "maybe later" gets no callback.
                        showDialog(getString(R.string.alert),getString(R.string.complete_profile_msg),false,getString(R.string.update_profile),getString(R.string.may_be_later), new Runnable() {
                            @Override
                            public void run() {
                                selectTab(4);
                                getSupportFragmentManager().beginTransaction().p(R.id.container,ProfileUpdateFragment.newInstance(),ProfileUpdateFragment.class.getName()).addToBackStack(ProfileUpdateFragment.class.getName()).i();
                            }
                        }, null);
                        // The date is stored as soon as the dialog is shown, whatever the user
                        // taps, so the next reminder comes a month later either way.
                        userProfile.setLastProfileUpdateAlertDate(new Date());
                        AppPrefs.saveUserProfile(this,userProfile);
                    }
                }

            }

        }catch (Exception e){
            AppLog.debug(LOG_TAG,e.getMessage());
        }

    }
    private void showLoadingDialog(String message){
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * Queues the device sync for the stored profile's condo and unit with the EXTPUB view format;
     * does nothing when no profile is stored.
     */
    private void startSmartThingsSync(){
        UserProfile userProfile = AppPrefs.getUserProfile(this);
        if(userProfile != null){
            AppLog.info("User","Id"+userProfile.getUnit().getCondoId());
            Intent msgIntent = new Intent(this, SmartThingsDeviceSyncService.class);
            msgIntent.putExtra("net.torlevia.keppelapp.CONDO_ID",userProfile.getUnit().getCondoId());
            msgIntent.putExtra("net.torlevia.keppelapp.UNIT_ID",userProfile.getUnit().getId());
            msgIntent.putExtra("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
            SmartThingsDeviceSyncService.enqueueWork(this,msgIntent);
        }

    }
    /**
     * Like startSmartThingsSync, but also passes the resident account id, so the profile's
     * resident account must be set.
     */
    private void startResidentSync(){
        UserProfile userProfile = AppPrefs.getUserProfile(this);
        if(userProfile != null){
            Intent msgIntent = new Intent(this, ResidentSyncService.class);
            msgIntent.putExtra("net.torlevia.keppelapp.CONDO_ID",userProfile.getUnit().getCondoId());
            msgIntent.putExtra("net.torlevia.keppelapp.UNIT_ID",userProfile.getUnit().getId());
            msgIntent.putExtra("net.torlevia.keppelapp.RESIDENT_ACC_ID",userProfile.getResidentAccount().getId());
            msgIntent.putExtra("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
            ResidentSyncService.enqueueWork(this,msgIntent);
        }

    }

    /**
     * Splits clicks by the gap to the previous click. With clicks at 1000 ms and 1250 ms, the 250
     * ms gap is under 300, so the second click is a double click. lastClickTime is updated on
     * every click, so a third click at 1400 ms also counts as double. The first click compares
     * against 0 and is single.
     */
    public abstract class DoubleClickListener implements View.OnClickListener {
        long  lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < 300){
                onDoubleClick(v);
            } else {
                onSingleClick(v);
            }
            lastClickTime = clickTime;
        }

        public abstract void onDoubleClick(View v);
        public abstract void onSingleClick(View v);
    }

    /**
     * Stops any running refresh indicator; the stored flag is applied again by onOffsetChanged
     * whenever the app bar moves.
     */
    @Override
    public void setSwipeRefreshEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(this.swipeEnabled);
    }

    /**
     * Non-cancelable dialog with a single OK button and no callback.
     */
    @Override
    public void showAlert(String title, String message) {
        showDialog(title,message,false,getString(R.string.ok),null,null,null);
    }

    /**
     * Every call logs under the same event name "event" with only action and label; the screen
     * argument is not put into the bundle.
     */
    @Override
    public void logEvent(String screen, String action, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);

        analytics.logEvent("event", bundle);
    }






    /**
     * Looks the app bar up again on each call and stores the flag even when the view is missing.
     * Showing it gives the scroll view an AppBarLayout scrolling behavior so content sits below
     * the bar. Hiding it removes that behavior so content takes the full height.
     */
    @Override
    public void showAppBar(boolean isVisible) {
        appBarLayout = findViewById(R.id.appbar);
        appBarVisible = isVisible;
        if(appBarLayout == null) return;
        if(isVisible){
            appBarLayout.setVisibility(View.VISIBLE);
            animToolbar.setVisibility(View.VISIBLE);
            collapsingToolbar.setVisibility(View.VISIBLE);
            collapsingToolbar.setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT));
            ((CoordinatorLayout.LayoutParams) nestedScroll.getLayoutParams()).setBehavior(new AppBarLayout.ScrollingViewBehavior(nestedScroll.getContext(), null));
            // The app bar is expanded only while the bottom sheet is collapsed, so an open sheet
            // is not pushed down by an expanded header.
            appBarLayout.setExpanded(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED, false);
        }
        else{
            appBarLayout.setVisibility(View.GONE);
            collapsingToolbar.setVisibility(View.GONE);
            appBarLayout.setExpanded(false);
            ((CoordinatorLayout.LayoutParams) nestedScroll.getLayoutParams()).setBehavior(null);

        }
        // Needed so the changed layout params and behavior take effect.
        nestedScroll.requestLayout();
    }

    /**
     * Each non-null runnable is wrapped so the dialog is dismissed before the callback runs;
     * buttons given a null runnable get no listener here. The fragment is returned so callers can
     * change it, as unauthorizedReceiver does to make it non-cancelable and log out on dismiss.
     * All dialogs share one tag.
     */
    @Override
    public AlertDialogFragment showDialog(String title, String message, boolean isItCancelable, String positiveText, String negativeText, final Runnable onPositiveListener, final Runnable onNegtiveListener) {
        final AlertDialogFragment fragment = AlertDialogFragment.newInstance(title,message,isItCancelable, positiveText, null, negativeText);
        if(onPositiveListener != null){
            fragment.setPositiveClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onPositiveListener.run();
                }
            });
        }
        if(onNegtiveListener != null){
            fragment.setNegativeClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onNegtiveListener.run();
                }
            });
        }
        fragment.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
        return fragment;
    }

    /**
     * initActionBar runs first so the tab buttons are found before anything calls selectTab. The
     * sync calls run before the profile null check because they check for null themselves. A
     * registered device verifies the account and shows the landing fragment; otherwise
     * showSmartControls takes over, which for an unregistered device opens SecurityActivity and
     * finishes.
     */
    @Override
    public void onLoggedIn() {
        initActionBar();
        startSmartThingsSync();
        startResidentSync();
        UserProfile userProfile = AppPrefs.getUserProfile(getApplicationContext());
        if(userProfile == null){
            logout();
            return;
        }
        if (AppPrefs.isDeviceRegistered(this)) {
            String accountId = AppPrefs.getAccountId(getApplicationContext());

            // On success the stored profile is read again after verification, and the user is
            // logged out when it or its trusted device is missing. On error the server message is
            // shown. Other statuses are ignored.
            accountViewModel.verifyAccount(userProfile,accountId).observe(this, new Observer<Resource<JsonObject>>() {
                @Override
                public void onChanged(Resource<JsonObject> jsonObject) {
                    Resource.Status status = jsonObject.getStatus();
                    switch (status){
                        case SUCCESS:
                            MainActivity.hideLoadingDialogStatic(MainActivity.this);
                            UserProfile userProfile = AppPrefs.getUserProfile(MainActivity.this.getApplicationContext());
                            if(userProfile != null){
                                if(userProfile.getTrustedDevice() == null)
                                    logout();
                            }else
                                logout();
                            break;
                        case ERROR:
                            MainActivity.hideLoadingDialogStatic(MainActivity.this);
                            showDialog(getString(R.string.alert),jsonObject.getError().getMessage(),false,getString(R.string.ok),null,null,null);

                            break;
                    }

                }
            });
            // The landing fragment is not put on the back stack, so back from it leaves the
            // activity.
            getSupportFragmentManager().beginTransaction().p(R.id.container,LandingFragment.newInstance(),LandingFragment.class.toString()).i();

        } else {
            showSmartControls();
        }
    }


    @Override
    public void openWebPage(String title, String pageUrl) {
        AppLog.debug(LOG_TAG,"help");
        Intent intent=new Intent(this,WebViewActivity.class);
        intent.putExtra("net.torlevia.keppelapp.WebViewActivity.ARG_TITLE",title);
        intent.putExtra("net.torlevia.keppelapp.WebViewActivity.ARG_URL",pageUrl);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * A resId of -1 means no header image; the image is also hidden while the app bar is hidden.
     */
    @Override
    public void setHeaderImage(int resId) {
        if(!appBarVisible || resId == -1) headerImage.setVisibility(View.GONE);
        else {
            headerImage.setVisibility(View.VISIBLE);
            headerImage.setImageDrawable(getResources().getDrawable(resId));
        }

    }

    /**
     * A reconnect is attempted only if the activity is resumed both when the drop is reported and
     * 3 seconds later. Because the delay runs on handler, onPause cancels it.
     */
    @Override
    public void onSocketStateChanged(int state) {
        AppLog.debug(LOG_TAG,"ListenerWSNetwork-state : "+state);
        socketState = state;
        // states 3 and 4 mean the socket has to be opened again
        if(state == 3 || state == 4){
            if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                AppLog.debug(LOG_TAG,"App is still in use. reconnect socket after a delay");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                            AppLog.debug(LOG_TAG,"App is still in use. reconnect socket now");
                            connectWebSocketDelayed(MainActivity.this);
                        }
                    }
                },3*1000);
            }

        }
    }

    @Override
    public void openSmartLives(String url) {
        Intent intent = new Intent(this, SmartLivesActivity.class);
        intent.putExtra("net.torlevia.parkplace.SmartLivesActivity.ARG_URL",url);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }





    /**
     * When showing, a full view expands the sheet and collapses the app bar, and a partial view
     * does the reverse. When hiding, the content is cleared, every sheet part is hidden and the
     * sheet is returned to collapsed.
     */
    @Override
    public void showBottomSheet(boolean isVisible, boolean isFullView) {
        AppLog.info("Show","show status"+isVisible);
        if(isVisible){
            dimLayout.setVisibility(View.VISIBLE);
            bottomControl.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(isFullView?false:true);
            bottomSheetBehavior.setState(isFullView?BottomSheetBehavior.STATE_EXPANDED:BottomSheetBehavior.STATE_COLLAPSED);
        }else{
            AppLog.info("Hide","show hide");
            dimLayout.setBackgroundColor(0);
            bottomControl.setVisibility(View.GONE);
            setBottomSheetContent(null,null);
            bottomSheetMain.setVisibility(View.GONE);
            bottomSheetLayout.setVisibility(View.GONE);
            bottomSheetTitle.setVisibility(View.GONE);
            dimLayout.setVisibility(View.GONE);
            bottomSheetBehavior.c0(0);
            bottomControl.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }

    }



    @Override
    public void goBack() {
        onBackPressed();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the rest of the bar does not shift.
     */
    @Override
    public void showBackButton(boolean isShow) {
        if(isShow)
            backButton.setVisibility(View.VISIBLE);
        else
            backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Same wrapping as showDialog, with a third, neutral button.
     */
    @Override
    public AlertDialogFragment showDialogWithNeutral(String title, String message, boolean isItCancelable, String positiveText, String neutralText, String negativeText, final Runnable onPositiveListener, final Runnable onNeutralListener, final Runnable onNegtiveListener) {
        final AlertDialogFragment fragment = AlertDialogFragment.newInstance(title,message,isItCancelable, positiveText, neutralText, negativeText);
        if(onPositiveListener != null){
            fragment.setPositiveClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onPositiveListener.run();
                }
            });
        }
        if(onNeutralListener != null){
            fragment.setNeutralClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onNeutralListener.run();
                }
            });
        }
        if(onNegtiveListener != null){
            fragment.setNegativeClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onNegtiveListener.run();
                }
            });
        }
        fragment.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
        return fragment;
    }

    /**
     * Pull-to-refresh works only when the app bar is fully expanded at offset 0 and a fragment has
     * enabled it. Any other offset, for example -40 while the bar scrolls up, disables it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (verticalOffset==0) {
            swipeRefresh.setEnabled(true & swipeEnabled);

        } else{
            swipeRefresh.setEnabled(false & swipeEnabled);
        }
    }

    // 0 notifications, 1 smart controls, 2 my condo, 3 smart life, 4 more
    @Override
    public void selectTab(int tabIndex) {
        switch (tabIndex){
            case 0:
                dimLayout.setBackgroundColor(0);
                bottomControl.setVisibility(View.GONE);
                bottomSheetMain.setVisibility(View.GONE);
                bottomSheetLayout.setVisibility(View.GONE);
                bottomSheetTitle.setVisibility(View.GONE);
                notificationButton.setSelected(true);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);
                break;
            case 2:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(true);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);
                break;
            case 3:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(true);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);
                break;
            case 4:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(true);
                smartControlsButton.setSelected(false);
                break;
            case 1:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                setHeaderImage(R.drawable.headerimage_smartcontrols);
                smartControlsButton.setSelected(true);
                break;
            default:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);

        }



    }

    @Override
    public void setPageTitle(String title) {
        // The title bar is hidden while the app bar is hidden or when the title fails the
        // commons-lang check; otherwise it shows the text.
        if(!appBarVisible || !org.apache.commons.lang3.c_2.f(title)){
            titleBar.setVisibility(View.GONE);
        }else{
            titleBar.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    /**
     * The server reply is not inspected: success, error response or network failure all dismiss
     * the dialog, clear the session and restart.
     */
    @Override
    public void logout() {
        showLoadingDialog(getString(R.string.logging_out));
        ApiClient.create(APIService.class).logout().enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLog.debug(LOG_TAG,t.getMessage());
                hideLoadingDialog();
                restartAfterLogout(MainActivity.this);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(loadingDialog != null) loadingDialog.dismiss();
                restartAfterLogout(MainActivity.this);
            }
        });

    }

    /**
     * A non-null view replaces every child of bottomSheetMain, including the original content
     * view, and sets both the sheet and control titles. bottomSheetMain's own visibility is left
     * to the expand path. A null view only hides bottomSheetMain.
     */
    @Override
    public void setBottomSheetContent(String title, View view) {
        if(view != null){
            int index = bottomSheetMain.indexOfChild(bottomSheetContent);
            bottomSheetMain.removeAllViews();

            bottomSheetMain.addView(view);
            bottomSheetTitle.setText(title);
            bottomControlText.setText(title);
            bottomSheetLayout.setVisibility(View.VISIBLE);
        }else{
            if(bottomSheetMain != null) bottomSheetMain.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the id from the map stops it being replayed on the next reconnect; subscriptions
     * without an id are ignored.
     */
    @Override
    public void unsubscribe(Subscription subscription) {
        if(subscription != null && subscription.getId() != null){
            subscriptions.remove(subscription.getId());
            socket.unsubscribe(subscription.getId());
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        AppLog.debug(LOG_TAG,"onActivityResult = "+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Fragment back stack entries are popped one at a time; the activity's own back handling runs
     * only once that stack is empty.
     */
    @Override
    public void onBackPressed() {
        if(getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }
    /**
     * Single click handler for the tab buttons, back, home and the bottom sheet toggle. Smart life
     * opens SmartLivesActivity with menuIndex 3 instead of a fragment, and home puts a fresh
     * landing fragment on the back stack without a name.
     */
    @Override
    public void onClick(View view) {
        AppLog.debug(LOG_TAG,"onclick");
        switch (view.getId()){
            case R.id.btnNotification:
                dimLayout.setBackgroundColor(0);
                bottomSheetMain.setVisibility(View.GONE);
                bottomSheetLayout.setVisibility(View.GONE);
                bottomSheetTitle.setVisibility(View.GONE);
                selectTab(0);
                getSupportFragmentManager().beginTransaction().p(R.id.container,NotificationFragment.newInstance(),NotificationFragment.class.getName()).addToBackStack(NotificationFragment.class.getName()).i();
                break;
            case R.id.btnMyCondo:
                collapsingToolbar.setVisibility(View.VISIBLE);
                animToolbar.setVisibility(View.VISIBLE);
                selectTab(2);
                getSupportFragmentManager().beginTransaction().p(R.id.container,MyCondoFragment.newInstance(false),MyCondoFragment.class.getName()).addToBackStack(MyCondoFragment.class.getName()).i();
                break;
            case R.id.btnSmartLife:
                Intent intent = new Intent(this, SmartLivesActivity.class);
                intent.putExtra("menuIndex",3);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
            case R.id.btnMore:
                dimLayout.setBackgroundColor(0);
                bottomSheetMain.setVisibility(View.GONE);
                bottomSheetLayout.setVisibility(View.GONE);
                bottomSheetTitle.setVisibility(View.GONE);
                selectTab(4);
                getSupportFragmentManager().beginTransaction().p(R.id.container,ProfileFragment.newInstance(),ProfileFragment.class.getName()).addToBackStack(ProfileFragment.class.getName()).i();
                break;
            case R.id.btnSmartControls:
                showSmartControls();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivHome:
                collapsingToolbar.setVisibility(View.GONE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                getSupportFragmentManager().beginTransaction().p(R.id.container,LandingFragment.newInstance(),LandingFragment.class.getName()).addToBackStack(null).i();
                break;
            case R.id.bottomSheetTitle:
            case R.id.bottomControl:
                // The title and the bottom control share this toggle. A collapsed sheet is
                // expanded with its content shown and the control hidden; otherwise the content is
                // hidden, the control returns and the sheet collapses.
                if(bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_COLLAPSED){
                    appBarLayout.setExpanded(false);
                    bottomSheetTitle.setVisibility(View.VISIBLE);
                    dimLayout.setVisibility(View.GONE);
                    bottomSheetMain.setVisibility(View.VISIBLE);
                    bottomSheetLayout.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    arrowImage.setImageResource(R.drawable.arrow_down);
                    bottomControl.setVisibility(View.GONE);

                }else{
                    bottomSheetMain.setVisibility(View.GONE);
                    bottomControl.setVisibility(View.VISIBLE);
                    dimLayout.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    arrowImage.setImageResource(R.drawable.arrow_up);
                }
                break;

        }
    }



    /**
     * The process observer is registered before anything else so backgrounding is caught from the
     * start. The container is found before initActionBar because that method sets its padding. The
     * logged-in path calls initActionBar again through onLoggedIn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        StartupTasks.AppInitializer.getInstance().start();
        connectingDialog = new ProgressDialog(this);
        connectingDialog.setMessage(getString(R.string.connecting));
        setContentView(R.layout.activity_main);

        container = findViewById(R.id.container);
        appLogo = findViewById(R.id.iconAppLogo);
        App app = (App) getApplication();
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        analytics = app.getFirebaseAnalytics();

        // A double tap on the logo only sets logoTapped; single taps do nothing.
        appLogo.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                logoTapped = true;
            }

            @Override
            public void onSingleClick(View v) {

            }

        });


        swipeRefresh = findViewById(R.id.swipe_refresh_layout);

        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
        nestedScroll = findViewById(R.id.nestedScrollView);

        initActionBar();

        appBarLayout = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.black));


        headerImage = findViewById(R.id.ivHeaderImage);
        titleBar = findViewById(R.id.titleBar);
        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);


        animToolbar = findViewById(R.id.anim_toolbar);
        dimLayout = findViewById(R.id.dimLayout);
        bottomSheetLayout = findViewById(R.id.bottomSheet);
        bottomSheetMain = findViewById(R.id.bottomSheetMain);
        bottomSheetContent = findViewById(R.id.bottomSheetContent);
        bottomControl = findViewById(R.id.bottomControl);
        bottomSheetTitle = findViewById(R.id.tvBottomSheetTitle);
        bottomControlText = findViewById(R.id.tvBottomControl);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomControl.setVisibility(View.GONE);
        bottomSheetLayout.setVisibility(View.GONE);
        bottomSheetMain.setVisibility(View.GONE);
        bottomSheetTitle.setVisibility(View.GONE);
        dimLayout.setVisibility(View.GONE);
        // arrowImage is found after this callback is registered, which works because the callback
        // only fires once the sheet changes state.
        bottomSheetBehavior.X(new BottomSheetBehavior.BottomSheetCallback(){
            @Override
            public void onStateChanged(View view, int state) {
                switch (state){
                    // A drag is turned straight into full expansion, so the sheet never rests
                    // part-way.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        AppLog.debug(LOG_TAG,"STATE_DRAGGING");
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        dimLayout.setBackgroundColor(0);
                        AppLog.debug(LOG_TAG,"STATE_COLLAPSED");
                        dimLayout.setVisibility(View.GONE);
                        arrowImage.setImageResource(R.drawable.arrow_up);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        AppLog.debug(LOG_TAG,"STATE_EXPANDED");
                        // While expanded the app bar is collapsed and a translucent dim layer
                        // covers the content behind the sheet.
                        appBarLayout.setExpanded(false);
                        dimLayout.setBackgroundColor(getResources().getColor(R.color.transluent_black));
                        dimLayout.setVisibility(View.VISIBLE);
                        bottomControl.setVisibility(View.GONE);
                        dimLayout.setVisibility(View.VISIBLE);
                        arrowImage.setImageResource(R.drawable.arrow_down);
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
        findViewById(R.id.bottomSheetTitle).setOnClickListener(this);
        bottomControl.setOnClickListener(this);
        arrowImage = findViewById(R.id.ivArrow);


        // The sheet starts hidden on both paths until a fragment or the toggle shows it.
        bottomSheetLayout.setVisibility(View.GONE);
        bottomSheetMain.setVisibility(View.GONE);
        bottomSheetTitle.setVisibility(View.GONE);

        if (AppPrefs.isLoggedIn(getApplicationContext())) {
            onLoggedIn();
        } else {
            bottomSheetLayout.setVisibility(View.GONE);
            bottomSheetMain.setVisibility(View.GONE);
            bottomSheetTitle.setVisibility(View.GONE);
            showHome();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeLifecycleObserver();
        Log.d(LOG_TAG, "onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(LOG_TAG, "onNewIntent");
    }

    /**
     * Mirrors the registrations in onResume. Clearing the handler also drops any pending profile
     * alert message and socket reconnect.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        LocalBroadcaster.getInstance(this).unregisterReceiver(unauthorizedReceiver);
        appBarLayout.removeOnOffsetChangedListener(this);
        AppPrefs.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPrefs.getPreferences().registerOnSharedPreferenceChangeListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        IntentFilter filter = new IntentFilter();
        // Unauthorized responses are broadcast locally with the status code as the action string.
        filter.addAction(String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED));
        LocalBroadcaster.getInstance(this).registerReceiver(unauthorizedReceiver,filter);
        if(AppPrefs.isLoggedIn(getApplicationContext())){
            // The reminder waits a second and runs only if the activity is still resumed then.
            TaskRunner.Companion.getInstance().getScheduler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                        MainActivity.showProfileAlertStatic(MainActivity.this);
                    }
                }
            },1000);
        }

    }

    /**
     * Debounces profile writes: each write drops the pending 900 message and posts a new one a
     * second later. Writes at 0 ms and 600 ms give a single alert check at about 1600 ms.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppLog.debug(LOG_TAG,"onSharedPreferenceChanged : "+key);
        if("user_profile".equalsIgnoreCase(key)){
            handler.removeMessages(900);
            handler.sendEmptyMessageDelayed(900,1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only the socket closes here; the stored subscriptions remain for the next connect.
     */
    @Override
    protected void onStop() {
        super.onStop();
        disconnectWebSocket();
    }

    /**
     * Cancels every task on the shared scheduler, including a pending profile reminder, then waits
     * a second. Because of cancelAll, several 401s in that second give only one dialog. If the
     * activity is still resumed it shows a non-cancelable login-required dialog, and dismissing
     * it, including through its login button, calls logout.
     */
    BroadcastReceiver unauthorizedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED).equalsIgnoreCase(intent.getAction())){
                App app = (App)getApplication();
                DelayedScheduler scheduler = TaskRunner.Companion.getInstance().getScheduler();
                scheduler.cancelAll();
                scheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                            AlertDialogFragment fragment = showDialog(getString(R.string.login_required), getString(R.string.msg_require_login), false, getString(R.string.login), null, null, null);
                            fragment.setCancelable(false);
                            fragment.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    logout();
                                }
                            });
                        }
                    }
                },1000);
            }
        }
    };

    /**
     * The 100 ms delay lets layout finish so the view's bottom is measured; the scroll then puts
     * that bottom edge at the top of the visible area.
     */
    @Override
    public void scrollToView(final View view) {
        AppLog.debug(LOG_TAG,"scrollToView "+view + " " + nestedScroll);
        if(nestedScroll!=null && view != null){
            nestedScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug(LOG_TAG,"scrollY : "+view.getLeft());
                    nestedScroll.scrollTo(0, view.getBottom());
                }
            },100);
        }
    }

    /**
     * A subscription with an id already in the map replaces the old one. With no socket, or one in
     * state 3 or 4, a new socket is connected and replays every stored subscription, including
     * this one; otherwise only this subscription is sent. Exceptions are printed and swallowed.
     */
    @Override
    public void subscribe(Subscription subscription) {
        AppLog.debug(LOG_TAG,"subscribe : "+subscription.getTopic());
        try{
            if(subscriptions == null){
                subscriptions = new HashMap<>();
            }
            subscriptions.put(subscription.getId(),subscription);
            if(socket == null){
                connectWebSocket();
            }else{
                if(socketState == 3 || socketState == 4){
                    connectWebSocket();
                }else{
                    socket.subscribe(subscription);
                }
            }
            AppLog.debug(LOG_TAG,"subscriptions : "+subscriptions.size());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean isTenantUser() {
        UserProfile userProfile = AppPrefs.getUserProfile(this);
        return userProfile != null && userProfile.hasTenantRole();
    }
    /**
     * The smart-controls screen opens only for a registered device with a trusted device and a
     * tenant role; other users get a no-permission dialog. Without a registered, trusted device,
     * SecurityActivity is opened with DEVICE set to SMART_CONTROL and this activity finishes.
     */
    public void showSmartControls(){
        bottomControl.setVisibility(View.VISIBLE);
        dimLayout.setBackgroundColor(0);
        bottomSheetMain.setVisibility(View.GONE);
        bottomSheetLayout.setVisibility(View.GONE);
        bottomSheetTitle.setVisibility(View.GONE);
        UserProfile userProfile=AppPrefs.getUserProfile(getApplicationContext());
        if (AppPrefs.isDeviceRegistered(this) && userProfile.getTrustedDevice() != null) {
            if(!isTenantUser()){
                showDialog(getString(R.string.unauthorized), getString(R.string.msg_no_permission), false, getString(R.string.ok), null, null, null);
            }else{
                selectTab(1);
                getSupportFragmentManager().beginTransaction().p(R.id.container,SmartControlsFragment.newInstance(null,false),SmartControlsFragment.class.getName()).addToBackStack(SmartControlsFragment.class.getName()).i();
            }

        } else {
            Intent intent = new Intent(this, SecurityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("DEVICE", "SMART_CONTROL");
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }
    /**
     * Resolves the theme's actionBarSize to pixels. A logged-out user gets a hidden, zero-height
     * bar and no container padding. A logged-in user gets a bar of that height and an equal bottom
     * padding on the container so content is not covered; for example, 56dp at density 3 gives 168
     * px. Tab buttons get click listeners only in the logged-in case.
     */
    public void initActionBar(){
        actionBarLayout = findViewById(R.id.action_bar);
        LinearLayout actionBar = findViewById(R.id.header_bar);
        TextView unitno = findViewById(R.id.tvUnitno);
        homeButton = findViewById(R.id.ivHome);
        bottomSheetLayout = findViewById(R.id.bottomSheet);
        homeButton.setOnClickListener(this);

        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        int actionBarHeight = this.getResources().getDimensionPixelSize(typedValue.resourceId);
        ViewGroup.LayoutParams layoutParams = actionBarLayout.getLayoutParams();
        if(!AppPrefs.isLoggedIn(getApplicationContext())){
            actionBarLayout.setVisibility(View.GONE);
            layoutParams.height = 0;
            bottomSheetLayout.setVisibility(View.GONE);
            actionBarLayout.setLayoutParams(layoutParams);
            container.setPadding(0,0,0,0);
            homeButton.setVisibility(View.GONE);
        }else{
            actionBarLayout.setVisibility(View.VISIBLE);
            layoutParams.height = actionBarHeight;
            actionBarLayout.setLayoutParams(layoutParams);
            container.setPadding(0,0,0,actionBarHeight);
            homeButton.setVisibility(View.VISIBLE);

            notificationButton=findViewById(R.id.btnNotification);
            notificationButton.setOnClickListener(this);


            smartControlsButton=findViewById(R.id.btnSmartControls);
            smartControlsButton.setOnClickListener(this);

            myCondoButton=findViewById(R.id.btnMyCondo);
            myCondoButton.setOnClickListener(this);
            smartLifeButton=findViewById(R.id.btnSmartLife);
            smartLifeButton.setOnClickListener(this);
            moreButton=findViewById(R.id.btnMore);
            moreButton.setOnClickListener(this);
        }
    }

    /**
     * These static helpers forward to private instance methods and are called from the anonymous
     * callbacks and the handler above.
     */
    static void restartAfterLogout(MainActivity activity){
        activity.clearSessionAndRestart();
    }
    static void connectWebSocketDelayed(MainActivity activity){
        activity.connectWebSocket();
    }
    static void hideLoadingDialogStatic(MainActivity activity){
        activity.hideLoadingDialog();
    }
    static void showProfileAlertStatic(MainActivity activity){
        activity.showProfileUpdateAlert();
    }
}
