/*
 * Declares the song data operations: counting, lookup by id, album or artist, text search, sorted
 * and filtered listing, inserting, updating, deleting, and adding play time. The sorted and
 * filtered variants take a SortInfo, which is typed by SongSortType in some methods and raw in
 * others.
 */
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
 * Song queries and updates; suspend style calls finish through the continuation, and the Flow and LiveData methods
 * return observable results.
 */
public interface SongDao2 {
    Object countAll(Continuation<? super Integer> continuation);

    Object countByQuery(String artistId, Continuation<? super Integer> continuation);

    Object deleteSong(SongEntity2 song, Continuation<? super Unit> continuation);

    Object findSongs(String text, Continuation<? super List<MediaItemViewModel>> continuation);

    Object getById(String id, Continuation<? super MediaItemViewModel> continuation);

    Object getFilteredSongs(SortInfo<SongSortType> sortInfo, Continuation<? super List<MediaItemViewModel>> continuation);

    Object getIds(String artistId, Continuation<? super List<String>> continuation);

    /**
     * LiveData is a raw type here, so the compiler does not check the element type at call sites.
     */
    LiveData getSongsLiveData(String albumId);

    Object getSongsByAlbum(String albumId, Continuation<? super List<MediaItemViewModel>> continuation);

    /**
     * Both the list and the Continuation are raw types, so element and result types are unchecked,
     * and callers must pass the element type the implementation expects.
     */
    Object insertAll(ArrayList songs, Continuation continuation);

    Flow observeAll();

    Flow observeArtist(String artistId);

    Flow observeByArtist(String artistId);

    Flow observeByKey(String id);

    Flow observeCatalog();

    /**
     * Combines an artist id with a raw SortInfo; observeFilteredSongs takes the same SortInfo
     * without an artist.
     */
    Flow observeFiltered(String artistId, SortInfo sortInfo);

    Flow observeFilteredSongs(SortInfo sortInfo);

    Flow observeLatest(String playlistId);

    Flow observeSearch(String text);

    Flow observeSorted(SortInfo sortInfo);

    Flow observeSortedList(SortInfo sortInfo);

    Object searchSongs(String text, SortInfo<SongSortType> sortInfo, Continuation<? super List<MediaItemViewModel>> continuation);

    Object updateAll(ArrayList songs, Continuation continuation);

    /**
     * Unlike updateAll, this one takes any List rather than an ArrayList.
     */
    Object updateList(List songs, Continuation continuation);

    Object updateSong(SongEntity2 song, Continuation<? super Unit> continuation);

    /**
     * Adds playTime to the song's total play time.
     */
    Object addPlayTime(long playTime, String id, Continuation continuation);
}
