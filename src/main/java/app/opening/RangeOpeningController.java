/*
 * Builds a proximity-based controller. RangeTrigger extends the SDK's RangeBasedOpeningTrigger
 * with OpeningType.PROXIMITY and, like the other triggers, passes lifecycle callbacks to the
 * inherited mark hooks and scans to owner.createOpeningAction. isInRange ignores its argument and
 * advances this class's counter along with the trigger's value and event statics. createTrigger
 * stays abstract, so a concrete subclass must decide which trigger the SDK receives.
 */
package app.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RangeBasedOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningType;

/**
 * Opening controller with a proximity trigger that treats every reader as in range.
 */
public abstract class RangeOpeningController extends BaseOpeningController {

    /**
     * Shadows BaseOpeningController.counter inside this class and is written only by
     * RangeTrigger.isInRange.
     */
    public static int counter = 1;

    /**
     * Initializes new instance of {@link RangeOpeningController}; a proximity trigger is created
     * but not stored.
     */
    public RangeOpeningController() {
        new RangeTrigger();
    }

    public final class RangeTrigger extends RangeBasedOpeningTrigger {

        /**
         * The trigger keeps value and event rather than counter and value. Both are nested
         * statics, so all RangeTrigger instances share them.
         */
        public static int value = 1;

        public static int event;

        public RangeOpeningController owner = RangeOpeningController.this;

        public RangeTrigger() {
            super(10000L, OpeningType.PROXIMITY);
        }

        @Override
        public final void onCreate() {
            int iIncrement = value;
            // This equals value + 59, so with value starting at 1, event becomes 60.
            int iIncrement2 = (((iIncrement | 59) << 1) - (iIncrement ^ 59));
            event = (iIncrement2) % 128;

            super.onCreate();

            owner.markCreated();

            int iIncrement3 = (value ^ 71) + ((value & 71) << 1);
            event = iIncrement3 % 128;
            if (iIncrement3 % 2 != 0) {
                throw null;
            }

        }

        @Override
        public final void onStart() {
            // event + 14 - 1 is event + 13, so for example event 60 gives value 73.
            int iIncrement = event + 14 - 1;
            value = (iIncrement) % 128;

            super.onStart();

            owner.markStarted();

            value = ((event ^ 15) + ((event & 15) << 1)) % 128;
        }

        @Override
        public final void onStop() {
            int iIncrement = (event & 101) + (event | 101);
            value = (iIncrement) % 128;

            owner.markStopped();

            super.onStop();

            if (iIncrement % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }

        }

        @Override
        public final void onReadersInRange() {
            int iIncrement = value + 126 - 1;
            event = iIncrement % 128;

            owner.markReadersInRange();

            int iIncrement2 = ((event | 9) << 1) - (event ^ 9);
            value = iIncrement2 % 128;
            if (iIncrement2 % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            ScannedReader scannedReader = new ScannedReader(reader);
            // RangeOpeningController does not make createOpeningAction final, so a subclass
            // override decides what this returns.
            OpeningTriggerAction action = owner.createOpeningAction(scannedReader).a();

            int iIncrement = value;
            int iIncrement2 = (((iIncrement | 55) << 1) - (iIncrement ^ 55));
            event = (iIncrement2) % 128;

            return action;
        }

        @Override
        public final void onNoReadersInRange() {
            int iIncrement = (event ^ 103) + ((event & 103) << 1);
            value = (iIncrement) % 128;

            owner.markNoReaders();

            int iIncrement2 = event + 4 - 1;

            value = (iIncrement2) % 128;

            if (iIncrement2 % 2 == 0) {
                throw null;
            }
        }

        @Override
        public final void onSessionFinished(String sessionId, OpeningStatus status,
                                            OpeningType type) {
            int iIncrement = event + 78 - 1;

            value = (iIncrement) % 128;

            OrigoOpeningStatus.openingStatus(status);
            OrigoOpeningType.openingType(type);

            owner.markSessionFinished();

            if (iIncrement % 2 == 0) {
                throw null;
            }

            int iIncrement2 = (value & 5) + (value | 5);
            event = iIncrement2 % 128;

        }

        @Override
        public final void onDestroy() {
            int iIncrement = (event & 69) + (event | 69);
            value = (iIncrement) % 128;

            owner.markDestroyed();

            super.onDestroy();

            int iIncrement2 = (value & 26) + (value | 26) - 1;
            event = iIncrement2 % 128;

        }

        @Override
        public final boolean isInRange(Reader reader) {
            // (event + 23 - 1) - 1 is event + 21. From event 0, value becomes 21 and event then
            // becomes (21 + 91) % 128 = 112.
            int iIncrement = (event + 23 - 1) - (1);
            value = (iIncrement) % 128;

            // This equals counter + 23, so from 1 it gives 24, and (24 + 71) % 128 = 95 is stored
            // back in the outer counter.
            int outer = (RangeOpeningController.counter & 23) + (RangeOpeningController.counter | 23);
            RangeOpeningController.counter = (outer % 128 + 71) % 128;

            event = (value + 91) % 128;

            // Acceptance depends on no reader data, including RSSI or address.
            return true;

        }

    }

}
