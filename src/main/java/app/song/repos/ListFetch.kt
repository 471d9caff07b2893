package app.song.repos

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a list wrapper's fetcher: the suspend function that Java sees as taking its continuation. */
suspend fun <T> Function1<Continuation<List<T>>, Any?>.fetch(): List<T> = suspendCoroutineUninterceptedOrReturn { invoke(it) }
