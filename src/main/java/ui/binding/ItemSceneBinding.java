/*
 * Holds typed references to a scene row's six child views: action count, edit button, device list,
 * logo, run label and name. bind finds them once, in an already-inflated row, so an adapter can
 * reach them without repeated lookups. The constructor is private, so bind is the only way to get
 * an instance.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout item_scene (written by hand in the form view binding generates). */
public final class ItemSceneBinding implements ViewBinding {
    /**
     * The row itself, returned by getRoot. bind casts it to LinearLayout, so a row whose root is
     * another view type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView actionCount;
    public final ImageButton btnEdit;
    public final RecyclerView devices;
    public final ImageView logo;
    public final TextView runScene;
    public final TextView sceneName;

    private ItemSceneBinding(LinearLayout rootView, TextView actionCount, ImageButton btnEdit, RecyclerView devices, ImageView logo, TextView runScene, TextView sceneName) {
        this.rootView = rootView;
        this.actionCount = actionCount;
        this.btnEdit = btnEdit;
        this.devices = devices;
        this.logo = logo;
        this.runScene = runScene;
        this.sceneName = sceneName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches under rootView for each required id in a fixed order and stops at the first one
     * that is absent. Every field of a returned binding is therefore non-null.
     */
    public static ItemSceneBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this labeled block with id still holding the id that failed.
        // For example, if action_count and btn_edit are found but devices is not, id is
        // R.id.devices after the break.
        missingId: {
            id = R.id.action_count;
            TextView actionCount = ViewBindings.findChildViewById(rootView, id);
            if (actionCount == null) break missingId;
            id = R.id.btn_edit;
            ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) break missingId;
            id = R.id.devices;
            RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
            if (devices == null) break missingId;
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missingId;
            id = R.id.run_scene;
            TextView runScene = ViewBindings.findChildViewById(rootView, id);
            if (runScene == null) break missingId;
            id = R.id.scene_name;
            TextView sceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneName == null) break missingId;
            // Reached only when all six lookups succeed.
            return new ItemSceneBinding((LinearLayout) rootView, actionCount, btnEdit, devices, logo, runScene, sceneName);
        }
        // Turns the failed numeric id into its full resource name so the message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing here rather than by returning a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
