/*
 * Iterates a ShortArray from front to back, keeping the read position in index.
 */
package unnamed

import java.util.NoSuchElementException

private class ShortArrayIterator(val array: ShortArray) : ShortIteratorBase() {
    /** Returns `true` if the iteration has more elements. */
    override operator fun hasNext(): Boolean = index < array.size

    override fun nextShort(): kotlin.Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already run, so undo it; a failed read past the end leaves index at
            // array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    private var index = 0
}
