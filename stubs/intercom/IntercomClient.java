// Stand-in for the video-intercom SDKs the profile screen's intercom options start (the unit's door
// intercom and the H1 intercom), which can't be had here. It keeps the registration in memory and
// places no call; the profile navigator is its only caller.
package intercom;

import android.content.Context;
import android.widget.Toast;

public final class IntercomClient {
    private static boolean registered;

    private IntercomClient() { }

    /** Registers this device for the unit's intercom calls. */
    public static synchronized void register(Context context) { registered = true; }

    public static synchronized void unregister(Context context) { registered = false; }

    /** A test call needs a registration; none is placed, the answer says whether one would be. */
    public static synchronized boolean testCall(Context context) { return registered; }

    /** The H1 intercom's own screen is not here: says so. */
    public static void openH1(Context context) {
        Toast.makeText(context, "H1 intercom is not available in this build", Toast.LENGTH_SHORT).show();
    }
}
