/*
 * Reacts to the result of reporting a mobile access activation to the server, held in a LiveData
 * of Resource values. On a non-null result it first detaches this fragment's observers. On success
 * it branches on the fragment's activation type, and on error it either retries or shows an error.
 * Tenant and visitor activations finish on this thread, while a walk-in hands off to a background
 * MobileAccessStepTask of type 4, which waits for a mobile key.
 */
package app.mobileaccess;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalletia.resi_common.utils.Status;

import app.permissions.Resource;
import app.threading2.ThreadPool;
import com.jalletia.parkplace.R;
import kotlin.jvm.internal.Intrinsics;
import mu.KLogger;


public final class MobileAccessObserver implements Observer {
    public final LiveData liveData;
    public final MobileAccessActivationFragment fragment;
    public final String invitationCode;

    @Override
    public final void onChanged(Object obj) {
        LiveData liveData = this.liveData;
        MobileAccessActivationFragment fragment = this.fragment;
        String invitationCode = this.invitationCode;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(liveData, "$updateMobileAccess");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(invitationCode, "$invitationCode");
        // A null value is ignored and the observer stays attached, so a later value is still
        // handled.
        if (resource != null) {
            // Detach every observer bound to this fragment before handling the result. Only those
            // of this fragment are removed, so observers of other owners keep getting values.
            liveData.removeObservers(fragment);
            // A non-null resource whose status is neither SUCCESS nor ERROR still detaches the
            // observers above but shows nothing.
            if (resource.getStatus() == Status.SUCCESS) {
                int activationType = fragment.activationType;
                // Activation types other than 0, 1 and 2 produce no message on success.
                if (activationType == 0) {
                    KLogger appLogger = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.TenantUpdatedLog tenantUpdatedLog = MobileAccessActivationFragment.TenantUpdatedLog.INSTANCE;
                    appLogger.debug(tenantUpdatedLog);
                    fragment.showSuccess(fragment.getString(R.string.activation_success));
                } else if (activationType == 1) {
                    KLogger appLogger2 = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.VisitorUpdatedNoWaitLog visitorUpdatedNoWaitLog = MobileAccessActivationFragment.VisitorUpdatedNoWaitLog.INSTANCE;
                    appLogger2.debug(visitorUpdatedNoWaitLog);
                    // The visitor endpoint is refreshed before the ready message is shown.
                    fragment.updateEndPointSeos();
                    fragment.showSuccess(fragment.getString(R.string.mobile_access_visitor_endpoint_ready));
                } else if (activationType == 2) {
                    KLogger appLogger3 = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.WalkInUpdatedLog walkInUpdatedLog = MobileAccessActivationFragment.WalkInUpdatedLog.INSTANCE;
                    appLogger3.debug(walkInUpdatedLog);
                    // Type 4 is not a case in MobileAccessStepTask, so it takes the default
                    // branch: poll for up to five minutes, then show success or the no-key error
                    // from that thread.
                    ThreadPool.accessor.get().getBackgroundExecutor().execute(new MobileAccessStepTask(fragment, 4));
                }
            } else if (resource.getStatus() == Status.ERROR) {
                // attemptNo is only read here: values 0, 1 and 2 start another attempt on a
                // background thread, and 3 or more shows the acknowledge error.
                if (fragment.attemptNo < 3) {
                    KLogger appLogger4 = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.ServerUpdateRetryLog serverUpdateRetryLog = MobileAccessActivationFragment.ServerUpdateRetryLog.INSTANCE;
                    appLogger4.debug(serverUpdateRetryLog);
                    ThreadPool.accessor.get().getBackgroundExecutor().execute(new ActivationStatusRunnable(fragment, invitationCode, 2));
                } else {
                    fragment.showError(fragment.getString(R.string.error_acknowledge_to_backend));
                }
            }
        }
    }

    public MobileAccessObserver(LiveData liveData, MobileAccessActivationFragment fragment, String invitationCode) {
        this.liveData = liveData;
        this.fragment = fragment;
        this.invitationCode = invitationCode;
    }
}
