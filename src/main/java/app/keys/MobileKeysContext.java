/*
 * Builds the runtime settings for the mobile keys API from one ApiConfiguration. The constructor
 * keeps the configuration and its NFC settings, and rebuilds an event configuration from the
 * custom event value. It copies the connection and packet timeouts into a NetworkConfiguration,
 * which is wrapped in a KeyClient. MobileKeysContextBuilder collects the application id,
 * description and NFC settings, and build() fills in enabled default NFC settings when none were
 * given. Both classes, and KeyClient.Counters, advance static counters modulo 128 using bitwise
 * expressions that each reduce to adding a constant.
 */
package app.keys;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EventConfiguration;
import com.assaabloy.mobilekeys.api.network.NetworkConfiguration;

import network.KeyClient;
import nfc.DefaultNfcSettings;
import nfc.NfcSettings;

public final class MobileKeysContext {
    public static int branchCounter;
    public static int stepCounter = 1;
    /**
     * The configuration this context was built from, kept so the other settings can be read from
     * it.
     */
    public final ApiConfiguration apiConfiguration;
    public final NfcSettings nfcParameters;
    public final KeyClient keyClient;

    public MobileKeysContext(ApiConfiguration worldsParameters) {
        this.apiConfiguration = worldsParameters;
        // The cast requires the configured NFC parameters to be an NfcSettings instance, or a
        // ClassCastException is thrown here.
        this.nfcParameters = (NfcSettings) worldsParameters.nfcParameters();
        // The event configuration is rebuilt from only the custom event value of the supplied
        // event parameters.
        EventConfiguration.Builder builder = new EventConfiguration.Builder();
        builder.setCustomEventValue(worldsParameters.eventParameters().customEventValue());
        EventConfiguration eventConfiguration = (EventConfiguration) builder.build();
        NetworkConfiguration.Builder ccParameters = new NetworkConfiguration.Builder();
        int connectionTimeout = worldsParameters.networkParameters().connectionTimeout();
        int counter = KeyClient.Counters.stepCounter;
        int one = 1;
        // XOR plus twice the AND is addition, so this is counter + 0x31 (49). For example, counter
        // 100 gives 149, which is stored as 21.
        int step = (counter & ~0x31 | ~counter & 0x31) - ~-(-((counter & 0x31) << 1)) - 1;
        KeyClient.Counters.branchCounter = step % 128;
        int parity = step % 2;
        ccParameters.setConnectionTimeout(connectionTimeout);
        int nextStep = KeyClient.Counters.stepCounter + 57;
        KeyClient.Counters.branchCounter = nextStep % 128;
        int branch = nextStep % 2 != 0 ? 88 : 78;
        KeyClient keyClient = null;
        if (branch != 88) {
            int packetTimeout = worldsParameters.networkParameters().packetTimeout();
            int packetCounter = KeyClient.Counters.stepCounter;
            // (c & k) + (c | k) equals c + k, so this adds 0x6b (107).
            int packetStep = (packetCounter & 0x6b) + (packetCounter | 0x6b);
            KeyClient.Counters.branchCounter = packetStep % 128;
            int packetParity = packetStep % 2;
            int zero = 0;
            if ((packetParity != 0 ? 1 : 0) != 1) {
                ccParameters.setPacketTimeout(packetTimeout);
                int buildCounter = KeyClient.Counters.stepCounter;
                int shared = buildCounter & 3;
                int distinct = (buildCounter | 3) & ~shared;
                int carry = -(-(shared << 1));
                // distinct is counter ^ 3 and carry is twice counter & 3, so their sum is counter
                // + 3.
                int buildStep = (distinct & carry) + (distinct | carry);
                KeyClient.Counters.branchCounter = buildStep % 128;
                if ((buildStep % 2 != 0 ? 59 : 22) != 59) {
                    // The configuration is built only after both timeouts have been set on the
                    // builder.
                    NetworkConfiguration build = ccParameters.build();
                    if ((build == null ? 0 : 1) != 1) {
                        int current = KeyClient.Counters.branchCounter;
                        // 2(c | k) - (c ^ k) equals c + k, so after the final -1 this is current +
                        // 0x7c - 1 (123).
                        int resultStep = ((current | 0x7c) << 1) - (current ^ 0x7c) - 1;
                        KeyClient.Counters.stepCounter = resultStep % 128;
                        if ((resultStep % 2 == 0 ? 1 : zero) == 1) {
                            try {
                                throw null;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                    } else {
                        // A non-null network configuration is wrapped in the KeyClient that this
                        // context exposes. A null one creates no client.
                        keyClient = new KeyClient(build);
                        int resultStep = KeyClient.Counters.branchCounter + 89;
                        KeyClient.Counters.stepCounter = resultStep % 128;
                        if ((resultStep % 2 != 0 ? 0 : one) != 0) {
                            try {
                                throw null;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                    }
                    // keyClient is final, so this is its only assignment on the path that
                    // completes the constructor.
                    this.keyClient = keyClient;
                    return;
                }
                ccParameters.build();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            ccParameters.setPacketTimeout(packetTimeout);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Collects settings on an ApiConfiguration.Builder. nfcParameters mirrors the last value
     * passed to withNfcParameters so build() can tell whether the caller supplied one.
     */
    public static final class MobileKeysContextBuilder {
        public static int branchCounter;
        public static int stepCounter = 1;
        public NfcSettings nfcParameters;
        public final ApiConfiguration.Builder apiBuilder = new ApiConfiguration.Builder();

        public final MobileKeysContext build() {
            int counter = stepCounter;
            int shared = counter & 0x47;
            // With shared = c & 0x47, the expression reduces to (c & 0x47) + (c | 0x47), that is
            // counter + 71.
            int step = shared - ~-(-(counter ^ 0x47 | shared)) - 1;
            branchCounter = step % 128;
            int parity = step % 2;
            // Without caller-supplied NFC settings, enabled default settings are used.
            if (this.nfcParameters == null) {
                DefaultNfcSettings.Builder ble2Parameters = new DefaultNfcSettings.Builder();
                ble2Parameters.setEnabled(true);
                // Going through withNfcParameters sets both the field and apiBuilder. It must
                // happen before apiBuilder.build() below so the built configuration includes the
                // settings.
                withNfcParameters(ble2Parameters.build());
                int innerCounter = stepCounter;
                int innerStep = (innerCounter & 3) + (innerCounter | 3);
                branchCounter = innerStep % 128;
                int innerParity = innerStep % 2;
            }
            MobileKeysContext mobileKeysContext = new MobileKeysContext(this.apiBuilder.build());
            int endCounter = branchCounter;
            // 2(c | k) - (c ^ k) is c + k, so this adds 0x6b (107).
            int endStep = ((endCounter | 0x6b) << 1) - (endCounter ^ 0x6b);
            stepCounter = endStep % 128;
            int endParity = endStep % 2;
            return mobileKeysContext;
        }

        public final MobileKeysContextBuilder withApplicationDescription(String applicationDescription) {
            // Adds 105 to branchCounter modulo 128.
            int step = branchCounter + 106 - 1;
            stepCounter = step % 128;
            int parity = step % 2;
            this.apiBuilder.setApplicationDescription(applicationDescription);
            int counter = stepCounter;
            // (c ^ k | c & k) is c | k and the subtracted term is c ^ k, so this reduces to
            // counter + 0x69 (105).
            int endStep = ((counter ^ 0x69 | counter & 0x69) << 1) - (~counter & 0x69 | counter & ~0x69);
            branchCounter = endStep % 128;
            if ((endStep % 2 != 0 ? 94 : 60) != 94) {
                return this;
            }
            try {
                int trap = 69 / 0;
                return this;
            } catch (Throwable th) {
                throw th;
            }
        }

        public final MobileKeysContextBuilder withApplicationId(String applicationId) {
            int counter = branchCounter;
            int shared = counter & 0x4d;
            // shared + (c | k) reduces to counter + 0x4d (77).
            int step = shared + (counter ^ 0x4d | shared);
            stepCounter = step % 128;
            int parity = step % 2;
            this.apiBuilder.setApplicationId(applicationId);
            int current = stepCounter;
            int doubled = (current ^ 0x47 | current & 0x47) << 1;
            int negated = -(~current & 0x47 | current & ~0x47);
            // Doubling the OR and adding the negated XOR gives counter + 0x47 (71).
            int endStep = (doubled & negated) + (negated | doubled);
            branchCounter = endStep % 128;
            if ((endStep % 2 == 0 ? 0 : 1) == 0) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        public final MobileKeysContextBuilder withNfcParameters(NfcSettings parameters) {
            int counter = stepCounter;
            int shared = counter & 0x39;
            // (c ^ k) + 2(c & k) reduces to counter + 0x39 (57).
            int step = ((counter | 0x39) & ~shared) + (shared << 1);
            branchCounter = step % 128;
            if ((step % 2 != 0 ? 16 : 5) != 16) {
                // Both the tracked field and the API builder must get the value, or build() would
                // add a second, default NFC setting.
                this.nfcParameters = parameters;
                this.apiBuilder.setNfcParameters(parameters);
                return this;
            }
            this.nfcParameters = parameters;
            this.apiBuilder.setNfcParameters(parameters);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
