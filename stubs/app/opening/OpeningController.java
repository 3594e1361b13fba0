// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package app.opening;

import android.content.Context;
import com.assaabloy.mobilekeys.api.ble.OpeningType;

/** Opening by twisting the phone in range of the reader (Twist and Go). */
public final class OpeningController extends BaseOpeningController {
    public OpeningController(Context context) { super(context); }

    @Override
    public OpeningType getOpeningType() { return OpeningType.MOTION; }
}
