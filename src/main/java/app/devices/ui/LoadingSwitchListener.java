/*
 * Reacts to a device row's toggle switch. When the user presses the switch while it is fully
 * opaque, it marks the device as loading, swaps the switch for a loading indicator and forwards
 * the new checked state and position to the row's callback. Changes made in code are ignored
 * because isPressed is false for them.
 */
package app.devices.ui;

import android.widget.CompoundButton;

import app.device.SmartDevice;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceListAdapter.DeviceViewHolder holder;
    public final SmartDevice item;
    public final int position;


    public LoadingSwitchListener(final DeviceListAdapter.DeviceViewHolder holder, final SmartDevice item, int n) {
        this.holder = holder;
        this.item = item;
        this.position = n;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, boolean pressed) {
        DeviceListAdapter.DeviceViewHolder holder;
        SmartDevice device;
        byte b;
        final int position;

        holder = this.holder;
        device = this.item;
        position = this.position;
        Intrinsics.checkNotNullParameter(holder, "");
        Intrinsics.checkNotNullParameter(device, "");
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        // Only an alpha of exactly 1.0 counts as enabled; a dimmed value such as 0.5 leaves b at 0
        // and the change is not forwarded.
        if (holder.binding.toggle.getAlpha() == 1.0f) {
            b = 1;
        }
        else {
            b = 0;
        }
        if (b != 0 && compoundButton.isPressed()) {
            device.setLoading(true);
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the toggle keeps its space while the
            // loading layout shows.
            holder.binding.toggle.setVisibility(4);
            holder.binding.loadingLayout.setVisibility(0);
            holder.callback.onToggle(compoundButton, device, pressed, position);
        }
    }
}
