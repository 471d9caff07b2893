/*
 * Holds the styled-attribute id arrays for the lyric view and the play/pause button, three
 * coroutine marker symbols, and two shared instances. It also serves as a byte-buffer pool and as
 * a value supplier. The pool never keeps buffers, so each borrow allocates a new one and recycle
 * only checks its argument. marshallList turns a list into the raw bytes of a Parcel holding one
 * Bundle.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcel;

import app.measurement2.SupplierRegistry;
import app.measurement2.ValueSupplier;

import com.google.android.gms.internal.measurement.ob_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.internal.Symbol;

import parcel.BundleLists;

import pool.BufferPool;
import pool.ByteBuffers;

import runtime.NullChecks;

import yt.music.player.app.mp3.lyrics.app.R;

public final class LyricsConstants implements BufferPool, ValueSupplier {
	public static final int[] LYRIC_VIEW_ATTRS = {R.attr.lrcAnimationDuration, R.attr.lrcCurrentTextColor, R.attr.lrcDividerHeight,
			R.attr.lrcLabel, R.attr.lrcNormalTextColor, R.attr.lrcNormalTextSize, R.attr.lrcPadding,
			R.attr.lrcShowTimeline, R.attr.lrcTextGravity, R.attr.lrcTextSize, R.attr.lrcTimeTextColor,
			R.attr.lrcTimeTextSize, R.attr.lrcTimelineColor, R.attr.lrcTimelineHeight, R.attr.lrcTimelineTextColor,
			R.attr.lrcUnsyncedTextColor};
	public static final int[] PLAY_PAUSE_BUTTON_ATTRS = {R.attr.playPauseButtonTint};
	public static final LyricsConstants INSTANCE = new LyricsConstants();
	/**
	 * Symbols are told apart by identity; the string passed in only names them in toString.
	 */
	public static final Symbol NULL_TOKEN = new Symbol("NULL");
	public static final Symbol UNINITIALIZED_TOKEN = new Symbol("UNINITIALIZED");
	public static final Symbol DONE_TOKEN = new Symbol("DONE");
	public static final LyricsConstants SUPPLIER = new LyricsConstants();

	/**
	 * The list is converted by BundleLists and stored under key "c" in a Bundle, which is written
	 * to a pooled Parcel and marshalled. A reader must unmarshall the bytes, read a Bundle and
	 * look up "c". The Parcel is recycled only after marshall has copied its contents into the
	 * returned array.
	 */
	public static final byte[] marshallList(List list) {
		ArrayList arrayList = BundleLists.toBundleList(list);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("c", arrayList);
		Parcel obtain = Parcel.obtain();
		obtain.writeBundle(bundle);
		byte[] marshall = obtain.marshall();
		obtain.recycle();
		return marshall;
	}

	@Override
	public final void recycle(ByteBuffer byteBuffer) {
		NullChecks.checkParameter("instance", byteBuffer);
	}

	@Override
	public final ByteBuffer borrow(int i) {
		ByteBuffer allocate = ByteBuffer.allocate(i);
		NullChecks.checkExpression("allocate(size)", allocate);
		ByteBuffer empty = ByteBuffers.empty;
		return allocate;
	}

	@Override
	public final Object get() {
		List list = SupplierRegistry.suppliers;
		// Each call evaluates the ob_2 chain anew and returns its result.
		return ob_2.B.a().a();
	}
}
