package callback;

import android.view.View;
import android.widget.CompoundButton;

import app.device.DeviceGroup;
import app.device.SmartDevice;

/** Taps on a room of the controls list (app.devices.ui.DeviceGroupAdapter) and on its devices. */
public interface GroupCallback {

    /** A tap on the room's row. */
    void onRoomSelected(View v, Object item, int pos);

    /** A device's switch was flipped by the user; pos is the room's row. */
    void onSwitchChanged(CompoundButton component, SmartDevice device, boolean b, int pos);

    /** A tap on a device row. */
    void onDeviceClicked(View v, SmartDevice device);

    /** A tap on the room's device count, which shows or hides its devices. */
    void onGroupExpanded(View v, DeviceGroup item, int pos);
}
