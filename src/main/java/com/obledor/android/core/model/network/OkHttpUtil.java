/*
 * Two static helpers: one turns a request body into text, the other evicts cache entries by URL;
 * the class cannot be instantiated.
 */
package com.obledor.android.core.model.network;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Cache;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Request body and cache helpers NetworkService needs that OkHttp 3 does not offer.
 */
public final class OkHttpUtil {

    private OkHttpUtil() {
    }

    /**
     * The body as UTF-8 text, as it is written on the wire.
     */
    public static String requestBodyContent(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        // The whole body is written into memory before reading, and a null body throws.
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Drops the cached responses stored for the url.
     */
    public static void removeFromUrl(Cache cache, String url) throws IOException {
        Iterator<String> urls = cache.urls();
        while (urls.hasNext()) {
            // The URL must match the cache key exactly, query included; removing through the
            // iterator evicts that entry, and no match leaves the cache unchanged.
            if (urls.next().equals(url)) {
                urls.remove();
            }
        }
    }
}
