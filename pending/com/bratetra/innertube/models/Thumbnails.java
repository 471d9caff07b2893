/*
 * Wraps one list of Thumbnail entries, with equality, hashing and a text form, plus a nested
 * serializer that writes and reads that list as the single field "thumbnails". Decoding records
 * which fields appeared in a bitmask and passes it with the list to the two-argument constructor,
 * which refuses to build the object when the field is absent. Companion.serializer returns the one
 * serializer instance created in its static block.
 */
package com.bratetra.innertube.models;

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

@n_2
public final class Thumbnails {
    public static final Companion Companion = new Companion();
    public final List<Thumbnail> thumbnails;

    /**
     * i is a bitmask of the fields that were read, and bit 0 stands for thumbnails. For example, i
     * = 0 gives 1 & 0 = 0, so the check goes to e_2.t with the descriptor instead of storing the
     * list.
     */
    public Thumbnails(int i, List list) {
        if (1 != (i & 1)) {
            e_2.t(i, 1, ThumbnailsSerializer.descriptor);
            throw null;
        }
        this.thumbnails = list;
    }

    @Override
    public final String toString() {
        return x12.c(new StringBuilder("Thumbnails(thumbnails="), this.thumbnails, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Thumbnails)) {
            return false;
        }
        Thumbnails thumbnails = (Thumbnails) obj;
        if (!k_2.a(this.thumbnails, thumbnails.thumbnails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the list, which matches equals comparing only that field.
        return this.thumbnails.hashCode();
    }

    public static final class Companion {
        public final c_2<Thumbnails> serializer() {
            return ThumbnailsSerializer.INSTANCE;
        }
    }

    public static final class ThumbnailsSerializer implements a0_2 {
        public static final ThumbnailsSerializer INSTANCE;
        public static final b1_2 descriptor;

        static {
            ThumbnailsSerializer thumbnailsSerializer = new ThumbnailsSerializer();
            INSTANCE = thumbnailsSerializer;
            b1_2 pluginGeneratedSerialDescriptor = new b1_2("com.bratetra.innertube.models.Thumbnails", thumbnailsSerializer, 1);
            // Registers the field name at index 0, the only element of the size-1 descriptor; d
            // and b address the list by that index.
            pluginGeneratedSerialDescriptor.l("thumbnails", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void c() {
        }

        @Override
        public final rg.e_2 a() {
            return descriptor;
        }

        @Override // tg.a0_2
        public final c_2<?>[] e() {
            // Element serializers in descriptor order: one list serializer built from Thumbnail's
            // serializer for index 0.
            return new c_2[]{new tg.e_2<>(Thumbnail.ThumbnailSerializer.INSTANCE)};
        }

        @Override
        public final Object d(sg.c_2 decoder) {
            k_2.e("decoder", decoder);
            b1_2 desc = descriptor;
            sg.a_2 input = decoder.c(desc);
            input.C();
            boolean running = true;
            int i = 0;
            Object obj = null;
            while (running) {
                // An index of -1 ends the loop, 0 reads the list, and any other index throws r.
                int index = input.z(desc);
                if (index != -1) {
                    if (index == 0) {
                        obj = input.f(desc, 0, new tg.e_2<>(Thumbnail.ThumbnailSerializer.INSTANCE), obj);
                        // Marks field 0 as seen; if the input never yields index 0, i stays 0 and
                        // the constructor check fails.
                        i |= 1;
                    } else {
                        throw new r(index);
                    }
                } else {
                    running = false;
                }
            }
            input.d(desc);
            return new Thumbnails(i, (List) obj);
        }

        @Override
        public final void b(d_2 encoder, Object obj) {
            Thumbnails thumbnails = (Thumbnails) obj;
            k_2.e("encoder", encoder);
            k_2.e("value", thumbnails);
            b1_2 desc = descriptor;
            b_2 output = encoder.c(desc);
            Companion companion = Thumbnails.Companion;
            k_2.e("output", output);
            k_2.e("serialDesc", desc);
            // Writes the list at index 0 with the same element serializer that d reads with, then
            // ends the structure.
            output.P(desc, 0, new tg.e_2<>(Thumbnail.ThumbnailSerializer.INSTANCE), thumbnails.thumbnails);
            output.d(desc);
        }
    }
}
