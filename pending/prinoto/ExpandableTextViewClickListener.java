/*
 * Click handler that toggles an ExpandableTextView between a three-line limit and an unlimited
 * line count, then flips the view's isExpanded flag.
 */
package prinoto;

import android.view.View;

import com.bratetra.music.ui.widgets.ExpandableTextView;

public final class ExpandableTextViewClickListener implements View.OnClickListener {
    public final ExpandableTextView textView;

    public ExpandableTextViewClickListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        ExpandableTextView expandableTextView = textView;
        // Collapse to three lines when expanded, otherwise show everything
        int maxLines = expandableTextView.isExpanded ? 3 : Integer.MAX_VALUE;
        expandableTextView.setMaxLines(maxLines);
        // The flag is flipped only after setMaxLines, so the line count is always chosen from the
        // state before this click.
        expandableTextView.isExpanded = !expandableTextView.isExpanded;
    }
}
