/*
 * Copies the text of an existing string value, and toString prefixes it with a fixed
 * revocation-URL label.
 */
package bririza;

import rf.StringValue;

public final class NetscapeRevocationUrl extends StringValue {
    @Override
    public final String toString() {
        return android.support.v4.media.c_2.d("NetscapeRevocationURL: ").append(this.getString()).toString();
    }

    public NetscapeRevocationUrl(StringValue value) {
        super(value.getString());
    }
}
