/*
 * Captures a cache key and value at construction so the write can be submitted as a Callable and
 * run later, handing back whatever DataCacheData.storeObject returns.
 */
package com.obledor.android.core.model.database;

import java.util.concurrent.Callable;

/**
 * Stores a value in the cache when called, for DataCacheData.storeObjectAsync.
 */
public class StoreObjectCallable implements Callable<Boolean> {

    private final String key;
    private final Object object;

    public StoreObjectCallable(String key, Object object) {
        this.key = key;
        this.object = object;
    }

    @Override
    public Boolean call() {
        return DataCacheData.storeObject(key, object);
    }
}
