/*
 * Lists the permission groups the app requests, each pairing the manifest permission strings sent
 * in one request with labels meant for the user. Labels do not match permissions one to one:
 * CoarseLocation asks for two permissions under one label, and Bluetooth asks for three under two.
 */
package app.permissions

import android.Manifest

sealed class PermissionType(
    @JvmField val permissions: Array<String>,
    @JvmField val labels: Array<String>
) {

    object Microphone : PermissionType(
        permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
        labels = arrayOf("Microphone")
    )

    object Camera2 : PermissionType(
        permissions = arrayOf(Manifest.permission.CAMERA),
        labels = arrayOf("Camera")
    )

    object Contacts : PermissionType(
        permissions = arrayOf(Manifest.permission.READ_CONTACTS),
        labels = arrayOf("Contacts")
    )

    /**
     * One request covers phone state, fine location and storage, with one label per permission in
     * the same order.
     */
    object PhoneState : PermissionType(
        permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        labels = arrayOf("Read Phone State", "Location", "Storage")
    )

    object CoarseLocation : PermissionType(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        arrayOf("Location")
    )

    object BackgroundLocation : PermissionType(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        ),
        arrayOf("Location")
    )

    object FineLocation : PermissionType(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        arrayOf("Location")
    )

    object Bluetooth : PermissionType(
        arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
        ),
        arrayOf("Bluetooth", "Location")
    )

    object Storage : PermissionType(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ),
        arrayOf("Storage")
    )

    object Notification2 : PermissionType(
        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        arrayOf("Notification")
    )

    companion object {
        // Holds all ten types, builds the list on the first read of value and returns that same
        // list afterwards.
        val allTypes = lazy {
            listOf(
                Microphone,
                Camera2,
                Contacts,
                PhoneState,
                CoarseLocation,
                BackgroundLocation,
                FineLocation,
                Bluetooth,
                Storage,
                Notification2
            )
        }
    }
}
