/*
 * Resolves data binding objects for this module's layouts. A static table turns each layout
 * resource id into an index from 1 to 31. getDataBinder looks up that index, checks the root
 * view's tag against the tag expected for that layout and builds the paired binding class,
 * throwing when the tag is absent or different. getLayoutId goes the other way, from a root tag
 * back to a layout id by reflection on R.layout, and convertBrIdToString reads names from BR by
 * reflection. collectDependencies gives the runtime one more mapper to consult for layouts not
 * listed here.
 */
package com.bratetra.music;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ArtistItemBinding;
import app.binding.ExpandedPlayerBinding;
import app.binding.FullPlayerBinding;
import app.binding.ItemAlbumBinding;
import app.binding.ItemYoutubeHeaderAlbumBinding;
import app.binding.LoadStateBinding;
import app.binding.LyricsCardBinding;
import app.binding.LyricsItemBinding;
import app.binding.MediaItemBinding;
import app.binding.MiniPlayerBinding;
import app.binding.NavigationItemBinding;
import app.binding.PlayerActionsBinding;
import app.binding.PlayerBarBinding;
import app.binding.PlaylistsBinding;
import app.binding.QueueItemBinding;
import app.binding.RecyclerBinding;
import app.binding.RecyclerProgressBinding;
import app.binding.SearchHistoryRowBinding;
import app.binding.ShuffleHeaderBinding;
import app.binding.SimpleItemBinding;
import app.binding.SongCardBinding;
import app.binding.SongEditBinding;
import app.binding.SongInfoBinding;
import app.binding.SongInputBinding;
import app.binding.SongItemBinding;
import app.binding.SortHeaderBinding;
import app.binding.SubtitleBinding;
import app.binding.TextFieldBinding;
import app.binding.ThumbnailListItemBinding;
import app.binding.ThumbnailRowBinding;
import app.binding.TitleRowBinding;
import app.binding.DividerBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * Layouts missing from the lookup table get null from both getDataBinder overloads and 0 from
 * getLayoutId, so a layout that needs a binding here must be added both to the static table and to
 * the switch in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the internal layout indices used below.
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

   static {
      // Indices run densely from 1 to 31 and each one has a case of the same number in
      // getDataBinder; 0 is never used because SparseIntArray.get returns 0 for an absent key,
      // which is how the methods below tell unknown layouts apart, so every index must stay
      // positive.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_controls_sheet, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_lyrics, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_playlist, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_lyrics, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_song, 5);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_lyrics, 6);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_song_details, 7);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_player, 8);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, 9);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist, 10);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_playlist, 11);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, 12);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lyrics, 13);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist, 14);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_header, 15);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_queue, 16);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview, 17);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_separator, 18);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song, 19);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_header, 20);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_description, 21);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_header, 22);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_header_album, 23);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_header_artist, 24);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_list, 25);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_navigation, 26);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_navigation_tile, 27);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_square, 28);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_suggestion, 29);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_state, 30);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.queue_sheet, 31);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // Returns a new list on each call holding one fresh mapper from the androidx base adapters
      // library; the data binding runtime consults the mappers returned here alongside this one,
      // so layouts this table lacks can still be resolved there.
      ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The parameter is reused for the internal index: a layout id not in the table comes back as
      // 0 and returns null below without touching the view, leaving the layout to other mappers.
      layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (layoutId <= 0) {
         return null;
      } else {
         Object tag = view.getTag();
         // A known layout must have its root tagged, since the tag names the layout variant the
         // view was inflated from and is what selects the binding class, so a missing tag throws
         // rather than returning null.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Each case accepts exactly the tag string listed and throws IllegalArgumentException
            // naming the received tag for anything else; the binding class paired with a layout is
            // fixed only here, and its name need not resemble the layout's name.
            switch (layoutId) {
               case 1:
                  // bottom_controls_sheet is the one layout with two accepted tags: a root tagged
                  // "layout-land/bottom_controls_sheet_0" yields PlayerBarBinding while
                  // "layout/bottom_controls_sheet_0" yields FullPlayerBinding, so one layout id
                  // gives different binding classes depending on which resource variant was
                  // inflated.
                  if ("layout-land/bottom_controls_sheet_0".equals(tag)) {
                     return new PlayerBarBinding(component, view);
                  } else if ("layout/bottom_controls_sheet_0".equals(tag)) {
                     return new FullPlayerBinding(component, view);
                  } else {
                     // Intrinsics.stringPlus concatenates the prefix with the tag's string form,
                     // so the message shows exactly what was found, for example "... Received:
                     // layout/item_song_0" when a song row's root reached this case.
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for bottom_controls_sheet is invalid. Received: ", tag));
                  }
               case 2:
                  if ("layout/dialog_choose_lyrics_0".equals(tag)) {
                     return new RecyclerProgressBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_choose_lyrics is invalid. Received: ", tag));
                  }
               case 3:
                  if ("layout/dialog_choose_playlist_0".equals(tag)) {
                     return new PlaylistsBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_choose_playlist is invalid. Received: ", tag));
                  }
               case 4:
                  if ("layout/dialog_edit_lyrics_0".equals(tag)) {
                     return new TextFieldBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_edit_lyrics is invalid. Received: ", tag));
                  }
               case 5:
                  if ("layout/dialog_edit_song_0".equals(tag)) {
                     return new SongEditBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_edit_song is invalid. Received: ", tag));
                  }
               case 6:
                  if ("layout/dialog_search_lyrics_0".equals(tag)) {
                     return new SongInputBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_search_lyrics is invalid. Received: ", tag));
                  }
               case 7:
                  if ("layout/dialog_song_details_0".equals(tag)) {
                     return new SongInfoBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_song_details is invalid. Received: ", tag));
                  }
               case 8:
                  if ("layout/fragment_mini_player_0".equals(tag)) {
                     return new MiniPlayerBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_mini_player is invalid. Received: ", tag));
                  }
               case 9:
                  if ("layout/item_album_0".equals(tag)) {
                     return new ItemAlbumBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_album is invalid. Received: ", tag));
                  }
               case 10:
                  if ("layout/item_artist_0".equals(tag)) {
                     return new ArtistItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_artist is invalid. Received: ", tag));
                  }
               case 11:
                  if ("layout/item_custom_playlist_0".equals(tag)) {
                     // item_custom_playlist is bound with SongItemBinding; renaming either the
                     // layout or the class means keeping this case and its tag string in step.
                     return new SongItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_custom_playlist is invalid. Received: ", tag));
                  }
               case 12:
                  if ("layout/item_header_0".equals(tag)) {
                     return new SortHeaderBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_header is invalid. Received: ", tag));
                  }
               case 13:
                  if ("layout/item_lyrics_0".equals(tag)) {
                     return new LyricsItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_lyrics is invalid. Received: ", tag));
                  }
               case 14:
                  if ("layout/item_playlist_0".equals(tag)) {
                     return new SongCardBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_playlist is invalid. Received: ", tag));
                  }
               case 15:
                  if ("layout/item_playlist_header_0".equals(tag)) {
                     return new ShuffleHeaderBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_playlist_header is invalid. Received: ", tag));
                  }
               case 16:
                  if ("layout/item_queue_0".equals(tag)) {
                     return new QueueItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_queue is invalid. Received: ", tag));
                  }
               case 17:
                  if ("layout/item_recyclerview_0".equals(tag)) {
                     return new RecyclerBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_recyclerview is invalid. Received: ", tag));
                  }
               case 18:
                  if ("layout/item_separator_0".equals(tag)) {
                     return new DividerBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_separator is invalid. Received: ", tag));
                  }
               case 19:
                  if ("layout/item_song_0".equals(tag)) {
                     return new MediaItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_song is invalid. Received: ", tag));
                  }
               case 20:
                  if ("layout/item_text_header_0".equals(tag)) {
                     return new TitleRowBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_text_header is invalid. Received: ", tag));
                  }
               case 21:
                  if ("layout/item_youtube_description_0".equals(tag)) {
                     return new SubtitleBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_description is invalid. Received: ", tag));
                  }
               case 22:
                  if ("layout/item_youtube_header_0".equals(tag)) {
                     return new NavigationItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_header is invalid. Received: ", tag));
                  }
               case 23:
                  if ("layout/item_youtube_header_album_0".equals(tag)) {
                     return new ItemYoutubeHeaderAlbumBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_header_album is invalid. Received: ", tag));
                  }
               case 24:
                  if ("layout/item_youtube_header_artist_0".equals(tag)) {
                     return new PlayerActionsBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_header_artist is invalid. Received: ", tag));
                  }
               case 25:
                  if ("layout/item_youtube_list_0".equals(tag)) {
                     return new ThumbnailListItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_list is invalid. Received: ", tag));
                  }
               case 26:
                  if ("layout/item_youtube_navigation_0".equals(tag)) {
                     return new SimpleItemBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_navigation is invalid. Received: ", tag));
                  }
               case 27:
                  if ("layout/item_youtube_navigation_tile_0".equals(tag)) {
                     return new LyricsCardBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_navigation_tile is invalid. Received: ", tag));
                  }
               case 28:
                  if ("layout/item_youtube_square_0".equals(tag)) {
                     return new ThumbnailRowBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_square is invalid. Received: ", tag));
                  }
               case 29:
                  if ("layout/item_youtube_suggestion_0".equals(tag)) {
                     return new SearchHistoryRowBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_youtube_suggestion is invalid. Received: ", tag));
                  }
               case 30:
                  if ("layout/layout_load_state_0".equals(tag)) {
                     return new LoadStateBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_load_state is invalid. Received: ", tag));
                  }
               case 31:
                  if ("layout/queue_sheet_0".equals(tag)) {
                     return new ExpandedPlayerBinding(component, view);
                  } else {
                     throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for queue_sheet is invalid. Received: ", tag));
                  }
               // Not reached with the table as filled, since every index from 1 to 31 has a case;
               // an index added to the table without a matching case would land here and get null.
               default:
                  return null;
            }
         }
      }
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // For a multi-view root, only the first view's tag is checked and only for layouts in the
      // table, so an empty array or an unknown layout yields null without inspection; every path
      // that does not throw returns null, so none of these layouts is bound through this overload.
      if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   /**
    * The layout of a root tag such as "layout/item_song_0" or "layout-land/bottom_controls_sheet_0",
    * or 0 when this mapper has no such layout.
    */
   @Override
   public int getLayoutId(String tag) {
      // Rejects anything that cannot be a root tag of this form before any reflection: a null tag,
      // one not starting with "layout", one with no '/', or one not ending in "_0" all give 0.
      if (tag == null || !tag.startsWith("layout") || tag.indexOf('/') < 0 || !tag.endsWith("_0")) {
         return 0;
      }
      try {
         // The field name is the text between the first '/' and the trailing "_0":
         // "layout/item_song_0" gives "item_song" and "layout-land/bottom_controls_sheet_0" gives
         // "bottom_controls_sheet". Because the tag ends in "_0", its first '/' sits at or before
         // length minus 3, so the start index never passes the end index. getInt(null) reads the
         // static field's value.
         int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
         // R.layout can name layouts that are not in the table, so this check limits the result to
         // layouts getDataBinder can bind; such an outside layout still gives 0.
         return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
      } catch (ReflectiveOperationException e) {
         // A name with no matching field, or a field that cannot be read, maps to 0 instead of
         // propagating the exception.
         return 0;
      }
   }

   /** The name of a binding variable id, from BR. */
   @Override
   public String convertBrIdToString(int localId) {
      // Scans BR's public fields and returns the name of the first whose static int value equals
      // localId, or null when none matches; getFields returns fields in no particular order, so if
      // two fields shared a value, which name came back would not be fixed.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
         try {
            if (field.getInt(null) == localId) {
               return field.getName();
            }
         } catch (IllegalAccessException e) {
            // An unreadable field ends the whole scan with null rather than moving on to the next
            // field.
            return null;
         }
      }
      return null;
   }
}
