/*
 * A Parcelable pair of a code and its value, written and read back as two strings in the same
 * order.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class CodeValue(val code: String = "", val value: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(value)
    }

    class CodeValueCreator : Parcelable.Creator<CodeValue> {
        override fun createFromParcel(source: Parcel): CodeValue {
            // Kotlin evaluates the arguments left to right, so the first string read becomes code
            // and the second becomes value; a null string throws at !!.
            return CodeValue(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<CodeValue?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeValue> = CodeValueCreator()
    }
}
