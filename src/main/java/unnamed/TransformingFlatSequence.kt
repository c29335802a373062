/*
 * Lazily flattens a sequence. Each source element goes through transformer, and iterator turns the
 * result into an inner Iterator whose items are emitted in order. Source elements whose inner
 * iterator is empty are skipped.
 */
package unnamed

internal class TransformingFlatSequence<T, R, E>(
    private val sequence: IterableSequence<T>,
    private val transformer: Transformer<T, R>,
    private val iterator: Transformer<R, Iterator<E>>
) : IterableSequence<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val iterator = sequence.iterator()
        var itemIterator: Iterator<E>? = null

        private fun ensureItemIterator(): Boolean {
            // Dropping an exhausted inner iterator makes the loop advance the source.
            if (itemIterator?.hasNext() == false) itemIterator = null
            while (itemIterator == null) {
                if (!iterator.hasNext()) {
                    return false
                } else {
                    val element = iterator.next()
                    val nextItemIterator = iterator(transformer(element))
                    // Empty inner iterators are passed over; for example, a source [a, b] mapping
                    // to [] and [1, 2] yields 1, 2.
                    if (nextItemIterator.hasNext()) {
                        itemIterator = nextItemIterator
                        return true
                    }
                }
            }
            return true
        }

        // Repeated calls don't advance past an unread item, because a non-empty inner iterator is
        // kept.
        override operator fun hasNext(): Boolean = ensureItemIterator()

        override fun next(): E {
            if (!ensureItemIterator()) throw NoSuchElementException()
            return itemIterator!!.next()
        }
    }
}
