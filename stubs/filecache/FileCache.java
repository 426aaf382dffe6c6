// Stand-in for the file cache of the SDK's caching library (relocated robospice-style cache; not served under this name).
package filecache;

import android.app.Application;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import cache.DataCache;

/**
 * Keeps each cached object in its own file, named after the element type and the id.
 */
public abstract class FileCache<T> extends DataCache<T> {

    private final File directory;

    protected FileCache(Application application, Class<T> handledClass, File directory) {
        super(application, handledClass);
        this.directory = directory;
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    protected File getCacheFile(Object id) {
        return new File(directory, getHandledClass().getSimpleName() + "_" + id);
    }

    protected abstract T deserialize(String content);

    protected abstract void write(T object, Object id);

    @Override
    public T loadFromCache(Object id) {
        File file = getCacheFile(id);
        if (!file.exists()) {
            return null;
        }
        try {
            return deserialize(FileUtils.readFileToString(file, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException("Could not read cache file " + file, e);
        }
    }

    @Override
    public void saveToCache(T data, Object id) {
        write(data, id);
    }
}
