/*
 * Handles a menu item click on the bottom controls fragment by switching on the item id. The four
 * ids lead to choosing lyrics for the current song, editing the current lyrics text in a dialog,
 * refetching, or sending a web search for the song's lyrics. State comes from the music service's
 * currentSong flow through MediaControllerProvider.serviceBinder and from the fragment view
 * model's lyricsState and mediaMetadata. An unmatched id does nothing, and every path returns
 * ListRow.INSTANCE.
 */
package app.ui.handlers;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogEditLyricsBinding;
import app.dialog.edit.ChooseLyricsDialog;
import app.theme.KeyValue;
import app.theme.ListRow;

import com.google.android.gms.internal.ads.u80;
import com.bratetra.music.playback.MusicService;

import delegates.FragmentViewModelDelegates;
import dialogs.DialogBuilder;
import functions.UnaryFunction;

import kotlinx.coroutines.flow.z0_2;

import lyrics.LyricsState;
import media.MediaControllerProvider;
import model.SongItem;
import runtime.LambdaBase;
import runtime.NullChecks;
import util.BundleUtils;

import yt.music.player.app.mp3.lyrics.app.R;

public final class MenuActionHandler extends LambdaBase implements UnaryFunction {
    public final BottomControlsFragment fragment;

    public MenuActionHandler(BottomControlsFragment bottomControlsFragment) {
        super(1);
        fragment = bottomControlsFragment;
    }

    @Override
    public final Object invoke(Object menuItem2) {
        // The argument must be a MenuItem, or the cast throws ClassCastException before the null
        // check runs.
        MenuItem menuItem = (MenuItem) menuItem2;
        NullChecks.checkParameterNotNull("menuItem", menuItem);
        switch (menuItem.getItemId()) {
            case R.ViewIds.action_choose:
                // A null binder or a null currentSong flow makes this case do nothing.
                MusicService.LocalBinder binder = MediaControllerProvider.serviceBinder;
                if (binder != null) {
                    z0_2 songFlow = binder.getService().currentSong;
                    if (songFlow != null) {
                        SongItem value = (SongItem) songFlow.getValue();
                        // With no current song the choose dialog is not shown.
                        if (value == null) {
                            break;
                        }
                        ChooseLyricsDialog dialog = new ChooseLyricsDialog();
                        // The current SongItem goes into a bundle under the key "media_metadata",
                        // and that bundle is handed to the dialog through e0.
                        dialog.e0(BundleUtils.bundleOf(new KeyValue<>("media_metadata", value)));
                        FragmentViewModelDelegates.showDialog(dialog, fragment.b0());
                    }
                }
                break;
            case R.ViewIds.action_edit:
                int i = BottomControlsFragment.INITIAL_INDEX;
                LyricsState value2 = (LyricsState) fragment.getViewModel().lyricsState.getValue();
                if (value2 != null) {
                    String request = value2.request;
                    // The request string is later passed to SaveLyricsClickListener, so a lyrics
                    // state without one skips the edit dialog.
                    if (request == null) {
                        break;
                    } else {
                        LayoutInflater inflater = fragment.r();
                        int i2 = DialogEditLyricsBinding.defaultIndex;
                        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
                        DialogEditLyricsBinding inflate = (DialogEditLyricsBinding) ViewDataBinding.k(inflater, R.layout.dialog_edit_lyrics, null);
                        TextView editText = inflate.inputLayout.getEditText();
                        if (editText != null) {
                            // lyricsState is read a second time here, and the field gets null text
                            // if that state has become null.
                            LyricsState state = (LyricsState) fragment.getViewModel().lyricsState.getValue();
                            editText.setText(state != null ? state.text : null);
                        }
                        DialogBuilder builder = new DialogBuilder(fragment.b0(), 0);
                        builder.setTitleResource(R.string.dialog_title_edit_lyrics);
                        // The save button gets the fragment, the request and the inflated binding,
                        // so the listener can read the edited text from the same inputLayout.
                        builder.setView(inflate.G).setPositiveButton(R.string.dialog_button_save, new SaveLyricsClickListener(fragment, request, inflate)).g();
                        break;
                    }
                }
                break;
            case R.ViewIds.action_refetch:
                // Refetching hands a new BottomControlsPlaybackCoroutine to u80.h; this handler
                // neither waits for nor reads any result.
                u80.h(androidx.activity.o_2.i(fragment), null, 0, new BottomControlsPlaybackCoroutine(fragment, null), 3);
                break;
            case R.ViewIds.action_search:
                int i3 = BottomControlsFragment.INITIAL_INDEX;
                MediaMetadataCompat value3 = (MediaMetadataCompat) fragment.getViewModel().mediaMetadata.getValue();
                if (value3 == null) {
                    break;
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                        // The query is subtitle, a space, title, then " lyrics", so subtitle
                        // "Artist" with title "Song" gives "Artist Song lyrics".
                        intent.putExtra("query", value3.a("android.media.metadata.DISPLAY_SUBTITLE") + ' ' + value3.a("android.media.metadata.TITLE") + " lyrics");
                        fragment.j0(intent);
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                }
        }
        return ListRow.INSTANCE;
    }
}
