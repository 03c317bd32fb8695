package app.function

import hb.c_2

/**
 * Single-argument form; being a fun interface, a lambda converts to it directly.
 */
fun interface Function1<P1, R> : c_2<R> {
    operator fun invoke(p1: P1): R
}
