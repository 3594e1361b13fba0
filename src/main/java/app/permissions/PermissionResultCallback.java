/*
 * Activity-bound counterpart of the fragment permission callback, fixed to one permission type.
 * The constructor always sets the purpose text to "receive In App Notifications" and the type to
 * PermissionType.Notification2. On a result it logs the grant map through GrantLog, builds a
 * prompt naming the required permissions, and then calls onGranted, shows a rationale dialog, or
 * shows a settings alert when showAlert is set. Dialogs go through the activity's own support
 * fragment manager, and both Settings actions open the app's settings for this activity.
 */
package app.permissions;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import dialog.AlertDialogFactory;
import kotlin.jvm.functions.Function1;
import com.jalletia.parkplace.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final String function;
    public final PermissionType permission;
    public final Function1 onGranted;
    public final AppCompatActivity activity;
    public final Runnable onDismiss;
    public final boolean showAlert;

    /**
     * Only the callback, activity, dismiss action and showAlert flag are configurable; a null
     * activity is not rejected here but fails later at the null check in onActivityResult.
     */
    public PermissionResultCallback(Function1 function1, AppCompatActivity appCompatActivity, Runnable runnable, boolean z) {
        String function = "receive In App Notifications";
        PermissionType permission = PermissionType.Notification2.INSTANCE;
        this.function = function;
        this.permission = permission;
        this.onGranted = function1;
        this.activity = appCompatActivity;
        this.onDismiss = runnable;
        this.showAlert = z;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        String function = this.function;
        PermissionType permission = this.permission;
        Function1 onGranted = this.onGranted;
        AppCompatActivity activity = this.activity;
        Runnable onDismiss = this.onDismiss;
        boolean showAlert = this.showAlert;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(function, "$function");
        Intrinsics.checkNotNullParameter(permission, "$permission");
        Intrinsics.checkNotNullParameter(activity, "$this_registerPermissionRequest");
        PermissionHelper.logger.debug(new GrantLog(map));
        // Example: with the fixed purpose and one label L, the text becomes "The following lists
        // of permissions are required to receive In App Notifications.\n- L Permission\n\nPlease
        // go to settings to enable permissions.".
        String str = "The following lists of permissions are required to " + function + ".\n";
        String[] strArr = permission.labels;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            str = str + "- " + strArr[i] + " Permission\n";
        }
        String str2 = str + "\nPlease go to settings to enable permissions.";
        Intrinsics.checkNotNullExpressionValue(map, "isGranted");
        // A map such as {a=true, b=false} is treated as a denial, and so is an empty map.
        if (map.isEmpty() || map.containsValue(Boolean.FALSE)) {
            boolean z = false;
            for (String str3 : permission.permissions) {
                PermissionHelper.logger.debug("Show Rationale for " + str3);
                // Checked per permission of the type; one positive answer is enough to choose the
                // rationale dialog over the plain alert.
                if (activity.shouldShowRequestPermissionRationale(str3)) {
                    z = true;
                    break;
                }
            }
            if (z) {
                PermissionHelper.logger.debug("Rationale Needed");
                String string = activity.getString(R.string.dialog_permission_title);
                String string2 = activity.getString(R.string.settings);
                Runnable settingsAction = () -> PermissionHelper.INSTANCE.openAppSettings(activity);
                String string3 = activity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_permission_title)");
                // onDismiss and the true flag are passed only on this rationale path; the alert
                // below gets null and false.
                AlertDialogFactory.create(string, str2, (String) null, (String) null, string2, string3, settingsAction, onDismiss, true).show(activity.getSupportFragmentManager(), "Permission Dialog");
                return;
            }
            PermissionHelper.logger.debug("Permission is denied");
            // Without showAlert, a denial that needs no rationale has no visible effect beyond the
            // log line.
            if (showAlert) {
                String string4 = activity.getString(R.string.alert);
                String string5 = activity.getString(R.string.settings);
                Runnable activationTask = () -> PermissionHelper.INSTANCE.openAppSettings(activity);
                String string6 = activity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert)");
                AlertDialogFactory.create(string4, str2, (String) null, (String) null, string5, string6, activationTask, (Runnable) null, false).show(activity.getSupportFragmentManager(), "Permission Dialog");
                return;
            }
            return;
        }
        PermissionHelper.logger.debug("Permission is granted");
        // A null onGranted makes a full grant log-only.
        if (onGranted != null) {
            onGranted.invoke(permission);
        }
    }
}
