/*
 * RoboSpice persister factory that builds a new MemoryGsonObjectPersister for each requested data
 * class, bound to the Application given at construction.
 */
package ca.com.melvono.celero.tizenWatchModule.spiceModule;

import android.app.Application;

import com.octo.android.robospice.persistence.ObjectPersisterFactory;

public class MemoryGsonObjectPersisterFactory extends ObjectPersisterFactory {

    public MemoryGsonObjectPersisterFactory(Application application) {
        super(application);
    }

    @Override
    public <DATA> MemoryGsonObjectPersister<DATA> createObjectPersister(Class<DATA> clazz) {
        // A new persister is made on every call; nothing is cached per class here.
        return new MemoryGsonObjectPersister<DATA>(getApplication(), clazz, null);
    }
}
