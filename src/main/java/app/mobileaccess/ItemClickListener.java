/*
 * Routes a click on a list row to the callback of the view holder that built the row, chosen by an
 * integer type fixed at construction. Each type casts the stored target and item to one holder
 * class and one data class, reads the holder's callback and view binding, and passes a view, the
 * item and the stored position on. Type 0 instead ends a tutorial through the pager adapter's
 * dismiss listener, and type 7 reports an edit on a scene without a position. Only the caller sets
 * the pairing of type, target and item, so a mismatch surfaces as a ClassCastException on the
 * click, not at construction.
 */
package app.mobileaccess;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import app.ui.base.ItemViewHolder;
import app.device.DeviceGroup;
import app.device.SmartDevice;
import app.device.SmartScene;
import app.model.resident.ResidentLink;
import app.event.VisitorItem;
import app.ui.adapter.TransactionAdapter;
import app.adapters2.HandbookDocumentAdapter;
import app.adapters2.QuickActionAdapter;
import condo.Announcement;
import adapters.PairingRequestAdapter;
import app.devices.ui.RoomAdapter;
import app.devices.ui.SceneAdapter;
import app.devices.ui.DeviceListAdapter;
import app.adapter.VisitorAdapter;
import app.devices.scene.SceneCallback;
import app.devices.select.OptionListAdapter;
import app.model.attachment.Attachment;
import app.files.CardItemViewHolder;
import app.attachments.AttachmentAdapter;
import app.deposit.DepositTransaction;
import app.ui.list.OnItemClickListener;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 11 each have a case, and every other value,
     * negative ones included, goes to the quick action branch.
     */
    public final int type;
    /**
     * A view holder for types 1 to 11 and the default, or the tutorial pager adapter for type 0;
     * onClick casts it to the class that the type expects.
     */
    public final Object target;
    public final int position;
    /**
     * The row's data object passed to the callback; its runtime class must match the type, e.g.
     * File for 1, Attachment for 2, and String for 5 and for the default.
     */
    public final Object item;

    /**
     * Used for every branch that targets a view holder; the type later decides how holder and item
     * are cast, so this one constructor serves all row kinds.
     */
    public ItemClickListener(ItemViewHolder holder, Object itemData, int position, int type) {
        this.type = type;
        this.target = holder;
        this.item = itemData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                TutorialDialogFragment.TutorialPagerAdapter adapter = (TutorialDialogFragment.TutorialPagerAdapter) target;
                ke.i_2.f(adapter, "this$0");
                // Only the adapter's listener is notified; this branch does not use the stored
                // item or position.
                adapter.dismissListener.onTutorialDismissed();
            } break;
            case 1: {
                CardItemViewHolder.ViewHolder holder = (CardItemViewHolder.ViewHolder) target;
                File itemData = (File) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData, "$itemData");
                OnItemClickListener itemClickListener = holder.callback;
                // Both this cast and the binding's rootView decide the view passed on; a binding
                // whose root is not a ConstraintLayout throws ClassCastException here.
                ConstraintLayout root = (ConstraintLayout) holder.binding.rootView;
                ke.i_2.e(root, "viewBinding.root");
                // The binding's root view is passed as the clicked view, so the callback receives
                // the whole row rather than the view Android handed to onClick.
                itemClickListener.onItemClick(root, itemData, position);
            } break;
            case 2: {
                AttachmentAdapter.ViewHolder holder = (AttachmentAdapter.ViewHolder) target;
                Attachment itemData = (Attachment) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData, "$itemData");
                OnItemClickListener itemClickListener = holder.callback;
                ConstraintLayout root = (ConstraintLayout) holder.binding.rootView;
                ke.i_2.e(root, "viewBinding.root");
                itemClickListener.onItemClick(root, itemData, position);
            } break;
            case 3: {
                PairingRequestAdapter.PairingRequestViewHolder holder = (PairingRequestAdapter.PairingRequestViewHolder) target;
                ResidentLink itemData2 = (ResidentLink) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData2, "$itemData");
                OnItemClickListener itemClickListener2 = holder.callback;
                LinearLayout root2 = holder.binding.getRoot();
                ke.i_2.e(root2, "viewBinding.root");
                itemClickListener2.onItemClick(root2, itemData2, position);
            } break;
            case 4: {
                app.devices.select.DeviceListAdapter.ViewHolder holder = (app.devices.select.DeviceListAdapter.ViewHolder) target;
                SmartDevice itemData2 = (SmartDevice) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData2, "$itemData");
                OnItemClickListener itemClickListener3 = holder.callback;
                LinearLayout root3 = holder.binding.getRoot();
                ke.i_2.e(root3, "viewBinding.root");
                itemClickListener3.onItemClick(root3, itemData2, position);
            } break;
            case 5: {
                OptionListAdapter.ViewHolder holder = (OptionListAdapter.ViewHolder) target;
                // Type 5 and the default both carry a String item, so only the type value tells
                // the option list rows and the quick action rows apart.
                String itemData3 = (String) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData3, "$itemData");
                OnItemClickListener itemClickListener4 = holder.callback;
                LinearLayout root4 = (LinearLayout) holder.binding.rootView;
                ke.i_2.e(root4, "viewBinding.root");
                itemClickListener4.onItemClick(root4, itemData3, position);
            } break;
            case 6: {
                RoomAdapter.RoomViewHolder holder = (RoomAdapter.RoomViewHolder) target;
                DeviceGroup itemData = (DeviceGroup) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData, "$itemData");
                OnItemClickListener itemClickListener = holder.callback;
                LinearLayout root = holder.binding.rootView;
                ke.i_2.e(root, "viewBinding.root");
                itemClickListener.onItemClick(root, itemData, position);
            } break;
            case 7: {
                SceneAdapter.SceneViewHolder holder = (SceneAdapter.SceneViewHolder) target;
                SmartScene itemData = (SmartScene) item;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData, "$itemData");
                // Scene rows use their own callback type and report the edit button together with
                // the scene; this branch does not read the stored position.
                SceneCallback sceneCallback = holder.callback;
                ImageButton btnEdit = (ImageButton) holder.binding.btnEdit;
                ke.i_2.e(btnEdit, "viewBinding.btnEdit");
                sceneCallback.onEditClick(btnEdit, itemData);
            } break;
            case 8: {
                DeviceListAdapter.DeviceViewHolder holder = (DeviceListAdapter.DeviceViewHolder) target;
                SmartDevice device = (SmartDevice) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(device, "$itemData");
                OnItemClickListener itemClickListener4 = holder.callback;
                LinearLayout root4 = holder.binding.rootView;
                ke.i_2.e(root4, "viewBinding.root");
                itemClickListener4.onItemClick(root4, device, position);
            } break;
            case 9: {
                VisitorAdapter.VisitorViewHolder holder = (VisitorAdapter.VisitorViewHolder) target;
                // Unlike most branches, only the holder is passed to ke.i_2.f here; the visitor
                // item goes to the callback as stored.
                VisitorItem item = (VisitorItem) this.item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                OnItemClickListener itemClickListener = holder.callback;
                LinearLayout root = holder.binding.getRoot();
                ke.i_2.e(root, "viewBinding.root");
                itemClickListener.onItemClick(root, item, position);
            } break;
            case 10: {
                TransactionAdapter.TransactionViewHolder holder = (TransactionAdapter.TransactionViewHolder) target;
                DepositTransaction itemData = (DepositTransaction) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData, "$itemData");
                OnItemClickListener itemClickListener = holder.callback;
                LinearLayout root = holder.binding.getRoot();
                ke.i_2.e(root, "viewBinding.root");
                itemClickListener.onItemClick(root, itemData, position);
            } break;
            case 11: {
                HandbookDocumentAdapter.HandbookDocumentViewHolder holder = (HandbookDocumentAdapter.HandbookDocumentViewHolder) target;
                Announcement itemData4 = (Announcement) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData4, "$itemData");
                OnItemClickListener callback = holder.callback;
                ConstraintLayout root5 = (ConstraintLayout) holder.binding.rootView;
                ke.i_2.e(root5, "viewBinding.root");
                callback.onItemClick(root5, itemData4, position);
            } break;
            default: {
                // Reached for any type above 11 or below 0; a target that is not a quick action
                // holder throws ClassCastException here.
                QuickActionAdapter.QuickActionViewHolder holder = (QuickActionAdapter.QuickActionViewHolder) target;
                String itemData = (String) item;
                int position = this.position;
                ke.i_2.f(holder, "this$0");
                ke.i_2.f(itemData, "$itemData");
                OnItemClickListener itemClickListener = holder.callback;
                // For this row kind the add or remove button, not the row root, is passed to the
                // callback as the view.
                ImageView btnAddRemove = holder.binding.btnAddRemove;
                ke.i_2.e(btnAddRemove, "viewBinding.btnAddRemove");
                itemClickListener.onItemClick(btnAddRemove, itemData, position);
            }
        }
    }

    /**
     * Builds a type 0 listener for the tutorial: the title int is stored as the position and the
     * dismiss button as the item, though the type 0 branch reads neither.
     */
    public ItemClickListener(TutorialDialogFragment.TutorialPagerAdapter adapter, int title, TextView dismissButton) {
        type = 0;
        target = adapter;
        position = title;
        item = dismissButton;
    }
}
