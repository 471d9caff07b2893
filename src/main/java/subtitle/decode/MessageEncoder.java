/*
 * Uses a type tag to pick one of several roles for the same object. With type 0, encode writes an
 * EventMessage in the layout that BinarySubtitleDecoder.parse reads: two zero-terminated strings,
 * two longs, then the raw payload. The other constructors store other objects in target and
 * stream, which a(), e() and b() later cast and call. Each method assumes the fields hold the
 * types its casts expect.
 */
package subtitle.decode;

import android.os.RemoteException;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.eb0;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.lg2;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.vd0;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.yr2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.google.android.gms.ads.AdError;

import lyrics.ChooseLyricsDialog;

import service.EpisodeService;

public final class MessageEncoder implements ChooseLyricsDialog, wj, px0
{
    /**
     * Set to 0 by the no-argument constructor, 1 by the two-argument one and 5 by the service one,
     * or taken from the caller; e() tests for 3.
     */
    public final int type;
    public Object target;
    public final Object stream;

    public MessageEncoder() {
        type = 0;
        // 512 is only the starting capacity and the buffer grows as needed; stream writes into
        // this same buffer, which is why encode resets it.
        target = new ByteArrayOutputStream(512);
        stream = new DataOutputStream((ByteArrayOutputStream) target);
    }

    public final byte[] encode(EventMessage message) {
        ((ByteArrayOutputStream) target).reset();

        try {
            DataOutputStream out = (DataOutputStream) stream;
            // writeBytes writes the low eight bits of each char; the zero byte after each string
            // marks its end for the null-terminated read when decoding.
            out.writeBytes(message.schemeIdUri);
            out.writeByte(0);
            // A null value is written as an empty string, so decoding it gives an empty string
            // rather than null.
            String value = message.value == null ? "" : message.value;
            out.writeBytes(value);
            out.writeByte(0);
            // Both longs are big-endian, duration first and then id, in the order the decoder
            // reads them.
            out.writeLong(message.durationMs);
            out.writeLong(message.id);
            out.write(message.messageData);
            out.flush();
            return ((ByteArrayOutputStream) target).toByteArray();
        } catch (IOException e) {
            // DataOutputStream declares IOException, so it is wrapped in an unchecked exception to
            // keep the signature plain.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final xj a() {
        vd0 owner = (vd0) target;
        wj provider = (wj) stream;
        return new pd0(owner.C, provider.a(), owner.Q, owner.R, owner, new oj0( 5, owner));
    }

    @Override
    public final void e(Object msg) {
        // Type 3 returns right after the cast; every other type passes stream, cast to lg2, to m
        // on the message.
        switch (type) {
            case 3:
                yr2 msg2 = (yr2) msg;
                return;
            default:
                lg2 patch = (lg2) stream;
                ((yr2) msg).m(patch);
        }
    }

    public MessageEncoder(f30 TemplateView, b20 AdLoader) {
        this.type = 1;
        this.target = TemplateView;
        this.stream = AdLoader;
    }

    public MessageEncoder(Object target, int type, Object stream) {
        this.type = type;
        this.target = target;
        this.stream = stream;
    }

    public MessageEncoder(EpisodeService episodeService) {
        this.type = 5;
        this.stream = episodeService;
    }

    @Override
    public final void b(AdError message) {
        try {
            f30 callback = (f30) this.target;
            // Sends the error's details to the target; a RemoteException from that call is logged,
            // not rethrown.
            callback.s(message.getDetails());
        } catch (RemoteException e) {
            eb0.e("", e);
        }

    }
}
