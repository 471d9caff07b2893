/*
 * Wraps a flow of media item lists so that each emitted list is sorted by song title, ignoring
 * case, then passed through getTopTracks with the user's sortOrder before it reaches the
 * downstream collector.
 */
package app.song.repos

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.song.model.MediaItemViewModel
import settings.UserSettings
import utils.getTopTracks

class LikedSongsFlow(
    private val flow: Flow<List<MediaItemViewModel>>,
    private val userSettings: UserSettings
) : Flow<List<MediaItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MediaItemViewModel>>) {
        // Each collect wraps the given collector in a new LikedSongsCollector, and sortOrder is
        // read again for every emitted list.
        flow.collect(LikedSongsCollector(collector, userSettings))
    }

    class LikedSongsCollector(
        private val collector: FlowCollector<List<MediaItemViewModel>>,
        private val userSettings: UserSettings
    ) : FlowCollector<List<MediaItemViewModel>> {
        override suspend fun emit(value: List<MediaItemViewModel>) {
            collector.emit(value
                .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.song.title })
                .getTopTracks(userSettings.sortOrder()))
        }
    }
}
