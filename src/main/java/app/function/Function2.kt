package app.function

import hb.c_2

/**
 * Two-argument form; being a fun interface, a lambda converts to it directly.
 */
fun interface Function2<P1, P2, R> : c_2<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
