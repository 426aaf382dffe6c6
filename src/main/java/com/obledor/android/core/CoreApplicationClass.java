/*
 * Abstract Android application base that prepares process-wide state at start-up and hands
 * subclasses a few hooks. onCreate stores itself as the static instance and classifies the screen
 * from boolean resources. It then starts the biometric helper, loads the SQLCipher native
 * libraries, seeds the OAuth client secret from native code when none is stored, and wraps the
 * default crash handler. Subclasses must supply the top activity and may override the key getters.
 * getAppEncryptKeyText and getAppText use those overrides and fall back to native values when an
 * override returns null or empty.
 */
package com.obledor.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;

import com.obledor.android.core.exception.ExceptionHandler;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;

import androidx.startup.AppInitializer;

import biometric.BiometricHelper;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class CoreApplicationClass extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null before that point.
     */
    private static CoreApplicationClass instance;
    public static final int DEVICE_PHONE = 1;
    public static final int DEVICE_SW_600 = 600;
    public static final int DEVICE_SW_720 = 720;
    /**
     * Holds one of the DEVICE_* values once onCreate runs; until then it is 0, so all three
     * isDeviceType* checks return false.
     */
    private static int deviceType;

    /**
     * Base context captured in attachBaseContext; getContext falls back to it when there is no top
     * activity.
     */
    private Context context;

    private static final String TAG = "CoreApplicationClass";

    static {
        // The library loads when the class initializes, before any native method below can be
        // called; if it cannot be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("keysCore");
    }

    /**
     * Fallback used by getAppEncryptKeyText
     *
     * @return the native encrypt key
     */
    public native String getCoreEncryptKeyText();

    /**
     * Fallback used by getAppText
     *
     * @return the native app text key
     */
    public native String getCoreAppText();

    /**
     * Get the oAuthClientKey
     *
     * @return oAuthClientKey
     */
    public native String getOauthClientKey();

    public static int getDeviceType() {
        return deviceType;
    }

    public static void setDeviceType(int deviceType) {
        CoreApplicationClass.deviceType = deviceType;
    }

    public static boolean isDeviceTypePhone() {
        return getDeviceType() == DEVICE_PHONE;
    }

    public static boolean isDeviceTypeTabletSW600() {
        return getDeviceType() == DEVICE_SW_600;
    }

    public static boolean isDeviceTypeTabletSW720() {
        return getDeviceType() == DEVICE_SW_720;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so getInstance() still returns null while AppInitializer.getInstance
        // executes.
        AppInitializer.getInstance(this);
        this.context = base;
    }

    public static CoreApplicationClass getInstance() {
        return instance;
    }

    public abstract Activity getTopActivity();

    @Override
    public void onCreate() {
        // Set before super.onCreate and the steps below, so code they reach can already use
        // getInstance.
        instance = this;
        super.onCreate();

        // Empty hook here; it runs before the key and secret lookups further down, so a subclass
        // override can prepare whatever those need.
        getKeys();

        // isSw720 is checked first, so a device where both resources are true counts as
        // DEVICE_SW_720 (720); only isSw600 gives 600, and neither gives DEVICE_PHONE (1).
        setDeviceType(getResources().getBoolean(R.bool.isSw720) ? DEVICE_SW_720 : (getResources().getBoolean(R.bool.isSw600) ? CoreApplicationClass.DEVICE_SW_600 : CoreApplicationClass.DEVICE_PHONE));

        BiometricHelper.init(this);

        // SQLCipher requires its native libraries to be loaded before any encrypted database is
        // opened.
        SQLiteDatabase.loadLibs(getBaseContext());

        // The native key is only written when no secret is stored, so an existing value is kept.
        if (ConfigData.getOAuthClientSecret() == null) {
            ConfigData.setOAuthClientSecret(getOauthClientKey());
        }

        // The previous default handler is wrapped, so crashes are logged first and then still
        // reach it.
        Thread.setDefaultUncaughtExceptionHandler(new com.obledor.android.core.exception.ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    /**
     * Gets the app name
     *
     * @return the app name
     */
    public String getAppName() {
        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // labelRes is 0 when the label is not a resource, in which case the literal
        // nonLocalizedLabel is used instead of a string lookup.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * Gets the encrypt key.
     * Uses getEncryptTextKey when it is set, otherwise the native key.
     *
     * @return the encrypt text key
     */
    public String getAppEncryptKeyText() {
        // An override only wins when it is non-null and non-empty; a subclass returning "" still
        // gets getCoreEncryptKeyText.
        if (getEncryptTextKey() != null && !getEncryptTextKey().isEmpty()) {
            return getEncryptTextKey();
        } else {
            return getCoreEncryptKeyText();
        }
    }

    /**
     * Gets the app text key.
     * Uses getObledorTextKey when it is set, otherwise the native key.
     *
     * @return the app text key
     */
    public String getAppText() {
        if (getObledorTextKey() != null && !getObledorTextKey().isEmpty()) {
            return getObledorTextKey();
        } else {
            return getCoreAppText();
        }
    }

    /**
     * Returning null here means the native key is used unless a subclass overrides this.
     */
    public String getEncryptTextKey() {
        return null;
    }

    public String getObledorTextKey() {
        return null;
    }

    public String getSignatureKey() {
        return null;
    }

    /**
     * Returns the current context
     *
     * @return context
     */
    public Context getContext() {
        // Prefers the current top activity, then the stored base context, then the application
        // context.
        if (getTopActivity() == null) {
            return context == null ? getApplicationContext() : context;
        } else {
            return getTopActivity();
        }
    }

    public void getKeys() {
    }

    public static boolean isRtl() {
        // Direction comes from the session's language locale, not the device locale; true only
        // when that locale lays out right-to-left.
        return TextUtils.getLayoutDirectionFromLocale(SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }
}
