/*
 * Drives the wait for a mobile key after an activation as a chain of runnables passed between the
 * background and main thread executors. For a tenant, type 0 queues type 1 on the background
 * executor; type 1 polls and then posts ActivationCompletionRunnable with the invitation code to
 * the main thread. For a visitor or walk-in, type 0 instead sends the value from
 * getSeosIdIgnoringException and the invitation code through updateMobileAccessActivation. Type 2
 * polls and posts type 3 to the main thread, while the default branch polls and shows the result
 * on the thread it ran on. Every step reads and drives the same fragment, whose activationType and
 * invitationCode fields choose the route.
 */
package app.mobileaccess;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import app.threading2.ThreadPool;
import com.jalletia.parkplace.R;
import kotlin.jvm.internal.Intrinsics;
import mu.KLogger;

/**
 * One step of the activation flow, chosen by type. Type 0 dispatches by activation type. Types 1,
 * 2, and 4 or above poll for a mobile key, and 3 shows the visitor ready message once a key is
 * there. Polling types block for up to five minutes, so they belong on a background executor.
 */
public final class MobileAccessStepTask implements Runnable {
    /**
     * Picks the branch in run; values other than 0 to 3 all take the default branch, as type 4
     * from MobileAccessObserver does.
     */
    public final int type;
    public final MobileAccessActivationFragment fragment;

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                KLogger appLogger = ConnectionLoggerHolder.logger;
                LogUpdateEndpointStatus logUpdateEndpointStatus = LogUpdateEndpointStatus.INSTANCE;
                appLogger.debug(logUpdateEndpointStatus);
                LogInvitationCode logInvitationCode = new LogInvitationCode(fragment);
                appLogger.debug(logInvitationCode);
                int activationType = fragment.activationType;
                // Activation type 0 waits for a key first; types 1 and 2 report the id straight
                // away; any other value only logs.
                if (activationType != 0) {
                    if (activationType != 1) {
                        if (activationType == 2) {
                            ConnectionLoggerHolder.logger.debug(LogWalkInSeosidDone.INSTANCE);
                            String seosIdIgnoringException = fragment.getSeosIdIgnoringException();
                            String invitationCode = fragment.invitationCode;
                            if (invitationCode != null) {
                                // This is the same call as in the visitor branch; only the log
                                // entry differs between the two.
                                fragment.updateMobileAccessActivation(invitationCode, seosIdIgnoringException);
                            } else {
                                // A null invitationCode ends the step with Kotlin's
                                // UninitializedPropertyAccessException, so the throw after it is
                                // never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("invitationCode");
                                throw null;
                            }
                        }
                    } else {
                        ConnectionLoggerHolder.logger.debug(LogVisitorSeosidDone.INSTANCE);
                        String seosIdIgnoringException2 = fragment.getSeosIdIgnoringException();
                        String invitationCode2 = fragment.invitationCode;
                        if (invitationCode2 != null) {
                            fragment.updateMobileAccessActivation(invitationCode2, seosIdIgnoringException2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("invitationCode");
                            throw null;
                        }
                    }
                } else {
                    ConnectionLoggerHolder.logger.debug(LogTenantUpdateEndpointWait.INSTANCE);
                    // The tenant wait blocks for up to five minutes, so it is queued on the
                    // background executor instead of running here.
                    ThreadPool.accessor.get().getBackgroundExecutor().execute(new MobileAccessStepTask(fragment, 1));
                }
                return;
            }
            case 1: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Poll every five seconds, for at most five minutes, until a mobile key is issued
                for (long elapsed = 0L; elapsed < 300000L; elapsed = elapsed + 5000L) {
                    // Below CREATED a pass does not sleep, yet the counter still advances: if the
                    // fragment stays destroyed, the 60 passes end almost at once and the
                    // completion is posted anyway.
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.updateEndPointSeos();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait; the interrupt status is kept for the
                            // executor.
                            ConnectionLoggerHolder.logger.error(e, LogSleepInterrupted.INSTANCE);
                            Thread.currentThread().interrupt();
                            break;
                        }
                        // The key list is first checked after the first five-second sleep, so even
                        // a key that is already present costs one pass.
                        if (!((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                            break;
                        }
                    }
                }
                // This is posted after the loop whatever the outcome: a key came, the 60 passes of
                // 5000 ms ran out, or the sleep was interrupted.
                ThreadPool.accessor.get().getMainThreadExecutor().execute(new ActivationCompletionRunnable(fragment, fragment.invitationCode, 1));
                return;
            }
            case 2: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same 5000 ms poll with a 60-pass budget as type 1. Afterwards it posts type 3 to
                // the main thread, which reports the outcome.
                for (long elapsed = 0L; elapsed < 300000L; elapsed = elapsed + 5000L) {
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.updateEndPointSeos();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e2) {
                            ConnectionLoggerHolder.logger.error(e2, MobileAccessActivationFragment.SleepInterruptedWaitLog.INSTANCE);
                            Thread.currentThread().interrupt();
                            break;
                        }
                        if (!((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                            break;
                        }
                    }
                }
                // Type 3 runs on the main thread and reloads the keys itself, so no result is
                // carried over from this loop.
                ThreadPool.accessor.get().getMainThreadExecutor().execute(new MobileAccessStepTask(fragment, 3));
                return;
            }
            case 3: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment may have been destroyed by the time this posted step runs; in that
                // case nothing is shown.
                if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    return;
                }
                fragment.updateEndPointSeos();
                // The visitor ready text is shown only on this type 2 route; the default branch
                // shows the general activation success text.
                if (((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                    fragment.showError(fragment.getString(R.string.no_mobile_id_issued));
                    return;
                }
                fragment.showSuccess(fragment.getString(R.string.mobile_access_visitor_endpoint_ready));
                return;
            }
            default: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Type 4 from MobileAccessObserver lands here; unlike types 1 and 2, this branch
                // reports the result from the polling thread rather than posting it to the main
                // thread.
                for (long elapsed = 0L; elapsed < 300000L; elapsed = elapsed + 5000L) {
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.updateEndPointSeos();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e3) {
                            ConnectionLoggerHolder.logger.error(e3, MobileAccessActivationFragment.SleepInterruptedLog.INSTANCE);
                            Thread.currentThread().interrupt();
                            break;
                        }
                        if (!((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                            break;
                        }
                    }
                }
                // Fall back to fixed texts when the fragment is no longer attached
                if (!((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                    // The key list is loaded once more here rather than reusing the loop's last
                    // check, so a key that arrives after the loop still counts.
                    try {
                        fragment.showSuccess(fragment.getString(R.string.activation_success));
                    } catch (IllegalStateException e4) {
                        // Fragment.getString throws IllegalStateException when the fragment has no
                        // context, which is the case this catch covers.
                        ConnectionLoggerHolder.logger.error(e4, MobileAccessActivationFragment.FragmentGoneResultLog.INSTANCE);
                        fragment.showSuccess("Your Mobile Access Card has been activated.\n\nPlease ensure phone's Bluetooth or NFC are turned on. For optimum performance please also ensure that there is internet connection.");
                    }
                } else {
                    try {
                        fragment.showError(fragment.getString(R.string.no_mobile_id_issued));
                    } catch (IllegalStateException e5) {
                        ConnectionLoggerHolder.logger.error(e5, MobileAccessActivationFragment.FragmentGoneResultWaitLog.INSTANCE);
                        fragment.showError("No mobile Id. Please try to refresh manually on mobile access page.");
                    }
                }
            }
            return;
        }
    }

    public MobileAccessStepTask(MobileAccessActivationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
