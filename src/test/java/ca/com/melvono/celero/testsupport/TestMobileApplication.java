/*
 * Prepares the app's Application class for tests on the host JVM. The class-load block sets up the
 * environment once per class load, and each construction clears the session singleton so that
 * every test's Application starts without the previous test's session.
 */
package ca.com.melvono.celero.testsupport;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.testsupport.HostAndroidKeyStore;

import java.lang.reflect.Field;

import ca.com.melvono.celero.MobileApplicationClass;

/**
 * The app's own Application for tests on the host JVM, set up as the framework's
 * TestCoreApplication is: the Android KeyStore is the in-memory HostAndroidKeyStore, the JVM
 * reports itself as Android's ("Dalvik") so answers reach the main thread, and each test starts
 * with a fresh SessionInformation, as a new app process does.
 */
public class TestMobileApplication extends MobileApplicationClass {

    static {
        // Runs once when the class is loaded, before any instance is built.
        System.setProperty("java.vm.name", "Dalvik");
        HostAndroidKeyStore.install();
    }

    public TestMobileApplication() {
        try {
            // The private static field is cleared by reflection; if it cannot be found or set, the
            // constructor fails with IllegalStateException instead of carrying an old session into
            // the test.
            Field singleton = SessionInformation.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
