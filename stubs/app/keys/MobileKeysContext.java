// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package app.keys;

import nfc.NfcParameters;

/** Who the app is to the SDK, and its NFC settings. */
public final class MobileKeysContext {
    public final String applicationId;
    public final String applicationDescription;
    public final NfcParameters nfcParameters;

    private MobileKeysContext(String id, String description, NfcParameters nfc) {
        applicationId = id;
        applicationDescription = description;
        nfcParameters = nfc;
    }

    public static final class MobileKeysContextBuilder {
        private String id, description;
        private NfcParameters nfc;

        public MobileKeysContextBuilder withApplicationId(String id) { this.id = id; return this; }

        public MobileKeysContextBuilder withApplicationDescription(String description) { this.description = description; return this; }

        public MobileKeysContextBuilder withNfcParameters(NfcParameters nfc) { this.nfc = nfc; return this; }

        public MobileKeysContext build() { return new MobileKeysContext(id, description, nfc); }
    }
}
