/*
 * Holds a room name and capacity, and its string form is just the name.
 */
package app.event

class Room(
    val name: String = "",
    val capacity: Long = 0
) {

    override fun toString(): String {
        return name
    }

}
