/*
 * Presents an OkHttp Headers object as a Ktor Headers view by keeping a reference to it. getAll
 * turns OkHttp's empty list for an absent name into null, and get returns the first value from
 * getAll. names gathers the header names into a case-insensitive sorted set. forEach and both
 * contains checks delegate to StringValues.DefaultImpls.
 */
package talroro;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import okhttp3.Headers;


import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import runtime.IntrinsicsUtils;

import kotlin.Unit;

import io.ktor.util.StringValues;

public final class HeadersAdapter implements io.ktor.http.Headers {
    public final Headers headers;

    public HeadersAdapter(Headers _headers) {
        this.headers = _headers;
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        // toMultimap builds a new map on each call with lowercased names, so the entries are a
        // snapshot rather than a live view.
        return headers.toMultimap().entrySet();
    }

    @Override
    public String get(String str) {
        List<String> list = getAll(str);
        return list != null ? (String) CollectionsKt.firstOrNull(list) : null;
    }

    @Override
    public List<String> getAll(String str) {
        IntrinsicsUtils.requireNonNullParam("name", str);
        List<String> list = headers.values(str);
        // e.g. with no X header, getAll("X") returns null and so get("X") returns null; with two X
        // headers both values come back in order.
        return list.isEmpty() ? null : list;
    }

    @Override
    public Set<String> names() {
        Headers headers = this.headers;
        // Case-insensitive ordering merges names that differ only in case, e.g. "Accept" and
        // "accept" give one entry.
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        int size = headers.size();
        for (int i = 0; i < size; i++)
            treeSet.add(headers.name(i));
        Set unmodifiableSet = Collections.unmodifiableSet(treeSet);
        IntrinsicsUtils.requireNonNullExpression("unmodifiableSet(result)", unmodifiableSet);
        return unmodifiableSet;
    }

    @Override
    public void forEach(Function2<? super String, ? super List<String>, Unit> action) {
        StringValues.DefaultImpls.forEach(this, action);
    }

    @Override
    public boolean getCaseInsensitiveName() {
        // Matches OkHttp's values lookup, which ignores case in header names.
        return true;
    }

    @Override
    public boolean contains(String name) {
        return StringValues.DefaultImpls.contains(this, name);
    }

    @Override
    public boolean contains(String name, String value) {
        return StringValues.DefaultImpls.contains(this, name, value);
    }

    @Override
    public boolean isEmpty() {
        // True only when there are no name/value pairs at all.
        return headers.size() == 0;
    }
}
