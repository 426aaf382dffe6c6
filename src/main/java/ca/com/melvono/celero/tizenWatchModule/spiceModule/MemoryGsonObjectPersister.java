/*
 * Caches responses as Gson JSON text in a concurrent map keyed by cache key, with each entry
 * stamped with its save time. Saving serialises the object. Loading finds the entry, checks its
 * age through isFresh and decodes a new object of the handled class, so callers never share the
 * stored instance. Stale entries are not dropped; they stay until they are removed or overwritten.
 */
package ca.com.melvono.celero.tizenWatchModule.spiceModule;

import android.app.Application;

import com.google.gson.Gson;
import com.octo.android.robospice.persistence.ObjectPersister;
import com.octo.android.robospice.persistence.exception.CacheLoadingException;
import com.octo.android.robospice.persistence.exception.CacheSavingException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the watch responses in memory as Gson JSON, one entry per cache key; nothing is written
 * to disk, so the cache folder is not used.
 */
public class MemoryGsonObjectPersister<T> extends ObjectPersister<T> {

    private final Gson gson = new Gson();
    /**
     * A concurrent map, so requests on several threads can use it, and iterating its keys never
     * throws on a concurrent change.
     */
    private final Map<Object, Entry> entries = new ConcurrentHashMap<>();

    public MemoryGsonObjectPersister(Application application, Class<T> clazz, File cacheFolder) {
        super(application, clazz);
    }

    @Override
    public T loadDataFromCache(Object cacheKey, long maxTimeInCache) throws CacheLoadingException {
        Entry entry = entries.get(cacheKey);
        // Example: saved at time t with a limit of 60000, a load at t + 60000 still decodes, and a
        // load at t + 60001 gives null.
        if (entry == null || !isFresh(entry, maxTimeInCache)) {
            return null;
        }
        try {
            return gson.fromJson(entry.json, getHandledClass());
        } catch (RuntimeException e) {
            throw new CacheLoadingException(e);
        }
    }

    @Override
    public List<T> loadAllDataFromCache() throws CacheLoadingException {
        List<T> result = new ArrayList<>();
        for (Object key : entries.keySet()) {
            // A limit of 0 takes every entry whatever its age; a decoding failure throws and ends
            // the whole listing.
            T data = loadDataFromCache(key, 0);
            // Data saved as null is stored as the JSON text null and decodes back to null, so it
            // is left out of the list.
            if (data != null) {
                result.add(data);
            }
        }
        return result;
    }

    @Override
    public List<Object> getAllCacheKeys() {
        return new ArrayList<>(entries.keySet());
    }

    @Override
    public T saveDataToCacheAndReturnData(T data, Object cacheKey) throws CacheSavingException {
        try {
            // Saving under an existing key replaces the entry and restarts its age; a null key
            // makes the map throw, and that is reported as CacheSavingException.
            entries.put(cacheKey, new Entry(gson.toJson(data), System.currentTimeMillis()));
        } catch (RuntimeException e) {
            throw new CacheSavingException(e);
        }
        return data;
    }

    @Override
    public boolean removeDataFromCache(Object cacheKey) {
        return entries.remove(cacheKey) != null;
    }

    @Override
    public void removeAllDataFromCache() {
        entries.clear();
    }

    @Override
    public long getCreationDateInCache(Object cacheKey) throws CacheLoadingException {
        Entry entry = entries.get(cacheKey);
        if (entry == null) {
            throw new CacheLoadingException("Data could not be found in cache for cacheKey=" + cacheKey);
        }
        return entry.creationDate;
    }

    @Override
    public boolean isDataInCache(Object cacheKey, long maxTimeInCacheBeforeExpiry) {
        Entry entry = entries.get(cacheKey);
        return entry != null && isFresh(entry, maxTimeInCacheBeforeExpiry);
    }

    // 0 (DurationInMillis.ALWAYS_RETURNED) means any age is accepted.
    private boolean isFresh(Entry entry, long maxTimeInCache) {
        return maxTimeInCache == 0 || System.currentTimeMillis() - entry.creationDate <= maxTimeInCache;
    }

    private static final class Entry {
        final String json;
        final long creationDate;

        Entry(String json, long creationDate) {
            this.json = json;
            this.creationDate = creationDate;
        }
    }
}
