/*
 * Reports a KEY_ISSUED statistics event whose verified BLE opening types map has one entry with
 * the value 1. The constructor builds that entry's key by XOR-ing characters under XorState.lock.
 * The static counters lastIndex and nextIndex are stepped modulo 128 on class load, on
 * construction and on each map read, and their parity picks the branch taken.
 */
package app.events;

import android.graphics.Color;
import android.text.TextUtils;

import com.hid.origo.statistics.BaseStatisticsEvent;
import com.hid.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.Map;

import app.decode.XorState;

public final class KeyIssuedEvent extends BaseStatisticsEvent {
    public static int lastIndex;
    /**
     * Set once by initDecodeKey in the static block, before any constructor runs.
     */
    public static long decodeKey;
    public static int nextIndex;
    public final Map<String, Number> bleOpeningTypes;

    static {
        nextIndex = 1;
        initDecodeKey();
        Color.alpha(0);
        int next = lastIndex + 29;
        nextIndex = next % 128;
        int parity = next % 2;
    }

    public KeyIssuedEvent() {
        super(StatisticsEvent.EventType.KEY_ISSUED);
        int next = lastIndex + 115;
        nextIndex = next % 128;
        int parity = next % 2;
        final int eol = TextUtils.lastIndexOf("", '0');
        final int n = 49626 - eol;
        int flag = 1;
        final Object[] array = new Object[1];
        final char[] charArray = "".toCharArray();
        String decoded;
        // XORs each character with its position times the key and with the decode key
        synchronized (XorState.lock) {
            XorState.key = n;
            char[] chars = new char[charArray.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= charArray.length) {
                    break;
                }
                chars[index] = (char) (int) (charArray[index] ^ XorState.key * index ^ decodeKey);
                XorState.index++;
            }
            decoded = new String(chars);
        }
        array[0] = decoded;
        // intern returns the pooled instance of the key; the resulting map is immutable and holds
        // exactly one entry.
        final Map<String, Number> singletonMap = Collections.singletonMap(((String) array[0]).intern(), 1);
        int check = nextIndex + 67;
        lastIndex = check % 128;
        if ((check % 2 == 0 ? 0 : flag) == 0) {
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
        int next = last + 35;
        nextIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            Map<String, Number> map = this.bleOpeningTypes;
            last += 87;
            nextIndex = last % 128;
            int parity = last % 2;
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void initDecodeKey() {
        KeyIssuedEvent.decodeKey = 2022863348902626408L;
    }


}
