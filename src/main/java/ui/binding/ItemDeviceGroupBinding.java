/*
 * Holds typed references to one room group row: two texts, a nested device list and a separate
 * relative layout. The constructor stores the given views, and getRoot returns the row's linear
 * layout.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_device_group (written by hand in the form view binding generates). */
public final class ItemDeviceGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RelativeLayout layoutNoDevices;
    public final RecyclerView rvDevices;
    public final TextView tvDeviceCount;
    public final TextView tvRoom;

    /**
     * Stores the views as given; no lookup or null check happens here.
     */
    public ItemDeviceGroupBinding(LinearLayout rootView, RelativeLayout layoutNoDevices, RecyclerView rvDevices, TextView tvDeviceCount, TextView tvRoom) {
        this.rootView = rootView;
        this.layoutNoDevices = layoutNoDevices;
        this.rvDevices = rvDevices;
        this.tvDeviceCount = tvDeviceCount;
        this.tvRoom = tvRoom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
