/*
 * Two-argument callback that adds one header name and value to the wrapped OkHttp Request.Builder,
 * skipping Content-Length. addHeader appends rather than replaces, so repeated calls with one name
 * keep every value.
 */
package talroro;

import kotlin.jvm.functions.Function2;

import okhttp3.Request;

import io.ktor.http.HttpHeaders;

import java.util.List;

import runtime.IntrinsicsUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Используется для установки заголовков.
 */
public final class HeaderSetter extends Lambda implements Function2 {
    public final Request.Builder builder;

    public HeaderSetter(Request.Builder builder) {
        super(2);
        this.builder = builder;
    }

    @Override
    public Object invoke(Object keyObj, Object value) {
        String key = (String) keyObj;
        String str = (String) value;
        // Both key and value must be non-null; a null one is rejected before anything is added.
        IntrinsicsUtils.requireNonNullParam("key", key);
        IntrinsicsUtils.requireNonNullParam("value", str);
        List<String> list = HttpHeaders.INSTANCE.getUnsafeHeadersList();
        // Only a key equal to "Content-Length" is skipped; every other pair is appended.
        if (!IntrinsicsUtils.areEqual(key, "Content-Length"))
            builder.addHeader(key, str);
        return Unit.INSTANCE;
    }

}
