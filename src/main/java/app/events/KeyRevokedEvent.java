/*
 * Reports a KEY_REVOKED statistics event whose verified BLE opening types map has one entry with
 * the value -1. The constructor derives a shift, an offset and a length from platform calls. Under
 * EncodeState.lock it then shifts each character's value, rotates the array left and reverses it
 * to form the entry's key. Static counters lastIndex and nextIndex step modulo 128 on class load,
 * on construction and on each map read.
 */
package app.events;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hid.origo.statistics.BaseStatisticsEvent;
import com.hid.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.Map;

import app.decode.EncodeState;

public final class KeyRevokedEvent extends BaseStatisticsEvent {
    public static int decodeKey;
    public static int nextIndex = 1;
    public static int lastIndex;
    public final Map<String, Number> bleOpeningTypes;

    static {
        // decodeKey must be set before any instance is built, and the static block runs first.
        initDecodeKey();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getPressedStateDuration();
        int next = nextIndex + 125;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 88 : 17) == 88) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public KeyRevokedEvent() {
        super(StatisticsEvent.EventType.KEY_REVOKED);
        int next = lastIndex + 43;
        nextIndex = next % 128;
        int parity = next % 2;
        int shift = 5 - View.resolveSizeAndState(0, 0, 0);
        int offset = 106 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        // length fixes the size of every working array and how many characters are read from the
        // encoded array.
        int length = KeyEvent.keyCodeFromString("") + 9;
        final Object[] array = new Object[1];
        final char[] encoded = "".toCharArray();
        String decoded;
        // Offsets, rotates and reverses the encoded characters to build the map key
        synchronized (EncodeState.lock) {
            char[] shifted = new char[length];
            EncodeState.index = 0;
            while (true) {
                int index = EncodeState.index;
                if (index >= length) {
                    break;
                }
                EncodeState.current = encoded[index];
                // Each char gets offset added and decodeKey subtracted, wrapping within the 16-bit
                // char range.
                shifted[EncodeState.index] = (char) (EncodeState.current + offset);
                int position = EncodeState.index;
                shifted[position] -= decodeKey;
                EncodeState.index = position + 1;
            }
            // Moves the first shift characters to the end, e.g. length 4 and shift 1 turn "abcd"
            // into "bcda"; it runs only for a positive shift, and shift must not exceed length for
            // the copies to stay in bounds.
            if (shift > 0) {
                EncodeState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int count = EncodeState.shift;
                System.arraycopy(copy, 0, shifted, length - count, count);
                int start = EncodeState.shift;
                System.arraycopy(copy, start, shifted, 0, length - start);
            }
            char[] reversed = new char[length];
            EncodeState.index = 0;
            while (true) {
                int index = EncodeState.index;
                if (index >= length) {
                    break;
                }
                // Writes the last shifted char first, e.g. "bcda" becomes "adcb".
                reversed[index] = shifted[length - index - 1];
                index++;
                EncodeState.index = index;
            }
            decoded = new String(reversed);
        }
        array[0] = decoded;
        final Map<String, Number> singletonMap = Collections.singletonMap(((String) array[0]).intern(), -1);
        int check = lastIndex + 67;
        nextIndex = check % 128;
        if ((check % 2 == 0 ? 29 : 59) != 29) {
            this.bleOpeningTypes = singletonMap;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Map<String, Number> verifiedBleOpeningTypes() {
        int last = lastIndex;
        int next = last + 69;
        nextIndex = next % 128;
        int parity = next % 2;
        Map<String, Number> map = this.bleOpeningTypes;
        int following = last + 15;
        nextIndex = following % 128;
        int followingParity = following % 2;
        return map;
    }

    public static void initDecodeKey() {
        KeyRevokedEvent.decodeKey = 8;
    }


}
