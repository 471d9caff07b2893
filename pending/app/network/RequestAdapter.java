package app.network;

import attributes.Attributes;

import client.ClientCall;

import coroutinecontext.CoroutineContext;

import http.Headers;
import http.HttpVerb;
import http.Url;

/**
 * Read-only request view over built HttpRequestData, tied to the call that owns it.
 */
public final class RequestAdapter implements HttpRequest {
    public final ClientCall call;
    public final Attributes attributes;
    public final Headers headers;
    public final HttpVerb method;
    public final Url url;

    public RequestAdapter(ClientCall call, HttpRequestData httpRequestData) {
        this.call = call;
        // Only method, url, headers and attributes are taken from the data. Body and
        // executionContext are not kept.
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
        // Read from the call on every access, not stored.
        return this.call.getCoroutineContext();
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final HttpVerb getMethod() {
        return this.method;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }
}
