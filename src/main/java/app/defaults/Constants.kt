/*
 * Holds two fixed values as instance properties, readable only through a Constants instance.
 */
package app.defaults

class Constants {
    val initialValue = 17L
    val unsetIndex = -1
}
