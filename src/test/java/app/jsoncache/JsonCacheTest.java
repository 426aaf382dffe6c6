/*
 * Checks the DataCache that JsonCacheFactory creates for a directory under the app's cache dir. A
 * public-field Visitor saved under one key must read back with equal fields, while a key never
 * saved must load as null. A stored file whose bytes are no longer JSON must make loadFromCache
 * throw CacheReadException. Both tests use the same directory.
 */
package app.jsoncache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ae.CacheReadException;
import cache.DataCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonCacheTest {

    /**
     * A static nested class with public fields and an implicit no-argument constructor, so it can
     * be created and filled without an outer instance.
     */
    public static class Visitor {
        public String name;
        public int visits;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = new File(app.getCacheDir(), "json-cache-test");

    @Test
    public void storedObjectIsReadBackFromItsJsonFile() throws Exception {
        DataCache<Visitor> cache = new JsonCacheFactory(app).createCache(Visitor.class, dir);
        Visitor visitor = new Visitor();
        visitor.name = "Ann";
        visitor.visits = 4;

        cache.saveToCache(visitor, "v1");
        Visitor read = cache.loadFromCache("v1");

        assertEquals("Ann", read.name);
        assertEquals(4, read.visits);
        // A key that was never saved reads back as null rather than throwing.
        assertNull(cache.loadFromCache("v2"));
    }

    @Test
    public void unreadableFileIsReportedAsCacheReadException() throws Exception {
        DataCache<Visitor> cache = new JsonCacheFactory(app).createCache(Visitor.class, dir);
        cache.saveToCache(new Visitor(), "broken");
        // The test does not depend on how keys map to file names: it overwrites every file in the
        // directory with text that is not valid JSON.
        File[] files = dir.listFiles();
        assertTrue(files != null && files.length > 0);
        for (File file : files) {
            Files.write(file.toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        }

        try {
            cache.loadFromCache("broken");
            // fail throws AssertionError, which is an Error and not an Exception, so the catch
            // below cannot swallow it.
            fail("expected a CacheReadException");
        } catch (Exception e) {
            assertTrue(e instanceof CacheReadException);
        }
    }
}
