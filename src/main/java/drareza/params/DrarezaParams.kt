/*
 * Carries four project strings across Android Parcels, and the writer and reader must keep the
 * same field order.
 */
package drareza.params

import android.os.Parcel
import android.os.Parcelable

class DrarezaParams(
    val apiKey: String = "",
    val projectCode: String = "",
    val projectName: String = "",
    val version: String = "",
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order is apiKey, projectCode, projectName, version; createFromParcel reads them back
     * by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiKey)
        out.writeString(projectCode)
        out.writeString(projectName)
        out.writeString(version)
    }

    internal class Creator : Parcelable.Creator<DrarezaParams?> {
        /**
         * Any null string read becomes empty, matching the constructor defaults.
         */
        override fun createFromParcel(parcel: Parcel): DrarezaParams? {
            return DrarezaParams(
                parcel.readString().orEmpty(), parcel.readString().orEmpty(),
                parcel.readString().orEmpty(), parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<DrarezaParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrarezaParams?> =
            DrarezaParams.Creator()
    }

}
