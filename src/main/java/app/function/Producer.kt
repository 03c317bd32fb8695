package app.function

import kotlin.Function

/**
 * Zero-argument form of the Function family, called as producer().
 */
interface Producer<R> : Function<R> {
    operator fun invoke(): R
}
