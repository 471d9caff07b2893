package app.db.daos;

import java.util.Iterator;

// Suspension state of ArtistDao.DefaultImpls.deleteSongArtists
@vf.e_2(c = "com.bratetra.music.db.daos.ArtistDao$DefaultImpls", f = "ArtistDao.kt", l = 48, m = "deleteSongArtists")
public final class DeleteSongArtistsContinuation extends vf.c_2 {
    public ArtistDao dao;
    public Iterator iterator;
    public Object result;
    public int label;

    public DeleteSongArtistsContinuation(tf.d_2<? super DeleteSongArtistsContinuation> continuation) {
       super((tf.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling back into deleteSongArtists with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ArtistDao.DefaultImpls.deleteSongArtists(null, null, this);
    }
}
