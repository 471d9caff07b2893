/*
 * Presents a built HttpRequestData as an HttpRequest tied to a client call. Method, URL, headers
 * and attributes are read from the data once, at construction, while the coroutine context is
 * always taken from the call.
 */
package app.network;

import io.ktor.util.Attributes;

import io.ktor.client.call.HttpClientCall;

import kotlin.coroutines.CoroutineContext;

import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;

public final class RequestAdapter implements HttpRequest {
    public final HttpClientCall call;
    public final Attributes attributes;
    public final Headers headers;
    public final HttpMethod method;
    public final Url url;

    /**
     * The attributes object is shared with the request data, not copied; the body and Job are not
     * carried over.
     */
    public RequestAdapter(HttpClientCall call, HttpRequestData httpRequestData) {
        this.call = call;
        this.method = httpRequestData.method;
        this.url = httpRequestData.url;
        this.headers = httpRequestData.headers;
        this.attributes = httpRequestData.attributes;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.call.getCoroutineContext();
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }
}
