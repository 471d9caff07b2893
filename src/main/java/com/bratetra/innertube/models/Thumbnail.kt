package com.bratetra.innertube.models

import kotlinx.serialization.Serializable

/** One size of an item's thumbnail image. */
@Serializable
data class Thumbnail(
    @JvmField val url: String,
    @JvmField val width: Int? = null,
    @JvmField val height: Int? = null,
)
