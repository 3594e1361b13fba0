/*
 * Wraps a bit-string value plus an integer type; toString uses the inherited string for a nonzero
 * type, otherwise the first data byte in hex, e.g. byte -1 shows ff.
 */
package bririza;

import rf.BitStringValue;

public final class NetscapeCertType extends BitStringValue {
    public final int type;

    @Override
    public final String toString() {
        int certType = this.type;
        return certType != 0 ? this.getString() : android.support.v4.media.c_2.d("NetscapeCertType: 0x").append(Integer.toHexString(this.data[0] & 255)).toString();
    }

    public NetscapeCertType(BitStringValue value, int type) {
        super(value.getBytes(), value.padBits);
        this.type = type;
    }
}
