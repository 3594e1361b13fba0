/*
 * Routes a weekly schedule's on/off switch in a routine device row, acting only on user presses. A
 * schedule with zero per-device configs goes to onItemClick on the row root instead of being
 * toggled. One with configs has the new checked state passed to onToggled.
 */
package app.devices.ui;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.device.WeeklySchedule;
import callback.RoutineDeviceCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final WeeklySchedule schedule;
    public final RoutineDeviceAdapter.RoutineDeviceViewHolder holder;
    public final int position;

    public ScheduleSwitchListener(final WeeklySchedule schedule, final RoutineDeviceAdapter.RoutineDeviceViewHolder holder, final int position) {
        this.schedule = schedule;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final WeeklySchedule schedule = this.schedule;
        final RoutineDeviceAdapter.RoutineDeviceViewHolder holder = this.holder;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(schedule, "");
        Intrinsics.checkNotNullParameter(holder, "");
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        if (compoundButton.isPressed()) {
            // In this branch the checked value b is not passed on, so the callback alone decides
            // what happens to the switch's state.
            if (schedule.getSmartDeviceScheduleConfigs().size() == 0) {
                final RoutineDeviceCallback callback = holder.callback;
                final LinearLayout layout = holder.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(layout, "viewBinding.root");
                callback.onItemClick(layout, schedule, position);
            }
            else {
                // Passes the switch itself so the callback can read or reset it.
                holder.callback.onToggled(compoundButton, schedule, b);
            }
        }
    }
}
