package app.db.daos;

import app.song.model.MediaItemViewModel;
import app.song.model.SongEntity2;

import async.SuspendCallback;
import common.ListRow;
import kotlinx.coroutines.flow.o0_2;
import sorting.SongSortKey;
import sorting.SortSpec;
import storage.TrackingLiveData;
import tasks.TaskContinuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Song queries and updates; suspend style calls finish through the callback, and the o0_2 methods
 * return observable results.
 */
public interface SongDao2 {
    Object countAll(SuspendCallback<? super Integer> continuation);

    Object countByQuery(String string, SuspendCallback<? super Integer> continuation);

    Object deleteSong(SongEntity2 songentity2, SuspendCallback<? super ListRow> continuation);

    Object findSongs(String string, SuspendCallback<? super List<MediaItemViewModel>> continuation);

    Object getById(String string, SuspendCallback<? super MediaItemViewModel> continuation);

    Object getFilteredSongs(SortSpec<SongSortKey> sortSpec, SuspendCallback<? super List<MediaItemViewModel>> continuation);

    Object getIds(String string, SuspendCallback<? super List<String>> continuation);

    TrackingLiveData getSongsLiveData(String string);

    Object getSongsByAlbum(String string, SuspendCallback<? super List<MediaItemViewModel>> continuation);

    Object insertAll(ArrayList arrayList, SuspendCallback continuation);

    o0_2 observeAll();

    o0_2 observeArtist(String string);

    o0_2 observeByArtist(String string);

    o0_2 observeByKey(String string);

    o0_2 observeCatalog();

    o0_2 observeFiltered(String string, SortSpec sortSpec);

    o0_2 observeFilteredSongs(SortSpec sortSpec);

    o0_2 observeLatest(String string);

    o0_2 observeSearch(String string);

    o0_2 observeSorted(SortSpec sortSpec);

    o0_2 observeSortedList(SortSpec sortSpec);

    Object searchSongs(String string, SortSpec<SongSortKey> sortSpec, SuspendCallback<? super List<MediaItemViewModel>> continuation);

    Object updateAll(ArrayList arrayList, SuspendCallback continuation);

    /**
     * Unlike the others, this one takes a TaskContinuation rather than a SuspendCallback.
     */
    Object updateList(List list, TaskContinuation continuation);

    Object updateSong(SongEntity2 songentity2, SuspendCallback<? super ListRow> continuation);

    /**
     * The id is a long here, while getById takes a String.
     */
    Object updateSongTitle(long id, String string, SuspendCallback continuation);
}
