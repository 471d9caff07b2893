/*
 * Holds one request as built by HttpRequestBuilder, together with the engine capabilities found in
 * its attributes. The capability map is read from the attributes under the engine-capabilities
 * key. Its key set fills capabilities once, at construction, and findCapability looks up the
 * HttpTimeout entry in the same map on each call.
 */
package app.network;

import io.ktor.util.Attributes;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.Job;

import io.ktor.client.engine.HttpClientEngineCapability;
import io.ktor.client.engine.HttpClientEngineCapabilityKt;

import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;

import java.util.Map;
import java.util.Set;

import io.ktor.http.content.OutgoingContent;

import io.ktor.client.plugins.HttpTimeout;

import runtime.IntrinsicsUtils;

public final class HttpRequestData {
    public final Attributes attributes;
    public final OutgoingContent body;
    public final Set<HttpClientEngineCapability<?>> capabilities;
    public final Job executionContext;
    public final Headers headers;
    public final HttpMethod method;
    public final Url url;

    /**
     * Only method, executionContext and attributes are null-checked; url, headers and body are
     * stored as given.
     */
    public HttpRequestData(Url url, HttpMethod method, Headers headers, OutgoingContent body, Job executionContext, Attributes attributes) {
        IntrinsicsUtils.checkParameterNotNull("method", method);
        IntrinsicsUtils.checkParameterNotNull("executionContext", executionContext);
        IntrinsicsUtils.checkParameterNotNull("attributes", attributes);
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.executionContext = executionContext;
        this.attributes = attributes;
        Map map = attributes.getOrNull(HttpClientEngineCapabilityKt.getENGINE_CAPABILITIES_KEY());
        Set keySet;
        // Without a capability map the set is empty rather than null, so callers can test
        // membership directly.
        if (map == null || (keySet = map.keySet()) == null) {
            keySet = EmptySet.INSTANCE;
        }
        this.capabilities = keySet;
    }

    /**
     * Returns null both when no capability map exists and when the map has no HttpTimeout entry.
     */
    public final Object findCapability() {
        HttpTimeout.Plugin key = HttpTimeout.Plugin;
        Map map = (Map) this.attributes.getOrNull(HttpClientEngineCapabilityKt.getENGINE_CAPABILITIES_KEY());
        return map != null ? map.get(key) : null;
    }

    @Override
    public final String toString() {
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ")";
    }
}
