/*
 * Parcels one history entry as two longs and a string, and CREATOR reads them back in that same
 * order to rebuild it.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a device's history (SmartDevice.deviceEvents). type 0 and 1 are the lock's
 * unlocked and locked events.
 */
class HistoryEvent(
    var type: Long = 0,
    var eventDate: Long = 0,
    var descriptionText: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order type, eventDate, descriptionText must match the three reads in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(type)
        writeLong(eventDate)
        writeString(descriptionText)
    }

    companion object CREATOR : Parcelable.Creator<HistoryEvent> {
        override fun createFromParcel(parcel: Parcel): HistoryEvent = with(parcel) {
            // The !! holds because descriptionText is a non-null String, so a non-null value is
            // always written.
            HistoryEvent(readLong(), readLong(), readString()!!)
        }

        override fun newArray(size: Int): Array<HistoryEvent?> {
            return arrayOfNulls(size)
        }
    }
}
