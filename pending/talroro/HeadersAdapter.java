package talroro;

import callbacks.PairCallback;

import collections.CollectionUtils;

import httpclient.Headers;

import httpheaders.HeaderValues;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import runtime.IntrinsicsUtils;

import text.StringsUtils;

import types.ListRow;

import values.StringValues;

public final class HeadersAdapter implements HeaderValues {
    public final Headers headers;

    public HeadersAdapter(Headers _headers) {
        this.headers = _headers;
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return headers.toMultimap().entrySet();
    }

    @Override
    public String get(String str) {
        // Returns the first value for the name, or null when there is none.
        List<String> list = getAll(str);
        return list != null ? CollectionUtils.firstOrNull(list) : null;
    }

    @Override
    public List<String> getAll(String str) {
        IntrinsicsUtils.requireNonNullParam("name", str);
        List<String> list = headers.values(str);
        // An empty list is turned into null, so absence reads the same through get() and getAll().
        return list.isEmpty() ? null : list;
    }

    @Override
    public Set<String> names() {
        Headers headers = this.headers;
        // Names go into a case-insensitive sorted set, so repeated headers and names that differ
        // only in case appear once. For example, "Accept" and "accept" give one entry.
        TreeSet treeSet = new TreeSet(StringsUtils.caseInsensitiveOrder());
        // namesAndValues alternates names and values, so half its length is the header count. For
        // example, 6 entries give 3 headers.
        int size = headers.namesAndValues.length / 2;
        for (int i = 0; i < size; i++)
            treeSet.add(headers.name(i));
        // The returned set is read-only.
        Set unmodifiableSet = Collections.unmodifiableSet(treeSet);
        IntrinsicsUtils.requireNonNullExpression("unmodifiableSet(result)", unmodifiableSet);
        return unmodifiableSet;
    }

    @Override
    public void forEach(PairCallback<? super String, ? super List<String>, ListRow> action) {
        StringValues.DefaultImpls.forEach(this, action);
    }

    @Override
    public boolean isCaseInsensitive() {
        return true;
    }
}
