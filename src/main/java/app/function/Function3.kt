/*
 * Same pattern for three arguments, called as f(p1, p2, p3).
 */
package app.function

import kotlin.Function

fun interface Function3<P1, P2, P3, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
