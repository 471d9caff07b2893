/*
 * Holds an artist id as an endpoint value and converts it to and from two forms: an Android Parcel
 * and a field-indexed encoder/decoder handled by the nested Serializer. For parcels, writeToParcel
 * writes the one string and Creator reads it back into the one-argument constructor. For the
 * encoder path, Serializer.d reads element indices until -1, records element 0 in a bitmask and
 * passes that mask to the two-argument constructor, which keeps the value only when bit 0 is set.
 * Equality and hashing depend on artistId alone.
 */
package com.bratetra.innertube.models;

import a0.e_2;

import android.os.Parcel;
import android.os.Parcelable;

import cg.k_2;

import qg.c_2;
import qg.n_2;
import qg.r;

import sg.d_2;

import tg.a0_2;
import tg.b1_2;
import tg.m1_2;

@n_2
public final class BrowseLocalArtistSongsEndpoint extends Endpoint {
    public static final BrowseLocalArtistSongsEndpoint.Companion Companion = new BrowseLocalArtistSongsEndpoint.Companion();
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel, so its read order must
     * match writeToParcel.
     */
    public static final Parcelable.Creator<BrowseLocalArtistSongsEndpoint> CREATOR = new Creator();
    public final String artistId;

    public BrowseLocalArtistSongsEndpoint(String str) {
        k_2.e("artistId", str);
        this.artistId = str;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.e(new StringBuilder("BrowseLocalArtistSongsEndpoint(artistId="), this.artistId, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two separate instances with the same artistId string compare equal, and hashCode uses
        // only that string, so the two stay consistent.
        return (obj instanceof BrowseLocalArtistSongsEndpoint) && k_2.a(this.artistId, ((BrowseLocalArtistSongsEndpoint) obj).artistId);
    }

    @Override
    public final int hashCode() {
        return this.artistId.hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The decoding constructor takes the mask built in Serializer.d. With seen1 = 1 the id is
     * stored; with seen1 = 0, because element 0 never arrived, the else branch runs and no
     * instance is produced.
     */
    public BrowseLocalArtistSongsEndpoint(int seen1, String artistId) {
        super(0);
        // bit 0 of the seen mask marks the required artistId field
        if (1 == (seen1 & 1)) {
            this.artistId = artistId;
        } else {
            e_2.t(seen1, 1, Serializer.descriptor);
            throw null;
        }
    }


    public static final class Creator implements Parcelable.Creator<BrowseLocalArtistSongsEndpoint> {
        @Override
        public final BrowseLocalArtistSongsEndpoint createFromParcel(Parcel parcel) {
            k_2.e("parcel", parcel);
            // Parcel values are positional, so this single read takes the one string written in
            // writeToParcel.
            return new BrowseLocalArtistSongsEndpoint(parcel.readString());
        }

        @Override
        public final BrowseLocalArtistSongsEndpoint[] newArray(int size) {
            return new BrowseLocalArtistSongsEndpoint[size];
        }
    }

    public static final class Serializer implements a0_2 {
        public static final BrowseLocalArtistSongsEndpoint.Serializer INSTANCE;
        public static final b1_2 descriptor;

        static {
            BrowseLocalArtistSongsEndpoint.Serializer serializer = new BrowseLocalArtistSongsEndpoint.Serializer();
            INSTANCE = serializer;
            // The descriptor declares exactly one element, named at index 0 on the next line, and
            // decoding relies on that index.
            b1_2 pluginGeneratedSerialDescriptor = new b1_2("com.bratetra.innertube.models.BrowseLocalArtistSongsEndpoint", serializer, 1);
            pluginGeneratedSerialDescriptor.l("artistId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void b(d_2 encoder, Object value) {
            BrowseLocalArtistSongsEndpoint self = (BrowseLocalArtistSongsEndpoint) value;

            k_2.e("encoder", encoder);
            k_2.e("value", self);
            b1_2 serialDesc = descriptor;
            sg.b_2 output = encoder.c(serialDesc);
            BrowseLocalArtistSongsEndpoint.Companion companion = BrowseLocalArtistSongsEndpoint.Companion;
            k_2.e("output", output);
            k_2.e("serialDesc", serialDesc);
            // The base class's writeSelf runs with the same output and descriptor before element 0
            // is written.
            Endpoint.writeSelf(self, output, serialDesc);
            output.L(serialDesc, 0, self.artistId);
            // This closes the structure opened by encoder.c, so the two calls must stay paired.
            output.d(serialDesc);
        }

        @Override
        public final Object d(sg.c_2 decoder) {
            k_2.e("decoder", decoder);
            b1_2 serialDesc = descriptor;
            sg.a_2 input = decoder.c(serialDesc);
            input.C();
            boolean running = true;
            int seen = 0;
            String str = null;
            while (running) {
                // An index of -1 ends the loop and 0 fills artistId and sets bit 0. Any other
                // index throws r carrying that index, so extra elements stop decoding.
                int index = input.z(serialDesc);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    str = input.k(serialDesc, 0);
                    seen |= 1;
                } else {
                    throw new r(index);
                }
            }
            input.d(serialDesc);
            // If element 0 was absent, seen is 0 and str is null, and the constructor's mask check
            // decides the outcome.
            return new BrowseLocalArtistSongsEndpoint(seen, str);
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
            // This returns one element serializer, matching the one-element descriptor.
            return new c_2[]{m1_2.a};
        }
    }

    public static final class Companion {
        public final c_2<BrowseLocalArtistSongsEndpoint> serializer() {
            return BrowseLocalArtistSongsEndpoint.Serializer.INSTANCE;
        }

    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        k_2.e("out", parcel);
        parcel.writeString(this.artistId);
    }
}
