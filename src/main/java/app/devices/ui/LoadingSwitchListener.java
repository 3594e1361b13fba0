package app.devices.ui;

import android.widget.CompoundButton;

import app.device.SmartDevice;
import app.store.NullChecks;

public final class LoadingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceAdapter.DeviceViewHolder holder;
    public final SmartDevice item;
    public final int position;


    public LoadingSwitchListener(final DeviceAdapter.DeviceViewHolder holder, final SmartDevice item, int n) {
        this.holder = holder;
        this.item = item;
        this.position = n;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, boolean pressed) {
        DeviceAdapter.DeviceViewHolder holder;
        SmartDevice device;
        byte b;
        final int position;

        holder = this.holder;
        device = this.item;
        position = this.position;
        NullChecks.checkParameter(holder, "");
        NullChecks.checkParameter(device, "");
        NullChecks.checkParameter(compoundButton, "compoundButton");
        if (holder.binding.toggleSwitch.getAlpha() == 1.0f) {
            b = 1;
        }
        else {
            b = 0;
        }
        if (b != 0 && compoundButton.isPressed()) {
            device.setLoading(true);
            holder.binding.toggleSwitch.setVisibility(4);
            holder.binding.progressBar.setVisibility(0);
            holder.callback.onItemToggled(compoundButton, device, pressed, position);
        }
    }
}
