/*
 * Represents a list header that carries a song count and the current sort settings. Its type
 * string is always song_header, so equality and hashing use only the count and sortInfo.
 */
package app.song.model;

import sort.SongSortType;
import sort.SortInfo;

public final class SongHeader extends MediaItem {

    public final int songCount;
    public final SortInfo<SongSortType> sortInfo;
    public final String type;

    public SongHeader(int songCount, SortInfo<SongSortType> sortInfo) {
        this.songCount = songCount;
        this.sortInfo = sortInfo;
        // Every instance gets this same tag, which is what getType reports.
        this.type = "song_header";
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongHeader)) {
            return false;
        }
        SongHeader SongHeader = (SongHeader) other;
        if (this.songCount != SongHeader.songCount) {
            return false;
        }
        // areEqual lets two null sortInfo values count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sortInfo, SongHeader.sortInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences sortInfo, so hashing requires a non-null sortInfo. For example, count
        // 3 adds 93 to the sortInfo hash.
        return this.sortInfo.hashCode() + (this.songCount * 31);
    }

    @Override
    public final String toString() {
        int count = this.songCount;
        SortInfo<SongSortType> sortInfo = this.sortInfo;
        StringBuilder sb = new StringBuilder("SongHeader(songCount=");
        sb.append(count);
        sb.append(", sortInfo=");
        sb.append(sortInfo);
        sb.append(")");
        return sb.toString();
    }
}
