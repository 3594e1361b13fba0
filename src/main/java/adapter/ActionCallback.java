package adapter;

import android.view.View;

/** A scene's action cards (app.devices.ui.ActionAdapter): an action changed, or remove was tapped. */
public interface ActionCallback {

    void onActionChanged(View v, Object objects, int position);

    void onConfirmDelete(View v, Object action, int position);
}
