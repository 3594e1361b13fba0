/*
 * Groups scene actions under a scene id, and parcels them as the id, then a count, then each
 * action inline.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class SceneData(
  var sceneId: String = "",
  var actions: ArrayList<SceneAction>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(sceneId)
    // The count tells createFromParcel how many actions follow; with two actions the parcel holds
    // the id, 2, and then ten strings.
    out.writeInt(actions.size)
    actions.forEach { it -> it.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SceneData> = SceneCreator()
  }

  class SceneCreator : Parcelable.Creator<SceneData> {

    override fun createFromParcel(parcel: Parcel): SceneData {
      val sceneId = parcel.readString()!!
      val actionCount = parcel.readInt()
      val actions = ArrayList<SceneAction>(actionCount)
      repeat(actionCount) {
        actions.add(SceneAction.CREATOR.createFromParcel(parcel))
      }
      return SceneData(sceneId, actions)
    }

    override fun newArray(size: Int): Array<SceneData?> {
      return arrayOfNulls(size)
    }
  }
}
