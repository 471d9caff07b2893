package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of a search list screen with no filter chips. The root is the outer linear
 * layout.
 */
public final class SearchListBinding implements androidx.viewbinding.ViewBinding {

public final LinearLayout rootLayout;
public final ImageButton backButton;
public final ImageButton clearButton;
public final RecyclerView recyclerView;
public final EditText searchEditText;
public final MaterialToolbar toolbar;

    /**
     * The fields are set once here and never reassigned.
     */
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

}
