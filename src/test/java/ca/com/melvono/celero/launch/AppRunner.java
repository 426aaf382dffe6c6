package ca.com.melvono.celero.launch;

import com.obledor.android.core.testsupport.HostAndroidKeyStore;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric with the Application from the manifest, on a host JVM made to look as a phone does
 * to it before that Application starts (a test's own static block runs only after): the JVM
 * reports itself as "Dalvik" (Retrofit then hands the answers to the main thread) and the Android
 * KeyStore the app keeps its keys in is the in-memory HostAndroidKeyStore.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        System.setProperty("java.vm.name", "Dalvik");
        sandbox.bootstrappedClass(HostAndroidKeyStore.class).getMethod("install").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
