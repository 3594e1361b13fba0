/*
 * Builds a fixed lookup of five strings once, when Holder is initialised, and exposes it through
 * the interface's instance field. Holder's static block creates a SparseArray whose instance
 * initializer calls decode five times. Each call gets five arguments computed from platform calls
 * with constant inputs, and each interned result is stored under keys 0 to 4. decode produces
 * characters by walking a shared byte table and uses the static fields of DecodeState as its
 * working variables, so every call holds DecodeState.LOCK. Readers then fetch a string with
 * strings.get(key).
 */
package app.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.decode.DecodeState;

public interface ObfuscatedStrings {
    /**
     * Reading this field forces Holder's static initialisation, which fills strings before
     * INSTANCE is read here.
     */
    Holder instance = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE;
        /**
         * Holds keys 0 to 4 only; a get with any other key returns null, as SparseArray does for
         * missing keys.
         */
        public static final SparseArray<String> strings;

        static {
            preload();
            TextUtils.indexOf("", '0');
            Color.green(0);
            android.os.Process.getThreadPriority(0);
            View.MeasureSpec.getMode(0);
            ViewConfiguration.getFadingEdgeLength();
            ViewConfiguration.getDoubleTapTimeout();
            INSTANCE = new Holder();
            // An initial capacity of 5 matches the five append calls below.
            strings = new SparseArray<String>(5) {
                // Single table shared by every decode call; both the optional length lookup and
                // the character loop read from it.
                public static byte[] table = {-16, -16, -16, -16, -16};

                {
                    // Each group computes the XOR byte, table position, length argument, additive
                    // shift and first-character argument from platform calls, then decodes and
                    // stores the result.
                    byte b = (byte) View.getDefaultSize(0, 0);
                    int i = 304574427 + Color.rgb(0, 0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 19;
                    short s = (short) (ExpandableListView.getPackedPositionChild(0L) + 36);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i3 = -1524932066 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] objArr = new Object[1];
                    decode(b, i, i2, s, i3, objArr);
                    // intern() makes each stored string the canonical instance, so equal strings
                    // elsewhere are the same reference.
                    append(0, ((String) objArr[0]).intern());

                    byte b2 = (byte) KeyEvent.normalizeMetaState(0);
                    int iLastIndexOf = TextUtils.lastIndexOf("", '0') + 287797213;
                    int offsetBefore = TextUtils.getOffsetBefore("", 0) - 18;
                    short s2 = (short) (TextUtils.getCapsMode("", 0, 0) - 44);
                    int i4 = -1524932083 - ExpandableListView.getPackedPositionType(0L);
                    Object[] objArr2 = new Object[1];
                    decode(b2, iLastIndexOf, offsetBefore, s2, i4, objArr2);
                    append(1, ((String) objArr2[0]).intern());

                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    byte b3 = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int edgeSlop = 287797213 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int offsetAfter = TextUtils.getOffsetAfter("", 0) - 18;
                    short s3 = (short) (KeyEvent.normalizeMetaState(0) + 70);
                    int indexOf = -1524932079 - TextUtils.indexOf("", '0', 0);
                    Object[] objArr3 = new Object[1];
                    decode(b3, edgeSlop, offsetAfter, s3, indexOf, objArr3);
                    append(2, ((String) objArr3[0]).intern());

                    byte b4 = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int deadChar = KeyEvent.getDeadChar(0, 0) + 287797214;
                    int blue = Color.blue(0) - 18;
                    float length = PointF.length(0.0F, 0.0F);
                    short s4 = (short) (42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    int alpha = Color.alpha(0) - 1524932064;
                    Object[] objArr4 = new Object[1];
                    decode(b4, deadChar, blue, s4, alpha, objArr4);
                    append(3, ((String) objArr4[0]).intern());

                    byte b5 = (byte) KeyEvent.normalizeMetaState(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i5 = 287797215 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int i6 = -18 - Color.alpha(0);
                    float minVolume = AudioTrack.getMinVolume();
                    short s5 = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i7 = -1524932081 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] objArr5 = new Object[1];
                    decode(b5, i5, i6, s5, i7, objArr5);
                    append(4, ((String) objArr5[0]).intern());
                }

                // Rebuilds one entry from the table; the result is stored in objArr[0].
                public static void decode(byte b, int i, int i2, short s, int i3, Object[] objArr) {
                    String result;
                    // index, current, previous and position are DecodeState statics, so concurrent
                    // decodes without this lock would overwrite each other's progress.
                    synchronized (DecodeState.LOCK) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // count is the number of characters to produce; if it comes out as -1, the
                        // length is instead read from the table entry at i - 287797211, plus 17.
                        int count = i2 + 17;
                        boolean fromTable = count == -1;
                        if (fromTable) {
                            count = (byte) (table[i - 287797211] + 17);
                        }
                        // A count of zero or less yields an empty string.
                        if (count > 0) {
                            int start;
                            try {
                                // The start position comes from the helper and is raised by one
                                // when the length was read from the table.
                                start = androidx.appcompat.widget.d_2.a(i, count, -2, -287797211) + (fromTable ? 1 : 0);
                            } catch (Throwable e) {
                                throw new IllegalMonitorStateException();
                            }
                            DecodeState.index = start;
                            // The first character depends only on i3, not on the table.
                            stringBuilder.append(DecodeState.current = (char) (i3 + 1524932151));
                            DecodeState.previous = DecodeState.current;
                            DecodeState.position = 1;
                            while (DecodeState.position < count) {
                                byte b2 = table[DecodeState.index--];
                                // Each further character is the previous one plus the table byte
                                // after adding s and XOR-ing with b; the table is read from start
                                // downward, one byte per character.
                                stringBuilder.append(DecodeState.current = (char) (DecodeState.previous + ((byte) (b2 + s) ^ b)));
                                DecodeState.previous = DecodeState.current;
                                DecodeState.position++;
                            }
                        }
                        result = stringBuilder.toString();
                    }
                    // result is a local value, so this assignment needs no lock.
                    objArr[0] = result;
                }
            };
        }

        public static void preload() {}
    }
}
