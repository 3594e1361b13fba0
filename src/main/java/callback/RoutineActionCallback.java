package callback;

import app.device.ScheduleConfig;
import listener.ItemClickListener;

/** The actions of a routine (app.devices.ui.RoutineActionAdapter): remove one. */
public interface RoutineActionCallback extends ItemClickListener {

    void removeRoutineAction(ScheduleConfig item, int position);
}
