/*
 * Holds a local playlist repository, a remote repository and a live list of items, all created
 * from the application when the view model is built.
 */
package app.music.songflows;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.playlist.repository.PlaylistRepository;
import data.RemoteRepository;

import app.model.ListItem;

public final class HomeViewModel extends AndroidViewModel {

    public final PlaylistRepository localRepository;

    public final RemoteRepository repository;

    public final MutableLiveData<List<ListItem>> items;

    public HomeViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.localRepository = new PlaylistRepository(application);
        this.repository = new RemoteRepository(application);

        // Starting with an empty list instead of null means observers always receive a list.
        MutableLiveData<List<ListItem>> listMutableLiveData = new MutableLiveData<>(java.util.Collections.emptyList());
        this.items = listMutableLiveData;
    }
}
