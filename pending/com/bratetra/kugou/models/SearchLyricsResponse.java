/*
 * Models a lyrics-search reply made of status, info, errcode, errmsg, expire and a list of
 * Candidate entries, each holding id, productFrom, duration and accesskey. Each type has its own
 * serializer. Encoding writes every field at a fixed index. Decoding loops over the indices the
 * reader reports, stores each value and ORs a bit into seenMask, then passes the mask to the
 * constructor, which refuses to build unless every bit is present (15 for Candidate, 63 for the
 * outer type). The outer serializer hands each candidates element to CandidateSerializer.INSTANCE
 * through a tg.e_2 wrapper, so the decoders nest, and each Companion.serializer() returns the
 * matching singleton.
 */
package com.bratetra.kugou.models;

import a0.e_2;

import cg.k_2;

import com.google.android.gms.internal.ads.x12;

import java.util.List;

import qg.c_2;
import qg.n_2;
import qg.r;

import sg.b_2;
import sg.d_2;

import tg.a0_2;
import tg.b1_2;
import tg.j0_2;
import tg.m1_2;
import tg.s0_2;

@n_2
public final /* data */ class SearchLyricsResponse {
    public final List<Candidate> candidates;
    public final int errcode;
    public final String errmsg;
    public final int expire;
    public final String info;
    public final int status;

    public static final Companion Companion = new Companion();

    @n_2
    public static final /* data */ class Candidate {
        public final String accesskey;
        public final long duration;
        public final long id;
        public final String productFrom;

        public static final Companion Companion = new Companion();

        // seenMask holds one bit per decoded field; every field is required.
        public Candidate(int seenMask, long id, String productFrom, long duration, String accesskey) {
            // 15 is bits 1, 2, 4 and 8, one per field in index order. For example, a candidate
            // missing duration gives 1|2|8 = 11, and 11 & 15 = 11, which is not 15, so
            // construction fails.
            if (15 == (seenMask & 15)) {
                this.id = id;
                this.productFrom = productFrom;
                this.duration = duration;
                this.accesskey = accesskey;
            } else {
                // No object comes out of this branch: e_2.t receives the actual and expected
                // masks, and if it returns, throw null raises a NullPointerException.
                e_2.t(seenMask, 15, CandidateSerializer.descriptor);
                throw null;
            }
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Candidate(id=");
            sb.append(this.id);
            sb.append(", productFrom=");
            sb.append(this.productFrom);
            sb.append(", duration=");
            sb.append(this.duration);
            sb.append(", accesskey=");
            return android.support.v4.media.a_2.e(sb, this.accesskey, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Candidate)) {
                return false;
            }
            Candidate candidate = (Candidate) obj;
            // The long fields id and duration are compared with != and the String fields through
            // k_2.a; the first mismatch returns false.
            if (this.id != candidate.id || !k_2.a(this.productFrom, candidate.productFrom) || this.duration != candidate.duration || !k_2.a(this.accesskey, candidate.accesskey)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each long is folded into an int as bits ^ (bits >>> 32), the same fold Long.hashCode
            // uses, so both halves count. The running value is multiplied by 31 before each next
            // field, taking id first and accesskey last.
            long idBits = this.id;
            int partial = android.support.v4.media.a_2.a(this.productFrom, ((int) (idBits ^ (idBits >>> 32))) * 31, 31);
            long durationBits = this.duration;
            return this.accesskey.hashCode() + ((partial + ((int) (durationBits ^ (durationBits >>> 32)))) * 31);
        }

        public static final class CandidateSerializer implements a0_2 {
            public static final CandidateSerializer INSTANCE;
            public static final b1_2 descriptor;

            static {
                CandidateSerializer candidateSerializer = new CandidateSerializer();
                INSTANCE = candidateSerializer;
                // Names are registered in the same order as the indices 0 to 3 that b and d use.
                // productFrom is registered under the name product_from, not its Java name.
                b1_2 serialDescriptor = new b1_2("com.bratetra.kugou.models.SearchLyricsResponse.Candidate", candidateSerializer, 4);
                serialDescriptor.l("id", false);
                serialDescriptor.l("product_from", false);
                serialDescriptor.l("duration", false);
                serialDescriptor.l("accesskey", false);
                descriptor = serialDescriptor;
            }

            @Override
            public final void b(d_2 encoder, Object obj) {
                Candidate candidate = (Candidate) obj;
                k_2.e("encoder", encoder);
                k_2.e("value", candidate);
                b1_2 desc = descriptor;
                // Writes all four fields at indices 0 to 3 in descriptor order, using T for the
                // two longs and L for the two strings, between encoder.c(desc) and output.d(desc).
                b_2 output = encoder.c(desc);
                output.T(desc, 0, candidate.id);
                output.L(desc, 1, candidate.productFrom);
                output.T(desc, 2, candidate.duration);
                output.L(desc, 3, candidate.accesskey);
                output.d(desc);
            }

            @Override
            public final Object d(sg.c_2 decoder) {
                long duration;
                long id;
                String accesskey;
                String productFrom;
                k_2.e("decoder", decoder);
                b1_2 desc = descriptor;
                sg.a_2 input = decoder.c(desc);
                input.C();
                // Locals start at 0 or null, so a field absent from the input keeps that default;
                // its missing bit is what the Candidate constructor then rejects.
                long durationRead = 0;
                int seenMask = 0;
                boolean reading = true;
                String accesskeyRead = null;
                String productFromRead = null;
                long idRead = 0;
                while (true) {
                    // reading turns false only when z returns -1, and then the loop copies the
                    // read values into the final locals and leaves. An unknown index throws r
                    // before this point, so input.d is not reached.
                    if (!reading) {
                        duration = durationRead;
                        id = idRead;
                        accesskey = accesskeyRead;
                        productFrom = productFromRead;
                        break;
                    }
                    int index = input.z(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        idRead = input.A(desc, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        productFromRead = input.k(desc, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        durationRead = input.A(desc, 2);
                        seenMask |= 4;
                    } else if (index == 3) {
                        accesskeyRead = input.k(desc, 3);
                        seenMask |= 8;
                    } else {
                        throw new r(index);
                    }
                }
                input.d(desc);
                return new Candidate(seenMask, id, productFrom, duration, accesskey);
            }

            @Override
            public final rg.e_2 a() {
                return descriptor;
            }

            @Override
            public final void c() {
            }

            @Override
            public final c_2<?>[] e() {
                // One child serializer per field in descriptor order: the same s0_2.a sits at the
                // long positions 0 and 2, and m1_2.a sits at the string positions 1 and 3.
                s0_2 longSerializer = s0_2.a;
                return new c_2[]{longSerializer, m1_2.a, longSerializer, m1_2.a};
            }
        }

        public static final class Companion {
            public final c_2<Candidate> serializer() {
                return CandidateSerializer.INSTANCE;
            }
        }
    }

    public static final class SearchLyricsResponseSerializer implements a0_2 {
        public static final SearchLyricsResponseSerializer INSTANCE;
        public static final b1_2 descriptor;

        static {
            SearchLyricsResponseSerializer searchLyricsResponseSerializer = new SearchLyricsResponseSerializer();
            INSTANCE = searchLyricsResponseSerializer;
            // Six names, registered in the order of the indices 0 to 5 that b and d use.
            b1_2 serialDescriptor = new b1_2("com.bratetra.kugou.models.SearchLyricsResponse", searchLyricsResponseSerializer, 6);
            serialDescriptor.l("status", false);
            serialDescriptor.l("info", false);
            serialDescriptor.l("errcode", false);
            serialDescriptor.l("errmsg", false);
            serialDescriptor.l("expire", false);
            serialDescriptor.l("candidates", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void b(d_2 encoder, Object obj) {
            SearchLyricsResponse searchLyricsResponse = (SearchLyricsResponse) obj;
            k_2.e("encoder", encoder);
            k_2.e("value", searchLyricsResponse);
            b1_2 desc = descriptor;
            b_2 output = encoder.c(desc);
            output.g(0, searchLyricsResponse.status, desc);
            output.L(desc, 1, searchLyricsResponse.info);
            output.g(2, searchLyricsResponse.errcode, desc);
            output.L(desc, 3, searchLyricsResponse.errmsg);
            output.g(4, searchLyricsResponse.expire, desc);
            // The list goes through a new tg.e_2 wrapping CandidateSerializer.INSTANCE, so every
            // element passes through the Candidate encoder above. The int fields go through g and
            // the strings through L, all in index order.
            output.P(desc, 5, new tg.e_2(Candidate.CandidateSerializer.INSTANCE), searchLyricsResponse.candidates);
            output.d(desc);
        }

        @Override
        public final Object d(sg.c_2 decoder) {
            k_2.e("decoder", decoder);
            b1_2 desc = descriptor;
            sg.a_2 input = decoder.c(desc);
            input.C();
            // Each decoded field sets the bit 1 << index, so a full read leaves seenMask at
            // 1+2+4+8+16+32 = 63, the value the constructor demands.
            int status = 0;
            boolean reading = true;
            List candidates = null;
            String info = null;
            int errcode = 0;
            int expire = 0;
            String errmsg = null;
            int seenMask = 0;
            while (reading) {
                int index = input.z(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        status = input.i(desc, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        info = input.k(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        errcode = input.i(desc, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        errmsg = input.k(desc, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        expire = input.i(desc, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        // The current candidates value, null the first time, is passed back into f
                        // together with a fresh element wrapper. The result replaces it and bit 32
                        // is set.
                        candidates = (List) input.f(desc, 5, new tg.e_2(Candidate.CandidateSerializer.INSTANCE), candidates);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index other than -1 and 0 to 5 aborts decoding with r carrying that
                        // index.
                        throw new r(index);
                }
            }
            input.d(desc);
            return new SearchLyricsResponse(seenMask, status, info, errcode, errmsg, expire, candidates);
        }

        @Override
        public final rg.e_2 a() {
            return descriptor;
        }

        @Override
        public final void c() {
        }

        @Override
        public final c_2<?>[] e() {
            j0_2 intSerializer = j0_2.a;
            // The entries follow descriptor order: j0_2.a at the int positions 0, 2 and 4, m1_2.a
            // at the string positions 1 and 3, and a list wrapper over CandidateSerializer at 5.
            return new c_2[]{intSerializer, m1_2.a, intSerializer, m1_2.a, intSerializer, new tg.e_2(Candidate.CandidateSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final c_2<SearchLyricsResponse> serializer() {
            return SearchLyricsResponseSerializer.INSTANCE;
        }
    }

    // seenMask holds one bit per decoded field; every field is required.
    public SearchLyricsResponse(int seenMask, int status, String info, int errcode, String errmsg, int expire, List candidates) {
        // All six bits must be present. For example, a reply without candidates yields 31, and 31
        // & 63 = 31, so the else branch runs and no object is returned.
        if (63 == (seenMask & 63)) {
            this.status = status;
            this.info = info;
            this.errcode = errcode;
            this.errmsg = errmsg;
            this.expire = expire;
            this.candidates = candidates;
        } else {
            e_2.t(seenMask, 63, SearchLyricsResponseSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the order status, info, errcode, errmsg, expire, with the running
        // value multiplied by 31 between steps. The two strings are passed to a_2.a along with the
        // running value and 31, and candidates.hashCode() is added last.
        return this.candidates.hashCode() + ((((android.support.v4.media.a_2.a(this.errmsg, (android.support.v4.media.a_2.a(this.info, this.status * 31, 31) + this.errcode) * 31, 31) + this.expire) * 31)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchLyricsResponse(status=");
        sb.append(this.status);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", errcode=");
        sb.append(this.errcode);
        sb.append(", errmsg=");
        sb.append(this.errmsg);
        sb.append(", expire=");
        sb.append(this.expire);
        sb.append(", candidates=");
        return x12.c(sb, this.candidates, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchLyricsResponse)) {
            return false;
        }
        SearchLyricsResponse searchLyricsResponse = (SearchLyricsResponse) obj;
        // All six fields are compared in declaration order, ints with != and the rest through
        // k_2.a; the first difference returns false.
        if (this.status != searchLyricsResponse.status || !k_2.a(this.info, searchLyricsResponse.info) || this.errcode != searchLyricsResponse.errcode || !k_2.a(this.errmsg, searchLyricsResponse.errmsg) || this.expire != searchLyricsResponse.expire || !k_2.a(this.candidates, searchLyricsResponse.candidates)) {
            return false;
        }
        return true;
    }
}
