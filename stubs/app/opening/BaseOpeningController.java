// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package app.opening;

import android.content.Context;
import com.assaabloy.mobilekeys.api.ble.OpeningType;

/** One way of opening a door that the scan is set up for. */
public abstract class BaseOpeningController {
    protected BaseOpeningController(Context context) {
    }

    public abstract OpeningType getOpeningType();
}
