// Stand-in for the geofence SDK whose settings screen the profile menu opens, which can't be had
// here. The profile navigator is its only caller; the screen is not rebuilt, the stand-in says so.
package geofence;

import android.content.Context;
import android.widget.Toast;

public final class GeofenceClient {
    private GeofenceClient() { }

    public static void openSettings(Context context) {
        Toast.makeText(context, "Geofence is not available in this build", Toast.LENGTH_SHORT).show();
    }
}
