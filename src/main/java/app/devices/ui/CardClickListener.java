package app.devices.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.device.ScheduleConfig;
import app.device.SceneAction;
import listener.ItemClickListener;
import app.res.StringRes;
import app.store.NullChecks;
import app.text.TextMatch;
import app.ui.base.BaseListAdapter;
import app.ui.base.ItemViewHolder;

public final class CardClickListener implements View.OnClickListener {
    public final int type;
    public final ItemViewHolder holder;
    public final Object item;
    public final BaseListAdapter owner;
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
                NullChecks.checkParameter(routineActionViewHolder, "");
                NullChecks.checkParameter(scheduleConfig, "");
                NullChecks.checkParameter(routineActionAdapter, "");
                final ItemClickListener callback = routineActionViewHolder.callback;
                final CardView cardView = (CardView) routineActionViewHolder.binding.root;
                NullChecks.checkExpression(cardView, "viewBinding.root");
                callback.onItemClick(cardView, scheduleConfig, index);
                if (scheduleConfig.getScheduleOn() != null) {
                    routineActionViewHolder.binding.stateText.setText(routineActionAdapter.context.getString(StringRes.routine_off));
                    scheduleConfig.setScheduleOff(scheduleConfig.getScheduleOn());
                    scheduleConfig.setScheduleOn(null);
                } else {
                    routineActionViewHolder.binding.stateText.setText(routineActionAdapter.context.getString(StringRes.routine_on));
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
                int viewType = ActionAdapter.ActionViewHolder.viewType;
                NullChecks.checkParameter(actionViewHolder, "");
                NullChecks.checkParameter(sceneAction, "");
                NullChecks.checkParameter(actionAdapter, "");
                final ItemClickListener callback2 = actionViewHolder.callback;
                final CardView cardView2 = (CardView) actionViewHolder.binding.root;
                NullChecks.checkExpression(cardView2, "viewBinding.root");
                callback2.onItemClick(cardView2, sceneAction, index);
                if (TextMatch.matches(sceneAction.getCommand(), actionAdapter.context.getString(StringRes.scene_on))) {
                    actionViewHolder.binding.commandText.setText(actionAdapter.context.getString(StringRes.scene_off));
                    sceneAction.setCommand("Off");
                } else {
                    actionViewHolder.binding.commandText.setText(actionAdapter.context.getString(StringRes.scene_on));
                    sceneAction.setCommand("");
                }
            }
        }
    }
}
