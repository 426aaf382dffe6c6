// Stand-in for the cache base of the SDK's caching library (relocated robospice-style cache; not served under this name).
package cache;

import android.app.Application;

/**
 * A cache for one element type.
 */
public abstract class DataCache<T> {

    private final Application application;
    private final Class<T> handledClass;

    protected DataCache(Application application, Class<T> handledClass) {
        this.application = application;
        this.handledClass = handledClass;
    }

    protected Application getApplication() {
        return application;
    }

    public Class<T> getHandledClass() {
        return handledClass;
    }

    /**
     * The cached object for the id, or null when there is none.
     */
    public abstract T loadFromCache(Object id);

    public abstract void saveToCache(T data, Object id);
}
