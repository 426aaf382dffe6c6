// Stands in for ZXing's package-private com.google.zxing.oned.UPCEANExtensionSupport (core 3.4.1),
// which the relocated copy of the UPC/EAN reader in vc expects beside it; calls the jar's class.
package vc;

import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Unlike ZXing's class, construction throws when the jar lacks it, and decodeRow passes
 * NotFoundException through but wraps any other exception in IllegalStateException.
 */
final class UPCEANExtensionSupport {

    private final Object support;
    private final Method decodeRow;

    UPCEANExtensionSupport() {
        try {
            Class<?> type = Class.forName("com.google.zxing.oned.UPCEANExtensionSupport");
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            support = constructor.newInstance();
            decodeRow = type.getDeclaredMethod("decodeRow", int.class, BitArray.class, int.class);
            decodeRow.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    Result decodeRow(int rowNumber, BitArray row, int rowOffset) throws NotFoundException {
        try {
            return (Result) decodeRow.invoke(support, rowNumber, row, rowOffset);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof NotFoundException) {
                throw (NotFoundException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
