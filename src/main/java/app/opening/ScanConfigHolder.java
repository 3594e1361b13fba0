/*
 * Collects opening triggers from a set of controllers into a library ScanConfiguration and wraps
 * the built result in a holder. ScanConfigBuilder asks each controller for its trigger and passes
 * the list and the criteria ids to ScanConfiguration.Builder. Callers then chain background
 * scanning and a scan mode, and build() produces the holder. Each of the three chained methods
 * also advances the static state and nextState counters, which all builder instances share, and
 * branches on their parity.
 */
package app.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.hid.origo.api.ble.OrigoScanMode;

import java.util.ArrayList;

public final class ScanConfigHolder {
    public static int sequence;
    /**
     * Set only by the constructor, which build() calls with a non-null configuration from the
     * library builder.
     */
    public ScanConfiguration configuration;

    public ScanConfigHolder(ScanConfiguration configuration) {
        this.configuration = configuration;
    }

    public static final class ScanConfigBuilder {
        // Counters driving the opaque branch checks below
        public static int state;
        public static int nextState;

        static {
            nextState = 1;
        }

        public ScanConfiguration.Builder builder;

        /**
         * Builds one trigger per controller, in array order. An empty array gives an empty trigger
         * list, and a null array throws NullPointerException when its length is read.
         */
        public ScanConfigBuilder(BaseOpeningController[] openControllers, Integer... criteriaIds) {
            ArrayList<OpeningTrigger> triggers = new ArrayList<>();
            for (int i = 0, arrayLength = openControllers.length; i < arrayLength; ++i) {
                BaseOpeningController currentController = openControllers[i];
                triggers.add(currentController.createTrigger());
            }
            builder = new ScanConfiguration.Builder(triggers, criteriaIds);
        }

        public final ScanConfigBuilder allowBackgroundScanning() {
            int i = state + 109;
            nextState = i % 128;
            int i1 = i % 2;
            builder.setAllowBackgroundScanning(true);
            int p = state;
            int i2 = (p | 103) << 1;
            int i3 = -(p ^ 103);
            // v works out to state + 103, because twice the OR minus the XOR of two numbers is
            // their sum. With state 0, v is 103, which is odd, so the builder is returned here.
            int v = (i2 ^ i3) + ((i3 & i2) << 1);
            nextState = v % 128;
            if (v % 2 != 0) {
                return this;
            }
            int i4 = 73 / 0;

            return this;
        }

        public final ScanConfigBuilder setScanMode(OrigoScanMode scanMode) {
            int t = nextState;
            int i = t & 11;
            int i1 = -(-(t ^ 11 | i));
            // v reduces to nextState + 11. From the initial nextState of 1 it is 12, which is
            // even, so the mode from getAamsRef() is set and the builder is returned.
            int v = (i & i1) + (i1 | i);
            state = v % 128;
            if (v % 2 == 0) {
                builder.setScanMode(scanMode.getAamsRef());
                return this;
            }
            builder.setScanMode(scanMode.getAamsRef());
            int i2 = 72 / 0;

            return this;
        }


        public final ScanConfigHolder build() {
            int p = state;
            // v is state + 43. For example, state 12 after setScanMode gives 55, which is odd and
            // takes the build path.
            int v = (p ^ 43) + ((p & 43) << 1);
            nextState = v % 128;
            if (v % 2 != 0) {
                ScanConfiguration scanConfiguration = builder.build();
                // A null configuration from the library builder makes build() return null instead
                // of a holder.
                if (scanConfiguration != null) {
                    ScanConfigHolder scanConfigHolder = new ScanConfigHolder(scanConfiguration);
                    int t = nextState;
                    int i1 = t & 55;
                    int i2 = (t ^ 55 | i1) << 1;
                    int i3 = -((t | 55) & ~i1);
                    // i4 reduces to nextState + 55 and becomes the new state.
                    int i4 = (i2 & i3) + (i3 | i2);
                    state = i4 % 128;
                    int i6 = i4 % 2;

                    return scanConfigHolder;
                }
                int i7 = state;
                int i8 = i7 & 117;
                // v2 reduces to state + 117 and becomes nextState.
                int v2 = ((i7 ^ 117 | i8) << 1) - ~-((i7 | 117) & ~i8) - 1;
                nextState = v2 % 128;
                int i9 = v2 % 2;
                return null;
            }
            ScanConfiguration scanConfiguration2 = builder.build();
            throw null;
        }
    }
}
