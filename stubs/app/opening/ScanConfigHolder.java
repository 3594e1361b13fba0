// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package app.opening;

import com.hid.origo.api.ble.OrigoScanMode;

/** The scan set-up: which ways of opening the phone offers to a reader. */
public final class ScanConfigHolder {
    public final BaseOpeningController[] readers;
    public final OrigoScanMode scanMode;
    public final boolean backgroundScanning;

    private ScanConfigHolder(BaseOpeningController[] readers, OrigoScanMode scanMode, boolean backgroundScanning) {
        this.readers = readers;
        this.scanMode = scanMode;
        this.backgroundScanning = backgroundScanning;
    }

    public static final class ScanConfigBuilder {
        private final BaseOpeningController[] readers;
        private OrigoScanMode scanMode = OrigoScanMode.OPTIMIZE_PERFORMANCE;
        private boolean background;

        /** lockServiceCode: the readers' service code the scan looks for (unused by the stand-in). */
        public ScanConfigBuilder(BaseOpeningController[] readers, int lockServiceCode) { this.readers = readers; }

        public ScanConfigBuilder setScanMode(OrigoScanMode mode) { scanMode = mode; return this; }

        public ScanConfigBuilder allowBackgroundScanning() { background = true; return this; }

        public ScanConfigHolder build() { return new ScanConfigHolder(readers, scanMode, background); }
    }
}
