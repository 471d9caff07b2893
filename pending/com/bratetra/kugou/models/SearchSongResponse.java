/*
 * Models a song-search reply of status, errcode, error and a nested Data object, whose info list
 * holds Info entries of duration and hash. Each type has its own serializer. Encoding runs outer
 * to inner: SearchSongResponseSerializer writes data through DataSerializer.INSTANCE, which writes
 * info through a tg.e_2 wrapper around InfoSerializer.INSTANCE. Decoding follows the same nesting.
 * At each level the loop builds a mask of the fields it saw and hands it to the constructor, which
 * refuses to build unless every bit is present (3 for Info, 1 for Data, 15 for the outer type).
 * Each Companion.serializer() returns the matching singleton.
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

@n_2
public final /* data */ class SearchSongResponse {
    public final Data data;
    public final String error;
    public final int errcode;
    public final int status;

    public static final Companion Companion = new Companion();

    @n_2
    public static final /* data */ class Data {
        public final List<Info> info;

        public static final Companion Companion = new Companion();

        @n_2
        public static final /* data */ class Info {
            public final int duration;
            public final String hash;

            public static final Companion Companion = new Companion();

            public static final class InfoSerializer implements a0_2 {
                public static final InfoSerializer INSTANCE;
                public static final b1_2 descriptor;

                static {
                    InfoSerializer infoSerializer = new InfoSerializer();
                    INSTANCE = infoSerializer;
                    // INSTANCE is set before the descriptor is built because the descriptor takes
                    // the serializer; the count 2 matches the two names registered at indices 0
                    // and 1.
                    b1_2 serialDescriptor = new b1_2("com.bratetra.kugou.models.SearchSongResponse.Data.Info", infoSerializer, 2);
                    serialDescriptor.l("duration", false);
                    serialDescriptor.l("hash", false);
                    descriptor = serialDescriptor;
                }

                @Override
                public final void b(d_2 encoder, Object obj) {
                    Info info = (Info) obj;
                    k_2.e("encoder", encoder);
                    k_2.e("value", info);
                    b1_2 desc = descriptor;
                    b_2 output = encoder.c(desc);
                    // duration goes out at index 0 through g and hash at index 1 through L,
                    // matching the registration order above and the indices the decoder expects.
                    output.g(0, info.duration, desc);
                    output.L(desc, 1, info.hash);
                    output.d(desc);
                }

                @Override
                public final Object d(sg.c_2 decoder) {
                    k_2.e("decoder", decoder);
                    b1_2 desc = descriptor;
                    sg.a_2 input = decoder.c(desc);
                    input.C();
                    int seenMask = 0;
                    int duration = 0;
                    boolean reading = true;
                    String hash = null;
                    // Index 0 reads duration as an int and sets bit 1, and index 1 reads hash and
                    // sets bit 2. -1 stops the loop and any other index throws r, so a complete
                    // read gives a mask of 3.
                    while (reading) {
                        int index = input.z(desc);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            duration = input.i(desc, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            hash = input.k(desc, 1);
                            seenMask |= 2;
                        } else {
                            throw new r(index);
                        }
                    }
                    input.d(desc);
                    return new Info(seenMask, duration, hash);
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
                    // Child serializers follow descriptor order: j0_2.a for the int duration, then
                    // m1_2.a for the string hash.
                    return new c_2[]{j0_2.a, m1_2.a};
                }
            }

            public static final class Companion {
                public final c_2<Info> serializer() {
                    return InfoSerializer.INSTANCE;
                }
            }

            // seenMask holds one bit per decoded field; every field is required.
            public Info(int seenMask, int duration, String hash) {
                // Both bits must be set. For example, an entry without hash gives mask 1, and 1 &
                // 3 = 1, so the else branch runs.
                if (3 == (seenMask & 3)) {
                    this.duration = duration;
                    this.hash = hash;
                } else {
                    // This branch yields no object: e_2.t gets the actual and expected masks, and
                    // if it returns, throw null raises a NullPointerException.
                    e_2.t(seenMask, 3, InfoSerializer.descriptor);
                    throw null;
                }
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("Info(duration=");
                sb.append(this.duration);
                sb.append(", hash=");
                return android.support.v4.media.a_2.e(sb, this.hash, ')');
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Info)) {
                    return false;
                }
                Info info = (Info) obj;
                if (this.duration != info.duration || !k_2.a(this.hash, info.hash)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Equals duration * 31 plus hash.hashCode(). For example, duration 200 gives 6200
                // plus the string's hash, with int overflow wrapping around.
                return this.hash.hashCode() + (this.duration * 31);
            }
        }

        public static final class DataSerializer implements a0_2 {
            public static final DataSerializer INSTANCE;
            public static final b1_2 descriptor;

            static {
                DataSerializer dataSerializer = new DataSerializer();
                INSTANCE = dataSerializer;
                b1_2 serialDescriptor = new b1_2("com.bratetra.kugou.models.SearchSongResponse.Data", dataSerializer, 1);
                serialDescriptor.l("info", false);
                descriptor = serialDescriptor;
            }

            @Override
            public final void b(d_2 encoder, Object obj) {
                Data data = (Data) obj;
                k_2.e("encoder", encoder);
                k_2.e("value", data);
                b1_2 desc = descriptor;
                b_2 output = encoder.c(desc);
                // The info list is written at index 0 through a fresh tg.e_2 around
                // InfoSerializer.INSTANCE, so each element goes through the Info encoder above.
                output.P(desc, 0, new tg.e_2(Info.InfoSerializer.INSTANCE), data.info);
                output.d(desc);
            }

            @Override
            public final Object d(sg.c_2 decoder) {
                k_2.e("decoder", decoder);
                b1_2 desc = descriptor;
                sg.a_2 input = decoder.c(desc);
                input.C();
                boolean reading = true;
                int seenMask = 0;
                Object infoList = null;
                while (reading) {
                    int index = input.z(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The previous infoList value, null the first time, is passed into f with
                        // a new element wrapper, and the returned value replaces it. infoList
                        // stays typed as Object until it is cast to List when the Data is built.
                        infoList = input.f(desc, 0, new tg.e_2(Info.InfoSerializer.INSTANCE), infoList);
                        seenMask |= 1;
                    } else {
                        throw new r(index);
                    }
                }
                input.d(desc);
                return new Data(seenMask, (List) infoList);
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
                return new c_2[]{new tg.e_2(Info.InfoSerializer.INSTANCE)};
            }
        }

        public static final class Companion {
            public final c_2<Data> serializer() {
                return DataSerializer.INSTANCE;
            }
        }

        // seenMask holds one bit per decoded field; every field is required.
        public Data(int seenMask, List info) {
            // Only bit 1 counts, so a data object arriving without an info entry has mask 0 and
            // fails here.
            if (1 == (seenMask & 1)) {
                this.info = info;
            } else {
                e_2.t(seenMask, 1, DataSerializer.descriptor);
                throw null;
            }
        }

        @Override
        public final String toString() {
            return x12.c(new StringBuilder("Data(info="), this.info, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // The info list is the only field, so equality rests entirely on k_2.a over the two
            // lists.
            return k_2.a(this.info, ((Data) obj).info);
        }

        @Override
        public final int hashCode() {
            return this.info.hashCode();
        }
    }

    public static final class SearchSongResponseSerializer implements a0_2 {
        public static final SearchSongResponseSerializer INSTANCE;
        public static final b1_2 descriptor;

        static {
            SearchSongResponseSerializer searchSongResponseSerializer = new SearchSongResponseSerializer();
            INSTANCE = searchSongResponseSerializer;
            // Names are registered as status, errcode, error, data, matching indices 0 to 3 in b
            // and d. This order differs from the field declaration order, and encoding, decoding
            // and the constructor all follow the descriptor order.
            b1_2 serialDescriptor = new b1_2("com.bratetra.kugou.models.SearchSongResponse", searchSongResponseSerializer, 4);
            serialDescriptor.l("status", false);
            serialDescriptor.l("errcode", false);
            serialDescriptor.l("error", false);
            serialDescriptor.l("data", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void b(d_2 encoder, Object obj) {
            SearchSongResponse searchSongResponse = (SearchSongResponse) obj;
            k_2.e("encoder", encoder);
            k_2.e("value", searchSongResponse);
            b1_2 desc = descriptor;
            b_2 output = encoder.c(desc);
            output.g(0, searchSongResponse.status, desc);
            output.g(1, searchSongResponse.errcode, desc);
            output.L(desc, 2, searchSongResponse.error);
            // The nested data is written at index 3 through DataSerializer.INSTANCE, which in turn
            // writes the Info list, so one encode walks all three levels.
            output.P(desc, 3, Data.DataSerializer.INSTANCE, searchSongResponse.data);
            output.d(desc);
        }

        @Override
        public final Object d(sg.c_2 decoder) {
            k_2.e("decoder", decoder);
            b1_2 desc = descriptor;
            sg.a_2 input = decoder.c(desc);
            input.C();
            int seenMask = 0;
            boolean reading = true;
            int errcode = 0;
            int status = 0;
            String error = null;
            Object data = null;
            while (reading) {
                // A full read sets bits 1, 2, 4 and 8 for a total of 15; -1 ends the loop and an
                // unknown index throws r before input.d is called.
                int index = input.z(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    status = input.i(desc, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    errcode = input.i(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    error = input.k(desc, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    // The earlier data value, null the first time, goes back into f, and the
                    // result replaces it. It is held as Object and cast to Data only at
                    // construction.
                    data = input.f(desc, 3, Data.DataSerializer.INSTANCE, data);
                    seenMask |= 8;
                } else {
                    throw new r(index);
                }
            }
            input.d(desc);
            return new SearchSongResponse(seenMask, status, errcode, error, (Data) data);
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
            // Child serializers follow descriptor order: j0_2.a twice for the two ints, m1_2.a for
            // error, and DataSerializer.INSTANCE for data.
            return new c_2[]{intSerializer, intSerializer, m1_2.a, Data.DataSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        public final c_2<SearchSongResponse> serializer() {
            return SearchSongResponseSerializer.INSTANCE;
        }
    }

    // seenMask holds one bit per decoded field; every field is required.
    public SearchSongResponse(int seenMask, int status, int errcode, String error, Data data) {
        // All four bits are required. For example, a reply with no data entry yields 1|2|4 = 7,
        // and 7 & 15 = 7, so the else branch runs.
        if (15 == (seenMask & 15)) {
            this.status = status;
            this.errcode = errcode;
            this.error = error;
            this.data = data;
        } else {
            e_2.t(seenMask, 15, SearchSongResponseSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        // status and errcode are folded as status * 31 + errcode and multiplied by 31, then passed
        // with error to a_2.a, and data.hashCode() is added. For example, status 1 and errcode 0
        // give 961 before error is mixed in.
        return this.data.hashCode() + android.support.v4.media.a_2.a(this.error, ((this.status * 31) + this.errcode) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSongResponse)) {
            return false;
        }
        SearchSongResponse searchSongResponse = (SearchSongResponse) obj;
        // Fields are compared in descriptor order: the ints with !=, and error and data through
        // k_2.a. The first mismatch returns false.
        if (this.status != searchSongResponse.status || this.errcode != searchSongResponse.errcode || !k_2.a(this.error, searchSongResponse.error) || !k_2.a(this.data, searchSongResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // sb.append(Object) goes through String.valueOf, so data prints as its own toString,
        // Data(info=...), nested inside this text.
        StringBuilder sb = new StringBuilder("SearchSongResponse(status=");
        sb.append(this.status);
        sb.append(", errcode=");
        sb.append(this.errcode);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
