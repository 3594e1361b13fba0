/*
 * Wraps a scanned Reader so controllers receive one object whose getters delegate to it. getReader
 * returns the wrapped instance, while getRssi and getAddress call reader.rssi() and
 * reader.address(). Each getter also updates the class-wide counter and value statics, reduced
 * modulo 128.
 */
package app.opening;

import com.assaabloy.mobilekeys.api.ble.Reader;

/**
 * Holder for a {@link Reader} reported by a scan.
 */
public final class ScannedReader {

    public static int counter = 1;

    public static int value;

    public final Reader reader;

    public boolean flag = false;

    /**
     * There is no null check, so a null reader is stored, and getRssi or getAddress then throws
     * NullPointerException.
     */
    public ScannedReader(Reader reader) {
        this.reader = reader;
    }

    public Reader getReader() {
        int current = counter;
        int iIncrement = (current & 55) + (current | 55);
        value = iIncrement % 128;

        Reader reader = this.reader;

        int iIncrement2 = (current ^ 42) + ((current & 42) << 1) - 1;
        value = iIncrement2 % 128;

        return reader;
    }

    public int getRssi() {
        int iIncrement = (value & 107) + (value | 107);
        counter = iIncrement % 128;

        int rssiValue = reader.rssi();

        int iIncrement2 = (value ^ 27) + ((value & 27) << 1);
        counter = iIncrement2 % 128;
        if (iIncrement2 % 2 == 0) {
            throw null;
        }

        return rssiValue;
    }

    public String getAddress() {
        int iIncrement = (counter & 55) + (counter | 55);
        value = iIncrement % 128;

        String addressResult = reader.address();

        if (iIncrement % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        int iIncrement2 = value + 22 - 1;
        counter = iIncrement2 % 128;

        return addressResult;
    }

}
