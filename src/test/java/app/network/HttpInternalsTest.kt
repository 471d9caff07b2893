/*
 * Checks pieces of the HTTP layer. HttpRequestBuilder must copy from another builder and build
 * with or without a body. HttpRequestPipeline and HttpResponsePipeline must run their phases in a
 * fixed order. EngineConfig must apply its settings to an OkHttp client builder.
 */
package app.network

import app.content.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.takeFrom
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talroro.EngineConfig

@RunWith(RobolectricTestRunner::class)
class HttpInternalsTest {
    @Test
    fun requestBuilderBuildsWithAndWithoutABody() {
        val source = HttpRequestBuilder()
        source.urlBuilder.takeFrom("https://example.test/a/b?q=1")
        source.headers.append("X-Test", "1")
        source.setMethod(HttpMethod.Post)

        val builder = HttpRequestBuilder()
        // takeFrom copies the URL, method and headers from source; no body was set, so build gives
        // the shared EmptyContent instance.
        builder.takeFrom(source)
        val empty = builder.build()
        assertSame(EmptyContent.INSTANCE, empty.body)
        assertEquals("https://example.test/a/b?q=1", empty.url.toString())
        assertEquals(HttpMethod.Post, empty.method)
        assertEquals("1", empty.headers["X-Test"])

        val text = TextContent("hi", ContentType.Text.Plain)
        // A body that is already outgoing content, such as TextContent, is used unchanged.
        builder.setBody(text)
        assertSame(text, builder.build().body)

        // A plain String body needs a transformation that has not run, so build throws an
        // IllegalStateException whose message starts with No request transformation found.
        builder.setBody("not yet transformed")
        try {
            builder.build()
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.startsWith("No request transformation found"))
        }
    }

    @Test
    fun pipelinesRunTheirPhasesInOrder() {
        val seen = mutableListOf<String>()
        // Interceptors are registered out of phase order, so the recorded order shows the
        // pipeline's own phase order rather than the registration order.
        val request = HttpRequestPipeline(false)
        for ((phase, name) in listOf(HttpRequestPipeline.SEND to "send", HttpRequestPipeline.BEFORE to "before",
                HttpRequestPipeline.RENDER to "render", HttpRequestPipeline.STATE to "state", HttpRequestPipeline.TRANSFORM to "transform")) {
            request.intercept(phase) { seen += name }
        }
        val send = HttpResponsePipeline(true)
        for ((phase, name) in listOf(HttpResponsePipeline.RECEIVE to "receive", HttpResponsePipeline.ENGINE to "engine",
                HttpResponsePipeline.BEFORE to "before", HttpResponsePipeline.MONITORING to "monitoring")) {
            send.intercept(phase) { seen += name }
        }
        runBlocking {
            // No interceptor replaces the subject, so the request pipeline returns body unchanged.
            assertEquals("body", request.execute(HttpRequestBuilder(), "body"))
            send.execute(HttpRequestBuilder(), "body")
        }
        // Request phases run before, state, transform, render, send; response phases run before,
        // monitoring, engine, receive.
        assertEquals(listOf("before", "state", "transform", "render", "send", "before", "monitoring", "engine", "receive"), seen)
        // The constructor argument true is what sets developmentMode here.
        assertTrue(send.developmentMode)
    }

    @Test
    fun engineConfigIsAppliedToTheOkHttpClient() {
        val config = EngineConfig()
        val builder = OkHttpClient.Builder()
        // config is a function applied to the OkHttp builder; the built client follows no
        // redirects of either kind but does retry on connection failure.
        config.config.invoke(builder)
        val client = builder.build()
        assertFalse(client.followRedirects)
        assertFalse(client.followSslRedirects)
        assertTrue(client.retryOnConnectionFailure)
        assertEquals(10, config.maxConnections)
    }
}
