/*
 * Paging load-state row that shows a progress bar while loading and, on error, the error message
 * with retry and report buttons; any other state hides all four views. Every holder it creates
 * receives the same retry callback.
 */
package app.ui.list;

import viewholder.LoadStateViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressButtonsBaseBinding;

import app.ui.handlers.ReportClickListener;

import extensions.ViewExtensions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.LoadState;

import yt.music.player.app.mp3.lyrics.app.R;

public final class LoadStateAdapter extends androidx.paging.LoadStateAdapter<LoadStateViewHolder> {
    public final Function0<Unit> retry;

    public LoadStateAdapter(Function0<Unit> retry) {
        this.retry = retry;
    }

    @Override
    public final void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
        LoadStateViewHolder loadStateViewHolder = (LoadStateViewHolder) holder;
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Error decides three of the four views; only Loading shows the progress bar.
        boolean isError = loadState instanceof LoadState.Error;
        ProgressButtonsBaseBinding binding = loadStateViewHolder.binding;
        if (isError) {
            String localizedMessage = ((LoadState.Error) loadState).getError().getLocalizedMessage();
            // A throwable without a message shows as an empty string instead of null.
            if (localizedMessage == null) {
                localizedMessage = "";
            }
            TextView messageView = binding.errorMsg;
            // Strip "url=..." parts from the error text before showing it
            Pattern compile = Pattern.compile("url=[a-zA-z]+://[^\\s]*");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            Matcher matcher = compile.matcher(localizedMessage);
            Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(content)");
            String replaceAll = matcher.replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "m.replaceAll(\"\")");
            messageView.setText(replaceAll);
            // The report listener is set only on error binds and captures this loadState; a later
            // error bind replaces it.
            binding.btnReport.setOnClickListener(new ReportClickListener(loadStateViewHolder, 1, loadState));
        }
        View errorView = binding.errorMsg;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.errorMsg");
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no space.
        errorView.setVisibility(isError ? 0 : 8);
        View progressView = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
        progressView.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
        View retryView = binding.btnRetry;
        Intrinsics.checkNotNullExpressionValue(retryView, "binding.btnRetry");
        retryView.setVisibility(isError ? 0 : 8);
        View reportView = binding.btnReport;
        Intrinsics.checkNotNullExpressionValue(reportView, "binding.btnReport");
        reportView.setVisibility(isError ? 0 : 8);
    }

    @Override
    public final LoadStateViewHolder onCreateViewHolder(ViewGroup recyclerView, LoadState loadState) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Each holder is inflated from layout_load_state and shares this adapter's retry callback.
        return new LoadStateViewHolder((ProgressButtonsBaseBinding) ViewExtensions.inflateBinding(recyclerView, R.layout.layout_load_state), this.retry);
    }
}
