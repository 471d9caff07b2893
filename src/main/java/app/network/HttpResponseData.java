/*
 * Carries one received response: its status, headers, protocol version, body and the call's
 * coroutine context. It also holds the time the request started and a second timestamp taken when
 * this object is created.
 */
package app.network;

import kotlin.coroutines.CoroutineContext;

import io.ktor.util.date.DateJvmKt;
import io.ktor.util.date.GMTDate;

import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

import talroro.HeadersAdapter;

import runtime.IntrinsicsUtils;

public final class HttpResponseData {
    public final CoroutineContext callContext;
    public final Object body;
    public final GMTDate extra;
    public final Headers headers;
    public final GMTDate requestTime;
    public final HttpStatusCode status;
    public final HttpProtocolVersion version;

    /**
     * Status and headers are stored without a null check; the other four arguments must be
     * non-null.
     */
    public HttpResponseData(HttpStatusCode status, GMTDate requestTime, HeadersAdapter headersAdapter, HttpProtocolVersion version, Object obj, CoroutineContext callContext) {
        IntrinsicsUtils.checkParameterNotNull("requestTime", requestTime);
        IntrinsicsUtils.checkParameterNotNull("version", version);
        IntrinsicsUtils.checkParameterNotNull("body", obj);
        IntrinsicsUtils.checkParameterNotNull("callContext", callContext);
        this.status = status;
        this.requestTime = requestTime;
        this.headers = headersAdapter;
        this.version = version;
        this.body = obj;
        this.callContext = callContext;
        // GMTDate with a null timestamp takes the current time, so this records when the response
        // data was built.
        this.extra = DateJvmKt.GMTDate(null);
    }

    @Override
    public final String toString() {
        return "HttpResponseData=(statusCode=" + this.status + ")";
    }
}
