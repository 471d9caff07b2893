package util

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import extensions.ViewExtensions

/** Inflates a data-bound layout into this parent, not attached. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int): T = ViewExtensions.inflateBinding(this, layoutId)
