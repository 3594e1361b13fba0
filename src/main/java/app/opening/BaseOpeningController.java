/*
 * Supplies the shared base for the BLE opening controllers. Subclasses decide which OpeningTrigger
 * the SDK gets, while BaseTrigger, bound to one controller through owner, turns SDK callbacks into
 * calls on that controller. Each scanned Reader is wrapped in a ScannedReader and passed to the
 * virtually dispatched createOpeningAction, so a subclass override decides the action. The static
 * counter and value are class-wide. Every update is reduced modulo 128 from non-negative inputs,
 * so both stay between 0 and 127.
 */
package app.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

/**
 * Base opening controller. Its trigger forwards lifecycle callbacks to the hook methods
 * and scan results to {@link #createOpeningAction}, which by default yields no opening.
 */
public abstract class BaseOpeningController {

    /**
     * Class-wide and shared by all controllers. markCreated, markDestroyed, markNoReaders and
     * markSessionFinished rewrite it, and createOpeningAction and the other hooks read it.
     */
    public static int counter = 1;

    public static int value;

    public final BaseTrigger trigger = new BaseTrigger();

    public BaseOpeningController() {

    }

    public abstract OpeningTrigger createTrigger();

    /**
     * Ignores the scanned reader. With counter still at its initial 1, value becomes (1 + 93) %
     * 128 = 94.
     */
    public OrigoOpeningTriggerAction createOpeningAction(ScannedReader scannedReader) {
        OrigoOpeningTriggerAction action = new OrigoOpeningTriggerAction(OpeningTriggerAction.noOpening());

        value = (counter + 93) % 128;

        return action;
    }

    public final class BaseTrigger extends OpeningTrigger {

        /**
         * These nested statics shadow the controller's fields, so unqualified value and counter
         * inside BaseTrigger refer to these.
         */
        public static int value;

        public static int counter = 1;

        public BaseOpeningController owner = BaseOpeningController.this;

        public BaseTrigger() {
            super();
        }

        @Override
        public final void onReadersInRange() {
            // (x & k) + (x | k) equals x + k, so from the default value 0, counter becomes 61.
            int iIncrement = (value & 61) + (value | 61);

            counter = (iIncrement) % 128;

            owner.markReadersInRange();

            int iIncrement2 = (counter & 105) + (counter | 105);
            value = iIncrement2 % 128;

        }

        @Override
        public final void onCreate() {
            int iIncrement = (counter | 51) + (counter & 51);

            value = (iIncrement) % 128;

            // The parent's onCreate returns before markCreated runs. onStop and onDestroy use the
            // opposite order and call the hook first.
            super.onCreate();

            owner.markCreated();

            if (iIncrement % 2 != 0) {
                throw null;
            }

        }

        @Override
        public final void onStart() {
            int iIncrement = (((value | 101) << 1) - (value ^ 101));

            counter = (iIncrement) % 128;

            super.onStart();

            owner.markStarted();

            if (iIncrement % 2 == 0) {
                throw null;
            }
        }

        @Override
        public final void onStop() {
            int iIncrement = counter + 109;

            value = (iIncrement) % 128;

            owner.markStopped();

            super.onStop();

            if (iIncrement % 2 != 0) {
                throw null;
            }

            value = (counter + 53) % 128;
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // The call goes through owner, so a subclass override of createOpeningAction picks the
            // action, and its a() result is what the SDK receives.
            ScannedReader scannedReader = new ScannedReader(reader);
            OpeningTriggerAction action = owner.createOpeningAction(scannedReader).a();

            int iIncrement = value + 12 - 1;
            counter = iIncrement % 128;
            if (iIncrement % 2 == 0) {
                throw null;
            }

            return action;
        }

        @Override
        public final void onNoReadersInRange() {
            int iIncrement = ((value | 53) << 1) - (value ^ 53);

            counter = (iIncrement) % 128;

            owner.markNoReaders();

            int iIncrement2 = (counter ^ 51) + ((counter & 51) << 1);
            value = iIncrement2 % 128;
            if (iIncrement2 % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }

        }

        @Override
        public final void onSessionFinished(String sessionId, OpeningStatus status,
                                            OpeningType type) {
            int iIncrement = (counter & 51) + (counter | 51);

            value = (iIncrement) % 128;

            OrigoOpeningStatus.openingStatus(status);
            OrigoOpeningType.openingType(type);

            owner.markSessionFinished();

            int iIncrement2 = value + 94 - 1;
            counter = iIncrement2 % 128;

        }

        @Override
        public final void onDestroy() {
            int iIncrement = ((value | 51) << 1) - (value ^ 51);

            counter = (iIncrement) % 128;

            owner.markDestroyed();

            super.onDestroy();

            counter = ((value ^ 115) + ((value & 115) << 1)) % 128;
        }
    }

    /**
     * The mark hooks are final and take no parameters, and the only state they touch is the
     * class-wide statics, so subclasses cannot intercept lifecycle events by overriding them.
     */
    public final void markStarted() {
        int iIncrement = (counter | 33) + (counter & 33);

        value = (iIncrement) % 128;
    }

    public final void markStopped() {
        // counter + 12 - 1 is counter + 11, so from counter 1, value becomes 12.
        int iIncrement = (counter + 12) - (1);

        value = (iIncrement) % 128;
    }

    public final void markCreated() {
        int iIncrement = ((value | 113) << 1) - (value ^ 113);

        counter = (iIncrement) % 128;
    }

    public final void markDestroyed() {
        int iIncrement = (value & 5) + (value | 5);

        counter = (iIncrement) % 128;

        if (iIncrement % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public final void markReadersInRange() {
        int iIncrement = counter + (10) - (1);

        value = (iIncrement) % 128;

        if (iIncrement % 2 != 0) {
            throw null;
        }
    }

    public final void markNoReaders() {
        int iIncrement = value + (7);

        counter = (iIncrement) % 128;
    }

    public final void markSessionFinished() {
        int iIncrement = value + (25);

        counter = (iIncrement) % 128;
    }

}
