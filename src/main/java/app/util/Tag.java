/*
 * Wraps a non-null string and returns it unchanged from toString. The constructor first builds a
 * short text from keyChars and a byte sequence, holding CharDecodeState.LOCK because the loop uses
 * that class's static counters. It then passes that text together with str to
 * app.store.Intrinsics.checkNotNullParameter.
 */
package app.util;

import android.text.TextUtils;

import app.decode.CharDecodeState;
import app.store.Intrinsics;

import java.io.UnsupportedEncodingException;

public final class Tag {
    public static char[] keyChars = {'\u0160', '\u014d', '\u0153'};
    public final String value;

    public Tag(String str) throws UnsupportedEncodingException {
        int offset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        byte[] bytes = "\u0083\u0082\u0081".getBytes("ISO-8859-1");
        String decoded;
        synchronized (CharDecodeState.LOCK) {
            char[] table = keyChars;
            char[] cArr = new char[CharDecodeState.length = bytes.length];
            CharDecodeState.position = 0;
            while (CharDecodeState.position < CharDecodeState.length) {
                int position = CharDecodeState.position;
                // Bytes are read in reverse order, each shifted by offset to index keyChars, and
                // 236 is subtracted from the character found.
                cArr[position] = (char) (table[bytes[(CharDecodeState.length - 1) - position] + offset] - 236);
                CharDecodeState.position = position + 1;
            }
            decoded = new String(cArr);
        }
        objArr[0] = decoded;
        Intrinsics.checkNotNullParameter(str, ((String) objArr[0]).intern());
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
