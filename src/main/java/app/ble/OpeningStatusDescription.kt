/*
 * Builds a text for an OpeningStatus from a fixed prefix plus its toString.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ble.OpeningStatus

fun OpeningStatus.description(): String = ".parseOpeningStatus() $this"
