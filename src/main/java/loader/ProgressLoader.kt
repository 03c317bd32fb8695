package loader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ticks progress 0..100 over [durationMs] on the main thread, then calls [onDone]. [cancel] stops
 * both, and so does the end of [owner]'s lifecycle.
 */
class ProgressLoader(
    private val onTick: (Int, ProgressLoader) -> Unit,
    private val onDone: () -> Unit,
    private val durationMs: Long,
    private val owner: LifecycleOwner,
) {
    private var job: Job? = null

    fun start() {
        job = owner.lifecycleScope.launch {
            for (progress in 0..100) {
                // Passes this loader so the callback can cancel it mid-run.
                onTick(progress, this@ProgressLoader)
                // Integer step: 101 ticks (0 through 100) share durationMs, so 2020 ms gives 20 ms
                // each; the remainder is dropped and a delay follows tick 100 too.
                delay(durationMs / 101)
            }
            onDone()
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
