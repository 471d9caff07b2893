package com.bratetra.innertube.models

import kotlinx.serialization.Serializable

/** A piece of text, such as an artist's name, that may lead somewhere when tapped. */
@Serializable
data class Run(
    val text: String,
    val navigationEndpoint: NavigationEndpoint? = null,
)
