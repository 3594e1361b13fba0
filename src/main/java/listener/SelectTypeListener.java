package listener;

import android.view.View;

/** The kind of new scene picked in the select-type bottom sheet: basic or add-ons. */
public interface SelectTypeListener {

    void openManageScenes(View view);

    void openNavigation(View view);
}
