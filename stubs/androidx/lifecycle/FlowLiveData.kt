// Stand-in for lifecycle-livedata-ktx's LiveData.asFlow (that artifact is not served here): the values
// of a LiveData as a flow, observed on the main thread while the flow is collected.
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = Observer<T> { trySend(it) }
    observeForever(observer)
    awaitClose { Dispatchers.Main.dispatch(kotlin.coroutines.EmptyCoroutineContext) { removeObserver(observer) } }
}.flowOn(Dispatchers.Main.immediate).conflate()
