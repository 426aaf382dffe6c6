package com.obledor.android.core.testsupport;

import android.app.Activity;

import com.obledor.android.core.CoreApplicationClass;

/**
 * The framework's Application for tests on the host JVM: no activity is in front, and the Android
 * KeyStore is the in-memory HostAndroidKeyStore.
 */
public class TestCoreApplication extends CoreApplicationClass {

    static {
        HostAndroidKeyStore.install();
    }

    @Override
    public Activity getTopActivity() {
        return null;
    }
}
