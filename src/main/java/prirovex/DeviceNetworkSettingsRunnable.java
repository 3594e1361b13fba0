/*
 * Runnable holding a DeviceNetworkSettingsFragment and a kind; run hands the fragment to one of
 * two static fragment actions chosen by that kind.
 */
package prirovex;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;

public final class DeviceNetworkSettingsRunnable implements Runnable {
    public final int kind;
    public final DeviceNetworkSettingsFragment fragment;

    public DeviceNetworkSettingsRunnable(DeviceNetworkSettingsFragment deviceNetworkSettingsFragment, int i) {
        this.kind = i;
        this.fragment = deviceNetworkSettingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceNetworkSettingsFragment.runPostedAction(this.fragment);
                return;
            // Every kind except 0 runs the second posted action, so a kind of 7 behaves exactly
            // like 1.
            default:
                DeviceNetworkSettingsFragment.runSecondPostedAction(this.fragment);
                return;
        }
    }
}
