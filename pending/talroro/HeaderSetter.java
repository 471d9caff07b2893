package talroro;

import callbacks.PairCallback;

import httpclient.Request;

import httpheaders.HttpHeaders;

import java.util.List;

import runtime.IntrinsicsUtils;
import runtime.Lambda;

import types.ListRow;

/**
 * Используется для установки заголовков.
 */
public final class HeaderSetter extends Lambda implements PairCallback {
    public final Request.Builder builder;

    public HeaderSetter(Request.Builder builder) {
        super(2);
        this.builder = builder;
    }

    @Override
    public Object invoke(Object keyObj, Object value) {
        String key = (String) keyObj;
        String str = (String) value;
        // Both key and value must be non-null.
        IntrinsicsUtils.requireNonNullParam("key", key);
        IntrinsicsUtils.requireNonNullParam("value", str);
        List<String> list = HttpHeaders.unsafeHeaders;
        // Content-Length is never copied as a header. The comparison is exact and case-sensitive,
        // so other spellings of the name pass through.
        if (!IntrinsicsUtils.areEqual(key, "Content-Length"))
            builder.addHeader(key, str);
        return ListRow.INSTANCE;
    }

}
