// Stand-in for the cache factory of the SDK's caching library (relocated robospice-style cache; not served under this name).
package cache;

import android.app.Application;

import java.io.File;

import ae.CacheInitException;

/**
 * Makes the caches of one application, by default in its cache directory.
 */
public abstract class CacheFactory {

    private final Application application;

    protected CacheFactory(Application application) throws CacheInitException {
        if (application == null) {
            throw new CacheInitException("No application to create caches for");
        }
        this.application = application;
    }

    protected Application getApplication() {
        return application;
    }

    public abstract <DATA> DataCache<DATA> createCache(Class<DATA> elementType, File directory);

    public <DATA> DataCache<DATA> createCache(Class<DATA> elementType) {
        return createCache(elementType, new File(application.getCacheDir(), "ralderel-cache"));
    }
}
