package app.youtube.ktor

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The JSON format of the catalogue client: unknown fields are skipped, defaults are sent. */
object YoutubeJsonConfig : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        config.json(Json {
            ignoreUnknownKeys = true
            // Fields left at their defaults are still sent.
            encodeDefaults = true
            // Null properties are left out rather than written as null.
            explicitNulls = false
        })
    }
}
