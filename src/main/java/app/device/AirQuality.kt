/*
 * Holds air readings and makes them Parcelable by writing the fields in a fixed order that
 * createFromParcel reads back in the same order.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class AirQuality(var pm1: Int,
                 var pm2: Int,
                 var pm10: Int,
                 var odor: String,
                 var humidity: Int,
                 var airQualityIndex: String? = null) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Any change to this order must be made in createFromParcel too, or fields are read into the
   * wrong slots.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(pm1)
    out.writeInt(pm2)
    out.writeInt(pm10)
    out.writeString(odor)
    out.writeInt(humidity)
    out.writeString(airQualityIndex)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AirQuality> = AirQualityCreator()
  }

  class AirQualityCreator : Parcelable.Creator<AirQuality> {

    override fun createFromParcel(parcel: Parcel): AirQuality {
      val pm1 = parcel.readInt()
      val pm2 = parcel.readInt()
      val pm10 = parcel.readInt()
      // Odor is read with !!, so a parcel holding a null odor fails here; only airQualityIndex may
      // be null.
      val odor =  parcel.readString()!!
      val humidity =  parcel.readInt()
      val airQualityIndex =  parcel.readString()
      return AirQuality(pm1, pm2, pm10, odor, humidity, airQualityIndex)
    }

    override fun newArray(size: Int): Array<AirQuality?> {
      return arrayOfNulls(size)
    }
  }
}
