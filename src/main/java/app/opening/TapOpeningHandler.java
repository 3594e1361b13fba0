/*
 * Runs a tap trigger for BLE readers and turns each scanned reader into an opening action.
 * TapOpeningHandler owns one TapOpeningService, returns it as its trigger, and receives its
 * lifecycle and range callbacks as mark* calls. A scan reaches TapOpeningService.onScanReceived,
 * which calls createOpeningAction. That method calls handleScanReceived to get the base
 * TapOpeningTrigger decision and wraps the result, putting a fresh noOpening() action in place of
 * NONE. Each class keeps its own static state and nextState counters, which most methods advance
 * and branch on.
 */
package app.opening;

import android.content.Context;
import android.view.View;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

import cipher.CipherState;
import counters.SharedCounterState;
import log.Logger2;
import logging.LoggerFactory;

/**
 * Usable as a BaseOpeningController, so it can be passed to ScanConfigBuilder, and its
 * createTrigger result becomes one of the configuration's triggers.
 */
public final class TapOpeningHandler extends RangeOpeningController {
    // Counters driving the opaque branch checks below
    public static int state;
    public static int nextState;

    static {
        nextState = 1;
    }

    public final Logger2 logger;
    /**
     * The single trigger instance; createTrigger and getTapTrigger both return it, and it is bound
     * back to this handler.
     */
    public final TapOpeningService tapTrigger;

    public TapOpeningHandler(Context context) {
        logger = LoggerFactory.getInstance().getLogger(TapOpeningHandler.class.getSimpleName());
        tapTrigger = new TapOpeningService(context);
    }

    public static Logger2 getLogger(TapOpeningHandler tapOpeningHandler) {
        // Static accessor used by the inner service. v is state + 17, so from state 0 it is 17,
        // which is odd, and the logger is returned.
        int p = state;
        int i = p & 17;
        int i1 = (p ^ 17 | i) << 1;
        int i2 = -((p | 17) & ~i);
        int v = ((i1 | i2) << 1) - (i2 ^ i1);
        nextState = v % 128;
        Logger2 logger2 = tapOpeningHandler.logger;
        if (v % 2 != 0) {
            return logger2;
        }
        throw null;
    }

    @Override
    public final OpeningTrigger createTrigger() {
        int i = nextState;
        // v reduces to nextState + 111. The initial nextState of 1 gives 112, which is even, so
        // the trigger from getTapTrigger is returned.
        int v = ((i | 111) << 1) - ~-(~i & 111 | i & ~111) - 1;
        state = v % 128;
        if (v % 2 != 0) {
            TapOpeningTrigger tapTrigger = getTapTrigger();
            throw null;
        }
        return getTapTrigger();
    }

    @Override
    public final OrigoOpeningTriggerAction createOpeningAction(ScannedReader scannedReader) {
        // i is state + 47. From state 0 it is 47, which is odd and selects the scan-handling path.
        int i = state + 48 - 1;
        nextState = i % 128;
        OrigoOpeningTriggerAction origoTriggerAction = null;
        if (i % 2 != 0) {
            // Goes through handleScanReceived rather than onScanReceived. The service's
            // onScanReceived override calls back into this method, so the base decision has to be
            // reached through the explicit super call to avoid a loop.
            OpeningTriggerAction onScanReceived = tapTrigger.handleScanReceived(scannedReader.getReader());
            // A NONE action is replaced by a fresh noOpening() action before wrapping. Any other
            // action is wrapped unchanged further down.
            if (onScanReceived.action() == OpeningTriggerAction.OpeningAction.NONE) {
                int i2 = OrigoOpeningTriggerAction.b + 30;
                int i3 = ~i2 + ((i2 & ~0) << 1);
                int i4 = i3 % 128;
                int i5 = i3 % 2;
                OpeningTriggerAction noOpening = OpeningTriggerAction.noOpening();
                int t = SharedCounterState.counter;
                // v is SharedCounterState.counter + 21. An odd v with a non-null noOpening jumps
                // straight to the wrapping step.
                int v = (t & ~21 | ~t & 21) - ~-(-((t & 21) << 1)) - 1;
                int n = v % 128;
                returnNoOpening: {
                    wrapNoOpening: {
                        if (v % 2 != 0) {
                            if (noOpening != null) {
                                break wrapNoOpening;
                            }
                        } else {
                            int i6 = 38 / 0;
                            if (noOpening != null) {
                                break wrapNoOpening;
                            }
                        }
                        // If noOpening() returned null, the shared counter advances. When it is
                        // even, control leaves both blocks with origoTriggerAction still null, and
                        // null is returned.
                        n += 48;
                        int v2 = (n & ~0) + (n | 0xffffffff);
                        SharedCounterState.counter = v2 % 128;
                        if (v2 % 2 == 0) {
                            break returnNoOpening;
                        }
                        throw null;
                    }
                    origoTriggerAction = new OrigoOpeningTriggerAction(noOpening);
                    int i7 = n ^ 53;
                    int i8 = (n & 53 | i7) << 1;
                    int i9 = -i7;
                    // v3 is n + 53 and is stored back into the shared counter.
                    int v3 = ((i8 | i9) << 1) - (i9 ^ i8);
                    SharedCounterState.counter = v3 % 128;
                    int i10 = v3 % 2;
                }
                int b1 = OrigoOpeningTriggerAction.b;
                int i11 = b1 & 65;
                int i12 = b1 | 65;
                int v4 = (i11 ^ i12) + ((i12 & i11) << 1);
                int i13 = v4 % 128;
                if (v4 % 2 != 0) {
                    int i14 = 62 / 0;
                }
                int s = state;
                // v5 is state + 61, because the AND plus the OR of two numbers is their sum. It
                // becomes nextState.
                int v5 = (s & 61) + (s | 61);
                nextState = v5 % 128;
                int i15 = v5 % 2;
                return origoTriggerAction;
            }
            // Any action other than NONE is wrapped exactly as the base trigger returned it.
            OrigoOpeningTriggerAction origoTriggerAction2 = new OrigoOpeningTriggerAction(onScanReceived);
            int p = nextState;
            int i2 = p & 5;
            int i3 = p ^ 5 | i2;
            // i4 is nextState + 5 and becomes state.
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            state = i4 % 128;
            int i5 = i4 % 2;
            return origoTriggerAction2;
        }
        tapTrigger.handleScanReceived(scannedReader.getReader()).action();
        OpeningTriggerAction.OpeningAction opeAction = OpeningTriggerAction.OpeningAction.NONE;
        throw null;
    }

    public final class TapOpeningService extends TapOpeningTrigger {

        // Counters driving the opaque branch checks below
        public static int state;
        public static int nextState;

        /**
         * Set to the enclosing handler in the constructor. The callbacks use it and
         * TapOpeningHandler.this interchangeably.
         */
        public TapOpeningHandler handler;

        static {
            nextState = 1;
        }

        // Decodes an obfuscated string and stores it in outputBuffer[0]
        public static void decryptString(int msgLength, String requestId, String key, char keyIndex, Object[] outputBuffer) {
            char[] buffer = "".toCharArray();
            char[] keyArr = key.toCharArray();
            char[] requestIdArr = requestId.toCharArray();
            String decrypted;
            // CipherState.lock is held for the whole loop because CipherState.index is a static
            // cursor shared by every caller. Without the lock, two threads decoding at once would
            // advance each other's index.
            synchronized (CipherState.lock) {
                // Works on clones, so the caller's key array is not altered. The first key word is
                // XORed with keyIndex before the loop.
                char[] key2 = (char[]) keyArr.clone();
                char[] state = (char[]) buffer.clone();
                key2[0] = (char) (key2[0] ^ keyIndex);
                state[2] = (char) (state[2] + (char) msgLength);
                int requestIdLength = requestIdArr.length;
                char[] result = new char[requestIdLength];
                CipherState.index = 0;
                while (CipherState.index < requestIdLength) {
                    // Each step uses two of four rotating slots, index+2 and index+3 modulo 4. For
                    // example, index 0 uses slots 2 and 3, and index 1 uses slots 3 and 0.
                    int x = (CipherState.index + 2) % 4;
                    int y = (CipherState.index + 3) % 4;
                    // tmp is the remainder modulo 65535 of state[x] plus key2[index % 4] times
                    // 32718. state[y] takes the quotient of state[x] plus key2[y] times 32718,
                    // divided by 65535. tmp then replaces key2[y].
                    char tmp = (char) ((  ( state[x] + (key2[CipherState.index % 4] * 32718) )   % 65535));
                    state[y] = (char) ((   ((state[x] + (key2[y] * 32718)))/65535  ));
                    key2[y] = tmp;
                    // Each output char is the input char XORed with the newly updated key2[y] and
                    // 63405. The zero terms leave the value unchanged.
                    result[CipherState.index] = (char) (int) (requestIdArr[CipherState.index] ^ key2[y] ^ 0L ^ 0 ^ 63405);
                    CipherState.index++;
                }
                decrypted = new String(result);
            }
            // Written after the lock is released. outputBuffer needs at least one slot.
            outputBuffer[0] = decrypted;
        }

        public TapOpeningService(Context context) {
            super(context);
            handler = TapOpeningHandler.this;
        }

        @Override
        public final void onStop() {
            // i is nextState + 7. From the initial nextState of 1 it is 8, which is even, so the
            // handler is marked stopped before the base onStop runs and the method returns.
            int i = nextState + 7;
            state = i % 128;
            if (i % 2 == 0) {
                handler.markStopped();
                super.onStop();

                return;
            }
            handler.markStopped();
            super.onStop();
            throw null;
        }

        @Override
        public final void onStart() {
            int i = state + 77;
            nextState = i % 128;
            int i1 = i % 2;
            // The base onStart runs before the handler is marked started, the reverse of the order
            // in onStop.
            super.onStart();
            TapOpeningHandler.this.markStarted();
            int p = nextState + 125;
            state = p % 128;
            if (p % 2 != 0) {
                int i2 = 29 / 0;
            }
        }

        @Override
        public final void onReadersInRange() {
            int i = state + 17;
            nextState = i % 128;
            int i1 = i % 2;
            // Logs a message produced by decryptString through the handler's logger, then records
            // that readers are in range.
            Logger2 logger2 = TapOpeningHandler.getLogger(handler);

            int gidForName = android.os.Process.getGidForName("") + 1;
            char c = (char) (42882 - View.MeasureSpec.makeMeasureSpec(0, 0));

            Object[] objArr = new Object[1];

            decryptString(gidForName, "", "", c, objArr);
            logger2.log(((String) objArr[0]).intern());

            handler.markReadersInRange();
            // From state 0, nextState becomes 17 and i3 is 36, which is even, so the method
            // returns normally.
            int i3 = nextState + 19;
            state = i3 % 128;
            if (i3 % 2 == 0) {
                return;
            }
            throw null;
        }

        @Override
        public final void onNoReadersInRange() {
            int i = state + 35;
            nextState = i % 128;
            int i1 = i % 2;
            // Follows the same steps as onReadersInRange with a different decoded message, and
            // ends in markNoReaders.
            Logger2 logger = TapOpeningHandler.getLogger(handler);

            int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1704429755;
            char v1 = (char) (65183 - View.MeasureSpec.makeMeasureSpec(0, 0));
            Object[] objArr = new Object[1];
            String t1 = "";
            decryptString(i2, t1, "", v1, objArr);

            logger.log(((String) objArr[0]).intern());
            handler.markNoReaders();
            int i3 = state + 89;
            nextState = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void onCreate() {
            // v is nextState + 89. From 1 it is 90, which is even, so the base onCreate runs, the
            // handler is marked created and the method returns.
            int v = nextState + 89;
            state = v % 128;
            if (v % 2 == 0) {
                super.onCreate();
                TapOpeningHandler.this.markCreated();
                return;
            }
            super.onCreate();
            TapOpeningHandler.this.markCreated();

            int i2 = 12 / 0;

        }

        @Override
        public final void onDestroy() {
            int v = nextState + 101;
            state = v % 128;
            int res = v % 2;

            // The handler is marked destroyed before the base onDestroy runs, the same order as in
            // onStop.
            TapOpeningHandler.this.markDestroyed();
            super.onDestroy();
            int v3 = state + 85;
            nextState = v3 % 128;
            int i2 = v3 % 2;
        }

        @Override
        public final void onSessionFinished(String openingRequestId, OpeningStatus openingStatus, OpeningType openingType) {
            // v is nextState + 57. From 1 it is 58, which is even, so the second block below runs.
            int v = nextState + 57;
            state = v % 128;
            if (v % 2 != 0) {
                BaseOpeningController baseOpeningController = handler;
                OrigoOpeningStatus.openingStatus(openingStatus);
                OrigoOpeningType.openingType(openingType);
                baseOpeningController.markSessionFinished();
                int i2 = 83 / 0;

                return;
            }
            BaseOpeningController baseOpeningController2 = handler;
            OrigoOpeningStatus.openingStatus(openingStatus);
            OrigoOpeningType.openingType(openingType);
            // The handler is told only that the session finished. The status and type go to the
            // OrigoOpeningStatus and OrigoOpeningType helpers, not to the handler.
            baseOpeningController2.markSessionFinished();

        }

        /**
         * Explicit entry to the base TapOpeningTrigger.onScanReceived that bypasses the override
         * below. createOpeningAction relies on this to get the library's own decision.
         */
        public final OpeningTriggerAction handleScanReceived(Reader reader) {
            int n = nextState + 77;
            state = n % 128;
            int i1 = n % 2;
            OpeningTriggerAction scanAction = super.onScanReceived(reader);
            int n2 = nextState + 69;
            state = n2 % 128;
            int i2 = n2 % 2;

            return scanAction;
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // Every scan the library delivers is turned into an action by the handler and
            // unwrapped with a() back to the library type. The counter update after it does not
            // change the result.
            OpeningTriggerAction scanAction = handler.createOpeningAction(new ScannedReader(reader)).a();
            int i = state + 65;
            nextState = i % 128;
            int i1 = i % 2;
            return scanAction;
        }
    }

    public final TapOpeningTrigger getTapTrigger() {
        int i = nextState;
        int i1 = i & 3;
        int i2 = (i | 3) & ~i1;
        int i3 = -(-(i1 << 1));
        // v reduces to nextState + 3. From 1 it is 4, which is even, so the shared service is
        // returned.
        int v = (i2 ^ i3) + ((i2 & i3) << 1);
        int s = v % 128;
        state = s;
        if (v % 2 == 0) {
            TapOpeningService tapOpeningService = tapTrigger;
            int i5 = s & 13;
            // n is state + 13 and becomes nextState.
            int n = ((s | 13) & ~i5) - ~(i5 << 1) - 1;
            nextState = n % 128;
            int i6 = n % 2;

            return tapOpeningService;
        }
        throw null;
    }
}
