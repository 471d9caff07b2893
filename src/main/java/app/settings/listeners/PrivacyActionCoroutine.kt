package app.settings.listeners

import android.content.Context
import app.playlist.repository.PlaylistRepository
import com.bratetra.music.ui.fragments.settings.PrivacySettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The privacy action confirmed in its dialog: the whole search history is cleared. */
class PrivacyActionCoroutine(fragment: PrivacySettingsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * requireContext throws unless the fragment is attached when this is built. The application
     * context outlives the fragment.
     */
    private val context: Context = fragment.requireContext().applicationContext

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in whatever scope launches it; nothing here waits for or reports completion.
        PlaylistRepository(context).clearSearchHistory()
    }
}
