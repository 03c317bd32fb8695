/*
 * Same pattern as Function1 for two arguments, called as f(p1, p2).
 */
package app.function

import kotlin.Function

fun interface Function2<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
