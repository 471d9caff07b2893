/*
 * Holds the views of a search screen: a toolbar with back and clear buttons and a search field, a
 * chip group of five chips, and a results list. The constructor only stores the references, and
 * getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class SearchScreenBinding implements androidx.viewbinding.ViewBinding {

public final LinearLayout rootLayout;
public final ImageButton backButton;
public final ImageButton clearButton;
public final Chip chipFirst;
public final Chip chipSecond;
public final Chip chipThird;
public final ChipGroup chipGroup;
public final Chip chipFourth;
public final Chip chipFifth;
public final RecyclerView recyclerView;
public final EditText searchEditText;
public final MaterialToolbar toolbar;

    /**
     * Arguments must come in field order, with chipGroup between the third and fourth chips.
     * Same-typed views, such as the chips or the two image buttons, could be swapped by a caller
     * without a compile error.
     */
    public SearchScreenBinding(
LinearLayout rootLayout,
ImageButton backButton,
ImageButton clearButton,
Chip chipFirst,
Chip chipSecond,
Chip chipThird,
ChipGroup chipGroup,
Chip chipFourth,
Chip chipFifth,
RecyclerView recyclerView,
EditText searchEditText,
MaterialToolbar toolbar
    ) {

            this.rootLayout = rootLayout;

            this.backButton = backButton;

            this.clearButton = clearButton;

            this.chipFirst = chipFirst;

            this.chipSecond = chipSecond;

            this.chipThird = chipThird;

            this.chipGroup = chipGroup;

            this.chipFourth = chipFourth;

            this.chipFifth = chipFifth;

            this.recyclerView = recyclerView;

            this.searchEditText = searchEditText;

            this.toolbar = toolbar;

    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
