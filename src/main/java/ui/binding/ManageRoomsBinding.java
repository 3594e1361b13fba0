/*
 * Inflates the room-editing screen and keeps five of its child views: name field, device count,
 * device list, add-devices button and delete control. inflate is the only entry point, because the
 * constructor is private.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_manage_rooms (written by hand in the form view binding generates). */
public final class ManageRoomsBinding implements ViewBinding {
    private final View rootView;
    public final EditText etRoomName;
    public final TextView tvDeviceCount;
    public final RecyclerView rvDevices;
    public final Button btnAddDevices;
    public final TextView btnDelete;

    /**
     * findViewById returns null for an id the inflated layout lacks. Any of these fields can then
     * be null, with no exception raised here.
     */
    private ManageRoomsBinding(View rootView) {
        this.rootView = rootView;
        etRoomName = rootView.findViewById(R.id.et_room_name);
        tvDeviceCount = rootView.findViewById(R.id.tv_device_count);
        rvDevices = rootView.findViewById(R.id.rv_devices);
        btnAddDevices = rootView.findViewById(R.id.btn_add_devices);
        btnDelete = rootView.findViewById(R.id.btn_delete);
    }

    public static ManageRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params. The root is
        // then added by hand, and only when asked; a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_manage_rooms, parent, false);
        if (attachToParent) parent.addView(root);
        return new ManageRoomsBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
