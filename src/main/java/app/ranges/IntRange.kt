package app.ranges

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    val start: Int get() = first
    val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges compare equal whatever their bounds, so 5..1 equals Empty (1..0).
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Empty ranges share hash -1 to stay consistent with equals.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Int (1..0). */
        public val Empty: IntRange = IntRange(1, 0)
    }
}
