/*
 * Names one command for one device within a scene, and makes it Parcelable as five strings written
 * and read in the same order.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class SceneAction(
  var deviceId: String = "",
  var vendor: String = "",
  var deviceName: String = "",
  var deviceType: String? = "",
  var command: String = ""
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order here must match createFromParcel, since SceneData also writes its actions inline
   * through this method.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(deviceId)
    out.writeString(vendor)
    out.writeString(deviceName)
    out.writeString(deviceType)
    out.writeString(command)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SceneAction> = SceneActionCreator()
  }

  class SceneActionCreator : Parcelable.Creator<SceneAction> {

    override fun createFromParcel(parcel: Parcel): SceneAction {
      // Only deviceType is nullable; the other four are non-null properties, so their strings are
      // read back with !!.
      val deviceId = parcel.readString()!!
      val vendor = parcel.readString()!!
      val deviceName = parcel.readString()!!
      val deviceType = parcel.readString()
      val command = parcel.readString()!!
      return SceneAction(deviceId, vendor, deviceName, deviceType, command)
    }

    override fun newArray(size: Int): Array<SceneAction?> {
      return arrayOfNulls(size)
    }
  }
}
