package app.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A smart-home device as the backend sends it. data is the device state as JSON text, keyed like
 * the fields of the Device classes (status, healthStatus, supportedActions, program,
 * remainingTime, temperatures, fspeed, mode, level, color, battery, temperature, airQuality,
 * supportedModes). deviceData is filled from it by updateDataObj().
 */
class SmartDevice(
    var id: Long = 0,
    var deviceId: String = "",
    var vendor: String = "",
    var deviceType: String = "",
    var name: String = "",
    var data: String? = null,
    var updatedDate: Long = 0,
    var deviceEvents: ArrayList<HistoryEvent>? = null,
    var supportsScene: Boolean? = null,
    var supportsRoutines: Boolean = false,
    var areaName: String? = null,
    var tuyaIcon: String? = null,
    var activeRoutinesCount: Long = 0,
    var smartDeviceGroup: DeviceGroup = DeviceGroup(),
    var loading: Boolean = false,
    var checked: Boolean = false
) : Parcelable {

    var deviceData: Device = Device(name)

    val isLoading: Boolean
        get() = loading

    /**
     * Reads data (null or empty counts as "{}") into the Device class of deviceType. Keys missing
     * from data stay null in deviceData; its name is the device's name.
     */
    fun updateDataObj() {
        deviceData = Gson().fromJson(if (data.isNullOrEmpty()) "{}" else data, dataClass(deviceType))
        deviceData.name = name
    }

    override fun describeContents() = 0

    /**
     * Order must match createFromParcel. deviceData goes as JSON of its own class, so it comes
     * back as the same Device subclass with every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(id)
        writeString(deviceId)
        writeString(vendor)
        writeString(deviceType)
        writeString(name)
        writeString(data)
        writeLong(updatedDate)
        writeTypedList(deviceEvents)
        writeValue(supportsScene)
        writeInt(if (supportsRoutines) 1 else 0)
        writeString(areaName)
        writeString(tuyaIcon)
        writeLong(activeRoutinesCount)
        smartDeviceGroup.writeToParcel(dest, flags)
        writeInt(if (loading) 1 else 0)
        writeInt(if (checked) 1 else 0)
        writeString(Gson().toJson(deviceData))
    }

    companion object CREATOR : Parcelable.Creator<SmartDevice> {
        /** The Device class each device type's data is read into; other types get a plain Device. */
        fun dataClass(deviceType: String): Class<out Device> = when (deviceType) {
            "SWITCH", "WATER_HEATER" -> SwitchDevice::class.java
            "DIMMER_SWITCH" -> DimmableLight::class.java
            "COLOR_CONTROL" -> ColorLight::class.java
            "LOCK" -> DoorLockDevice::class.java
            "BLINDS", "BLINDS_NO_STOP" -> Shades::class.java
            "SMOKE_SENSOR", "MOTION_SENSOR" -> SmokeDetector::class.java
            "AIRCON" -> AirconDeviceData::class.java
            "AIR_PURIFIER" -> AirPurifierDeviceData::class.java
            "REFRIGERATOR" -> FridgeDevice::class.java
            "OVEN" -> OvenDevice::class.java
            "STEAM_OVEN" -> SteamOven::class.java
            "MICROWAVE_OVEN" -> MicrowaveDevice::class.java
            "KITCHEN_HOB" -> Hob::class.java
            "KITCHEN_HOOD" -> RangeHood::class.java
            "DISH_WASHER" -> Dishwasher::class.java
            "WASHER" -> Washer::class.java
            "DRYER" -> Dryer::class.java
            "STYLER" -> Styler::class.java
            else -> Device::class.java
        }

        override fun createFromParcel(parcel: Parcel): SmartDevice = with(parcel) {
            SmartDevice(
                id = readLong(),
                deviceId = readString()!!,
                vendor = readString()!!,
                deviceType = readString()!!,
                name = readString()!!,
                data = readString(),
                updatedDate = readLong(),
                deviceEvents = createTypedArrayList(HistoryEvent.CREATOR),
                supportsScene = readValue(Boolean::class.java.classLoader) as Boolean?,
                supportsRoutines = readInt() != 0,
                areaName = readString(),
                tuyaIcon = readString(),
                activeRoutinesCount = readLong(),
                smartDeviceGroup = DeviceGroup.CREATOR.createFromParcel(parcel),
                loading = readInt() != 0,
                checked = readInt() != 0
            ).apply {
                deviceData = Gson().fromJson(readString(), dataClass(deviceType))
            }
        }

        override fun newArray(size: Int): Array<SmartDevice?> {
            return arrayOfNulls(size)
        }
    }
}
