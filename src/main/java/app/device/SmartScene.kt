/*
 * Parcelable scene entry holding an id, name, logo URL, vendor, optional scene data and an
 * expanded flag, written to the parcel in a fixed order that the Parcel constructor reads back.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

class SmartScene(
	var id: Long = 0,
	var name: String = "",
	var logoUrl: String = "",
	var vendor: String = "",
	var smartSceneData: SceneData?,
	var expanded: Boolean = false
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		if (parcel.readInt() == 0) null else SceneData.CREATOR.createFromParcel(parcel),
		parcel.readInt() != 0
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(id)
		dest.writeString(name)
		dest.writeString(logoUrl)
		dest.writeString(vendor)
		// Null scene data becomes a single 0 int; otherwise a 1 is written, followed by
		// SceneData's own parcel output, matching the reader's check.
		smartSceneData?.let { scene ->
			dest.writeInt(1)
			scene.writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		dest.writeInt(if (expanded) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<SmartScene> {
		override fun createFromParcel(parcel: Parcel): SmartScene {
			return SmartScene(parcel)
		}

		override fun newArray(size: Int): Array<SmartScene?> {
			return arrayOfNulls(size)
		}
	}
}
