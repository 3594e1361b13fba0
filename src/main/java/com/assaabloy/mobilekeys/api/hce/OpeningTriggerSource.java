/*
 * Supplies fixed defaults for NfcParameters, ignoring the object passed in: a count of 1, and a
 * timeout and delay of 2000 each.
 */
package com.assaabloy.mobilekeys.api.hce;

/** Default values for {@link NfcParameters}. */
public final class OpeningTriggerSource {
    public static int defaultCount(NfcParameters nfcParameters) {
        return 1;
    }

    public static int defaultTimeout(NfcParameters nfcParameters) {
        return 2000;
    }

    public static int defaultDelay(NfcParameters nfcParameters) {
        return 2000;
    }
}
