package app.paging

import android.os.Parcel
import android.os.Parcelable

/**
 * Paging information of a result page.
 *
 * @param totalElements total number of elements over all pages
 * @param first whether this is the first page
 * @param totalPages total number of pages
 * @param numberOfElements number of elements on this page
 * @param last whether this is the last page
 * @param hasNext whether a next page exists
 * @param size configured page size
 * @param hasPrevious whether a previous page exists
 * @param number number of this page
 */
class Page(
        @get:JvmName("getTotalElements")
        val totalElements: Int,

        @get:JvmName("getFirst")
        val first: Boolean,

        @get:JvmName("getTotalPages")
        val totalPages: Int,

        @get:JvmName("getNumberOfElements")
        var numberOfElements: Int,

        @get:JvmName("getLast")
        val last: Boolean,

        @get:JvmName("getHasNext")
        val hasNext: Boolean,

        @get:JvmName("getSize")
        val size: Int,

        @get:JvmName("getHasPrevious")
        val hasPrevious: Boolean,

        @get:JvmName("getNumber")
        val number: Int) : Parcelable {


    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** Writes the fields in constructor order; booleans as 1 or 0. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel exactly. Adding, removing or moving a field on
        // one side only shifts every later value into the wrong field.
        parcel.writeInt(totalElements)
        parcel.writeInt(if (first) 1 else 0)
        parcel.writeInt(totalPages)
        parcel.writeInt(numberOfElements)
        parcel.writeInt(if (last) 1 else 0)
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(size)
        parcel.writeInt(if (hasPrevious) 1 else 0)
        parcel.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = PageCreator()
    }

    /**
     * Creates [Page] instances from a [Parcel].
     */
    class PageCreator : Parcelable.Creator<Page> {
        /**
         * Reads a [Page] from the [Parcel].
         */
        override fun createFromParcel(parcel: Parcel): Page {
            // Fields are read in the order writeToParcel writes them. Any nonzero int becomes
            // true.
            return Page(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        /**
         * Creates an array of [Page].
         */
        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
