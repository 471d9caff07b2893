// Stand-in for Jetpack Navigation's fragment extensions (navigation-fragment-ktx, not served):
// findNavController() and navArgs(), which builds the destination's argument class through its
// static fromBundle(Bundle) on first use.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy {
    // Null arguments become an empty Bundle here; the library's navArgs throws instead.
    @Suppress("UNCHECKED_CAST")
    Args::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, arguments ?: Bundle()) as Args
}
