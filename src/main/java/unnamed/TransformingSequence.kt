/*
 * Lazily maps an IterableSequence, passing the transformer each element together with its
 * zero-based position. Each call to iterator starts a new pass over the source with the counter at
 * zero.
 */
package unnamed

internal class TransformingSequence<T, R> constructor(
    private val sequence: IterableSequence<T>,
    private val transformer: (Int,T) -> R
) : IterableSequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {

        val iterator = sequence.iterator()
        var index = 0

        override fun next(): R {
            val current = index++
            // The index wrapped past Int.MAX_VALUE
            if (current < 0) throw ArithmeticException("Index overflow")
            return transformer(current,iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

}
