/*
 * Supplies the twist-and-go opening trigger for a manual opening service and chooses which BLE
 * reader that trigger should target. The controller builds one ReaderTrigger when it is
 * constructed, and createTrigger, getManualTrigger and getTwistAndGoTrigger hand back that same
 * instance while advancing the static sequence counters. When getClosestReader is called, it lists
 * readers from the registry cached in ReaderCatalog and loads a JSON exclusion list from
 * SecurePrefs. It marks each reader by matching its address against that list, sorts the readers
 * and returns the first one. Strings it needs are rebuilt at run time by decode routines that
 * share static cipher state under locks.
 */
package app.opening;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.ManualOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.TwistAndGoOpeningTrigger;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import checks.NullChecks;
import ciphers.BitCipherState;
import ciphers.ShiftCipherState;
import app.keys.MobileKeysManager;
import app.keys.ReaderRegistry;
import logging.Logger;
import logimpl.DefaultLoggerFactory;
import logsetup.LoggerFactory;
import readers.ReaderCatalog;
import readers.ReaderComparator;
import readers.ReaderListType;
import app.secure.SecurePrefs;

/**
 * The static sequence and sequenceIndex fields are shared by every controller instance, and the
 * inner trigger also advances them from getClosestReader.
 */
public final class OpeningController extends ManualOpeningService {

    /**
     * The logger is named after this class; the inner trigger reaches it through its owner
     * reference to log the chosen reader.
     */
    public final Logger log = ((DefaultLoggerFactory) LoggerFactory.getInstance()).getLogger(OpeningController.class.getSimpleName());

    /**
     * A single trigger is created per controller in the constructor, and every trigger getter
     * returns this same object.
     */
    public final ReaderTrigger readerTrigger;
    public static int sequence;
    public static int sequenceIndex = 1;

    public OpeningController(Context context) {
        readerTrigger = new ReaderTrigger(context);
    }

    @Override
    public final OpeningTrigger createTrigger() {
        // Parity of sequence + 57 selects the branch that returns the shared trigger, and the sum
        // reduced mod 128 becomes sequenceIndex; for example, sequence 10 gives 67, which is odd
        // and is stored as 67.
        int sequenceIndex = sequence + 57;
        OpeningController.sequenceIndex = sequenceIndex % 128;
        if (sequenceIndex % 2 != 0) {
            return getTwistAndGoTrigger();
        }
        getTwistAndGoTrigger();
        throw null;
    }

    @Override
    public final ManualOpeningTrigger getManualTrigger() {
        // The same scheme with an offset of 65: sequence 2 gives 67, which is odd, so the shared
        // trigger is fetched.
        int sequenceIndex = sequence + 66 - 1;
        OpeningController.sequenceIndex = sequenceIndex % 128;
        if (sequenceIndex % 2 != 0) {
            TwistAndGoOpeningTrigger twistAndGoTrigger = getTwistAndGoTrigger();
            int current = OpeningController.sequenceIndex;
            // These bitwise steps compute current + 65: with current 67, 67 & 65 = 65 and 67 | 65
            // = 67, their sum is 132, and sequence becomes 4.
            int sequenceIndex2 = current & 65;
            int sequenceIndex3 = current ^ 65 | sequenceIndex2;
            int next = (sequenceIndex2 ^ sequenceIndex3) + ((sequenceIndex3 & sequenceIndex2) << 1);
            sequence = next % 128;
            if (next % 2 != 0) {
                int i2 = 89 / 0;
            }
            return twistAndGoTrigger;
        }
        getTwistAndGoTrigger();
        throw null;
    }

    public final TwistAndGoOpeningTrigger getTwistAndGoTrigger() {
        // (a | 29) + (a & 29) equals a + 29, so sequenceIndex 1 yields sequence 30, and the next
        // line adds 7 in the same way, giving 37.
        sequence = ((sequenceIndex | 29) + (sequenceIndex & 29)) % 128;
        TwistAndGoOpeningTrigger readerTrigger2 = readerTrigger;
        sequenceIndex = (((sequence & 7) << 1) + (sequence ^ 7)) % 128;
        return readerTrigger2;
    }

    /**
     * This is the trigger the SDK works with; it overrides only reader selection and borrows the
     * enclosing controller's logger.
     */
    public final class ReaderTrigger extends TwistAndGoOpeningTrigger {

        public static int counter;
        public static int sharedIndex = 1;
        /**
         * The character table that decode slices from, using the start and length in its params.
         */
        public static char[] table = {};
        /**
         * Holds the enclosing controller so getClosestReader can log through its logger and update
         * its sequence counters.
         */
        public OpeningController owner;

        public ReaderTrigger(Context context) {
            super(context);
            this.owner = OpeningController.this;
        }

        /**
         * Decodes a string from the character table using the given parameters and key,
         * storing the result in result[0].
         */
        public static void decode(int[] params, String key, Object[] result) {
            byte[] bytes;
            try {
                bytes = key.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            String decoded;
            // The loops use the shared static BitCipherState.index as their counter, so the lock
            // keeps two threads from overwriting each other's position.
            synchronized (BitCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                // The output starts as the slice table[start, start + length); if the slice runs
                // past the table, arraycopy throws.
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] mixed = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the input char, plus the key byte when that byte
                    // is 1, minus the previous output char; for example, inputs 3 (byte 1) and 5
                    // (byte 0) give 7, then 10 - 7 = 3.
                    while (BitCipherState.index < length) {
                        int position = BitCipherState.index;
                        if (bytes[position] == 1) {
                            mixed[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            mixed[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = mixed[position];
                        BitCipherState.index = position + 1;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This rotates left by rotation: with length 5 and rotation 2, [a,b,c,d,e]
                    // becomes [c,d,e,a,b].
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (subtrahend > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        int position = BitCipherState.index;
                        // Every char is lowered by params[2], which is the same value as
                        // subtrahend.
                        chars[position] -= params[2];
                        BitCipherState.index = position + 1;
                    }
                }
                decoded = new String(chars);
            }
            // The result is returned through the one-element out array so the caller can intern
            // it.
            result[0] = decoded;
        }

        /**
         * Builds a ScannedReader for every reader the registry lists and flags each one against
         * the stored exclusion list. It sorts them with ReaderComparator and returns the SDK
         * Reader ranked first, or null when no readers are listed.
         */
        @Override
        public final Reader getClosestReader() {
            Objects.requireNonNull(owner);
            int i = ManualOpeningService.actionCounter + 41;
            ManualOpeningService.triggerCounter = i % 128;
            Objects.requireNonNull(ReaderCatalog.getMatcher());
            int i2 = ReaderCatalog.index + 35;
            ReaderCatalog.state = i2 % 128;
            // The reader registry is fetched from MobileKeysManager on first use and then cached
            // in the static ReaderCatalog.registry.
            if (ReaderCatalog.registry == null) {
                ReaderCatalog.registry = MobileKeysManager.getInstance().getReaderConnection();
            }
            ReaderRegistry readerRegistry = ReaderCatalog.registry;
            Objects.requireNonNull(readerRegistry);
            List<Reader> listReaders = readerRegistry.controller.listReaders();
            ArrayList scannedReaderList = new ArrayList<>();
            Objects.requireNonNull(ReaderCatalog.getMatcher());
            byte keyByte = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 30);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16;
            Object[] keyResult = new Object[1];
            // Decodes the preference key that is later used to read the exclusion list.
            ReaderCatalog.decode(keyByte, keyLength, keyResult);
            String str = ((String) keyResult[0]).intern();

            // Inline decoding of the default value
            int shift = View.getDefaultSize(0, 0) + 1;
            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 280;
            int length = 2 - Color.red(0);
            Object[] defaultResult = new Object[1];
            char[] source = "".toCharArray();
            String decoded;
            // ShiftCipherState.index and shift are static and shared, so this decoding runs under
            // their lock, the same way decode guards BitCipherState.
            synchronized (ShiftCipherState.lock) {
                char[] chars = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    ShiftCipherState.current = source[ShiftCipherState.index];
                    // Each source char is raised by offset and then lowered by 188 before the
                    // rotation.
                    chars[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                    int position = ShiftCipherState.index;
                    chars[position] -= 188;
                    ShiftCipherState.index = position + 1;
                }
                // The rotation is left by shift, using the same two arraycopy calls as decode:
                // with length 2 and shift 1, [x,y] becomes [y,x].
                if (shift > 0) {
                    ShiftCipherState.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int firstShift = ShiftCipherState.shift;
                    System.arraycopy(copy, 0, chars, length - firstShift, firstShift);
                    int secondShift = ShiftCipherState.shift;
                    System.arraycopy(copy, secondShift, chars, 0, length - secondShift);
                }
                // The final step reverses the rotated chars, so the last rotated char becomes the
                // first char of the string.
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    int position = ShiftCipherState.index;
                    reversed[position] = chars[length - position - 1];
                    ShiftCipherState.index = position + 1;
                }
                decoded = new String(reversed);
            }
            defaultResult[0] = decoded;
            String str2 = ((String) defaultResult[0]).intern();

            int prefsStep = SecurePrefs.counter + 99;
            SecurePrefs.sharedIndex = prefsStep % 128;
            int keyNameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
            Object[] keyNameResult = new Object[1];
            SecurePrefs.Codec.decode("", keyNameLength, keyNameResult);
            // The key and the default value are both checked with NullChecks.checkNotNull before
            // they are used, each together with its own decoded name.
            NullChecks.checkNotNull(str, ((String) keyNameResult[0]).intern());
            int defaultNameLength = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] defaultNameResult = new Object[1];
            SecurePrefs.Codec.decode("", defaultNameLength, defaultNameResult);
            NullChecks.checkNotNull(str2, ((String) defaultNameResult[0]).intern());
            SecurePrefs prefs = SecurePrefs.getInstance();
            Logger prefsLogger = SecurePrefs.getLogger();
            StringBuilder builder = new StringBuilder();
            byte prefixKey = (byte) (10 - KeyEvent.normalizeMetaState(0));
            int prefixLength = 5 - Color.red(0);
            Object[] prefixResult = new Object[1];
            SecurePrefs.Codec.decodeKeyed("", prefixKey, prefixLength, prefixResult);
            // The log line is a decoded prefix, then the key, then a decoded suffix.
            StringBuilder message = builder.append(((String) prefixResult[0]).intern()).append(str);
            int suffixLength = 20 - ExpandableListView.getPackedPositionChild(0L);
            Object[] suffixResult = new Object[1];
            SecurePrefs.Codec.decode("", suffixLength, suffixResult);
            prefsLogger.logMessage(message.append(((String) suffixResult[0]).intern()).toString());
            // Reads the stored exclusion JSON under key str, with str2 passed as the default
            // value.
            String exclusionsJson = SecurePrefs.preferencesOf(prefs).getString(str, str2);
            int codecStep = SecurePrefs.Codec.counter + 75;
            SecurePrefs.Codec.index = codecStep % 128;
            int i16 = SecurePrefs.sharedIndex + 1;
            SecurePrefs.counter = i16 % 128;
            if (i16 % 2 == 0) {
                int i17 = 17 / 0;
            }
            // Parses the JSON into a list whose type comes from ReaderListType, for use by the
            // matcher.
            List exclusions = (List) new Gson().fromJson(exclusionsJson, new ReaderListType().getType());
            int catalogStep = ReaderCatalog.index + 115;
            ReaderCatalog.state = catalogStep % 128;
            if (catalogStep % 2 != 0) {
                throw null;
            }
            Iterator<Reader> iterator = listReaders.iterator();
            int registryStep = ReaderRegistry.counter + 31;
            ReaderRegistry.index = registryStep % 128;
            while (iterator.hasNext()) {
                Reader reader = iterator.next();
                ScannedReader scannedReader = new ScannedReader(reader);
                // With an empty exclusion list the matcher is not called and the reader's flag
                // keeps the value set by its constructor.
                if (!exclusions.isEmpty()) {
                    int matchStep = ReaderRegistry.counter + 121;
                    ReaderRegistry.index = matchStep % 128;
                    if (matchStep % 2 != 0) {
                        scannedReader.flag = ReaderCatalog.getMatcher().match(exclusions, scannedReader.getAddress());
                        int i21 = 76 / 0;
                    } else {
                        scannedReader.flag = ReaderCatalog.getMatcher().match(exclusions, scannedReader.getAddress());
                    }
                }
                // Every listed reader is added whatever its flag, so the flags only mark readers
                // and the sort decides which one comes first.
                scannedReaderList.add(scannedReader);
                int addStep = ReaderRegistry.index + 5;
                ReaderRegistry.counter = addStep % 128;
            }
            Logger registryLogger = readerRegistry.logger;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int countLabelLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 27610;
            Object[] countLabelResult = new Object[1];
            ReaderRegistry.decode("", countLabelLength, countLabelResult);
            // Logs the number of readers returned by the registry, which equals the size of the
            // scanned list.
            registryLogger.logCount(((String) countLabelResult[0]).intern(), listReaders.size());
            int sortStep = ReaderCatalog.state + 121;
            ReaderCatalog.index = sortStep % 128;
            // The reader returned is whichever one ReaderComparator.COMPARATOR places first.
            Collections.sort(scannedReaderList, ReaderComparator.COMPARATOR);
            int afterSortStep = ReaderCatalog.index + 123;
            int state = ReaderCatalog.state = afterSortStep % 128;
            int finalStep = state + 73;
            ReaderCatalog.index = finalStep % 128;
            ScannedReader scannedReader3;
            // When the registry lists no readers there is no candidate, and the method returns
            // null at the end.
            if (!scannedReaderList.isEmpty()) {
                int pickStep = ManualOpeningService.triggerCounter + 37;
                ManualOpeningService.actionCounter = pickStep % 128;
                scannedReader3 = (ScannedReader) scannedReaderList.get(0);
            } else {
                scannedReader3 = null;
            }
            OpeningController openingController = owner;
            int sequenceStep = OpeningController.sequenceIndex + 126 - 1;
            int sequenceValue = sequenceStep % 128;
            OpeningController.sequence = sequenceValue;
            Logger logger = openingController.log;
            if (sequenceStep % 2 != 0) {
                throw null;
            }
            // (v ^ 0x15) + ((v & 0x15) << 1) equals v + 21, so sequenceValue 4 gives 25.
            int indexStep = (sequenceValue ^ 0x15) + ((sequenceValue & 0x15) << 1);
            OpeningController.sequenceIndex = indexStep % 128;
            if (indexStep % 2 == 0) {
                int i4 = 41 / 0;
            }
            int[] labelParams = {};
            Object[] labelResult = new Object[1];
            // Decodes the label for the log line that reports the chosen reader.
            decode(labelParams, "", labelResult);
            String intern = ((String) labelResult[0]).intern();
            String intern2;
            // The log value is the chosen reader's address, or a decoded fallback string when no
            // reader was chosen.
            if (scannedReader3 != null) {
                int addressStep = counter + 43;
                sharedIndex = addressStep % 128;
                intern2 = scannedReader3.getAddress();
            } else {
                int[] fallbackParams = {};
                Object[] fallbackResult = new Object[1];
                decode(fallbackParams, "", fallbackResult);
                intern2 = ((String) fallbackResult[0]).intern();
                int fallbackStep = sharedIndex + 33;
                counter = fallbackStep % 128;
            }
            logger.logValue(intern, intern2);
            // The wrapped SDK Reader is unwrapped from its ScannedReader before it is returned.
            if (scannedReader3 != null) {
                int returnStep = sharedIndex + 61;
                counter = returnStep % 128;
                if (returnStep % 2 == 0) {
                    return scannedReader3.getReader();
                }
                scannedReader3.getReader();
                throw null;
            }
            return null;
        }

    }
}
