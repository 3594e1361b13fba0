// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package nfc;

public final class NfcParameters {
    public final boolean nfcEnabled;
    public final NfcAttemptPredicate attemptNfcPredicate;

    private NfcParameters(boolean nfcEnabled, NfcAttemptPredicate attemptNfcPredicate) {
        this.nfcEnabled = nfcEnabled;
        this.attemptNfcPredicate = attemptNfcPredicate;
    }

    public static final class Builder {
        private boolean nfcEnabled = true;
        private NfcAttemptPredicate predicate;

        public Builder withNfcEnabled(boolean enabled) { nfcEnabled = enabled; return this; }

        public Builder withAttemptNfcPredicate(NfcAttemptPredicate predicate) { this.predicate = predicate; return this; }

        public NfcParameters build() { return new NfcParameters(nfcEnabled, predicate); }
    }
}
