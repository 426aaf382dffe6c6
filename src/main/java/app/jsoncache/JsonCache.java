/*
 * Stores cached objects of one type as JSON text files through Jackson, supplying serialization to
 * the FileCache base. Writing serializes the object, refuses empty output and writes the text as
 * UTF-8 to the file the base gives for the id; reading parses one text back into the handled
 * class. Failures on both paths leave as unchecked throws.
 */
package app.jsoncache;

import ae.CacheReadException;
import ae.NullDataException;

import android.app.Application;

import java.io.File;

import org.codehaus.jackson.map.ObjectMapper;

import filecache.FileCache;

import org.apache.commons.io.FileUtils;

import textutils.StringUtils2;

/** {@link FileCache} specialization that uses a json serialization to write objects into files. */
public final class JsonCache<T> extends FileCache<T> {

   private final ObjectMapper objectMapper = new ObjectMapper();

   public JsonCache(final Application app, final Class<T> elementType, final File directory) {
      super(app, elementType, directory);
   }

   @Override protected T deserialize(final String line) {
      try {
         return objectMapper.readValue(line, getHandledClass());
      } catch (final Exception e) {
         throw rethrowUnchecked(new CacheReadException(e));
      }
   }

   @Override protected void write(final T object, final Object id) {
      try {
         final String json = objectMapper.writeValueAsString(object);
         // An empty serialization is refused, so no empty cache file is ever written.
         if (StringUtils2.isEmpty(json)) throw new NullDataException("Data was null and could not be serialized in json");
         FileUtils.writeStringToFile(getCacheFile(id), json, "UTF-8");
      } catch (Throwable t){
         // The caught throwable propagates as it is, checked or not, with no wrapping.
         throw rethrowUnchecked(t);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws E {
      // The cast is unchecked because of erasure, so the throwable passes through unchanged; the
      // return type only lets callers write throw.
      throw (E) t;
   }
}
