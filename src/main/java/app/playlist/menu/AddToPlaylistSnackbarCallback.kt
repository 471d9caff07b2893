package app.playlist.menu

import app.song.model.Album
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Follows the snackbar that confirms [playlist] got a menu's items, for [listener]. */
class AddToPlaylistSnackbarCallback(val listener: BaseMenuListener<*>, val playlist: Album) :
    BaseTransientBottomBar.BaseCallback<Snackbar>()
