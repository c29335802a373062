package unnamed

/**
 * If start exceeds endInclusive, contains is false for every value and isEmpty is true.
 */
interface ClosedRange<T : Comparable<T>> {
    /** 区间起始值，一般来说应该小于等于区间结束值，但也有可能比结束值大。 **/
    val start: T
    /** 区间结束值。 **/
    val endInclusive: T

    /**
     * 传入值是否位于当前区间内（大于等于区间起始值 start，并且小于等于区间结束值 endInclusive）。
     *
     * @param value 要检查的值。
     * @return true，如果 value >= start 并且 value <= endInclusive，否则 false。
     */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * 指示区间是否为空。
     * @return 如果区间起始值大于结束值（不包含任何元素），则为 true，否则为 false。
     */
    fun isEmpty(): Boolean = start > endInclusive
}
