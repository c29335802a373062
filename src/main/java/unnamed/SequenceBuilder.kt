package unnamed

public abstract class SequenceBuilder<in T> {
    public abstract suspend fun yield(value: T)

    // An empty collection yields nothing; otherwise its elements are yielded one by one.
    public suspend fun yieldAll(elements: Iterable<T>) {
        if (elements is Collection && elements.isEmpty()) return
        return yieldAll(elements.iterator())
    }

    /**
     * A Sequence has no size check, so even an empty one goes through the iterator overload.
     */
    public suspend fun yieldAll(elements: Sequence<T>) {
        return yieldAll(elements.iterator())
    }

    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
