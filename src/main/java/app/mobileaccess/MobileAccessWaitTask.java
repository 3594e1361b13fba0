package app.mobileaccess;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import app.threading2.ThreadPool;
import com.jalletia.parkplace.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 waits for a mobile key on a background thread, then posts type 1 to the main thread. Any
 * other type shows the visitor endpoint ready message once a key is there, else the no-key message.
 */
public final class MobileAccessWaitTask implements Runnable {
    public final int type;
    public final MobileAccessActivationFragment fragment;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Poll every five seconds, for at most five minutes, until a mobile key is issued
                for (long elapsed = 0L; elapsed < 300000L; elapsed = elapsed + 5000L) {
                    // Below CREATED, a pass neither polls nor sleeps. The budget is 60 passes
                    // (300000 / 5000), not clock time, so it can run out at once.
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.updateEndPointSeos();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait; the interrupt status is kept for the
                            // executor.
                            ConnectionLoggerHolder.logger.error(e, MobileAccessActivationFragment.SleepInterruptedKeysLog.INSTANCE);
                            Thread.currentThread().interrupt();
                            break;
                        }
                        if (!((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                            break;
                        }
                    }
                }
                // This runs whether a key arrived or the budget ran out; type 1 tells which.
                ThreadPool.accessor.get().getMainThreadExecutor().execute(new MobileAccessWaitTask(fragment, 1));
            } return;
            default: {
                MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    return;
                }
                fragment.updateEndPointSeos();
                if (((ArrayList) fragment.loadMobileKeysIgnoringException()).isEmpty()) {
                    fragment.showError(fragment.getString(R.string.no_mobile_id_issued));
                    return;
                }
                fragment.showSuccess(fragment.getString(R.string.mobile_access_visitor_endpoint_ready));
            } return;
        }
    }

    public MobileAccessWaitTask(MobileAccessActivationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
