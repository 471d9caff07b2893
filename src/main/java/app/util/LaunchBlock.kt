package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that Java code hands to `BuildersKt.launch`: launch invokes it with the
 * scope and its completion, and it runs [run].
 */
abstract class LaunchBlock : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun run()

    /**
     * Starts run on the caller's thread. It returns run's result, or COROUTINE_SUSPENDED and
     * resumes completion when run ends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)
}
