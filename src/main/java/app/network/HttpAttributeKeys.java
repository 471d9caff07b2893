/*
 * Holds the attribute key under which a request's body TypeInfo is stored.
 */
package app.network;

import io.ktor.util.AttributeKey;

import io.ktor.util.reflect.TypeInfo;

public final class HttpAttributeKeys {
    public static final AttributeKey<TypeInfo> bodyTypeKey = new AttributeKey<>("BodyTypeAttributeKey");
}
