/*
 * Extends the AppAuth auth state with a typed service configuration that also carries the userinfo
 * endpoint, so logout and userinfo requests can be built from it. A state is rebuilt from stored
 * JSON through getNewState or jsonDeserialize, which replay the saved responses into a new
 * instance bound to the supplied configuration. When the cached biometric settings mark
 * fingerprint as active, encryptAndStoreAuthStateObject serializes the state and encrypts it with
 * the shared key store helper. getNewAuthState decrypts the value kept in ConfigData, choosing the
 * key by the same rule, and deleteStoredData removes the fingerprint key.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.oauth.authorizationService.login.objects.LogoutExtraParameters;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.GetUserInfoRequest;

import java.util.HashMap;
import java.util.Map;

import biometric.BiometricHelper;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EbkAuthState extends AuthState {

    /**
     * Kept next to the parent's configuration because the parent can return a plain
     * AuthorizationServiceConfiguration after responses are replayed from JSON;
     * getAuthorizationServiceConfiguration falls back to this field.
     */
    public EbkAuthorizationServiceConfiguration serviceConfiguration;

    public EbkAuthState(AuthorizationServiceConfiguration serviceConfiguration) {
        super(serviceConfiguration);
        // Callers must pass an EbkAuthorizationServiceConfiguration (or null); any other
        // configuration type makes this cast throw ClassCastException.
        this.serviceConfiguration = (EbkAuthorizationServiceConfiguration) serviceConfiguration;
        // Marks the state as needing a refresh, so AppAuth's next fresh-token action uses the
        // refresh token even if the access token has not yet expired.
        setNeedsTokenRefresh(true);
    }

    @Override
    @Nullable
    public AuthorizationServiceConfiguration getAuthorizationServiceConfiguration() {
        AuthorizationServiceConfiguration authorizationServiceConfiguration = super.getAuthorizationServiceConfiguration();
        // Returns the parent's configuration only when it is already the subtype; otherwise,
        // including when the parent has none, it returns the stored field. This keeps the casts in
        // createLogoutRequest and createUserInfoRequest valid.
        return authorizationServiceConfiguration instanceof EbkAuthorizationServiceConfiguration ? authorizationServiceConfiguration : serviceConfiguration;
    }

    public static void deleteStoredData() {
        NewKeyStoreHelper instance = NewKeyStoreHelper.getInstance();
        // Checks first, so nothing is deleted when no fingerprint key exists.
        if (instance.keyExists(KeyStoreType.FINGERPRINT_OAUTH_KEY)) {
            instance.deleteKey(KeyStoreType.FINGERPRINT_OAUTH_KEY);
        }
    }

    public static void getNewAuthState(NewKeyStoreHelper.KeyStoreHelperEncryptInterface callback) {
        // Uses the same key choice as encryptAndStoreAuthStateObject: the fingerprint key when
        // fingerprint is enabled, otherwise the default key. The decrypted text reaches the caller
        // only through the callback.
        KeyStoreType keyStoreType = BiometricHelper.isFingerprintEnabled() ? KeyStoreType.FINGERPRINT_OAUTH_KEY : KeyStoreType.DEFAULT_KEY;
        NewKeyStoreHelper.getInstance().decryptLongData(ConfigData.getOAuthBiometricRefreshToken(), callback, keyStoreType);
    }

    @NonNull
    public static EbkAuthState getNewState(String jsonLastCheck, EbkAuthorizationServiceConfiguration serviceConfiguration) {
        // Never returns null: any JSON parse failure yields an empty state bound to the given
        // configuration.
        try {
            return jsonDeserialize(jsonLastCheck, serviceConfiguration);
        } catch (JSONException e) {
            return new EbkAuthState(serviceConfiguration);
        }
    }

    public static EbkAuthState jsonDeserialize(String json, EbkAuthorizationServiceConfiguration serviceConfiguration) throws JSONException {
        // org.json drops a key whose value is null, so a null input yields an empty JSON object
        // instead of being parsed as text.
        AuthState authState = AuthState.jsonDeserialize(json == null ? new JSONObject().put("jsonStr", json) : new JSONObject(json));
        EbkAuthState oauthState = new EbkAuthState(serviceConfiguration);

        AuthorizationResponse authorizationResponse = authState.getLastAuthorizationResponse();
        TokenResponse tokenResponse = authState.getLastTokenResponse();
        // The authorization response is replayed before the token response, so the token response
        // is applied last and its tokens are the ones the new state ends up holding.
        if (authorizationResponse != null) {
            oauthState.update(authorizationResponse, null);
        }
        if (tokenResponse != null) {
            oauthState.update(tokenResponse, null);
        }

        oauthState.setServiceConfiguration(serviceConfiguration);

        return oauthState;
    }

    public void setServiceConfiguration(EbkAuthorizationServiceConfiguration serviceConfiguration) {
        this.serviceConfiguration = serviceConfiguration;
    }

    public EndSessionRequest createLogoutRequest(String returnUri, Map<String, String> additionalParameters) {
        // Returns null rather than a request when no configuration is available.
        EbkAuthorizationServiceConfiguration config = (EbkAuthorizationServiceConfiguration) getAuthorizationServiceConfiguration();
        if (config != null) {
            EndSessionRequest.Builder endSessionReqBuilder = new EndSessionRequest.Builder(config)
                    .setIdTokenHint(getIdToken())
                    .setPostLogoutRedirectUri(Uri.parse(returnUri))
                    .setAdditionalParameters(LogoutExtraParameters.getParams(additionalParameters));

            return endSessionReqBuilder.build();
        }
        return null;
    }

    public GetUserInfoRequest createUserInfoRequest() {
        // The header value is formed by prefixing the current access token with the Bearer scheme.
        String accessToken = "Bearer " + getAccessToken();
        EbkAuthorizationServiceConfiguration config = (EbkAuthorizationServiceConfiguration) getAuthorizationServiceConfiguration();
        return config != null ? new GetUserInfoRequest(config.getUserInfoEndpoint(), accessToken) : null;
    }

    public void encryptAndStoreAuthStateObject() {
        HashMap<CredentialType, BiometricSettingsItem> activeCredentialsMap = DataCacheData.getBiometricSettingsMap();
        // Both the map entry and its active flag must be present. With no cached settings or an
        // inactive fingerprint entry, nothing is stored.
        boolean isBiometricEnabled = activeCredentialsMap != null && activeCredentialsMap.get(CredentialType.FINGERPRINT) != null && activeCredentialsMap.get(CredentialType.FINGERPRINT).active;
        if (isBiometricEnabled) {
            NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();

            // The value that gets encrypted is the whole serialized state JSON, not only a refresh
            // token.
            String refreshToken = jsonSerializeString();
            KeyStoreType keyStoreType = BiometricHelper.isFingerprintEnabled() ? KeyStoreType.FINGERPRINT_OAUTH_KEY : KeyStoreType.DEFAULT_KEY;

            if (keyStoreType == KeyStoreType.FINGERPRINT_OAUTH_KEY) {
                // When the fingerprint key is chosen, the default key is deleted before the state
                // is encrypted.
                keyStoreHelper.deleteKey(KeyStoreType.DEFAULT_KEY);
            }

            NewKeyStoreHelper.KeyStoreHelperEncryptInterface callBack = new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                @Override
                public void onEncryptSuccessCallback(String encodedData, String encodedIv) {
                }

                @Override
                public void onEncryptFailCallback(Exception ex) {
                    // After a failed encryption, the key chosen for this write is deleted. A
                    // successful write needs no further action here.
                    keyStoreHelper.deleteKey(keyStoreType);
                }
            };
            keyStoreHelper.encryptLongData(refreshToken, callBack, keyStoreType);
        }
    }
}
