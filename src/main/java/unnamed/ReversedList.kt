package unnamed

// Read-only view of the given list with its elements in reverse order.
open class ReversedList<T>(private val list: List<T>) : AbstractList<T>() {
    override val size: Int get() = list.size
    /**
     * Index 0 maps to the last element. With size 4, index 1 reads list[2].
     */
    override fun get(index: Int): T = list[size - index - 1]
}
