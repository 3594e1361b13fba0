/*
 * Adapter on the same pattern as b_2: its callbacks cast the stored target and forward to it.
 * onTabConfigure, onTaskComplete, onActivityResult and onRefresh switch on the kind code, and the
 * rest ignore it. Beyond forwarding it holds three pieces of logic. It wires an analytics
 * connector into an AnalyticsProxy when the provider arrives. It schedules a topic sync only when
 * one is pending and none is scheduled. It loads a picked image into a crop screen, or first asks
 * for storage permission.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.assaabloy.mobilekeys.api.ble.internal.DoOpenNetworkAction;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalletia.resi_common.ui.base.BaseActivity;
import com.jalletia.resi_login.ui.main.view.FcmTokenListener;
import com.jalletia.resi_login.ui.main.view.LoginFragment;
import com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationBookingFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import adapters.ForwardingCallback;

import analytics.BreadcrumbReceiver;
import analytics.BundleHandlerAdapter;

import analyticsbridge.AnalyticsProxy;
import analyticsbridge.OriginListener;

import breadcrumbs.BreadcrumbHandler;

import calendar.CalendarDay;
import calendar.DateSelectedListener;
import calendar.MonthChangedListener;

import connector.AnalyticsConnector;

import crashreport.SessionStore;

import deferred.Deferred;
import deferred.DeferredProvider;

import failures.FailureReporter;

import functions.BiConsumerDefaults;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import messaging.TopicSubscriber;

import observers.OpeningObserver;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableCallable;
import org.apache.commons.lang3.function.FailableSupplier;

import permissions.StoragePermissions;

import requests.RequestRunner;

import app.store.Intrinsics;

import tabs.TabMediator;
import tabs.TabStrip;

import tasks.FailureListener;
import tasks.ResultSink;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import app.ui.base.ListPageFragment;

import widgets.RefreshableView;

// Routes each callback to the target object S; R selects which callback applies.
@SuppressWarnings("ALL")
public final class c_2 implements DoOpenNetworkAction, ActivityResultCallback, Deferred.DeferredHandler, TaskContinuation, FailureListener, SuccessListener, SwipeRefreshLayout.OnRefreshListener, MonthChangedListener, TabMediator.TabConfigurator, RefreshableView.RefreshListener, DateSelectedListener, FailableBiConsumer, FailableSupplier
{
    /**
     * Kind code, read only by the four switching methods; unmatched values take each method's
     * default branch.
     */
    public final int R;
    /**
     * Target held as Object; in run it must be an OpeningObserver array rather than a single
     * object.
     */
    public final Object S;

    public c_2(Object target, int kind)
    {
        this.R = kind;
        this.S = target;
    }

    /**
     * Same erased-cast rethrow as in b_2: checked throwables from the forwarded calls reach
     * callers unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    @Override
    public final FailableBiConsumer andThen(final FailableBiConsumer failableBiConsumer) {
        return BiConsumerDefaults.andThen(this, failableBiConsumer);
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Unboxes o as Long and o2 as Integer for Thread.join on S. join rejects negative millis,
        // or nanos outside 0 to 999999, with IllegalArgumentException, and its
        // InterruptedException passes through rethrow.
        try { ((Thread)this.S).join((long)o, (int)o2); } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    @Override
    public final void onTabConfigure(final TabStrip.Tab tab, final int n) {
        // Kind 12 configures a RoutinesFragment tab; every other kind sets a ScenesFragment tab
        // title.
        switch (this.R) {
            case 12: {
                RoutinesFragment.configureTab((RoutinesFragment)this.S, tab, n);
                return;
            }
            default: {
                ScenesFragment.setTabTitle((ScenesFragment)this.S, tab, n);
                return;
            }
        }
    }

    @Override
    public final void run(final Reader reader, final OpeningType openingType, final boolean b) {
        // The cast fails with ClassCastException unless S is an OpeningObserver array; the three
        // arguments pass through unchanged.
        OpeningTriggerMediator.a((OpeningObserver[])this.S, reader, openingType, b);
    }

    @Override
    public final void refreshTokenIfNeeded(final Object o) {
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.S;
        final TopicSubscriber topicSubscriber = (TopicSubscriber)o;
        // Schedules only when firebaseMessaging.g.b() is true and the topic store returns a
        // pending entry; otherwise nothing happens.
        if (firebaseMessaging.g.b() && topicSubscriber.topicStore.nextPending() != null) {
            boolean syncScheduled;
            // The flag is read while holding the subscriber's monitor, and scheduleSync runs after
            // that lock is released.
            synchronized (topicSubscriber) {
                syncScheduled = topicSubscriber.syncScheduled;
            }
            // Example: a pending topic with syncScheduled false triggers scheduleSync(0L); with
            // the flag already true, the call is skipped.
            if (!syncScheduled) {
                topicSubscriber.scheduleSync(0L);
            }
        }
    }

    @Override
    public final Object get() {
        try { return ((FailableCallable)this.S).call(); } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    @Override
    public final void onDateSelected(final MaterialCalendarView materialCalendarView, final CalendarDay calendarDay, final boolean b) {
        NewSmartHomeActivationBookingFragment.onDateSelected((NewSmartHomeActivationBookingFragment)this.S, materialCalendarView, calendarDay, b);
    }

    @Override
    public final void onMonthChanged(final MaterialCalendarView materialCalendarView, final CalendarDay calendarDay) {
        KeyCollectionFragment.onMonthChangedBridge((KeyCollectionFragment)this.S, materialCalendarView, calendarDay);
    }

    @Override
    public final Object onTaskComplete(final Task task) {
        // Kind 3 copies the task outcome into a ResultSink; every other kind treats the target as
        // a LoginFragment.
        switch (R) {
            default: {
                final LoginFragment loginFragment = (LoginFragment)this.S;
                // Target and task are only passed to the null checks, and the task is not
                // otherwise used. The returned value is that of the FirebaseMessaging call chain,
                // given a new FcmTokenListener for the fragment.
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                return FirebaseMessaging.c().f().c(new FcmTokenListener(loginFragment));
            }
            case 3: {
                final ResultSink resultSink = (ResultSink)this.S;
                final ExecutorService executor = SessionStore.executor;
                // Same outcome copy as in b_2: a null exception on the false branch throws at
                // requireNonNull before the sink is called.
                if (task.p()) {
                    resultSink.setResult(task.getResult());
                }
                else {
                    final Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    resultSink.setException(exception);
                }
                return null;
            }
        }
    }

    @Override
    public final void onProviderAvailable(final DeferredProvider provider) {
        // Registers an OriginListener under the clx origin, then crash. When either registration
        // returns a handle, a new BreadcrumbReceiver and a BundleHandlerAdapter are installed on
        // both the listener and the proxy.
        final AnalyticsProxy analyticsProxy = (AnalyticsProxy)this.S;
        Objects.requireNonNull(analyticsProxy);
        final Logger logger = Logger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        final AnalyticsConnector connector = (AnalyticsConnector)provider.get();
        // The connector wrapped with kind 7 becomes the callback of the BundleHandlerAdapter built
        // below.
        final ForwardingCallback callback = new ForwardingCallback(connector, 7);
        final OriginListener originListener = new OriginListener();
        AnalyticsConnector.ListenerHandle handle = connector.registerListener("clx", originListener);
        // Fall back to the "crash" origin when the "clx" origin cannot be registered.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable)null);
            }
            handle = connector.registerListener("crash", originListener);
            // A handle from the fallback origin still counts as success, after logging a warning.
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable)null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            final BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            final BundleHandlerAdapter bundleHandler = new BundleHandlerAdapter(callback);
            // Handlers are copied and all four fields are set in one block under the proxy's
            // monitor, so code synchronizing on the proxy sees either none or all of these
            // changes.
            synchronized (analyticsProxy) {
                // Every handler already in breadcrumbHandlers is registered on the new receiver;
                // an empty list leaves it with none.
                for (final BreadcrumbHandler breadcrumbHandler : (ArrayList<BreadcrumbHandler>)analyticsProxy.breadcrumbHandlers) {
                    breadcrumbReceiver.registerHandler(breadcrumbHandler);
                }
                originListener.breadcrumbReceiver = breadcrumbReceiver;
                originListener.bundleHandler = bundleHandler;
                analyticsProxy.breadcrumbReceiver = breadcrumbReceiver;
                analyticsProxy.bundleHandler = bundleHandler;
            }
            return;
        }
        // Reached only when both registrations returned null; nothing is installed on the proxy.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable)null);
    }

    @Override
    public final void onFailure(final Exception ex) {
        FailureReporter.report((RequestRunner.Callback)this.S, ex);
    }

    @Override
    public final void onActivityResult(final Object uri) {
        // Kind 1 handles a crop source pick; every other kind passes the Uri to
        // BaseActivity.handlePickedUri.
        switch (R) {
            default: {
                BaseActivity.handlePickedUri((BaseActivity)this.S, (Uri)uri);
                return;
            }
            case 1: {
                final CropImageActivity cropImageActivity = (CropImageActivity)this.S;
                final Uri pickedUri = (Uri)uri;
                final int n = CropImageActivity.X;
                Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
                // A null Uri only calls k() and skips the block below.
                if (pickedUri == null) {
                    cropImageActivity.k();
                }
                if (pickedUri != null) {
                    // Stored on the activity before the permission check, and setImageUriAsync
                    // reads that field rather than the local.
                    cropImageActivity.R = pickedUri;
                    // When permission is needed, READ_EXTERNAL_STORAGE is requested with request
                    // code 201 and the image is not loaded here.
                    if (StoragePermissions.isPermissionRequired(cropImageActivity, pickedUri)) {
                        cropImageActivity.requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 201);
                        return;
                    }
                    final CropImageView cropImageView = cropImageActivity.U;
                    // The image loads only if the activity already has its CropImageView.
                    if (cropImageView != null) {
                        cropImageView.setImageUriAsync(cropImageActivity.R);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Kind 7 refreshes a ListPageFragment, 9 an AddDevicesFragment, and any other kind, such
        // as 8, a RoomsFragment.
        switch (R) {
            case 7: {
                ListPageFragment.onRefreshRequested((ListPageFragment)this.S);
                return;
            }
            case 9: {
                AddDevicesFragment.refreshDevices((AddDevicesFragment)this.S);
                return;
            }
            default: {
                RoomsFragment.refreshFromListener((RoomsFragment)this.S);
                return;
            }
        }
    }
}
