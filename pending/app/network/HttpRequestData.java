package app.network;

import attributes.Attributes;
import attributes.AttributesBase;

import collections.EmptySet;

import coroutines.Job;

import engine.EngineCapability;
import engine.EngineKeys;

import http.Headers;
import http.HttpVerb;
import http.MapHeaders;
import http.Url;

import java.util.Map;
import java.util.Set;

import outgoing.OutgoingContent;

import plugins.TimeoutPlugin;

import runtime.IntrinsicsUtils;

/**
 * Request produced by HttpRequestBuilder.build. attributes is the same object the builder holds.
 */
public final class HttpRequestData {
    public final Attributes attributes;
    public final OutgoingContent body;
    public final Set<EngineCapability<?>> capabilities;
    public final Job executionContext;
    public final Headers headers;
    public final HttpVerb method;
    public final Url url;

    public HttpRequestData(Url url, HttpVerb method, MapHeaders headers, OutgoingContent body, Job executionContext, AttributesBase attributes) {
        IntrinsicsUtils.checkParameterNotNull("method", method);
        IntrinsicsUtils.checkParameterNotNull("executionContext", executionContext);
        IntrinsicsUtils.checkParameterNotNull("attributes", attributes);
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.executionContext = executionContext;
        this.attributes = attributes;
        // Capabilities are the keys of the map under CAPABILITIES_KEY, read once at construction.
        // An absent map gives an empty set.
        Map map = attributes.getOrNull(EngineKeys.CAPABILITIES_KEY);
        Set keySet;
        if (map == null || (keySet = map.keySet()) == null) {
            keySet = EmptySet.INSTANCE;
        }
        this.capabilities = keySet;
    }

    /**
     * Looks up only the timeout plugin's entry and returns null when there is no map or no entry.
     * It rereads attributes on every call, unlike capabilities.
     */
    public final Object findCapability() {
        TimeoutPlugin.Key key = TimeoutPlugin.KEY;
        Map map = (Map) this.attributes.getOrNull(EngineKeys.CAPABILITIES_KEY);
        return map != null ? map.get(key) : null;
    }

    @Override
    public final String toString() {
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ")";
    }
}
