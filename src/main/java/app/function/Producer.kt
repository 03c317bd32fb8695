package app.function

import hb.c_2

/**
 * Zero-argument form of the c_2 family, called as producer().
 */
interface Producer<R> : c_2<R> {
    operator fun invoke(): R
}
