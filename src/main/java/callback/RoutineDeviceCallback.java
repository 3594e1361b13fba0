package callback;

import android.view.View;
import android.widget.CompoundButton;

import app.device.WeeklySchedule;

/** A day's routine row (app.devices.ui.RoutineDeviceAdapter): its enable switch and a tap on it. */
public interface RoutineDeviceCallback {

    void onToggled(CompoundButton compoundButton, WeeklySchedule weeklySchedule, boolean isChecked);

    void onItemClick(View view, Object objects, int position);
}
