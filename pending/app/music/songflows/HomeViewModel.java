package app.music.songflows;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.z_2;

import java.util.List;

import data.PlaylistRepository;
import data.RemoteRepository;

import item.ListItem;

public final class HomeViewModel extends AndroidViewModel {

    public final PlaylistRepository localRepository;

    public final RemoteRepository repository;

    public final z_2<List<ListItem>> items;

    public HomeViewModel(Application application) {
        super(application);
        cg.k_2.e("application", application);
        this.localRepository = new PlaylistRepository(application);
        this.repository = new RemoteRepository(application);

        // Starts with a fixed initial list value before anything is loaded.
        z_2<List<ListItem>> listMutableLiveData = new z_2<>(qf.t_2.A);
        this.items = listMutableLiveData;
    }
}
