/*
 * Handles an activity result for the Bluetooth flows, logging the outcome before calling the
 * matching optional callback. The constructor fixes kind and both callbacks, and onActivityResult
 * reads only the result code from the ActivityResult. Result codes other than -1 and 0 fall
 * through to the final return with no log line and no callback.
 */
package app.permissions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;

/**
 * Same routing as LoggingResultCallback but with the Bluetooth log messages. -1 (RESULT_OK) calls
 * onAccept and 0 (RESULT_CANCELED) calls onCancel; both callbacks are optional.
 */
public final class LoggingResultCallbackAlt implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Function0 onAccept;
    public final Function0 onCancel;

    /**
     * Parameter order is onAccept, onCancel, kind; a null callback just skips its call after the
     * log line.
     */
    public LoggingResultCallbackAlt(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.onAccept = function0;
        this.onCancel = function02;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // kind 0 selects the Bluetooth launcher messages; any other value the Bluetooth notice ones.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onAccept;
                Function0 function02 = this.onCancel;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = activityResult.getResultCode();
                // The test is inverted compared with LoggingResultCallback: the non-OK path comes
                // first, and only 0 inside it counts as a cancel, so a code such as 1 reaches the
                // return below untouched.
                if (i != -1) {
                    if (i == 0) {
                        PermissionHelper.logger.debug(LauncherCancelAltMessage.INSTANCE);
                        if (function02 != null) {
                            function02.invoke();
                            return;
                        }
                    }
                } else {
                    // Logged before onAccept runs, so the message appears even when onAccept is
                    // null.
                    PermissionHelper.logger.debug(BluetoothEnabledLog.INSTANCE);
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return;
            default:
                Function0 function03 = this.onAccept;
                Function0 function04 = this.onCancel;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = activityResult2.getResultCode();
                if (i2 != -1) {
                    if (i2 == 0) {
                        // The default kind logs the user-cancelled notice instead of the launcher
                        // cancel message used by case 0.
                        PermissionHelper.logger.debug(UserCancelledNotice.INSTANCE);
                        if (function04 != null) {
                            function04.invoke();
                            return;
                        }
                    }
                } else {
                    // Success for the default kind is recorded with the notice message before
                    // onAccept runs.
                    PermissionHelper.logger.debug(BluetoothEnabledNotice.INSTANCE);
                    if (function03 != null) {
                        function03.invoke();
                    }
                }
                return;
        }
    }
}
