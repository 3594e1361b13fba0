/*
 * Handles clicks on list-row cards for two kinds of row, picked by the type code given at
 * construction: 0 for a routine action row holding a ScheduleConfig, and any other value for an
 * action row holding a SceneAction. Each branch first reports the click to the row holder's
 * callback. It then flips the item's on/off state in place and relabels the row's button to match,
 * so the item and the label change together on every click.
 */
package app.devices.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.device.ScheduleConfig;
import app.device.SceneAction;
import adapter.ActionCallback;
import com.jalletia.parkplace.R;
import kotlin.jvm.internal.Intrinsics;
import listener.ItemClickListener;
import app.ui.base.BaseListAdapter;
import app.ui.base.ItemViewHolder;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; holder, item and owner must be of the classes that branch
     * casts to, or the click throws ClassCastException.
     */
    public final int type;
    public final ItemViewHolder holder;
    public final Object item;
    public final BaseListAdapter owner;
    /**
     * Adapter position captured at construction and passed to the callback as given.
     */
    public final int index;

    public CardClickListener(final ItemViewHolder holder, final Object item, final int index, final BaseListAdapter owner, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int index;
                final RoutineActionAdapter.RoutineActionViewHolder routineActionViewHolder = (RoutineActionAdapter.RoutineActionViewHolder) holder;
                final ScheduleConfig scheduleConfig = (ScheduleConfig) item;
                index = this.index;
                final RoutineActionAdapter routineActionAdapter = (RoutineActionAdapter) owner;
                Intrinsics.checkNotNullParameter(routineActionViewHolder, "");
                Intrinsics.checkNotNullParameter(scheduleConfig, "");
                Intrinsics.checkNotNullParameter(routineActionAdapter, "");
                final ItemClickListener callback = routineActionViewHolder.callback;
                final CardView cardView = routineActionViewHolder.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(cardView, "viewBinding.root");
                // The callback runs before the toggle below, so it receives the config in the
                // state it had at the moment of the click.
                callback.onItemClick(cardView, scheduleConfig, index);
                // A non-null on-time counts as "on": the stored time moves to the off slot and the
                // button shows the off label, e.g. on-time 9:00 becomes off-time 9:00 with on
                // cleared. The else branch moves it back, so the time shifts between the two slots
                // without being lost.
                if (scheduleConfig.getScheduleOn() != null) {
                    routineActionViewHolder.binding.btnOnOff.setText(routineActionAdapter.getContext().getString(R.string.routine_off));
                    scheduleConfig.setScheduleOff(scheduleConfig.getScheduleOn());
                    scheduleConfig.setScheduleOn(null);
                } else {
                    routineActionViewHolder.binding.btnOnOff.setText(routineActionAdapter.getContext().getString(R.string.routine_on));
                    scheduleConfig.setScheduleOn(scheduleConfig.getScheduleOff());
                    scheduleConfig.setScheduleOff(null);

                }
                return;
            }
            default: {
                int index;
                final ActionAdapter.ActionViewHolder actionViewHolder = (ActionAdapter.ActionViewHolder) holder;
                final SceneAction sceneAction = (SceneAction) item;
                index = this.index;
                final ActionAdapter actionAdapter = (ActionAdapter) owner;
                Intrinsics.checkNotNullParameter(actionViewHolder, "");
                Intrinsics.checkNotNullParameter(sceneAction, "");
                Intrinsics.checkNotNullParameter(actionAdapter, "");
                final ActionCallback callback2 = actionViewHolder.callback;
                // The binding's icon view is cast to CardView and passed to the callback as the
                // clicked view.
                final CardView cardView2 = (CardView) actionViewHolder.binding.icon;
                Intrinsics.checkNotNullExpressionValue(cardView2, "viewBinding.root");
                callback2.onActionChanged(cardView2, sceneAction, index);
                // Any command other than "On", null included, is treated as off and becomes "On".
                if (Intrinsics.areEqual(sceneAction.getCommand(), "On")) {
                    actionViewHolder.binding.value.setText(actionAdapter.getContext().getString(R.string.scene_off));
                    sceneAction.setCommand("Off");
                } else {
                    actionViewHolder.binding.value.setText(actionAdapter.getContext().getString(R.string.scene_on));
                    sceneAction.setCommand("On");
                }
            }
        }
    }
}
