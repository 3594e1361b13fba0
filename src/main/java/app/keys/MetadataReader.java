/*
 * Reads fields from a mobile key's numbered metadata slots and turns them into strings, either as
 * text in a decoded charset or as one formatted unsigned value per byte. The constructor first
 * checks slot 17: it formats that slot's bytes and compares the result with a decoded string, and
 * the outcome becomes a flag. That flag then picks which decoding inputs bytesToString uses for
 * slots 13 and 14. Slot 12 goes to MetadataParser and slot 15 is formatted. Every method shares
 * the static counters and the decodeOffset value that decodeString reads. decodeString also shares
 * the EncodeState fields, which it guards with EncodeState.lock.
 */
package app.keys;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.MobileKey;

import java.nio.charset.Charset;

import encoding.EncodeState;
import app.store.i_2;
import metadata.MetadataParser;
import session.SessionData;

public final class MetadataReader {
    /**
     * decodeString subtracts this from every decoded character. The static initializer sets it to
     * 33 through resetDecodeOffset, so decoding depends on that initializer having run.
     */
    public static int decodeOffset;
    /**
     * These two counters are shared by all methods here. Each step adds a fixed amount to one of
     * them and stores the sum modulo 128 in the other, so for non-negative starting values both
     * stay in 0..127.
     */
    public static int stepCounter;
    public static int branchCounter;

    public MetadataReader(MobileKey mobileKey) {
        // Slot 17 decides the flag: a missing slot makes matched false without any comparison.
        byte[] additionalMetadata = mobileKey.getAdditionalMetadata(17);
        boolean matched = true;
        if (additionalMetadata != null) {
            String hex = bytesToHex(mobileKey.getAdditionalMetadata(17));
            int length = 1 - ImageFormat.getBitsPerPixel(0);
            int rotation = 2 - Color.red(0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The ternary is the signum of the packed position, so shift is 81, 80 or 79 for a
            // negative, zero or positive position.
            int shift = 80 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(length, rotation, "", shift, decoded);
            // matched stays true only when the formatted slot text equals the decoded string
            // exactly. intern() does not change the result of equals.
            if (!hex.equals(((String) decoded[0]).intern())) {
                matched = false;
            }
        } else {
            matched = false;
        }
        // Slots 13 and 14 are both converted with the same flag. The flag only selects which
        // decoded name, charset and message bytesToString uses.
        bytesToString(mobileKey.getAdditionalMetadata(13), matched);
        bytesToString(mobileKey.getAdditionalMetadata(14), matched);
        byte[] additionalMetadata2 = mobileKey.getAdditionalMetadata(12);
        // Adds 125 modulo 128. For example, stepCounter 10 gives 135 and branchCounter 7.
        int step = stepCounter + 125;
        branchCounter = step % 128;
        int parity = step % 2;
        // The 95/30 ternary is a null test: MetadataParser.parse runs only when slot 12 holds
        // bytes.
        if ((additionalMetadata2 == null ? 95 : 30) != 95) {
            MetadataParser.parse(additionalMetadata2);
            int innerStep = branchCounter + 77;
            stepCounter = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        // Slot 15 is formatted the same way as slot 17, but its text is not compared with
        // anything.
        byte[] additionalMetadata3 = mobileKey.getAdditionalMetadata(15);
        int nextStep = stepCounter + 115;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        bytesToHex(additionalMetadata3);
        int lastStep = stepCounter + 73;
        branchCounter = lastStep % 128;
        if ((lastStep % 2 == 0 ? 85 : 90) != 90) {
            try {
                int trap = 96 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Converts key bytes to text in one of two decoded configurations chosen by matched. Each
     * branch decodes a name and hands it to i_2.f with the bytes, then decodes a charset name and
     * looks up the Charset. It decodes a message and hands it to i_2.e, and finally builds the
     * string. Both branches also advance this class's counters and SessionData's counters.
     */
    public static String bytesToString(byte[] bytes, boolean matched) {
        int zero = 0;
        // Null input returns the empty string before any counter is touched.
        if ((bytes != null ? 0 : 1) != 0) {
            return "";
        }
        int step = stepCounter + 111;
        int next = step % 128;
        branchCounter = next;
        int parity = step % 2;
        if (matched) {
            next += 95;
            stepCounter = next % 128;
            int nextParity = next % 2;
            int[] encodedName = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The signum of the elapsed CPU time sets the decoded length: 7, 6 or 5 for a
            // negative, zero or positive reading.
            int nameLength = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decodedName = new Object[1];
            SessionData.decodeFromInts(encodedName, nameLength, decodedName);
            i_2.f(bytes, ((String) decodedName[0]).intern());
            int[] encodedCharset = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int charsetLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5;
            Object[] decodedCharset = new Object[1];
            SessionData.decodeFromInts(encodedCharset, charsetLength, decodedCharset);
            // Charset.forName throws if the decoded name is illegal or unsupported, so the whole
            // conversion depends on this decoded string naming an available charset.
            Charset charset = Charset.forName(((String) decodedCharset[0]).intern());
            long cpuTime = android.os.Process.getElapsedCpuTime();
            byte messageKey = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 16);
            int messageLength = 16 - View.getDefaultSize(0, 0);
            Object[] decodedMessage = new Object[1];
            SessionData.decodeFromChars("", messageKey, messageLength, decodedMessage);
            i_2.e(charset, ((String) decodedMessage[0]).intern());
            // String(byte[], Charset) replaces malformed or unmappable input with the charset's
            // replacement text instead of throwing.
            String text = new String(bytes, charset);
            // This also advances SessionData's own static counters, so this method shares state
            // with that class and not only with its own fields.
            int decoderStep = SessionData.stepCounter + 67;
            SessionData.branchCounter = decoderStep % 128;
            int decoderParity = decoderStep % 2;
            int endStep = branchCounter + 69;
            stepCounter = endStep % 128;
            if ((endStep % 2 == 0 ? 1 : zero) == 1) {
                return text;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        int[] encodedName = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5;
        Object[] decodedName = new Object[1];
        SessionData.decodeFromInts(encodedName, nameLength, decodedName);
        i_2.f(bytes, ((String) decodedName[0]).intern());
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216. Adding 16777267 gives 51, so the
        // charset key byte is 51.
        byte charsetKey = (byte) (Color.rgb(0, 0, 0) + 16777267);
        int charsetLength = TextUtils.getOffsetAfter("", 0) + 9;
        Object[] decodedCharset = new Object[1];
        SessionData.decodeFromChars("", charsetKey, charsetLength, decodedCharset);
        Charset charset = Charset.forName(((String) decodedCharset[0]).intern());
        // View.getDefaultSize(0, 0) returns the size 0 for an unspecified measure spec, which
        // makes the key 43.
        byte messageKey = (byte) (View.getDefaultSize(0, 0) + 43);
        // The shifted timeout contributes 0 for any double-tap timeout below 65536 ms, which gives
        // a message length of 20.
        int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
        Object[] decodedMessage = new Object[1];
        SessionData.decodeFromChars("", messageKey, messageLength, decodedMessage);
        i_2.e(charset, ((String) decodedMessage[0]).intern());
        String text = new String(bytes, charset);
        int decoderStep = SessionData.branchCounter + 21;
        SessionData.stepCounter = decoderStep % 128;
        int decoderParity = decoderStep % 2;
        int endStep = branchCounter + 73;
        stepCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 92 : 68) != 92) {
            return text;
        }
        try {
            int trap = 64 / 0;
            return text;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds one formatted piece per byte, in input order. A null array yields the empty string,
     * and an empty array also yields the empty string because the loop never runs.
     */
    public static String bytesToHex(byte[] bytes) {
        int step = branchCounter + 109;
        stepCounter = step % 128;
        int parity = step % 2;
        if (bytes != null) {
            StringBuilder builder = new StringBuilder();
            int length = bytes.length;
            int index = 0;
            // The 63/71 ternary is simply index < length.
            while ((index < length ? 63 : 71) != 71) {
                int loopStep = stepCounter + 47;
                branchCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                byte value = bytes[index];
                long realtime = SystemClock.elapsedRealtimeNanos();
                // The clock signum sets the format length: for a positive elapsedRealtimeNanos
                // reading it is 5 - 1 = 4.
                int formatLength = 5 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                // A touch slop below 256 contributes 0 after the shift, which leaves a rotation of
                // 4.
                int rotation = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                long laterRealtime = SystemClock.elapsedRealtimeNanos();
                int shift = 97 - (laterRealtime < 0L ? -1 : laterRealtime == 0L ? 0 : 1);
                Object[] format = new Object[1];
                decodeString(formatLength, rotation, "", shift, format);
                // Masking with 0xff passes the byte as unsigned, so byte -1 is formatted as 255
                // and byte 16 as 16.
                builder.append(String.format(((String) format[0]).intern(), Integer.valueOf(value & 0xff)));
                index++;
                int endStep = branchCounter + 77;
                stepCounter = endStep % 128;
                int endParity = endStep % 2;
            }
            return builder.toString();
        }
        return "";
    }

    // Shifts every character, then rotates the result left by the given number of places
    public static void decodeString(int length, int rotation, String encoded, int shift, Object[] out) {
        // Requires encoded to hold at least length characters and rotation to be no more than
        // length. Otherwise the array reads or copies go out of bounds.
        char[] chars = encoded.toCharArray();
        String result;
        // The loop index and current character live in static EncodeState fields. Holding the lock
        // keeps two concurrent calls from overwriting each other's index.
        synchronized (EncodeState.lock) {
            char[] decoded = new char[length];
            EncodeState.index = 0;
            while (true) {
                int index = EncodeState.index;
                if (index >= length) {
                    break;
                }
                EncodeState.current = chars[index];
                // Each output character is input + shift - decodeOffset, and the char cast wraps
                // modulo 65536. For example, 'A' (65) with shift 80 and offset 33 becomes 112.
                decoded[EncodeState.index] = (char) (EncodeState.current + shift);
                int position = EncodeState.index;
                decoded[position] -= decodeOffset;
                EncodeState.index = position + 1;
            }
            // A rotation of zero or less leaves the order unchanged. With rotation 2, "abcde" is
            // copied so that "cde" comes first and "ab" goes last, giving "cdeab".
            if (rotation > 0) {
                EncodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int tail = EncodeState.rotation;
                System.arraycopy(copy, 0, decoded, length - tail, tail);
                int head = EncodeState.rotation;
                System.arraycopy(copy, head, decoded, 0, length - head);
            }
            result = new String(decoded);
        }
        // The result is returned through out[0], so callers must pass an array with at least one
        // slot.
        out[0] = result;
    }

    /**
     * Sets the offset that decodeString subtracts. The static initializer calls this before any
     * decoding can run.
     */
    public static void resetDecodeOffset() {
        decodeOffset = 33;
    }

    static {
        // Runs once when the class loads: it seeds branchCounter with 1 and fixes decodeOffset at
        // 33.
        branchCounter = 1;
        resetDecodeOffset();
        ViewConfiguration.getScrollDefaultDelay();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getEdgeSlop();
        int step = stepCounter + 73;
        branchCounter = step % 128;
        int parity = step % 2;
    }
}
