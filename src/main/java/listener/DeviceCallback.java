package listener;

import android.view.View;

import app.devices.ui.ManageDevicesAdapter;

/** A room's device rows (app.devices.ui.ManageDevicesAdapter): drag handle touched, remove tapped. */
public interface DeviceCallback {

    void onDragStart(ManageDevicesAdapter.ManageDevicesViewHolder holder);

    void onDeviceRemoved(View view, Object objects, int position);
}
