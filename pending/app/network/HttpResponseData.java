package app.network;

import coroutinecontext.CoroutineContext;

import date.GmtDate;
import date.GmtDates;

import http.Headers;
import http.HttpProtocolVersion;
import http.HttpStatusCode;

import talroro.HeadersAdapter;

import runtime.IntrinsicsUtils;

public final class HttpResponseData {
    public final CoroutineContext callContext;
    public final Object body;
    public final GmtDate extra;
    public final Headers headers;
    public final GmtDate requestTime;
    public final HttpStatusCode status;
    public final HttpProtocolVersion version;

    /**
     * status and headersAdapter are not null-checked. The other four arguments are.
     */
    public HttpResponseData(HttpStatusCode status, GmtDate requestTime, HeadersAdapter headersAdapter, HttpProtocolVersion version, Object obj, CoroutineContext callContext) {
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
        // extra gets the same fromTimestamp(null) result on every instance, regardless of the
        // arguments.
        this.extra = GmtDates.fromTimestamp(null);
    }

    @Override
    public final String toString() {
        return "HttpResponseData=(statusCode=" + this.status + ")";
    }
}
