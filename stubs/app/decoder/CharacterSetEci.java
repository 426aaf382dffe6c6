// Stands in for ZXing's package-private com.google.zxing.oned.rss.expanded.decoders.FieldParser
// (core 3.4.1), which turns a general-purpose GS1 field string into "(AI)value" text; calls the jar's class.
package app.decoder;

import com.google.zxing.NotFoundException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class CharacterSetEci {

  private static final Method PARSE;

  static {
    try {
      Class<?> type = Class.forName("com.google.zxing.oned.rss.expanded.decoders.FieldParser");
      PARSE = type.getDeclaredMethod("parseFieldsInGeneralPurpose", String.class);
      PARSE.setAccessible(true);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private CharacterSetEci() {
  }

  static String decodeText(String rawInformation) throws NotFoundException {
    try {
      return (String) PARSE.invoke(null, rawInformation);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof NotFoundException) {
        throw (NotFoundException) e.getCause();
      }
      // Other FieldParser exceptions, checked or not, arrive wrapped in IllegalStateException, not
      // as thrown.
      throw new IllegalStateException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
