package state

import androidx.lifecycle.MutableLiveData

/** A screen state value that starts with [initial] and can be watched (as LiveData, or as a flow). */
class StateHolder<T>(initial: T) : MutableLiveData<T>(initial)
