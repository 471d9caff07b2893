package talroro

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

/**
 * Writer block that writes the request body into the writer's channel.
 */
class BodyWriteBlock(val body: OutgoingContent) : suspend (WriterScope) -> Unit {
    /**
     * Only channel-writing bodies work here; any other OutgoingContent fails the cast with
     * ClassCastException.
     */
    override suspend fun invoke(scope: WriterScope) {
        (body as OutgoingContent.WriteChannelContent).writeTo(scope.channel)
    }
}
