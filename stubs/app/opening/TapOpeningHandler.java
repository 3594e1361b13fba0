// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package app.opening;

import android.content.Context;
import com.assaabloy.mobilekeys.api.ble.OpeningType;

/** Opening by holding the phone at the reader. */
public final class TapOpeningHandler extends BaseOpeningController {
    public TapOpeningHandler(Context context) { super(context); }

    @Override
    public OpeningType getOpeningType() { return OpeningType.TAP; }
}
