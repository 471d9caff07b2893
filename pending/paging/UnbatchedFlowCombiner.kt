package paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.d0_2
import paging.s_2

/**
 * Combines the latest values of two flows and passes them to [a] once both flows have emitted.
 */
class UnbatchedFlowCombiner<T1, T2> (
    /**
     * Receives the latest T1 and T2 values together with the side that caused the update.
     */
    val a: suspend (T1, T2, s_2) -> Unit
) {
    // Completed after the first combined value has been passed to [a]
    private val b = CompletableDeferred<Unit>()
    private val c = Mutex()
    // One per input flow, completed when that flow delivers its first value
    private val d = Array(2) { CompletableDeferred<Unit>() }

    /**
     * Each slot holds d0_2.a until its flow delivers a value; the checks below compare by
     * identity, so d0_2.a means "no value yet".
     */
    private val e = Array<Any?>(2) { d0_2.a }

    /**
     * Stores [value] from the flow at position [flow] and calls [a] once both flows have a value.
     */
    suspend fun onNext(flow: Int, value: Any?) {
        // Only the first value of a flow passes at once; later ones wait for the first combined dispatch
        if (d[flow].isCompleted) {
            // Later values suspend here until the first combined dispatch, so they cannot
            // overwrite a slot before it.
            b.await()
        } else {
            d[flow].complete(Unit)
        }

        c.withLock {
            // Checked before the store, so the first dispatch with both slots filled is tagged
            // INITIAL whichever flow completed the pair.
            val initial = e.any { it === d0_2.a }

            e[flow] = value

            if (e.none { it === d0_2.a }) {
                a(
                    e[0] as T1,
                    e[1] as T2,
                    when {
                        initial -> s_2.INITIAL
                        flow == 0 -> s_2.RECEIVER
                        else -> s_2.OTHER
                    }
                )

                // Releases every caller waiting at the await above.
                b.complete(Unit)
            }
        }
    }
}
