/*
 * Handles a remove click on a scene action row. It calls the row callback twice in a fixed order,
 * first onActionChanged and then onConfirmDelete, both anchored on the row's icon view. It then
 * drops the action's device id from the owner adapter's selected ids.
 */
package app.devices.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import adapter.ActionCallback;
import app.device.SceneAction;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveDeviceClickListener implements View.OnClickListener {
    public final int position;
    public final ActionAdapter.ActionViewHolder holder;
    public final SceneAction device;
    public final ActionAdapter owner;
    public RemoveDeviceClickListener(final ActionAdapter.ActionViewHolder holder, final SceneAction device, final int position, final ActionAdapter owner) {
        this.holder = holder;
        this.device = device;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final ActionAdapter.ActionViewHolder holder = this.holder;
        final SceneAction device = this.device;
        final int position = this.position;
        final ActionAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(holder, "");
        Intrinsics.checkNotNullParameter(device, "");
        Intrinsics.checkNotNullParameter(owner, "");
        final ActionCallback callback = holder.callback;
        final CardView cardView = (CardView) holder.binding.icon;
        Intrinsics.checkNotNullExpressionValue(cardView, "viewBinding.root");
        // Both callbacks receive the same device and position captured at construction.
        callback.onActionChanged(cardView, device, position);
        final ActionCallback callback2 = holder.callback;
        final CardView cardView2 = (CardView) holder.binding.icon;
        Intrinsics.checkNotNullExpressionValue(cardView2, "viewBinding.root");
        callback2.onConfirmDelete(cardView2, device, position);
        // Runs straight after onConfirmDelete returns, since nothing here waits for a confirmation
        // result.
        owner.getSelectedDeviceIds().remove(device.getDeviceId());
    }
}
