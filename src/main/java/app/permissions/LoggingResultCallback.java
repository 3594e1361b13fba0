/*
 * Routes an activity result to one of two optional callbacks and logs which path was taken. The
 * result code picks the callback: RESULT_OK (-1) calls onAccept and RESULT_CANCELED (0) calls
 * onCancel. Any other code returns without logging or calling anything. The kind value set at
 * construction changes only which log messages are written.
 */
package app.permissions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;

public final class LoggingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Function0 onAccept;
    public final Function0 onCancel;

    /**
     * Takes the accept callback, then the cancel callback, then kind; either callback may be null.
     */
    public LoggingResultCallback(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.onAccept = function0;
        this.onCancel = function02;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // kind 0 logs the location messages, and every other value the NFC ones; the callback
        // logic is the same.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onAccept;
                Function0 function02 = this.onCancel;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK; the log line is written even when onAccept is null.
                if (i == -1) {
                    PermissionHelper.logger.debug(LauncherLocationOnMessage.INSTANCE);
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                } else if (i == 0) {
                    PermissionHelper.logger.debug(LauncherCancelMessage.INSTANCE);
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                Function0 function03 = this.onAccept;
                Function0 function04 = this.onCancel;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = activityResult2.getResultCode();
                if (i2 == -1) {
                    PermissionHelper.logger.debug(LauncherNfcOnMessage.INSTANCE);
                    if (function03 != null) {
                        function03.invoke();
                        return;
                    }
                    return;
                } else if (i2 == 0) {
                    // The default kind logs the retry variant of the cancel message, so its
                    // cancellations can be told apart from case 0's in the log.
                    PermissionHelper.logger.debug(LauncherCancelRetryMessage.INSTANCE);
                    if (function04 != null) {
                        function04.invoke();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
