/*
 * Base model for every appliance and light: it holds the shared fields that subclasses fill in,
 * plus the icon they override. writeToParcel writes the fields in a fixed order and CREATOR reads
 * them back in that same order, so a change to one side needs the matching change on the other.
 * CREATOR always builds a plain Device, so fields declared only in subclasses are not part of the
 * parcel.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable
import com.jalletia.parkplace.R

/**
 * Base device
 */
open class Device(var name: String,
             var status: String? = "",
             var healthStatus: String? = "online",
             var enabled: Boolean? = true,
             var supportedActions: List<String>? = null, /** Dishwasher, Dryer, Hob, RangeHood, Washer **/
             var program: String? = null, /** Dishwasher, Dryer, Hob, RangeHood, Washer **/
             var remainingTime: String? = null, /** Dryer, Washer **/
             var temperatures: List<TemperatureZone>? = null,
             var fspeed: String? = null,
             var mode: String? = null
) : Parcelable {

    /**
     * Subclasses override this getter to pick their own drawable; the base class returns the
     * generic icon.
     */
    open val iconId: Int
        get() = R.drawable.icon_generic_32x32_4x

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(status)
        writeString(healthStatus)
        // The local copy allows a smart cast. The nullable Boolean is written as a presence flag
        // and then its value: true gives 1,1, false gives 1,0 and null gives a single 0.
        val enabled = enabled
        if (enabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (enabled) 1 else 0)
        }
        writeStringList(supportedActions)
        writeString(program)
        writeString(remainingTime)
        // The list goes out as a presence flag, then its size, then each zone's own data in turn;
        // null writes only 0.
        val temperatures = temperatures
        if (temperatures == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(temperatures.size)
            for (temp in temperatures) {
                temp.writeToParcel(dest, flags)
            }
        }
        writeString(fspeed)
        writeString(mode)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device = with(parcel) {
            Device(
                name = readString()!!,
                status = readString(),
                healthStatus = readString(),
                enabled = if (readInt() == 0) null else readInt() != 0,
                supportedActions = createStringArrayList(),
                program = readString(),
                remainingTime = readString(),
                temperatures = if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<TemperatureZone>(size).apply {
                        for(i in 0 until size) {
                            add(TemperatureZone.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                fspeed = readString(),
                mode = readString()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
