/*
 * Wraps many small deferred actions in one Runnable. The constructor stores two untyped operands
 * and an integer selector. run() switches on the selector, casts both operands to the types that
 * branch expects, and performs that action right away on whatever thread runs it. The actions
 * include releasing a scope handle around a command, rethrowing a fragment strict-mode violation,
 * finishing a scheduler job, feeding a result collector, scheduling a crash-report upload,
 * forwarding to fragment and view-model handlers, downloading vehicle images and arming a camera
 * preview callback. The operands are never checked against the selector, so a mismatched pair
 * fails only when run() casts it.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Intent;
import android.hardware.Camera;
import android.util.Log;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.jalletia.drareza.DrarezaAutoAssociateDevice;
import com.jalletia.resi_common.ui.main.QrScannerFragment;
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment;
import com.jalletia.resi_profile.ui.main.view.ManageAccountFragment;
import com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment;
import com.jalletia.residential.ui.main.view.CopyFileLogMessage;
import com.jalletia.residential.ui.main.view.DownloadImagesLogMessage;
import com.jalletia.residential.ui.main.view.ImageFileLogMessage;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment;
import com.jalletia.residential.ui.main.view.OpenFileLogMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import app.model.SessionProfile;
import app.model.UnitInfo;
import api.ApiService;
import app.device.SmartDevice;
import app.model.resident.PrimaryResidentLink;
import app.model.resident.ResidentLink;
import components.ResultCollector;
import condo.AttachedImage;
import condo.VehicleRequest;
import database.platform.ConnectionBinder;
import database.platform.MobileAccessManager;
import handlers.RequestHandler;
import intents.IntentHandler;
import models.Response;
import parking.FragmentRunnable;
import providers.Deferred;
import reports.ReportSender;
import scanner.CameraSession;
import scanner.PreviewFrameHandler;
import services.AppServiceLocator;
import transport.Transport;
import transport.runtime.SchedulerRegistry;
import transport.runtime.TransportImpl;
import transport.runtime.TransportRuntime;
import ui.binding.DeviceNetworkSettingsBinding;
import util.FileHelper;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the branch of run(): 0 to 17 each have their own case, and any other value falls to
     * the camera branch in default.
     */
    public final int kind;

    /**
     * The argument order differs from the field order, so callers must pass the operands in the
     * order the chosen branch casts them. For example, kind 15 expects the SSID string first and
     * the fragment second.
     */
    public DispatchRunnable2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Meaning and type depend on kind; most branches treat it as the receiver or target object.
     */
    public final Object first;
    /**
     * The argument handed to the first operand. Kind 15 reverses this and puts the string in
     * first.
     */
    public final Object second;


    public final void run() {
        // Serves as the false value in the ternary tests below, so (cond ? 1 : v) != 0 is simply
        // cond.
        int v = 0;
        // Shared by cases 11 and 12, which set it only when a session and its unit both exist.
        // Otherwise it stays null and their checkNotNull call throws.
        Long unitId = null;
        switch (this.kind) {
            case 0:
                ResourceScope.Handle handle = (ResourceScope.Handle) this.first;
                Runnable command = (Runnable) this.second;
                // Fails before the command runs if the handle is null, so no command runs without
                // a handle to release.
                Objects.requireNonNull(handle);
                try {
                    command.run();
                    return;
                } finally {
                    // Releases the handle whether the command returns or throws, so the scope is
                    // freed even on failure.
                    handle.release();
                }
            case 1:
                // Kind 1 expects the name string first and the Violation second.
                String concat = "Policy violation with PENALTY_DEATH in " + ((String) this.first);
                final Violation violation = (Violation) this.second;
                FragmentStrictMode fragmentStrictMode = FragmentStrictMode.INSTANCE;
                Log.e("FragmentStrictMode", concat, violation);
                // The violation is logged and then escapes run() to the thread or executor that
                // invoked it.
                throw violation;
            case 2:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.R;
                // Passing false as the second argument reports the job as finished without asking
                // for a reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 3:
                ResultCollector resultCollector = (ResultCollector) this.first;
                Deferred deferred = (Deferred) this.second;
                // Locks the collector so that checking results and adding to either list happen as
                // one step against other threads using the same lock.
                synchronized (resultCollector) {
                    // While results is still null the deferred value is queued in pending
                    // unresolved. Once results exists, get() is called at once and only the
                    // resolved value is stored.
                    if (resultCollector.results == null) {
                        resultCollector.pending.add(deferred);
                    } else {
                        resultCollector.results.add(deferred.get());
                    }
                }
                return;
            case 4:
                ReportSender reportSender = (ReportSender) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                Transport<CrashlyticsReport> transport = reportSender.transport;
                Priority priority = Priority.HIGHEST;
                // Only a TransportImpl exposes the backend used to build a job. Any other
                // transport reaches the throw below, and the latch is not counted down in that
                // case.
                if ((transport instanceof TransportImpl ? 1 : v) != 0) {
                    TransportRuntime runtime = ((TransportImpl) transport).backend.createJob(priority);
                    SchedulerRegistry.getInstance().scheduler.schedule(runtime, 1);
                    // Counts down only after the job has been handed to the scheduler, so a thread
                    // waiting on this latch resumes after scheduling.
                    countDownLatch.countDown();
                    return;
                }
                throw new IllegalArgumentException("Expected instance of TransportImpl.");
            case 5:
                RequestHandler.handle((MobileAccessManager.Request) this.first, (Response) this.second);
                return;
            case 6:
                ConnectionBinder.dispatch((com.google.firebase.database.connection.a_2.a_3) this.first, (String) this.second);
                return;
            case 7:
                IntentHandler intentHandler = (IntentHandler) this.first;
                Intent intent = (Intent) this.second;
                intentHandler.handleIntent(intent);
                return;
            case 8:
                DrarezaAutoAssociateDevice.runAssociation((DrarezaAutoAssociateDevice) this.first, (String) this.second);
                return;
            case 9:
                QrScannerFragment qrScannerFragment = (QrScannerFragment) this.first;
                Result result = (Result) this.second;
                String text = result.getText();
                qrScannerFragment.processQR(text);
                return;
            case 10:
                AccessFragment accessFragment = (AccessFragment) this.first;
                String it = (String) this.second;
                accessFragment.activateMobileAccessCard(it);
                return;
            case 11:
                ManageAccountFragment manageAccountFragment = (ManageAccountFragment) this.first;
                Object object = (Object) this.second;
                manageAccountFragment.showProgressBar(true);
                ManageAccountViewModel viewModel = manageAccountFragment.getViewModel();
                // The second operand arrives as Object and is cast here, after the progress bar is
                // already shown, so a wrong type fails with the bar visible.
                ResidentLink residentLink = (ResidentLink) object;
                Objects.requireNonNull(viewModel);
                SessionProfile session = viewModel.sessionStore.getSession();
                JsonObject jsonObject = new JsonObject();
                // The request body carries only the link id, and the same id is also passed as a
                // path argument to updateAccount.
                jsonObject.addProperty("id", Long.valueOf(residentLink.getId()));
                androidx.lifecycle.t_2 deleteResult = viewModel.mutableDeleteResult;
                ApiService apiService = viewModel.apiService;
                long j = viewModel.profileConfig.profileId;
                if (session != null) {
                    UnitInfo unit = session.getUnit();
                    if (unit != null) {
                        unitId = unit.getId();
                    }
                }
                // Throws when there is no session or no unit, before any API call is made.
                Intrinsics.checkNotNull(unitId);
                // The update call's outcome is routed into mutableDeleteResult, the delete-result
                // holder, not a separate update holder.
                viewModel.handleCall(deleteResult, apiService.updateAccount(j, unitId, residentLink.getId(), jsonObject));
                return;
            case 12:
                ManageAccountFragment manageAccountFragment2 = (ManageAccountFragment) this.first;
                PrimaryResidentLink primaryResidentLink = (PrimaryResidentLink) this.second;
                manageAccountFragment2.showProgressBar(true);
                ManageAccountViewModel viewModel2 = manageAccountFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                SessionProfile session2 = viewModel2.sessionStore.getSession();
                androidx.lifecycle.t_2 statusResult = viewModel2.mutableStatusResult;
                ApiService apiService2 = viewModel2.apiService;
                long j2 = viewModel2.profileConfig.profileId;
                if (session2 != null) {
                    UnitInfo unit2 = session2.getUnit();
                    if (unit2 != null) {
                        unitId = unit2.getId();
                    }
                }
                // Same guard as case 11: without a session unit this throws before updateStatus is
                // called.
                Intrinsics.checkNotNull(unitId);
                viewModel2.handleCall(statusResult, apiService2.updateStatus(j2, unitId, primaryResidentLink.getId()));

                return;
            case 13:
                ControlDetailsFragment controlFragment = (ControlDetailsFragment) this.first;
                SmartDevice smartDevice = (SmartDevice) this.second;
                controlFragment.initDevice(smartDevice);
                return;
            case 14:
                ControlDetailsFragment controlDetailsFragment = (ControlDetailsFragment) this.first;
                JsonObject jsonObject2 = (JsonObject) this.second;
                // Reads bookingId and smartDeviceId from the fragment at run time, so it uses the
                // values current when this runs, not when it was queued.
                controlDetailsFragment.getViewModel().updateSettings(controlDetailsFragment.bookingId, controlDetailsFragment.smartDeviceId, jsonObject2);

                return;
            case 15:
                String str2 = (String) this.first;
                DeviceNetworkSettingsFragment deviceNetworkSettingsFragment = (DeviceNetworkSettingsFragment) this.second;
                // An empty SSID leaves the text field unchanged; only a non-empty string is
                // written.
                if ((str2.length() > 0 ? 1 : v) != 0) {
                    DeviceNetworkSettingsBinding deviceNetworkSettingsBinding = deviceNetworkSettingsFragment.viewBinding;
                    if (deviceNetworkSettingsBinding != null) {
                        deviceNetworkSettingsBinding.ssidText.setText(str2);
                        return;
                    } else {
                        // A binding that has not been set yet raises the uninitialized-property
                        // error for viewBinding, and the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 16:
                FrequentVisitorDetailsFragment.confirmVisitorAction((FrequentVisitorDetailsFragment) this.first, (SessionProfile) this.second);
                return;
            case 17:
                ManageSeasonParkingFragment manageSeasonParkingFragment = (ManageSeasonParkingFragment) this.first;
                VehicleRequest vehicleRequest = (VehicleRequest) this.second;
                manageSeasonParkingFragment.getLogger().e(DownloadImagesLogMessage.INSTANCE);
                // Downloads each vehicle IU image into the app's files directory
                try {
                    for (AttachedImage attachedImage : vehicleRequest.getVehicleIuImages()) {
                        manageSeasonParkingFragment.getLogger().e(new ImageFileLogMessage(attachedImage));
                        // The file name is the scheme string, then the current time in
                        // milliseconds, then .jpg, for example scheme + 1700000000000 + .jpg.
                        File file = new File(manageSeasonParkingFragment.requireContext().getFilesDir(), manageSeasonParkingFragment.getString(com.jalletia.parkplace.R.string.scheme) + new Date().getTime() + ".jpg");
                        URLConnection openConnection = new URL(attachedImage.getFilePath()).openConnection();

                        InputStream input = openConnection.getInputStream();
                        // Records any error raised while the output stream is in use, so
                        // closeFinally receives the exception that ended the block, or null on
                        // success.
                        Throwable inputError = null;
                        try {
                            manageSeasonParkingFragment.getLogger().e(OpenFileLogMessage.INSTANCE);
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            // Same role as inputError, but for the file output stream, which is
                            // closed before the input stream.
                            Throwable outputError = null;
                            try {
                                manageSeasonParkingFragment.getLogger().e(CopyFileLogMessage.INSTANCE);
                                kotlinx.coroutines.v_2.t(input, fileOutputStream, 8192);
                                // The file is added to fileList only after the write call returns,
                                // so a failed write leaves it out of the list.
                                manageSeasonParkingFragment.fileList.add(file);
                                // Posts a FragmentRunnable of kind 1 once per downloaded image,
                                // not once after the whole loop.
                                AppServiceLocator.shared.getServices().executor.execute(new FragmentRunnable(manageSeasonParkingFragment, 1));
                            } catch (Throwable th) {
                                outputError = th;
                                throw th;
                            } finally {
                                FileHelper.closeFinally(fileOutputStream, outputError);
                            }
                        } catch (Throwable th) {
                            inputError = th;
                            throw th;
                        } finally {
                            FileHelper.closeFinally(input, inputError);
                        }
                    }
                } catch (IOException e) {
                    // Hands the IOException back unchanged even though run() declares no checked
                    // exceptions. The throw keyword only satisfies the compiler, because
                    // sneakyThrow never returns.
                    throw sneakyThrow(e);
                }
                return;
            default:
                CameraSession cameraSession = (CameraSession) this.first;
                PreviewFrameHandler previewState = (PreviewFrameHandler) this.second;
                com.journeyapps.barcodescanner.camera.b_2 camera = cameraSession.instance;
                Camera hardwareCamera = camera.a;
                // Proceeds only when field a is non-null and flag e is set; otherwise nothing is
                // registered.
                if (hardwareCamera != null && camera.e) {
                    com.journeyapps.barcodescanner.camera.b_2.a_2 previewCallback = camera.m;
                    // Stores the handler in the shared callback object m before registering it, so
                    // a callback that fires uses this handler.
                    previewCallback.a = previewState;
                    hardwareCamera.setOneShotPreviewCallback(previewCallback);
                }
                return;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so no ClassCastException occurs.
        // The original throwable propagates as is, and the RuntimeException return type exists
        // only so callers can write throw.
        throw (T) thrown;
    }

}
