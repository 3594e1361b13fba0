/*
 * Typed holder for the scene-editing screen's scroll root and nine child views. These are the name
 * field and its layout, the scene image, the replace and delete controls, the add-action card, the
 * action count and description, and the device list.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout fragment_manage_scenes (written by hand in the form view binding generates). */
public final class ManageScenesBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final CardView btnAddAction;
    public final TextView btnDelete;
    public final Button btnReplace;
    public final TextInputEditText etName;
    public final ImageView imgScene;
    public final TextInputLayout nameLayout;
    public final RecyclerView rvDevices;
    public final TextView tvActionCount;
    public final TextView tvActionDesc;

    /**
     * Stores each argument as given. There is no lookup or null check, so the caller decides which
     * view fills each field and whether any is null.
     */
    public ManageScenesBinding(NestedScrollView rootView, CardView btnAddAction, TextView btnDelete, Button btnReplace,
            TextInputEditText etName, ImageView imgScene, TextInputLayout nameLayout, RecyclerView rvDevices,
            TextView tvActionCount, TextView tvActionDesc) {
        this.rootView = rootView;
        this.btnAddAction = btnAddAction;
        this.btnDelete = btnDelete;
        this.btnReplace = btnReplace;
        this.etName = etName;
        this.imgScene = imgScene;
        this.nameLayout = nameLayout;
        this.rvDevices = rvDevices;
        this.tvActionCount = tvActionCount;
        this.tvActionDesc = tvActionDesc;
    }

    /**
     * Typed as NestedScrollView, so callers get the scrolling container without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
