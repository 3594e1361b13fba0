/*
 * Holds a row's LinearLayout and CheckBox, both fixed at construction. getLayout returns the same
 * layout for every mode value, so mode only records which kind of row this binding was made for.
 */
package app.ui;

import android.widget.CheckBox;
import android.widget.LinearLayout;

public final class ScheduleRowBinding {
    public final CheckBox checkBox;
    public final LinearLayout layout;
    public final int mode;

    public ScheduleRowBinding(LinearLayout layout, CheckBox checkBox, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.checkBox = checkBox;
    }

    public LinearLayout getLayout() {
        switch (mode) {
            case 0: {
                return this.layout;
            }
            case 1: {
                return this.layout;
            }
            default: {
                return this.layout;
            }
        }
    }
}
