package app.permissions

import android.os.Parcel
import android.os.Parcelable

/**
 * Pagination metadata that can be passed between Android components inside a Parcel.
 */
class Page(
    /** the total number of elements on all pages   */
    val totalElements: Int,
    /** is this the first page  */
    val first: Boolean,
    /** the total number of available pages  */
    val totalPages: Int,
    /** the number of records in the current page  */
    var numberOfElements: Int,
    /** is this the last page  */
    val last: Boolean,
    /** does this page have more results  */
    val hasNext: Boolean,
    /** the number of requested results per page  */
    val size: Int,
    /** does this page have previous results  */
    val hasPrevious: Boolean,
    /** the actual page number of the records returned  */
    val number: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order, with booleans as 1 or 0. The parcel constructor must
     * read them back in exactly this order, or values shift into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalElements)
        out.writeInt(if (first) 1 else 0)
        out.writeInt(totalPages)
        out.writeInt(numberOfElements)
        out.writeInt(if (last) 1 else 0)
        out.writeInt(if (hasNext) 1 else 0)
        out.writeInt(size)
        out.writeInt(if (hasPrevious) 1 else 0)
        out.writeInt(number)
    }

    /**
     * Any nonzero int reads back as true, so only 0 gives false.
     */
    protected constructor(parcel: Parcel) : this(
        totalElements = parcel.readInt(),
        first = parcel.readInt() != 0,
        totalPages = parcel.readInt(),
        numberOfElements = parcel.readInt(),
        last = parcel.readInt() != 0,
        hasNext = parcel.readInt() != 0,
        size = parcel.readInt(),
        hasPrevious = parcel.readInt() != 0,
        number = parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page {
                return Page(parcel)
            }

            // Slots start as null; the platform fills them afterwards.
            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }
    }
}
