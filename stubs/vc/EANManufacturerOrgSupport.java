// Stands in for ZXing's package-private com.google.zxing.oned.EANManufacturerOrgSupport (core 3.4.1),
// which the relocated copy of the UPC/EAN reader in vc expects beside it; calls the jar's class.
package vc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Unlike ZXing's class, construction throws if the jar lacks it, and lookup exceptions arrive
 * wrapped in IllegalStateException.
 */
final class EANManufacturerOrgSupport {

    private final Object support;
    private final Method lookup;

    EANManufacturerOrgSupport() {
        try {
            Class<?> type = Class.forName("com.google.zxing.oned.EANManufacturerOrgSupport");
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            support = constructor.newInstance();
            lookup = type.getDeclaredMethod("lookupCountryIdentifier", String.class);
            lookup.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    String lookupCountryIdentifier(String productCode) {
        try {
            return (String) lookup.invoke(support, productCode);
        } catch (InvocationTargetException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
