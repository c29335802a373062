/*
 * Implements ClosedRange for any Comparable type, using the interface's default contains and
 * isEmpty while adding value equality.
 */
package unnamed

public open class ClosedValueRange<T : Comparable<T>>(start: T, endInclusive: T) : ClosedRange<T> {

    public override val start: T = start

    public override val endInclusive: T = endInclusive


    public override operator fun contains(value: T): Boolean {
        return super.contains(value)
    }


    public override fun isEmpty(): Boolean = super.isEmpty()


    /**
     * All empty ranges are equal whatever their bounds, so 5..1 equals 9..2, and hashCode returns
     * -1 for every empty range to match.
     */
    public override fun equals(other: Any?): Boolean {
        if (other !is ClosedValueRange<*>) return false
        return (isEmpty() && other.isEmpty()) ||
            (start == other.start && endInclusive == other.endInclusive)
    }


    public override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }


    public override fun toString(): String = "$start..$endInclusive"
}
