/*
 * Wraps one of three DeviceNetworkSettingsFragment actions as a Runnable so the fragment can post
 * it; the kind given at construction picks which action run performs.
 */
package prirovex;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;

public final class DeviceNetworkSettingsActionRunnable implements Runnable {
    public final int kind;
    public final DeviceNetworkSettingsFragment fragment;

    public DeviceNetworkSettingsActionRunnable(DeviceNetworkSettingsFragment deviceNetworkSettingsFragment, int i) {
        this.kind = i;
        this.fragment = deviceNetworkSettingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceNetworkSettingsFragment.runThirdPostedAction(this.fragment);
                return;
            case 1:
                ae.i_2.p(this.fragment).n();
                return;
            // Any kind other than 0 or 1, such as 2 or 9, lands here and calls
            // doTextChanged(false) on the fragment.
            default:
                this.fragment.doTextChanged(false);
                return;
        }
    }
}
