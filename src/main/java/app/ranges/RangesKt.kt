/*
 * Int range helpers, plus min and max overloads that delegate to the standard library.
 */
package app.ranges

public fun Int.coerceIn(minimum: Int, maximum: Int): Int {
    // An inverted bound pair is rejected rather than silently choosing one bound.
    if (minimum > maximum) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    if (this < minimum) return minimum
    if (this > maximum) return maximum
    return this
}
public fun downTo(a: Int, b: Int): IntProgression {
    return IntProgression.fromClosedRange(a, b, -1)
}
public fun IntProgression.step(step: Int): IntProgression {
    checkStepIsPositive(step > 0, step)
    // Keeps the direction, so a descending progression with step(2) gets step -2.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
public infix fun Int.until(to: Int): IntRange {
    // Below Int.MIN_VALUE nothing exists, so the range is empty, and to - 1 cannot overflow.
    if (to <= Int.MIN_VALUE) return IntRange.Empty
    return IntRange(this, to - 1)
}
public fun max(a: Int, b: Int): Int {
    return maxOf(a, b)
}
public fun max(a: Long, b: Long): Long {
    return maxOf(a, b)
}
public fun min(a: Int, b: Int): Int {
    return minOf(a, b)
}
public fun min(a: Long, b: Long): Long {
    return minOf(a, b)
}
