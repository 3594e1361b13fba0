/*
 * Handles the result of a multi-permission request launched from a fragment. It logs the grant
 * map, builds a settings prompt that lists the permission type's labels, and then picks one
 * outcome. A full grant calls onGranted with the PermissionType. A denial where the fragment
 * should show rationale opens a settings dialog that carries onDismiss. Any other denial opens a
 * settings alert without it, and only when showAlert is set. Both dialogs are shown through the
 * hosting activity's support fragment manager under the tag "Permission Dialog", and their
 * Settings action opens the app's settings through PermissionHelper.
 */
package app.permissions;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dialog.AlertDialogFactory;
import kotlin.jvm.functions.Function1;
import com.jalletia.parkplace.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class FragmentPermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Phrase spliced into the prompt after "required to"; it must be non-null or the Kotlin null
     * check in onActivityResult throws.
     */
    public final String function;
    public final PermissionType permission;
    /**
     * May be null, in which case a full grant only writes the log line.
     */
    public final Function1 onGranted;
    public final Fragment fragment;
    public final Runnable onDismiss;
    /**
     * Decides whether a denial with no rationale shows anything at all.
     */
    public final boolean showAlert;

    public FragmentPermissionResultCallback(String str, PermissionType permissionType, Function1 onGranted, Fragment fragment, Runnable onDismiss, boolean showAlert) {
        this.function = str;
        this.permission = permissionType;
        this.onGranted = onGranted;
        this.fragment = fragment;
        this.onDismiss = onDismiss;
        this.showAlert = showAlert;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        String str = this.function;
        PermissionType permission = this.permission;
        Function1 onGranted = this.onGranted;
        Fragment fragment = this.fragment;
        Runnable onDismiss = this.onDismiss;
        boolean showAlert = this.showAlert;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(str, "$function");
        Intrinsics.checkNotNullParameter(permission, "$permission");
        Intrinsics.checkNotNullParameter(fragment, "$this_registerPermissionRequest");
        PermissionHelper.logger.debug(new PermissionHelper.GrantLogMessage(map));
        // Example: function "scan codes" with labels {"Camera"} gives "The following lists of
        // permissions are required to scan codes.\n- Camera Permission\n\nPlease go to settings to
        // enable permissions."; each further label adds one "- label Permission" line.
        String str2 = "The following lists of permissions are required to " + str + ".\n";
        String[] strArr = permission.labels;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            str2 = str2 + "- " + strArr[i] + " Permission\n";
        }
        String str3 = str2 + "\nPlease go to settings to enable permissions.";
        Intrinsics.checkNotNullExpressionValue(map, "isGranted");
        // An empty result map counts as denied, and so does any single false entry; only a
        // non-empty map of all true values reaches the granted branch.
        if (map.isEmpty() || map.containsValue(Boolean.FALSE)) {
            boolean z = false;
            // The loop stops at the first permission that needs rationale, so the "Show Rationale"
            // log line is written only for the permissions checked up to that point.
            for (String str4 : permission.permissions) {
                PermissionHelper.logger.debug("Show Rationale for " + str4);
                if (fragment.shouldShowRequestPermissionRationale(str4)) {
                    z = true;
                    break;
                }
            }
            if (z) {
                PermissionHelper.logger.debug("Rationale Needed");
                String string = fragment.getString(R.string.dialog_permission_title);
                String string2 = fragment.getString(R.string.settings);
                Runnable dispatchRunnable = () -> PermissionHelper.INSTANCE.openAppSettings((AppCompatActivity) fragment.requireActivity());
                String string3 = fragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_permission_title)");
                // This dialog receives onDismiss and true as its last two arguments, unlike the
                // denial alert below, which gets null and false.
                AlertDialogFactory.create(string, str3, (String) null, (String) null, string2, string3, dispatchRunnable, onDismiss, true).show(fragment.requireActivity().getSupportFragmentManager(), "Permission Dialog");
                return;
            }
            PermissionHelper.logger.debug("Permission is denied");
            // With showAlert false, a denial with no rationale ends after the log line and
            // onDismiss is never handed to a dialog.
            if (showAlert) {
                String string4 = fragment.getString(R.string.alert);
                String string5 = fragment.getString(R.string.settings);
                Runnable settingsAction = () -> PermissionHelper.INSTANCE.openAppSettings((AppCompatActivity) fragment.requireActivity());
                String string6 = fragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert)");
                AlertDialogFactory.create(string4, str3, (String) null, (String) null, string5, string6, settingsAction, (Runnable) null, false).show(fragment.requireActivity().getSupportFragmentManager(), "Permission Dialog");
                return;
            }
            return;
        }
        PermissionHelper.logger.debug("Permission is granted");
        if (onGranted != null) {
            // onGranted receives the requested PermissionType, not the result map.
            onGranted.invoke(permission);
        }
    }
}
