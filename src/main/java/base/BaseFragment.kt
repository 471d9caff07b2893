package base

import androidx.viewbinding.ViewBinding
import app.ui2.BaseToolbarFragment

/** A screen with a view binding and a toolbar tied to the navigation (BaseToolbarFragment). */
abstract class BaseFragment<T : ViewBinding> : BaseToolbarFragment<T>() {
    /** The binding; only valid between onCreateView and onDestroyView. */
    fun requireBinding(): T = getBinding()
}
