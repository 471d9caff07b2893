/*
 * Stand-in for androidx.databinding.ViewDataBindingKtx (the data-binding runtime is not served):
 * a binding's StateFlow field is collected while its lifecycle owner is started, and each new
 * value marks that field changed.
 */
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

object ViewDataBindingKtx {
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable) { binding, id, target ->
            StateFlowRegistration(binding, id, target as Flow<*>)
        }

    private class StateFlowRegistration(binding: ViewDataBinding, localFieldId: Int, val flow: Flow<*>) :
        ViewDataBinding.Registration(binding, localFieldId, flow) {
        private var job: Job? = null

        override fun start(owner: LifecycleOwner?) {
            if (owner == null) return
            job = owner.lifecycleScope.launchWhenStarted {
                flow.collect { onChange() }
            }
        }

        override fun stop() {
            job?.cancel()
            job = null
        }
    }
}
