/*
 * Specialises the base controller for manual openings. createTrigger hands the SDK the single
 * ManualTrigger held in manualTrigger. That trigger's callbacks call the inherited mark hooks
 * through owner, and its scans go through the final createOpeningAction here. Because that
 * override defers to the base implementation, scans produce the base no-opening action and
 * subclasses cannot change it. The class declares its own static counter and value, which shadow
 * the base fields in these methods while the mark hooks keep writing the base ones, and each
 * update is taken modulo 128.
 */
package app.opening;

import com.assaabloy.mobilekeys.api.ble.ManualOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;
import logger.Logger;
import logging.LoggerFactory;

/**
 * Opening controller whose trigger is a {@link ManualOpeningTrigger} that forwards
 * its callbacks to the controller hooks.
 */
public abstract class ManualOpeningService extends BaseOpeningController {

    public static int counter = 1;

    public static int value;

    /**
     * Obtained once per instance from the LoggerFactory singleton and named after the simple name
     * ManualOpeningService, even when a subclass is instantiated.
     */
    public final Logger log = LoggerFactory.getInstance().getLogger(ManualOpeningService.class.getSimpleName());

    /**
     * Created with the service and returned by createTrigger on every call. It is separate from
     * the inherited BaseTrigger in trigger, which createTrigger here does not return.
     */
    public final ManualTrigger manualTrigger = new ManualTrigger();

    /**
     * Returns the manual opening trigger.
     *
     * @return trigger instance
     */
    @Override
    public OpeningTrigger createTrigger() {
        // Order matters here, because getManualTrigger rewrites counter before the next line reads
        // it. From value 0, counter goes to 93, then to 113 and 121 inside getManualTrigger, so
        // value ends at (121 + 5) % 128 = 126.
        counter = (value + 93) % 128;

        OpeningTrigger trigger = getManualTrigger();

        value = (counter + 5) % 128;

        return trigger;
    }

    public ManualOpeningTrigger getManualTrigger() {
        int current = value;
        counter = (current + 113) % 128;

        ManualOpeningTrigger trigger = manualTrigger;

        int iIncrement = current + 121;
        counter = iIncrement % 128;
        if (iIncrement % 2 == 0) {
            throw null;
        }

        return trigger;
    }

    @Override
    public final OrigoOpeningTriggerAction createOpeningAction(ScannedReader scannedReader) {
        // Reads and writes this class's counter and value. super.createOpeningAction separately
        // updates BaseOpeningController.value from the base counter.
        int iIncrement = counter + 105;
        value = iIncrement % 128;

        // Because this override is final, every subclass gets exactly what the base method builds.
        OrigoOpeningTriggerAction action = super.createOpeningAction(scannedReader);
        if (iIncrement % 2 != 0) {
            throw null;
        }
        return action;
    }

    public final class ManualTrigger extends ManualOpeningTrigger {

        public static int counter = 1;

        public static int value;

        public ManualOpeningService owner = ManualOpeningService.this;

        @Override
        public final void onCreate() {
            int iIncrement = (value ^ 105) + ((value & 105) << 1);
            counter = iIncrement % 128;

            // The parent's onCreate runs before the hook, the same order BaseTrigger uses.
            super.onCreate();

            owner.markCreated();

            int iIncrement2 = (counter & 104) + (counter | 104);
            value = (iIncrement2 - 1) % 128;

        }

        @Override
        public final void onStart() {
            int iIncrement = value + (100) - (1);
            counter = iIncrement % 128;

            super.onStart();

            owner.markStarted();

            if (iIncrement % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }

            int iIncrement2 = (counter & 23) + (counter | 23);
            value = iIncrement2 % 128;
            if (iIncrement2 % 2 != 0) {
                throw null;
            }

        }

        @Override
        public final void onStop() {
            int iIncrement = (value ^ 113) + ((value & 113) << 1);
            counter = iIncrement % 128;

            owner.markStopped();

            super.onStop();

            int iIncrement2 = counter + 120 - 1;
            value = iIncrement2 % 128;
            if (iIncrement2 % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }

        }

        @Override
        public final void onReadersInRange() {
            int iIncrement = ((value | 47) << 1) - (value ^ 47);
            counter = iIncrement % 128;

            owner.markReadersInRange();

            int iIncrement2 = counter + (15) - (1) - 0 - 1;
            value = iIncrement2 % 128;
            if (iIncrement2 % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }

        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            ScannedReader scannedReader = new ScannedReader(reader);
            // owner is typed ManualOpeningService, whose createOpeningAction is final, so the SDK
            // always gets a() of the base no-opening wrapper.
            OpeningTriggerAction action = owner.createOpeningAction(scannedReader).a();

            int iIncrement = counter + (79);
            value = iIncrement % 128;

            return action;
        }

        @Override
        public final void onNoReadersInRange() {
            int iIncrement = (value ^ 9) + ((value & 9) << 1);
            counter = iIncrement % 128;

            owner.markNoReaders();

            int iIncrement2 = ((counter | 21) << 1) - (counter ^ 21);
            value = iIncrement2 % 128;

        }

        @Override
        public final void onSessionFinished(String sessionId, OpeningStatus status,
                                            OpeningType type) {
            int iIncrement = (counter ^ 43) + ((counter & 43) << 1);
            value = iIncrement % 128;

            OrigoOpeningStatus.openingStatus(status);
            OrigoOpeningType.openingType(type);

            owner.markSessionFinished();

            if (iIncrement % 2 != 0) {
                throw null;
            }

            int iIncrement2 = ((value | 43) << 1) - (value ^ 43);
            counter = iIncrement2 % 128;
            if (iIncrement2 % 2 == 0) {
                throw null;
            }

        }

        @Override
        public final void onDestroy() {
            int iIncrement = (value & 123) + (value | 123);
            counter = iIncrement % 128;

            owner.markDestroyed();

            super.onDestroy();

            int iIncrement2 = (value & 45) + (value | 45);
            counter = iIncrement2 % 128;

        }

    }

}
