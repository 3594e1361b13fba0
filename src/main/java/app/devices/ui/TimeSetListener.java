/*
 * Stores a time picked in a TimePickerDialog in a ScheduleConfig and shows it on the row's time
 * button in 12-hour form. The time goes into whichever slot, on or off, is currently in use, and
 * the label is built by hand.
 */
package app.devices.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.device.ScheduleConfig;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ScheduleConfig schedule;
    public final RoutineActionAdapter.RoutineActionViewHolder holder;

    public TimeSetListener(final ScheduleConfig schedule, final RoutineActionAdapter.RoutineActionViewHolder holder) {
        this.schedule = schedule;
        this.holder = holder;
    }

    @Override
    public final void onTimeSet(final TimePicker timePicker, int hour, final int minute) {
        final ScheduleConfig schedule = this.schedule;
        final RoutineActionAdapter.RoutineActionViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(schedule, "");
        Intrinsics.checkNotNullParameter(holder, "");
        final Calendar instance = Calendar.getInstance();
        // The date fields are fixed, so only hour and minute vary; seconds are zeroed here and
        // field 14, MILLISECOND, next, so equal picks give equal millis.
        instance.set(2001, 1, 1, hour, minute, 0);
        instance.set(14, 0);
        // If the on slot is null the off slot gets the time, even when both were null.
        if (schedule.getScheduleOn() != null) {
            schedule.setScheduleOn(instance.getTimeInMillis());
        } else {
            schedule.setScheduleOff(instance.getTimeInMillis());
        }
        // Minutes below 10 are padded, e.g. 7 gives "07".
        String s = String.valueOf(minute);
        if (minute < 10) {
            s = "0" + minute;
        }
        // Hour 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop by 12 with PM, and 1 to 11 keep AM;
        // e.g. 14:05 gives "2:05 PM" and 0:30 gives "12:30 AM".
        String x = "PM";
        if (hour != 0) {
            if (hour != 12) {
                if (hour <= 12) {
                    x = "AM";
                }
                else {
                    hour -= 12;
                }
            }
        }
        else {
            hour = 12;
            x = "AM";
        }
        final String text = hour + ":" + s + " " + x;
        ((TextView) holder.binding.btnTime).setText(text);
    }
}
