package app.music.songflows;

import com.google.android.gms.internal.ads.u80;

import lg.r0_2;

import r1.h2_2;
import r1.i2_2;

public final class BrowsePagingSource extends h2_2 {

    public final BrowseViewModel viewModel;

    public BrowsePagingSource(BrowseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @androidx.annotation.Nullable
    public final Object b(i2_2 state) {
        // Returning null gives no refresh key, so a refresh starts from the first page.
        return null;
    }

    @Override
    public final Object c(h2_2.a_2 params, vf.c_2 continuation) {
        // Runs the load on the dispatcher r0_2.c and continues with the view model's browse data.
        return u80.k(r0_2.c, new BrowseLoadContinuation(viewModel, null), continuation);
    }
}
