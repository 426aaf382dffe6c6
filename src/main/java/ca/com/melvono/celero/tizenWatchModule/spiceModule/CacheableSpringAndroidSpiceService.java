/*
 * RoboSpice asks the service for its CacheManager through createCacheManager. This one returns a
 * manager holding a single persister factory built from the application.
 */
package ca.com.melvono.celero.tizenWatchModule.spiceModule;

import android.app.Application;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.CacheManager;

/**
 * Spice service of the watch provider: requests run through RoboSpice and their results are
 * cached in memory as Gson JSON.
 */
public class CacheableSpringAndroidSpiceService extends SpiceService {

    @Override
    public CacheManager createCacheManager(Application application) {
        // A new manager is built on each call, and MemoryGsonObjectPersisterFactory is its only
        // persister.
        CacheManager cacheManager = new CacheManager();
        cacheManager.addPersister(new MemoryGsonObjectPersisterFactory(application));
        return cacheManager;
    }
}
