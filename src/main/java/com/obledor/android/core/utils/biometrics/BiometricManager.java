/*
 * Shows the AndroidX biometric prompt for strong (class 3) biometrics, using the title,
 * description and negative-button text set through the nested Builder. A caller builds an instance
 * and then calls authenticate with a host fragment and a FingerprintRecognizedListener. The result
 * arrives later through the listener's onSuccess, onFailure or onCancel. authenticate also writes
 * a shared locked flag through ConfigData: it is cleared before the prompt and set again on
 * lockout, when the cached fingerprint settings entry in DataCacheData is updated too.
 */
package com.obledor.android.core.utils.biometrics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;

import core.BiometricModel;

import java.util.HashMap;

import biometric.FailureReason;

public class BiometricManager {

    public final String title;
    public final String description;
    public final String negativeButtonText;

    public BiometricManager(String title, String description, String negativeButtonText) {
        this.title = title;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
    }

    /**
     * Simple check for biometric features (fingerprint auth)
     *
     * @return true if the user has enrolled biometric methods on their device else false
     */
    public static Boolean canAuthenticate() {
        // Checks BIOMETRIC_STRONG only, so any status other than BIOMETRIC_SUCCESS, such as no
        // hardware or nothing enrolled, gives false.
        return androidx.biometric.BiometricManager.from(CoreApplicationClass.getInstance().getContext()).canAuthenticate(
                androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void authenticate(Fragment fragment, final FingerprintRecognizedListener fingerPrintDialogListener) {
        Context appContext = CoreApplicationClass.getInstance().getContext();
        if (canAuthenticate()) {
            // Clears the shared lock flag each time the sensor is usable, so a lockout from an
            // earlier attempt does not outlive it.
            ConfigData.setBiometricIsLocked(false);
            Context context = CoreApplicationClass.getInstance().getContext();
            // The callback runs after authenticate has returned, so results reach the caller only
            // through the listener, and the prompt is bound to the fragment's lifecycle.
            BiometricPrompt biometricPrompt = new BiometricPrompt(fragment, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // Error codes end the prompt. User or system cancellation maps to
                    // FailureReason.UNKNOWN and both lockout codes map to LOCKED_OUT. Every other
                    // code, including the one sent when the negative button is pressed, goes to
                    // onFailure.
                    switch (errorCode) {
                        case BiometricPrompt.ERROR_USER_CANCELED:
                        case BiometricPrompt.ERROR_CANCELED:
                            fingerPrintDialogListener.onCancel(FailureReason.UNKNOWN, false,
                                    context.getResources().getString(R.string.fingerprint_error_canceled),
                                    3, Integer.parseInt("6"));
                            break;
                        case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                        case BiometricPrompt.ERROR_LOCKOUT:
                            // Marks the sensor locked, flips the cached fingerprint entry to
                            // active and writes the map back. A missing map or entry skips that
                            // update, but the listener is still notified.
                            ConfigData.setBiometricIsLocked(true);
                            BiometricModel biometricModel = new BiometricModel();
                            CredentialType credentialType = CredentialType.FINGERPRINT;
                            HashMap<CredentialType, BiometricSettingsItem> hashMap = DataCacheData.getBiometricSettingsMap();
                            if (hashMap != null && hashMap.containsKey(credentialType)) {
                                BiometricSettingsItem settingsItem = hashMap.get(credentialType);
                                if (settingsItem != null) {
                                    settingsItem.setActive(true);
                                    DataCacheData.setBiometricSettingsMap(hashMap);
                                }
                            }
                            fingerPrintDialogListener.onCancel(FailureReason.LOCKED_OUT, false,
                                    context.getResources().getString(R.string.fingerprint_error_lockout),
                                    3, Integer.parseInt("6"));
                            break;
                        default:
                            fingerPrintDialogListener.onFailure();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // Called for each rejected read while the prompt stays open, so onFailure can
                    // fire several times before a final result arrives.
                    super.onAuthenticationFailed();
                    fingerPrintDialogListener.onFailure();
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    fingerPrintDialogListener.onSuccess();
                }
            });

            // With BIOMETRIC_STRONG and no device credential, build throws unless the negative
            // button text is non-empty. Requiring confirmation only matters for passive modalities
            // such as face.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setNegativeButtonText(negativeButtonText)
                    .setConfirmationRequired(true)
                    .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .build();

            biometricPrompt.authenticate(promptInfo);
        } else {
            // No prompt is shown, so the caller gets the lockout message instead; if the
            // application context is null, the listener is never called.
            if (appContext != null) {
                fingerPrintDialogListener.onCancel(FailureReason.LOCKED_OUT, false,
                        appContext.getResources().getString(R.string.fingerprint_error_lockout),
                        3, Integer.parseInt("6"));
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Defaults are read from string resources when the Builder is created, so the application
     * context must already exist; description stays null unless it is set.
     */
    public static class Builder {
        public String title = CoreApplicationClass.getInstance().getContext().getString(R.string.fingerprint_sign_in);
        public String description = null;
        public String negativeButtonText = CoreApplicationClass.getInstance().getContext().getString(android.R.string.cancel);

        public BiometricManager build() {
            return new BiometricManager(title, description, negativeButtonText);
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
