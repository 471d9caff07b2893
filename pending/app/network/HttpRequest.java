package app.network;

import attributes.Attributes;

import coroutinecontext.CoroutineContext;

import coroutines.CoroutineScope;

import http.HttpMessage;
import http.HttpVerb;
import http.Url;

/**
 * Request as seen by client code. As a CoroutineScope, it exposes the call's coroutine context.
 */
public interface HttpRequest extends HttpMessage, CoroutineScope {
    @Override
    CoroutineContext getCoroutineContext();

    Attributes getAttributes();

    HttpVerb getMethod();

    Url getUrl();
}
