/*
 * One temperature zone of a device, with an optional location name and unit plus target, minimum
 * and maximum values, parceled so that Device can embed a list of them. Device.writeToParcel calls
 * writeToParcel for each zone, and Device's CREATOR calls createFromParcel, so both sides must
 * keep the order of two strings followed by three floats.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class TemperatureZone(var locationName: String? = null,
                      var unit: String? = null,
                      var targetTemperature: Float,
                      var minTemperature: Float,
                      var maxTemperature: Float) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(locationName)
        writeString(unit)
        writeFloat(targetTemperature)
        writeFloat(minTemperature)
        writeFloat(maxTemperature)
    }

    companion object CREATOR : Parcelable.Creator<TemperatureZone> {
        override fun createFromParcel(parcel: Parcel): TemperatureZone = with(parcel) {
            TemperatureZone(
                locationName = readString(),
                unit = readString(),
                targetTemperature = readFloat(),
                minTemperature = readFloat(),
                maxTemperature = readFloat()
            )
        }

        override fun newArray(size: Int): Array<TemperatureZone?> {
            return arrayOfNulls(size)
        }
    }
}
