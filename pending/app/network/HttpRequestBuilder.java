package app.network;

import com.google.android.gms.internal.ads.jz;

import app.content.EmptyContent;
import app.core.FragmentViewModelDelegates;

import attributes.AttributeKey;
import attributes.AttributesBase;
import attributes.ConcurrentAttributes;

import coroutines.Job;

import http.HeadersBuilder;
import http.HttpMessageBuilder;
import http.HttpVerb;
import http.MapHeaders;
import http.Url;
import http.UrlBuilder;

import java.util.List;
import java.util.Map;

import outgoing.OutgoingContent;

import runtime.IntrinsicsUtils;

import timeutil.TimeFormatter;

import typeinfo.TypeInfo;

/**
 * Mutable request being assembled. build turns it into HttpRequestData, and takeFrom loads another
 * builder's state into this one.
 */
public final class HttpRequestBuilder implements HttpMessageBuilder {
    /**
     * build accepts only an OutgoingContent body and throws for anything else.
     */
    public Object body = EmptyContent.INSTANCE;
    public final AttributesBase attributes = new ConcurrentAttributes();
    public final HeadersBuilder headersBuilder = new HeadersBuilder(0);
    public Job executionContext = TimeFormatter.newJob();
    public HttpVerb method = HttpVerb.DEFAULT;
    public final UrlBuilder urlBuilder = new UrlBuilder(0);

    @Override
    public final HeadersBuilder getHeaders() {
        return this.headersBuilder;
    }

    public final HttpRequestData build() {
        Url url = this.urlBuilder.build();
        HttpVerb requestMethod = this.method;
        Map<String, List<String>> headerValues = this.headersBuilder.values;
        MapHeaders headers = new MapHeaders(headerValues);
        Object currentBody = this.body;
        OutgoingContent content = currentBody instanceof OutgoingContent ? (OutgoingContent) currentBody : null;
        if (content != null) {
            return new HttpRequestData(url, requestMethod, headers, content, this.executionContext, this.attributes);
        }
        // A body still holding some other type, such as a plain String, fails here.
        throw new IllegalStateException(("No request transformation found: " + this.body).toString());
    }

    public final void setBody(Object obj) {
        IntrinsicsUtils.checkParameterNotNull("<set-?>", obj);
        this.body = obj;
    }

    public final void setClientConfig(TypeInfo typeInfo) {
        AttributesBase currentAttributes = this.attributes;
        // Non-null stores the body type. Null removes the key, so no earlier type lingers.
        if (typeInfo != null) {
            currentAttributes.put(HttpAttributeKeys.bodyTypeKey, typeInfo);
            return;
        }
        AttributeKey<TypeInfo> key = HttpAttributeKeys.bodyTypeKey;
        currentAttributes.getClass();
        IntrinsicsUtils.checkParameterNotNull("key", key);
        currentAttributes.getMap().remove(key);
    }

    public final void setMethod(HttpVerb verb) {
        IntrinsicsUtils.checkParameterNotNull("<set-?>", verb);
        this.method = verb;
    }

    public final void takeFrom(HttpRequestBuilder httpRequestBuilder) {
        IntrinsicsUtils.checkParameterNotNull("builder", httpRequestBuilder);
        // These are reference assignments: both builders then share one job and one body object.
        this.executionContext = httpRequestBuilder.executionContext;
        this.method = httpRequestBuilder.method;
        this.body = httpRequestBuilder.body;
        AttributeKey<TypeInfo> bodyTypeKey = HttpAttributeKeys.bodyTypeKey;
        AttributesBase otherAttributes = httpRequestBuilder.attributes;
        // If the other builder has no body type, this clears ours as well.
        setClientConfig(otherAttributes.getOrNull(bodyTypeKey));
        UrlBuilder otherUrlBuilder = httpRequestBuilder.urlBuilder;
        UrlBuilder ownUrlBuilder = this.urlBuilder;
        jz.p(ownUrlBuilder, otherUrlBuilder);
        ownUrlBuilder.setPathSegments(ownUrlBuilder.pathSegments);
        FragmentViewModelDelegates.copyHeaders(this.headersBuilder, httpRequestBuilder.headersBuilder);
        AttributesBase ownAttributes = this.attributes;
        IntrinsicsUtils.checkParameterNotNull("<this>", ownAttributes);
        IntrinsicsUtils.checkParameterNotNull("other", otherAttributes);
        // Attributes are merged, not replaced. Our keys absent from the other builder survive, and
        // shared keys take the other's value.
        for (AttributeKey key : otherAttributes.getAllKeys()) {
            ownAttributes.put(key, otherAttributes.get(key));
        }
    }
}
