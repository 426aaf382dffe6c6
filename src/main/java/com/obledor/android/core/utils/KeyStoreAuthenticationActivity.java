/*
 * Shows the system device-credential prompt and passes the outcome to the static
 * NewKeyStoreHelper.authenticationListener, then closes. newIntentToCallActivity starts it, and
 * onCreate launches the keyguard intent under KEYGUARD_REQUEST. onActivityResult reports true for
 * RESULT_OK and false otherwise. The listener is read when the result arrives, and a null listener
 * means the result is dropped.
 */
package com.obledor.android.core.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;

public class KeyStoreAuthenticationActivity extends Activity {

    /**
     * Request code used to recognise the keyguard result in onActivityResult.
     */
    private static final int KEYGUARD_REQUEST = 85;

    public static Intent newIntentToCallActivity() {
        final Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), KeyStoreAuthenticationActivity.class);
        // The intent is built on the application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the incoming override with the base context's current configuration and keeps
        // only its uiMode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with the locale setup from LocaleUtils, so the prompt strings
        // below resolve in the app's locale.
        super.attachBaseContext(base.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes are ignored and leave the activity open.
        if (requestCode == KEYGUARD_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (NewKeyStoreHelper.authenticationListener != null)
                    NewKeyStoreHelper.authenticationListener.onAuthenticationResult(true);
            } else {
                if (NewKeyStoreHelper.authenticationListener != null)
                    NewKeyStoreHelper.authenticationListener.onAuthenticationResult(false);
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KeyguardManager kgm = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        Intent intent = kgm.createConfirmDeviceCredentialIntent(getResources().getString(R.string.fingerprint_hint),
                getResources().getString(R.string.fingerprint_description));
        // createConfirmDeviceCredentialIntent returns null when no secure lock screen is set; the
        // outcome is then reported as a failed authentication and the activity is closed.
        if (intent != null) {
            startActivityForResult(intent, KEYGUARD_REQUEST);
        } else {
            if (NewKeyStoreHelper.authenticationListener != null)
                NewKeyStoreHelper.authenticationListener.onAuthenticationResult(false);
            finish();
        }
    }
}
