/*
 * Collects the changeable parts of an outgoing request (URL, method, headers, body, attributes and
 * a Job) and turns them into an HttpRequestData with build(). takeFrom copies another builder's
 * state into this one. setClientConfig keeps the body's TypeInfo in the attributes under the
 * shared key. build only succeeds once the body is an OutgoingContent, so any other body object
 * must be replaced before it is called.
 */
package app.network;

import app.content.EmptyContent;

import io.ktor.util.AttributeKey;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;
import io.ktor.util.StringValuesKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMessageBuilder;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;

import io.ktor.http.content.OutgoingContent;

import runtime.IntrinsicsUtils;

import io.ktor.util.reflect.TypeInfo;

public final class HttpRequestBuilder implements HttpMessageBuilder {
    /**
     * Starts as the shared EmptyContent instance; setBody rejects null but accepts any other type.
     */
    public Object body = EmptyContent.INSTANCE;
    /**
     * Created with the concurrent flag set, and passed by reference into HttpRequestData, so later
     * changes here also show in data already built.
     */
    public final Attributes attributes = AttributesJvmKt.Attributes(true);
    public final HeadersBuilder headersBuilder = new HeadersBuilder(0);
    /**
     * A fresh Job with no parent for each builder; takeFrom replaces it with the other builder's
     * Job rather than linking the two.
     */
    public Job executionContext = JobKt.Job(null);
    public HttpMethod method = HttpMethod.Companion.getGet();
    public final URLBuilder urlBuilder = new URLBuilder();

    @Override
    public final HeadersBuilder getHeaders() {
        return this.headersBuilder;
    }

    public final HttpRequestData build() {
        Url url = this.urlBuilder.build();
        HttpMethod requestMethod = this.method;
        Headers headers = this.headersBuilder.build();
        Object currentBody = this.body;
        // A body of any other type yields null here and falls through to the exception below,
        // whose message includes the body.
        OutgoingContent content = currentBody instanceof OutgoingContent ? (OutgoingContent) currentBody : null;
        if (content != null) {
            return new HttpRequestData(url, requestMethod, headers, content, this.executionContext, this.attributes);
        }
        throw new IllegalStateException(("No request transformation found: " + this.body).toString());
    }

    public final void setBody(Object obj) {
        IntrinsicsUtils.checkParameterNotNull("<set-?>", obj);
        this.body = obj;
    }

    /**
     * A non-null TypeInfo is stored under bodyTypeKey, replacing any earlier one; null removes the
     * key, so no stale type stays behind.
     */
    public final void setClientConfig(TypeInfo typeInfo) {
        Attributes currentAttributes = this.attributes;
        if (typeInfo != null) {
            currentAttributes.put(HttpAttributeKeys.bodyTypeKey, typeInfo);
            return;
        }
        AttributeKey<TypeInfo> key = HttpAttributeKeys.bodyTypeKey;
        currentAttributes.getClass();
        IntrinsicsUtils.checkParameterNotNull("key", key);
        currentAttributes.remove(key);
    }

    public final void setMethod(HttpMethod verb) {
        IntrinsicsUtils.checkParameterNotNull("<set-?>", verb);
        this.method = verb;
    }

    public final void takeFrom(HttpRequestBuilder httpRequestBuilder) {
        IntrinsicsUtils.checkParameterNotNull("builder", httpRequestBuilder);
        // The Job, method and body are shared with the other builder by reference, not copied.
        this.executionContext = httpRequestBuilder.executionContext;
        this.method = httpRequestBuilder.method;
        this.body = httpRequestBuilder.body;
        AttributeKey<TypeInfo> bodyTypeKey = HttpAttributeKeys.bodyTypeKey;
        Attributes otherAttributes = httpRequestBuilder.attributes;
        // Called even when the other builder has no body type: null then removes this builder's
        // own entry, which the attribute loop below would leave in place because it only adds
        // keys.
        setClientConfig(otherAttributes.getOrNull(bodyTypeKey));
        URLBuilder otherUrlBuilder = httpRequestBuilder.urlBuilder;
        URLBuilder ownUrlBuilder = this.urlBuilder;
        URLUtilsKt.takeFrom(ownUrlBuilder, otherUrlBuilder);
        ownUrlBuilder.setEncodedPathSegments(ownUrlBuilder.getEncodedPathSegments());
        // Headers are appended, so a name present in both builders ends up holding the values from
        // both.
        StringValuesKt.appendAll(this.headersBuilder, httpRequestBuilder.headersBuilder);
        Attributes ownAttributes = this.attributes;
        IntrinsicsUtils.checkParameterNotNull("<this>", ownAttributes);
        IntrinsicsUtils.checkParameterNotNull("other", otherAttributes);
        // Each key of the other builder overwrites the same key here; keys found only in this
        // builder are kept.
        for (AttributeKey key : otherAttributes.getAllKeys()) {
            ownAttributes.put(key, otherAttributes.get(key));
        }
    }
}
