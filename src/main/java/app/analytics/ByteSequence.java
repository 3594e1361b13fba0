/*
 * Wraps a byte array as a value: equality and hash use the array contents, ordering compares
 * length first and then bytes one by one, and toString formats each byte in turn. Every method
 * also reads and rewrites the shared static seed fields through arithmetic checks, but no returned
 * value depends on them. compareTo only casts and delegates to compareBytes, so both give the same
 * order.
 */
package app.analytics;

import androidx.core.app.b_2;

import java.util.Arrays;

public class ByteSequence implements Comparable {
    public static int seedA = 58;
    public static int seedB = 1;
    public static int seedC = 2;
    public static int seedD;
    /**
     * Holds the caller's array itself, since the constructor assigns it without copying, so
     * changing that array later changes equality, hash and order.
     */
    public final byte[] bytes;

    @Override
    public int compareTo(Object object) {
        if ((seedA + seedB) * seedA % seedC != seedD) {
            seedA = 7;
            seedD = 42;
        }
        if (b_2.a(seedB, seedA, seedA, seedC) != seedD) {
            seedA = 74;
            seedD = getConstantA();
        }
        // A non-ByteSequence argument fails the cast with ClassCastException, and null fails
        // inside compareBytes when its bytes are read.
        return compareBytes((ByteSequence) object);
    }

    public ByteSequence(byte[] byArray) {
        this.bytes = byArray;
    }

    public static int getConstantA() {
        return 56;
    }

    public static int getConstantB() {
        return 2;
    }

    public static int getConstantC() {
        return 1;
    }

    public static int getConstantD() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        try {
            if ((seedB + seedA) * seedA % seedC != 0) {
                seedA = 96;
                seedD = 51;
            }
            // Null and objects of other types are unequal, since instanceof is false for them.
            boolean bl = object instanceof ByteSequence;
            try {
                if (!bl) return false;
            } catch (Exception exception) {
                throw exception;
            }
            try {
                // Compares contents, so two instances over distinct arrays that hold the same
                // bytes are equal.
                boolean bl2 = Arrays.equals(this.bytes, ((ByteSequence) object).bytes);
                if (!bl2) return false;
            } catch (Exception exception) {
                throw exception;
            }
            if ((seedB + seedA) * seedA % seedC != 0) {
                seedA = ByteSequence.getConstantA();
                seedD = ByteSequence.getConstantA();
            }
            return true;
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves this method as it is and needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int hashCode() {
        if (ByteSequence.getConstantA() * (seedB + ByteSequence.getConstantA()) % seedC != seedD) {
            if ((seedA + ByteSequence.getConstantC()) * seedA % seedC != seedD) {
                seedA = ByteSequence.getConstantA();
                seedD = ByteSequence.getConstantA();
            }
            seedA = 39;
            seedD = 55;
        }
        try {
            byte[] byArray = this.bytes;
            try {
                // Hashing the same contents that equals compares keeps the hashes of equal
                // instances equal.
                return Arrays.hashCode(byArray);
            } catch (Exception exception) {
                throw exception;
            }
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public String toString() {
        // Presized at two characters per byte; each byte is passed to String.format with a pattern
        // that StringDecoder builds from the literal and the two key values.
        StringBuilder stringBuilder = new StringBuilder(this.bytes.length * 2);
        for (byte by : this.bytes) {
            stringBuilder.append(String.format(StringDecoder.decodeWithTwoKeys(",67|", (char) (KeyTableB.getKey() ^ 0xb61971c0), (char) (KeyTableA.getKey() ^ 0xe2ad92d2)), by));
            if ((seedA + seedB) * seedA % ByteSequence.getConstantB() != seedD) {
                seedA = ByteSequence.getConstantA();
                seedD = 64;
            }
            if ((seedA + seedB) * seedA % seedC == 0) continue;
            seedA = 33;
            seedD = 3;
        }
        return stringBuilder.toString();
    }

    public int compareBytes(ByteSequence byteSequence) {
        // Length decides first, and only its sign is kept: lengths 3 and 5 give n = -2, so this
        // returns -1.
        int n = this.bytes.length - byteSequence.bytes.length;
        if ((seedA + seedB) * seedA % seedC != ByteSequence.getConstantD()) {
            seedA = 63;
            seedD = 58;
        }
        if (n != 0) {
            return n < 0 ? -1 : 1;
        }
        int n2 = 0;
        while (n2 < this.bytes.length) {
            // Bytes are signed, so 0x7F minus 0x80 is 127 - (-128) = 255 and 0x80 sorts before
            // 0x7F; the raw difference is returned, not just its sign.
            int n3 = this.bytes[n2] - byteSequence.bytes[n2];
            if (n3 != 0) {
                return n3;
            }
            if ((seedA + seedB) * seedA % ByteSequence.getConstantB() != seedD) {
                seedA = ByteSequence.getConstantA();
                seedD = 24;
            }
            ++n2;
        }
        // Reached only for equal lengths with every byte equal, which includes two empty arrays.
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
