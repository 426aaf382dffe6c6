/*
 * Does its host setup in two steps: the static block, which runs once when the class loads, and
 * the constructor, which runs each time the test runner creates this Application.
 */
package com.obledor.android.core.testsupport;

import android.app.Activity;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;

import java.lang.reflect.Field;

/**
 * The framework's Application for tests on the host JVM: no activity is in front, and the Android
 * KeyStore is the in-memory HostAndroidKeyStore. The JVM reports itself as Android's ("Dalvik"),
 * so Retrofit and OkHttp take their Android paths and, as on a device, answers reach the models on
 * the main thread (models are Activities: building one needs a Looper). Retrofit and OkHttp are
 * only reached through the framework, whose tests all run on this Application, so they never start
 * before this is set. Tests wait for answers with MainThread.await, which runs the main looper.
 * Each test starts with a fresh SessionInformation, as a new app process does: the static
 * singleton would otherwise carry one test's language, login or database into the next.
 */
public class TestCoreApplication extends CoreApplicationClass {

    static {
        // Set during class loading, before any framework code can reach Retrofit or OkHttp, since
        // they read the VM name when they choose their platform.
        System.setProperty("java.vm.name", "Dalvik");
        HostAndroidKeyStore.install();
    }

    public TestCoreApplication() {
        try {
            // Clears the private static field by reflection; if the field is renamed, the lookup
            // throws and every test fails at start with IllegalStateException.
            Field singleton = SessionInformation.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Activity getTopActivity() {
        return null;
    }
}
