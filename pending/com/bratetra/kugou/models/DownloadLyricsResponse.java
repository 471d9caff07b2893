/*
 * Holds a single String, content, and supplies a serializer that writes it at index 0 and rebuilds
 * it by reading indexed fields until the reader reports -1. The decode path records each field it
 * saw as a bit in a mask and passes that mask to the constructor. The constructor returns an
 * object only when bit 1 is set. Callers reach the serializer through Companion.serializer(),
 * which returns the single DownloadLyricsResponseSerializer created in its static block.
 */
package com.bratetra.kugou.models;

import a0.e_2;

import cg.k_2;

import qg.c_2;
import qg.n_2;
import qg.r;

import sg.b_2;
import sg.d_2;

import tg.a0_2;
import tg.b1_2;
import tg.m1_2;

@n_2
public final /* data */ class DownloadLyricsResponse {
    public final String content;

    public static final Companion Companion = new Companion();

    // seenMask holds one bit per decoded field; every field is required.
    public DownloadLyricsResponse(int seenMask, String content) {
        // Only bit 1 (content, index 0) is tested, so higher bits are ignored. A mask of 0, as
        // when the input carried no content entry, takes the else branch.
        if (1 == (seenMask & 1)) {
            this.content = content;
        } else {
            // This branch never yields an object: e_2.t gets the actual and expected masks, and if
            // it returns, throw null raises a NullPointerException.
            e_2.t(seenMask, 1, DownloadLyricsResponseSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.e(new StringBuilder("DownloadLyricsResponse(content="), this.content, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadLyricsResponse)) {
            return false;
        }
        return k_2.a(this.content, ((DownloadLyricsResponse) obj).content);
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    public static final class DownloadLyricsResponseSerializer implements a0_2 {
        public static final DownloadLyricsResponseSerializer INSTANCE;
        public static final b1_2 descriptor;

        static {
            DownloadLyricsResponseSerializer downloadLyricsResponseSerializer = new DownloadLyricsResponseSerializer();
            INSTANCE = downloadLyricsResponseSerializer;
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself; the count 1 matches the single name
            // registered next.
            b1_2 serialDescriptor = new b1_2("com.bratetra.kugou.models.DownloadLyricsResponse", downloadLyricsResponseSerializer, 1);
            serialDescriptor.l("content", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void b(d_2 encoder, Object obj) {
            DownloadLyricsResponse downloadLyricsResponse = (DownloadLyricsResponse) obj;
            k_2.e("encoder", encoder);
            k_2.e("value", downloadLyricsResponse);
            b1_2 desc = descriptor;
            b_2 output = encoder.c(desc);
            output.L(desc, 0, downloadLyricsResponse.content);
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
            String content = null;
            // Each index from z selects a field: -1 ends the loop, 0 stores content and sets bit
            // 1, and any other index throws r carrying that index. A repeated content entry
            // overwrites the earlier value while the bit stays set. Because nothing sits in a
            // finally block, a throw skips input.d.
            while (reading) {
                int index = input.z(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    content = input.k(desc, 0);
                    seenMask |= 1;
                } else {
                    throw new r(index);
                }
            }
            input.d(desc);
            return new DownloadLyricsResponse(seenMask, content);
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
            return new c_2[]{m1_2.a};
        }
    }

    public static final class Companion {
        public final c_2<DownloadLyricsResponse> serializer() {
            return DownloadLyricsResponseSerializer.INSTANCE;
        }
    }
}
