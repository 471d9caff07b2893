package app.ui.list;

import viewholder.LoadStateViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressButtonsBaseBinding;

import app.ui.handlers.ReportClickListener;

import extensions.ViewExtensions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pf.t_2;

import r1.m0_2;
import r1.n0_2;

import yt.music.player.app.mp3.lyrics.app.R;

public final class LoadStateAdapter extends n0_2 {
    public final bg.a_2<t_2> retry;

    public LoadStateAdapter(bg.a_2<t_2> retry) {
        this.retry = retry;
    }

    @Override
    public final void v(RecyclerView.ViewHolder holder, m0_2 loadState) {
        LoadStateViewHolder loadStateViewHolder = (LoadStateViewHolder) holder;
        cg.k_2.e("loadState", loadState);
        // An a_2 load state is an error; each of the four views is shown only in error, or, for
        // the progress bar, in the b_2 state.
        boolean isError = loadState instanceof m0_2.a_2;
        ProgressButtonsBaseBinding binding = loadStateViewHolder.binding;
        if (isError) {
            String localizedMessage = ((m0_2.a_2) loadState).b.getLocalizedMessage();
            // Uses an empty string when there is no localized message, so the regex never runs on
            // null.
            if (localizedMessage == null) {
                localizedMessage = "";
            }
            TextView messageView = binding.errorMsg;
            // Strip "url=..." parts from the error text before showing it
            Pattern compile = Pattern.compile("url=[a-zA-z]+://[^\\s]*");
            cg.k_2.d("compile(pattern)", compile);
            Matcher matcher = compile.matcher(localizedMessage);
            cg.k_2.d("p.matcher(content)", matcher);
            String replaceAll = matcher.replaceAll("");
            cg.k_2.d("m.replaceAll(\"\")", replaceAll);
            messageView.setText(replaceAll);
            // Set only on error; the button is hidden in other states, so any older listener
            // cannot be reached.
            binding.btnReport.setOnClickListener(new ReportClickListener(loadStateViewHolder, 1, loadState));
        }
        View errorView = binding.errorMsg;
        cg.k_2.d("binding.errorMsg", errorView);
        // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the layout space.
        errorView.setVisibility(isError ? 0 : 8);
        View progressView = binding.progressBar;
        cg.k_2.d("binding.progressBar", progressView);
        progressView.setVisibility(loadState instanceof m0_2.b_2 ? 0 : 8);
        View retryView = binding.btnRetry;
        cg.k_2.d("binding.btnRetry", retryView);
        retryView.setVisibility(isError ? 0 : 8);
        View reportView = binding.btnReport;
        cg.k_2.d("binding.btnReport", reportView);
        reportView.setVisibility(isError ? 0 : 8);
    }

    @Override
    public final LoadStateViewHolder w(RecyclerView recyclerView, m0_2 loadState) {
        cg.k_2.e("parent", recyclerView);
        cg.k_2.e("loadState", loadState);
        return new LoadStateViewHolder((ProgressButtonsBaseBinding) ViewExtensions.inflateBinding(recyclerView, R.layout.layout_load_state), this.retry);
    }
}
