package app.mobileaccess;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalletia.resi_common.utils.Status;

import app.permissions.Resource;
import app.threading2.ThreadPool;
import app.logging.AppLogger;

import java.util.Iterator;
import java.util.Map;

/**
 * Handles one result of the mobile access update for the fragment. It detaches itself, then shows
 * success, schedules the next step, retries, or reports an error, depending on the status.
 */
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
        ke.i_2.f(liveData, "$updateMobileAccess");
        ke.i_2.f(fragment, "this$0");
        ke.i_2.f(invitationCode, "$invitationCode");
        // A null resource is ignored, and every observer stays in place.
        if (resource != null) {
            // Detach every observer bound to this fragment before handling the result
            LiveData.assertMainThread("removeObservers");
            // Only wrappers attached to this fragment are removed, so observers of other owners on
            // the same LiveData keep getting values.
            Iterator iterator = liveData.mObservers.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((LiveData.ObserverWrapper) entry.getValue()).isAttachedTo(fragment)) {
                    liveData.removeObserver((Observer) entry.getKey());
                }
            }
            if (resource.getStatus() == Status.SUCCESS) {
                // Only activation types 0, 1 and 2 are handled. Any other value ends here, with
                // the observers already removed.
                int activationType = fragment.activationType;
                if (activationType == 0) {
                    AppLogger appLogger = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.TenantUpdatedLog tenantUpdatedLog = MobileAccessActivationFragment.TenantUpdatedLog.INSTANCE;
                    appLogger.debug(tenantUpdatedLog);
                    fragment.showSuccess(fragment.getString(AppStrings.activation_success));
                } else if (activationType == 1) {
                    AppLogger appLogger2 = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.VisitorUpdatedNoWaitLog visitorUpdatedNoWaitLog = MobileAccessActivationFragment.VisitorUpdatedNoWaitLog.INSTANCE;
                    appLogger2.debug(visitorUpdatedNoWaitLog);
                    fragment.updateEndPointSeos();
                    fragment.showSuccess(fragment.getString(AppStrings.mobile_access_visitor_endpoint_ready));
                } else if (activationType == 2) {
                    AppLogger appLogger3 = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.WalkInUpdatedLog walkInUpdatedLog = MobileAccessActivationFragment.WalkInUpdatedLog.INSTANCE;
                    appLogger3.debug(walkInUpdatedLog);
                    // Step 4 is the polling branch of MobileAccessStepTask. It sleeps for up to
                    // five minutes, so it has to stay on the background executor.
                    ThreadPool.accessor.get().backgroundExecutor.execute(new MobileAccessStepTask(fragment, 4));
                }
            } else if (resource.getStatus() == Status.ERROR) {
                // attemptNo is only read here. Values 0 to 2 schedule another status run, and 3 or
                // more shows the error. Statuses other than SUCCESS and ERROR do nothing after the
                // detach.
                if (fragment.attemptNo < 3) {
                    AppLogger appLogger4 = ConnectionLoggerHolder.logger;
                    MobileAccessActivationFragment.ServerUpdateRetryLog serverUpdateRetryLog = MobileAccessActivationFragment.ServerUpdateRetryLog.INSTANCE;
                    appLogger4.debug(serverUpdateRetryLog);
                    ThreadPool.accessor.get().backgroundExecutor.execute(new ActivationStatusRunnable(fragment, invitationCode, 2));
                } else {
                    fragment.showError(fragment.getString(AppStrings.error_acknowledge_to_backend));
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
