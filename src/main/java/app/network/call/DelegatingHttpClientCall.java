/*
 * An HttpResponse that pairs a given call and body channel with the metadata of another response.
 * Status, headers, protocol version and the request and response times are read from delegate on
 * each access. getCall and getContent return the values passed in, so the body can differ from
 * delegate's own. The coroutine context is taken from delegate once, at construction.
 */
package app.network.call;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.ByteReadChannel;

import io.ktor.client.call.HttpClientCall;

import kotlin.coroutines.CoroutineContext;

import io.ktor.client.statement.HttpResponse;

import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

public final class DelegatingHttpClientCall extends HttpResponse {
    public final HttpClientCall call;
    public final ByteReadChannel content;
    public final HttpResponse delegate;
    /**
     * Holds the CoroutineContext read from delegate in the constructor; despite its name, it is
     * what getCoroutineContext returns.
     */
    public final CoroutineContext attributes;
    
    public DelegatingHttpClientCall(HttpClientCall call, ByteReadChannel content, HttpResponse delegate) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
        // Unlike call, content is stored without a null check.
        this.content = content;
        this.delegate = delegate;
        // delegate is dereferenced here, so it must be non-null even though it is never explicitly
        // checked.
        this.attributes = delegate.getCoroutineContext();
    }
    
    @Override
    public final HttpClientCall getCall() {
        return call;
    }
    
    @Override
    public final ByteReadChannel getContent() {
        return content;
    }
    
    @Override
    public final io.ktor.util.date.GMTDate getRequestTime() {
        return delegate.getRequestTime();
    }
    
    @Override
    public final io.ktor.util.date.GMTDate getResponseTime() {
        return delegate.getResponseTime();
    }
    
    @Override
    public final Headers getHeaders() {
        return delegate.getHeaders();
    }
    
    @Override
    public final HttpStatusCode getStatus() {
        return delegate.getStatus();
    }
    
    @Override
    public final HttpProtocolVersion getVersion() {
        return delegate.getVersion();
    }
    
    @Override
    public final CoroutineContext getCoroutineContext() {
        return attributes;
    }
}
