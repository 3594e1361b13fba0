// Stand-in for the old support library's ContextCompat (com.android.support:support-v4, not served here),
// which the sign-up country-code picker (betterspinner-material) calls. Only the member it calls.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
