package callback;

import android.view.View;
import android.widget.CompoundButton;

import app.device.SmartDevice;

/** Switch flips and taps on a device row (app.devices.ui.DeviceListAdapter). */
public interface DeviceCallback {

    void onToggle(CompoundButton button, SmartDevice item, boolean isChecked, int position);

    void onItemClick(View view, Object item, int position);
}
