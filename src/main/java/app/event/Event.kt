/*
 * Describes a single event, with its timing, venue, host, capacity and sharing details, and lets
 * it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair that must stay in lock step. Fields are written and read by
 * position, so any added, removed or reordered field has to change both in the same order.
 */
package app.event

import android.os.Parcel
import android.os.Parcelable

class Event(
    val id: Long = 0,
    val name: String = "",
    val from: Long = 0,
    val to: Long = 0,
    val venue: String = "",
    val message: String = "",
    val imagePath: String? = null,
    val icsPath: String = "",
    val hostName: String = "",
    val hostMobileNumber: String = "",
    val activated: Boolean = false,
    val cancelled: Boolean = false,
    val capacity: Long = 0,
    val code: String = "",
    val condoUnitId: Int = 0,
    val eventUrl: String = "",
    val shareText: String = "",
    val isEditable: Boolean = false,
    val isCancellable: Boolean = true,
    val registeredCount: Long = 0
): VisitorItem(0), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans travel as ints, 1 for true and 0 for false, and are read back with != 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(name)
        writeLong(from)
        writeLong(to)
        writeString(venue)
        writeString(message)
        // imagePath is the only nullable field and is read without !!, while every other string is
        // asserted non-null on read.
        writeString(imagePath)
        writeString(icsPath)
        writeString(hostName)
        writeString(hostMobileNumber)
        writeInt(if (activated) 1 else 0)
        writeInt(if (cancelled) 1 else 0)
        writeLong(capacity)
        writeString(code)
        writeInt(condoUnitId)
        writeString(eventUrl)
        writeString(shareText)
        writeInt(if(isEditable) 1 else 0)
        writeInt(if(isCancellable) 1 else 0)
        writeLong(registeredCount)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return with(parcel) {
                Event(
                    readLong(),
                    readString()!!,
                    readLong(),
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    readLong(),
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
