/*
 * Single-method interface for one-argument functions, called as f(p1).
 */
package app.function

import kotlin.Function

fun interface Function1<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
