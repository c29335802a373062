package unnamed

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    // The last char the step lands on, which is last itself only when the step reaches it.
    private val finalElement = last.code - (last.code - first.code) % step
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    val step: Int = step
    /**
     * An empty progression starts at finalElement with hasNext false, so the first nextChar
     * throws.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // finalElement is returned once, then hasNext turns false.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
