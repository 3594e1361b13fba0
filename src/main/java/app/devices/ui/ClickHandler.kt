/*
 * Lets the user edit one item of one of two adapters from a single click listener: the constructor
 * that is used fixes the mode, and onClick casts the stored fields back to the types that mode put
 * there. In mode 0 it first reports the click to the view holder's callback. It then opens a
 * 12-hour time picker that starts at the schedule's stored time. In mode 1 it rebuilds the action
 * adapter's filtered device list and shows it in a device list dialog. The picker and the dialog
 * hand their results to TimeSetListener and DeviceSelectCallback.
 */
package app.devices.ui

import android.app.TimePickerDialog
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import app.device.SceneAction
import app.device.ScheduleConfig
import ui.dialog.DeviceListDialog
import java.util.Calendar

class ClickHandler : View.OnClickListener {
    /**
     * The value is 0 for the schedule constructor and 1 for the scene action constructor; onClick
     * treats any value other than 0 as mode 1.
     */
    val mode: Int
    val holder: Any
    val item: Parcelable
    val position: Int
    val adapter: Any

    constructor(
        holder: RoutineActionAdapter.RoutineActionViewHolder,
        item: ScheduleConfig,
        position: Int,
        adapter: RoutineActionAdapter
    ) {
        mode = 0
        this.holder = holder
        this.item = item
        this.position = position
        this.adapter = adapter
    }

    // In mode 1 [holder] keeps the adapter and [adapter] keeps the view holder.
    constructor(
        adapter: ActionAdapter,
        item: SceneAction,
        viewHolder: ActionAdapter.ActionViewHolder,
        position: Int
    ) {
        mode = 1
        this.holder = adapter
        this.item = item
        this.adapter = viewHolder
        this.position = position
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val holderCallback = holder as RoutineActionAdapter.RoutineActionViewHolder
                val s = item as ScheduleConfig
                val adapterCheck = adapter as RoutineActionAdapter
                // The callback is told about the click before the picker opens, so it runs even if
                // the user cancels the picker.
                holderCallback.callback.onItemClick(
                    holderCallback.binding.root as CardView,
                    s,
                    position
                )
                // The picker starts from scheduleOn if it is set, otherwise scheduleOff, otherwise
                // 0. For example, scheduleOn = null and scheduleOff = 5000 gives 5000; both null
                // gives 0.
                var milliseconds: Long = s.scheduleOff ?: 0
                if (s.scheduleOn != null) {
                    milliseconds = s.scheduleOn!!
                }
                val calendar = Calendar.getInstance()
                // A value of 0 means no stored time, so the calendar keeps the current time and
                // the picker opens at the present hour and minute.
                if (milliseconds != 0L) {
                    calendar.timeInMillis = milliseconds
                }
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val min = calendar[Calendar.MINUTE]
                // The final false opens the picker in 12-hour mode; the adapter's context must be
                // usable for a dialog.
                val timePickerDialog = TimePickerDialog(
                    adapterCheck.context,
                    TimeSetListener(s, holderCallback),
                    hour,
                    min,
                    false
                )
                timePickerDialog.show()
            }
            else -> {
                val adapterCheck = holder as ActionAdapter
                val sa = item as SceneAction
                val holderCallback = adapter as ActionAdapter.ActionViewHolder
                val ret = BindCardAction(holderCallback, sa, position)
                // The filtered list is shared adapter state, so it is cleared and rebuilt on every
                // click rather than appended to.
                adapterCheck.filteredDevices.clear()
                for (sw in adapterCheck.devices) {
                    // A device is offered if it is this action's own device or if no other action
                    // has selected it. For example, with devices 1, 2 and 3, selectedDeviceIds
                    // {"1","2"} and deviceId "2", the list becomes [2, 3].
                    if (sw.id.toString() == sa.deviceId || !adapterCheck.selectedDeviceIds.contains(sw.id.toString())) {
                        adapterCheck.filteredDevices.add(sw)
                    }
                }
                val list = adapterCheck.filteredDevices
                val dialog = DeviceListDialog(DeviceSelectCallback(adapterCheck, sa, ret))
                dialog.arguments = bundleOf("BUNDLE_ARGS_DEVICE_LIST" to list)
                // The adapter's context must be an AppCompatActivity or this cast throws; the
                // dialog is shown with an empty tag.
                dialog.show(
                    (adapterCheck.context as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }
        }
    }
}
