package app.jsoncache;

import ae.CacheInitException;

import android.app.Application;

import cache.CacheFactory;
import cache.DataCache;

import java.io.File;

/** A {@link CacheFactory} that creates {@link JsonCache} instances. */
public class JsonCacheFactory extends CacheFactory {

   /** @param context application handed to the base factory. */
   public JsonCacheFactory(final Application context) throws CacheInitException {
      super(context);
   }

   /**
    * Every cache made here shares the application given to this factory; only the element type and
    * directory differ.
    */
   @Override public <DATA> DataCache<DATA> createCache(final Class<DATA> elementType, final File directory) {
      return new JsonCache<>(getApplication(), elementType, directory);
   }
}
