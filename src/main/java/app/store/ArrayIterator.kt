/*
 * Walks an array from index zero to its end, one element per next call.
 */
package app.store

import java.util.NoSuchElementException

class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean {
        return (index < array.size)
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at the array size, so hasNext stays false and
            // later next calls keep throwing NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
