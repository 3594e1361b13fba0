/*
 * Adapts one target object to many callback interfaces. The forwarding methods cast the stored
 * target to the type they need and pass the call on, mostly to a static helper on that type. Four
 * methods (execute, onTaskComplete, onActivityResult, onRefresh) switch on the kind code to choose
 * the cast and helper, and the rest ignore it. The two final fields set by the constructor are the
 * only state. Whoever builds an instance must therefore pair the target with the kind and
 * interface that will be called, or the call fails with ClassCastException.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.assaabloy.mobilekeys.api.ble.internal.DoOpenNetworkAction;
import com.google.android.gms.tasks.Task;
import com.google.zxing.Result;
import com.jalletia.resi_booking.ui.main.view.NewBookingDetailsFragment;
import com.jalletia.resi_common.ui.main.QrScannerFragment;
import com.jalletia.resi_login.ui.main.view.LoginFragment;
import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;
import com.jalletia.resi_profile.ui.main.view.ManageAccountFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.WalletTopUpFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import analytics.BundleHandler;

import analyticsbridge.AnalyticsProxy;

import calendar.CalendarDay;
import calendar.DateSelectedListener;
import calendar.MonthChangedListener;

import crashreport.MobileAccessManager;
import crashreport.ReportSender;
import crashreport.SessionStore;

import deferred.Deferred;
import deferred.DeferredProvider;

import app.dispatch.DispatchRunnable2;

import functions.BiConsumerDefaults;
import functions.DoublePredicateDefaults;
import functions.LongPredicateDefaults;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import logging.Logger;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;

import app.store.Intrinsics;

import scheduling.SchedulerJob;
import app.events2.SchedulerWorker;

import store.StoreCommand;
import store.StoreQuery;

import sync.LockGuard;

import tasks.ResultSink;
import tasks.TaskContinuation;

import work.WorkItem;

// Routes each callback to the target object S; R selects which callback applies.
@SuppressWarnings("ALL")
public final class b_2 implements DoOpenNetworkAction, LockGuard.CriticalSection, BundleHandler, Deferred.DeferredHandler, TaskContinuation, DateSelectedListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, MonthChangedListener, Functions.FailableSupplier, FailableBiConsumer, FailableDoublePredicate, FailableLongPredicate
{
    /**
     * Kind code, fixed at construction and read only by the four switching methods; a value
     * without its own case falls to that method's default branch.
     */
    public final int R;
    /**
     * Target typed as Object; methods that use it cast it to their own expected type, so a wrong
     * target is detected only when that method runs.
     */
    public final Object S;

    public b_2(Object target, int kind)
    {
        this.R = kind;
        this.S = target;
    }

    /**
     * The erased cast to T lets a checked Throwable leave methods that declare none: T is inferred
     * as RuntimeException at each call, the cast is unchecked at run time, and the original
     * throwable propagates unwrapped. The return type just lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final boolean test(final double n) {
        // Passes n, with S cast to FailableDoublePredicate, to the shared helper; whatever that
        // throws, checked or not, reaches the caller unchanged.
        try { return DoublePredicateDefaults.test((FailableDoublePredicate)this.S, n); } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    @Override
    public final FailableDoublePredicate and(final FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicateDefaults.and(this, failableDoublePredicate);
    }

    @Override
    public final FailableDoublePredicate or(final FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicateDefaults.or(this, failableDoublePredicate);
    }

    /**
     * Not an override, because a class cannot declare two no-argument negate methods that differ
     * only in return type, so the double and long forms take distinct names.
     */
    public final FailableDoublePredicate negateDouble() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Unboxes o as Long and o2 as Integer for the two-argument Object.wait on S, so other
        // boxed types fail with ClassCastException; InterruptedException and anything else comes
        // back through rethrow.
        try { ((Object) this.S).wait((long)o, (int)o2); } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    @Override
    public final FailableBiConsumer andThen(final FailableBiConsumer failableBiConsumer) {
        return BiConsumerDefaults.andThen(this, failableBiConsumer);
    }

    @Override
    public final boolean test(final long n) {
        // Long counterpart of the double test above; here S must implement FailableLongPredicate.
        try { return LongPredicateDefaults.test((FailableLongPredicate)this.S, n); } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    @Override
    public final FailableLongPredicate and(final FailableLongPredicate failableLongPredicate) {
        return LongPredicateDefaults.and(this, failableLongPredicate);
    }

    @Override
    public final FailableLongPredicate or(final FailableLongPredicate failableLongPredicate) {
        return LongPredicateDefaults.or(this, failableLongPredicate);
    }

    public final FailableLongPredicate negateLong() {
        return LongPredicateDefaults.negate(this);
    }

    /**
     * Looks up bundleHandler on the AnalyticsProxy target on every call, so a handler installed
     * later by c_2's onProviderAvailable takes effect without rebuilding this adapter.
     */
    @Override
    public final void onSaveState(final Bundle bundle) {
        ((AnalyticsProxy)this.S).bundleHandler.onSaveState(bundle);
    }

    @Override
    public final void run(Reader reader, OpeningType openingType, boolean b) {
        ((BleScanner)this.S).openNetwork(reader, openingType, b);
    }

    @Override
    public final Object execute() {
        // Kind 1 runs a StoreCommand, 2 clears a SchedulerJob queue, 3 runs a StoreQuery through
        // the inner switch, and any other kind reschedules a SchedulerWorker's items. For example,
        // kind 3 goes outer default then inner case 3, while kind 0 goes outer default then inner
        // default.
        switch (R) {
            case 1: return ((StoreCommand)this.S).execute();
            case 2: {
                final SchedulerJob schedulerJob = (SchedulerJob)this.S;
                schedulerJob.queue.clear();
                return null;
            }
            default: {
                switch (R) {
                    default: {
                        final SchedulerWorker schedulerWorker = (SchedulerWorker)this.S;
                        // Each item from settings goes to the retry policy with argument 1; an
                        // empty list schedules nothing.
                        for (final WorkItem workItem : schedulerWorker.settings.items()) {
                            schedulerWorker.retryPolicy.schedule(workItem, 1);
                        }
                        return null;
                    }
                    case 3: return ((StoreQuery)this.S).execute();
                }
            }
        }
    }

    @Override
    public final Object get() {
        // S is cast to Functions.FailableCallable and its call result is returned as the supplied
        // value, with exceptions leaving through rethrow.
        try { return ((Functions.FailableCallable)this.S).call(); } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    @Override
    public final void onDateSelected(final MaterialCalendarView materialCalendarView, final CalendarDay calendarDay, final boolean b) {
        KeyCollectionFragment.onDateChangedBridge((KeyCollectionFragment)this.S, materialCalendarView, calendarDay, b);
    }

    @Override
    public final void onMonthChanged(final MaterialCalendarView materialCalendarView, final CalendarDay calendarDay) {
        NewBookingDetailsFragment.handleMonthChanged((NewBookingDetailsFragment)this.S, materialCalendarView, calendarDay);
    }

    @Override
    public final Object onTaskComplete(final Task task) {
        // Kind 7 handles a crash report send and returns a Boolean; every other kind copies the
        // task outcome into a ResultSink and returns null.
        switch (R) {
            default: {
                final ResultSink resultSink = (ResultSink)this.S;
                final ExecutorService executor = SessionStore.executor;
                if (task.p()) {
                    resultSink.setResult(task.getResult());
                }
                else {
                    final Exception exception = task.getException();
                    // A null exception on this branch throws NullPointerException here instead of
                    // reaching the sink.
                    Objects.requireNonNull(exception);
                    resultSink.setException(exception);
                }
                return null;
            }
            case 7: {
                Objects.requireNonNull((ReportSender)this.S);
                boolean b;
                if (task.p()) {
                    final MobileAccessManager report = (MobileAccessManager)task.getResult();
                    final Logger logger = Logger.INSTANCE;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getId());
                    final File reportFile = report.getFile();
                    // A failed delete only logs a warning, and the branch still returns true.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    b = true;
                }
                else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    b = false;
                }
                return b;
            }
        }
    }

    @Override
    public final void onActivityResult(final Object result) {
        // Kind 11 goes to the login handler, 12 to sign-up, and every other kind to the contact
        // picker, each receiving the result cast to ActivityResult.
        switch (R) {
            case 11: {
                LoginFragment.invokeSecurityResult((LoginFragment)this.S, (ActivityResult)result);
                return;
            }
            case 12: {
                SignUpDetailsFragment.handleSignUpResult((SignUpDetailsFragment)this.S, (ActivityResult)result);
                return;
            }
            default: {
                FrequentVisitorDetailsFragment.onContactPicked((FrequentVisitorDetailsFragment)this.S, (ActivityResult)result);
                return;
            }
        }
    }

    /**
     * Casts S to QrScannerFragment, runs Intrinsics.checkNotNullParameter on it under the this$0
     * label, then posts a DispatchRunnable2 of kind 9, holding the fragment and scan result, to
     * the UI thread. requireActivity throws IllegalStateException when the fragment has no
     * activity.
     */
    public final void f(Result result)
    {
        Fragment fragment = (QrScannerFragment)this.S;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().runOnUiThread(new DispatchRunnable2(fragment, result, 9));
    }

    @Override
    public final void onRefresh() {
        // Kinds 13, 14, 16 and 17 each refresh their own fragment; any other kind, including 15,
        // refreshes a WalletTopUpFragment.
        switch (R) {
            case 13: {
                ManageAccountFragment.refreshAccounts((ManageAccountFragment)this.S);
                return;
            }
            case 14: {
                ControlsFragment.refreshControls((ControlsFragment)this.S);
                return;
            }
            case 16: {
                OneTimeInviteDetailsFragment.refreshInviteFromListener((OneTimeInviteDetailsFragment)this.S);
                return;
            }
            case 17: {
                OneTimeInviteGuestDetailsFragment.refreshGuestDetails((OneTimeInviteGuestDetailsFragment)this.S);
                return;
            }
            default: {
                WalletTopUpFragment.refreshData((WalletTopUpFragment)this.S);
                return;
            }
        }
    }

    @Override
    public final void onProviderAvailable(final DeferredProvider provider) {
        final NativeComponentHolder holder = (NativeComponentHolder)this.S;
        Objects.requireNonNull(holder);
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
        // the tag; a null target has already thrown at requireNonNull above.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable)null);
        }
        holder.component.set((NativeComponent)provider.get());
    }
}
