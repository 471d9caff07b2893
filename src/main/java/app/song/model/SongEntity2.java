/*
 * Represents one song as an immutable value that can travel in a Parcel. The equality, hash and
 * text methods cover all twelve fields. writeToParcel and the creator's createFromParcel must
 * handle those fields in the same order. copy$default and the masked constructor fill parameters
 * from a bitmask: each bit stands for one parameter position, with bit value 1 for id up to 2048
 * for modifyDate. id, title, createDate and modifyDate must be non-null, while the thumbnail,
 * album id and album name may be null.
 */
package app.song.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class SongEntity2 implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SongEntity2> CREATOR = new SongEntityCreator();
    public final String id;
    public final String title;
    public final int duration;
    public final String thumbnailUrl;
    public final String albumId;

    public final String albumName;
    public final boolean liked;
    public final long totalPlayTime;
    public final boolean isTrash;
    public final int downloadState;
    public final LocalDateTime createDate;
    public final LocalDateTime modifyDate;

    // Each set bit of the mask keeps the source entity's value instead of the argument.
    public static SongEntity2 copy$default(SongEntity2 songEntity2, String newId, String newTitle, int newDuration, String newThumbnailUrl, String newAlbumId, String newAlbumName, boolean newLiked, long newTotalPlayTime, boolean newIsTrash, int newDownloadState, LocalDateTime newCreateDate, LocalDateTime newModifyDate, int mask) {
        // The bits follow parameter order: 1 id, 2 title, 4 duration, 8 thumbnailUrl, 16 albumId,
        // 32 albumName, 64 liked, 128 totalPlayTime, 256 isTrash, 512 downloadState, 1024
        // createDate, 2048 modifyDate. For example, mask 2 keeps the source title and takes every
        // other field from the arguments; mask 4095 returns a copy equal to the source.
        String string = (mask & 1) != 0 ? songEntity2.id : newId;
        String title = (mask & 2) != 0 ? songEntity2.title : newTitle;
        int duration = (mask & 4) != 0 ? songEntity2.duration : newDuration;
        String thumbnailUrl = (mask & 8) != 0 ? songEntity2.thumbnailUrl : newThumbnailUrl;
        String albumId = (mask & 16) != 0 ? songEntity2.albumId : newAlbumId;
        String albumName = (mask & 32) != 0 ? songEntity2.albumName : newAlbumName;
        boolean liked = (mask & 64) != 0 ? songEntity2.liked : newLiked;
        long totalPlayTime = (mask & 128) != 0 ? songEntity2.totalPlayTime : newTotalPlayTime;
        boolean trash = (mask & 256) != 0 ? songEntity2.isTrash : newIsTrash;
        int downloadState = (mask & 512) != 0 ? songEntity2.downloadState : newDownloadState;
        LocalDateTime createDate = (mask & 1024) != 0 ? songEntity2.createDate : newCreateDate;
        LocalDateTime modifyDate = (mask & 2048) != 0 ? songEntity2.modifyDate : newModifyDate;
        // The null checks run after masking, so a null id argument is allowed when bit 1 takes id
        // from the source.
        Intrinsics.checkNotNullParameter(string, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        Intrinsics.checkNotNullParameter(modifyDate, "modifyDate");
        return new SongEntity2(string, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, trash, downloadState, createDate, modifyDate);
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongEntity2)) {
            return false;
        }
        SongEntity2 songEntity2 = (SongEntity2) other;
        // Intrinsics.areEqual treats two nulls as equal, so null album fields compare without
        // throwing; primitives compare with !=.
        if (!Intrinsics.areEqual(this.id, songEntity2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, songEntity2.title)) {
            return false;
        }
        if (this.duration != songEntity2.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, songEntity2.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumId, songEntity2.albumId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, songEntity2.albumName)) {
            return false;
        }
        if (this.liked != songEntity2.liked) {
            return false;
        }
        if (this.totalPlayTime != songEntity2.totalPlayTime) {
            return false;
        }
        if (this.isTrash != songEntity2.isTrash) {
            return false;
        }
        if (this.downloadState != songEntity2.downloadState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, songEntity2.createDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifyDate, songEntity2.modifyDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes fields in declaration order with multiplier 31 and matches equals field
        // for field. id, title and both dates are dereferenced directly, which relies on the
        // constructor's non-null checks.
        int idHash = this.id.hashCode() * 31;
        int titleHash = ((this.title.hashCode() + idHash) * 31 + this.duration) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        // Null strings contribute 0 and booleans contribute 1 or 0.
        int thumbnailHash = (titleHash + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        String albumId = this.albumId;
        int albumIdHash = (thumbnailHash + (albumId == null ? 0 : albumId.hashCode())) * 31;
        String albumName = this.albumName;
        int albumNameHash = (albumIdHash + (albumName == null ? 0 : albumName.hashCode())) * 31;
        int likedHash = (albumNameHash + (this.liked ? 1 : 0)) * 31;
        long playTime = this.totalPlayTime;
        // The long is folded by xoring its high and low halves. For example, totalPlayTime 2^32+5
        // gives (2^32+5) ^ 1 = 2^32+4, which casts to the int 4.
        int downloadHash = (((likedHash + (int) (playTime ^ (playTime >>> 32))) * 31 + (this.isTrash ? 1 : 0)) * 31 + this.downloadState) * 31;
        int createDateHash = (this.createDate.hashCode() + downloadHash) * 31;
        return this.modifyDate.hashCode() + createDateHash;
    }

    @Override
    public final String toString() {
        // The output begins with the label SongEntity and lists every field in declaration order.
        return "SongEntity(id=" + this.id + ", title=" + this.title + ", duration=" + this.duration + ", thumbnailUrl=" + this.thumbnailUrl + ", albumId=" + this.albumId
                + ", albumName=" + this.albumName + ", liked=" + this.liked + ", totalPlayTime=" + this.totalPlayTime + ", isTrash=" + this.isTrash + ", downloadState="
                + this.downloadState + ", createDate=" + this.createDate + ", modifyDate=" + this.modifyDate + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcel is reported under the name out.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Booleans are written as int 1 or 0, and the LocalDateTime values go through
        // writeSerializable. createFromParcel must read each field in exactly this order.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.duration);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeString(this.albumId);
        parcel.writeString(this.albumName);
        parcel.writeInt(this.liked ? 1 : 0);
        parcel.writeLong(this.totalPlayTime);
        parcel.writeInt(this.isTrash ? 1 : 0);
        parcel.writeInt(this.downloadState);
        parcel.writeSerializable(this.createDate);
        parcel.writeSerializable(this.modifyDate);
    }

    /**
     * Only these four parameters are checked; the other reference fields may be null.
     */
    public SongEntity2(String id, String title, int duration, String thumbnailUrl, String albumId, String albumName, boolean liked, long totalPlayTime, boolean isTrash, int downloadState, LocalDateTime createDate, LocalDateTime modifyDate) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        Intrinsics.checkNotNullParameter(modifyDate, "modifyDate");
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.albumId = albumId;
        this.albumName = albumName;
        this.liked = liked;
        this.totalPlayTime = totalPlayTime;
        this.isTrash = isTrash;
        this.downloadState = downloadState;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
    }

    // Each set bit of the mask replaces the argument with its default value.
    public SongEntity2(String id, String title, int duration, String thumbnailUrl, String albumId, String albumName, boolean liked, LocalDateTime createDate, LocalDateTime modifyDate, int mask) {
        // Only bits 4 through 64, 1024 and 2048 are honoured here, so id and title always come
        // from the arguments. totalPlayTime, isTrash and downloadState are always 0, false and 0.
        // Each date bit calls LocalDateTime.now() separately, so mask 3072 can give a createDate
        // and modifyDate that differ slightly.
        this(id, title, (mask & 4) != 0 ? 0 : duration, (mask & 8) != 0 ? null : thumbnailUrl, (mask & 16) != 0 ? null : albumId, (mask & 32) != 0 ? null : albumName, (mask & 64) != 0 ? false : liked, 0L, false, 0, (mask & 1024) != 0 ? LocalDateTime.now() : createDate, (mask & 2048) != 0 ? LocalDateTime.now() : modifyDate);
    }

    /**
     * Rebuilds entities from a Parcel and allocates arrays of them for the Parcelable machinery.
     */
    public static final class SongEntityCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads consume the fields in the order
            // writeToParcel wrote them. Any nonzero int becomes true. A null date read back fails
            // the constructor's check.
            return new SongEntity2(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readInt() != 0, parcel.readInt(), (LocalDateTime) parcel.readSerializable(), (LocalDateTime) parcel.readSerializable());
        }

        @Override
        public final Object[] newArray(int size) {
            // The array is filled with nulls; callers fill the slots.
            return new SongEntity2[size];
        }
    }
}
