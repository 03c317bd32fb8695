package app.ranges

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val end = last

    /**
     * Empty when first is already past last in the step's direction, e.g. 5..1 with step 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last

    private var next = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext
    override fun nextInt(): Int {
        val value = next
        // Comparing with end rather than ordering keeps next from overflowing past Int.MAX_VALUE;
        // end must be reachable from first by step.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = value + step
        }
        return value
    }
}
