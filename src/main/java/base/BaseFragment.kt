package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.navigation.AppBarConfiguration
import app.navigation.ToolbarDestinationListener
import app.ui2.BindingFragment
import yt.music.player.app.mp3.lyrics.app.R

/** A screen with a view binding whose toolbar follows the navigation: its title and "up". */
abstract class BaseFragment<T : ViewBinding> : BindingFragment<T>() {
    abstract fun getToolbar(): Toolbar

    /** The binding; only valid between onCreateView and onDestroyView. */
    fun requireBinding(): T = getBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)
        val topLevel = hashSetOf(R.id.homeFragment, R.id.songsFragment, R.id.artistsFragment, R.id.albumsFragment, R.id.playlistsFragment)
        navController.addOnDestinationChangedListener(ToolbarDestinationListener(getToolbar(), AppBarConfiguration(topLevel, null, null)))
        getToolbar().setNavigationOnClickListener { navController.navigateUp() }
    }
}
