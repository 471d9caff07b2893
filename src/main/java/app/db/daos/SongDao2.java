package app.db.daos;

import app.song.model.MediaItemViewModel;
import app.song.model.SongEntity2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import sort.SongSortType;
import sort.SortInfo;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Song queries and updates; suspend style calls finish through the callback, and the o0_2 methods
 * return observable results.
 */
public interface SongDao2 {
    Object countAll(Continuation<? super Integer> continuation);

    Object countByQuery(String string, Continuation<? super Integer> continuation);

    Object deleteSong(SongEntity2 songentity2, Continuation<? super Unit> continuation);

    Object findSongs(String string, Continuation<? super List<MediaItemViewModel>> continuation);

    Object getById(String string, Continuation<? super MediaItemViewModel> continuation);

    Object getFilteredSongs(SortInfo<SongSortType> sortSpec, Continuation<? super List<MediaItemViewModel>> continuation);

    Object getIds(String string, Continuation<? super List<String>> continuation);

    LiveData getSongsLiveData(String string);

    Object getSongsByAlbum(String string, Continuation<? super List<MediaItemViewModel>> continuation);

    Object insertAll(ArrayList arrayList, Continuation continuation);

    Flow observeAll();

    Flow observeArtist(String string);

    Flow observeByArtist(String string);

    Flow observeByKey(String string);

    Flow observeCatalog();

    Flow observeFiltered(String string, SortInfo sortSpec);

    Flow observeFilteredSongs(SortInfo sortSpec);

    Flow observeLatest(String string);

    Flow observeSearch(String string);

    Flow observeSorted(SortInfo sortSpec);

    Flow observeSortedList(SortInfo sortSpec);

    Object searchSongs(String string, SortInfo<SongSortType> sortSpec, Continuation<? super List<MediaItemViewModel>> continuation);

    Object updateAll(ArrayList arrayList, Continuation continuation);

    /**
     * Unlike the others, this one takes a TaskContinuation rather than a SuspendCallback.
     */
    Object updateList(List list, Continuation continuation);

    Object updateSong(SongEntity2 songentity2, Continuation<? super Unit> continuation);

    /**
     * The id is a long here, while getById takes a String.
     */
    Object updateSongTitle(long id, String string, Continuation continuation);
}
