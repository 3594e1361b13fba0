/*
 * Copies the text of an existing string value, and toString prefixes it with a fixed extension
 * label.
 */
package bririza;

import rf.StringValue;

public final class VerisignCzagExtension extends StringValue {
    @Override
    public final String toString() {
        return android.support.v4.media.c_2.d("VerisignCzagExtension: ").append(this.getString()).toString();
    }

    public VerisignCzagExtension(StringValue value) {
        super(value.getString());
    }
}
