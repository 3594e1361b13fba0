/*
 * Lets an activity record cross component or process boundaries by flattening its five fields into
 * an Android Parcel and rebuilding them through the CREATOR.
 */
package condo

import android.os.Parcel
import android.os.Parcelable

class Activity2(
    var id: Long = 0,
    var activityType: String = "",
    var activityDate: Long = 0,
    var activityName: String = "",
    var imageID: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them (long, string, long, string,
     * int), so a field added on one side must be added to the other at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(activityType)
        out.writeLong(activityDate)
        out.writeString(activityName)
        out.writeInt(imageID)
    }

    class ActivityCreator : Parcelable.Creator<Activity2> {
        override fun createFromParcel(p: Parcel): Activity2 {
            return Activity2(
                p.readLong(),
                p.readString()!!,
                p.readLong(),
                p.readString()!!,
                p.readInt()
            )
        }

        override fun newArray(size: Int): Array<Activity2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity2> = ActivityCreator()
    }
}
