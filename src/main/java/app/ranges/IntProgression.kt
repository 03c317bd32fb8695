/*
 * Defines an iterable Int progression whose end snaps to the last value the step actually lands
 * on, plus a check that rejects a step that is not positive.
 */
package app.ranges

/**
 * Ints from [first] to [last] by [step]; [last] is the final value actually reached from [first].
 */
public open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {

    val first: Int = start

    val last: Int = when {
        // Example: start 1, end 10, step 4 gives (10 - 1) % 4 = 1, so last is 9 (1, 5, 9). Working
        // in Long keeps the difference from overflowing.
        step > 0 && start < endInclusive -> endInclusive - ((endInclusive.toLong() - start) % step).toInt()
        step < 0 && start > endInclusive -> endInclusive + ((start.toLong() - endInclusive) % -step.toLong()).toInt()
        else -> endInclusive
    }

    /**
     * For example, 5 down to 1 with step 1 is empty, because first lies past last in the step's
     * direction.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    public companion object {
        public fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)
    }
}

internal fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}
