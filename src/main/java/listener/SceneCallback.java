package listener;

import android.view.View;

/** A scene row (app.devices.ui.SceneAdapter): run it or open it for editing. */
public interface SceneCallback {

    void onRun(View view, Object data);

    void onEdit(View view, Object data);
}
