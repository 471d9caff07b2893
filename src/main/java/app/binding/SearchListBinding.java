/*
 * Holds the views of the search-suggestion screen and can build itself by inflating that layout
 * and looking up each view by id. getRoot returns the root LinearLayout, and three getters return
 * the search field, the clear button and the voice button under the names the screen uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import yt.music.player.app.mp3.lyrics.app.R;

public final class SearchListBinding implements androidx.viewbinding.ViewBinding {

public final LinearLayout rootLayout;
public final ImageButton backButton;
public final ImageButton clearButton;
public final RecyclerView recyclerView;
public final EditText searchEditText;
public final MaterialToolbar toolbar;

    public SearchListBinding(
LinearLayout rootLayout,
ImageButton backButton,
ImageButton clearButton,
RecyclerView recyclerView,
EditText searchEditText,
MaterialToolbar toolbar
    ) {

            this.rootLayout = rootLayout;

            this.backButton = backButton;

            this.clearButton = clearButton;

            this.recyclerView = recyclerView;

            this.searchEditText = searchEditText;

            this.toolbar = toolbar;

    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the online search screen (fragment_youtube_suggestion). Its second image button,
     * held as backButton, is the voice-input button.
     */
    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_youtube_suggestion, parent, attachToParent);
        // The root must be a LinearLayout or the cast throws ClassCastException. An id absent from
        // the layout leaves its field null, because findViewById returns null. Arguments follow
        // the constructor order, so btn_voice lands in backButton.
        return new SearchListBinding((LinearLayout) root, root.findViewById(R.id.btn_voice), root.findViewById(R.id.btn_clear),
            root.findViewById(R.id.recycler_view), root.findViewById(R.id.search_view), root.findViewById(R.id.toolbar));
    }

    /** The search field under the name the suggestion screen uses. */
    public EditText getSearchView() {
        return searchEditText;
    }

    public ImageButton getBtnClear() {
        return clearButton;
    }

    public ImageButton getBtnVoice() {
        return backButton;
    }
}
