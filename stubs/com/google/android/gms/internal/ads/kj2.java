// Stand-in for the Mobile Ads SDK's shaded protobuf ByteString (q = size, h = byteAt).
package com.google.android.gms.internal.ads;

public final class kj2 {
    private final byte[] bytes;

    public kj2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int q() {
        return bytes.length;
    }

    public byte h(int index) {
        return bytes[index];
    }
}
