package com.bratetra.innertube.models;

/** One size of an item's thumbnail image. */
public final class Thumbnail {
    public final String url;
    public final Integer width;
    public final Integer height;

    public Thumbnail(String url, Integer width, Integer height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
