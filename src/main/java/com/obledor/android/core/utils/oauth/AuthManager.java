/*
 * Runs OAuth/OpenID sign-in for the app through a single shared AuthManager built on AppAuth.
 * Creating an instance first checks session and config values, then fetches the provider's
 * discovery document asynchronously. Only when that fetch succeeds are serviceConfiguration,
 * defaultAuthState and authorizationService set, so the other methods expect an instance handed
 * out by getInstance. Login and logout run through OAuthCallbackActivity, and their outcome, like
 * the results of refreshToken, requestAuthToken and fetchUserInfo, goes to the static
 * resultListener. buildBearerToken returns "Bearer " header values taken from the user's state,
 * the default state or a client-credentials grant.
 */
package com.obledor.android.core.utils.oauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthState;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthorizationService;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthorizationServiceConfiguration;
import com.obledor.android.core.utils.oauth.authorizationService.ServiceUtils;
import com.obledor.android.core.utils.oauth.authorizationService.login.objects.LoginExtraParameters;
import com.obledor.android.core.utils.oauth.authorizationService.login.objects.RefreshTokenExtraParameters;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoTaskCallback;
import com.obledor.android.core.utils.oauth.resultManager.OAuthCallbackActivity;
import com.obledor.android.core.utils.oauth.resultManager.OAuthRequestResultListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.ClientSecretBasic;

import net.openid.appauth.connectivity.ConnectionBuilder;

import androidx.browser.customtabs.CustomTabsIntent;

public class AuthManager implements Serializable {

    /**
     * Shared instance reused by getInstance while it holds a service configuration; validation
     * failure, a missing state in getLogoutRequestIntent, a missing configuration in
     * getOAuthRequestIntent and resetInstance all set it to null.
     */
    public static AuthManager instance;
    /**
     * Static listener that outlives the activity hop: performAuthRequest, performLogout and
     * refreshToken set it, and notifyAuthResult, fetchUserInfo and requestAuthToken report through
     * it, so only the most recently set listener is notified.
     */
    public static OAuthRequestResultListener resultListener;
    public EbkAuthorizationService authorizationService;
    public EbkAuthorizationServiceConfiguration serviceConfiguration;
    /**
     * Per-user token state, created by refreshToken or requestAuthToken and cleared when a logout
     * finishes either way.
     */
    public EbkAuthState authState = null;
    /**
     * State built straight from the discovery document with no user tokens; buildBearerToken falls
     * back to it when no user state exists.
     */
    public EbkAuthState defaultAuthState = null;

    /**
     * Login name passed to the authorization request through LoginExtraParameters and reported on
     * a successful token result in notifyAuthResult.
     */
    public String userName;

    /**
     * Supplies ServiceUtils.getOpenConnection as AppAuth's connection factory, used both for the
     * discovery fetch and for the authorization service.
     */
    public static ConnectionBuilder getConnectionBuilder() {
        return ServiceUtils::getOpenConnection;
    }

    public AuthManager(GetInstanceCallBack callBack) {
        // When validation fails, the callback has already received the error and no discovery
        // fetch starts.
        if (validateConfiguration(callBack)) {
            String mServiceConfigUrl = SessionInformation.getSingleton().getOauthIdentityBaseUrl();
            // On a newly constructed object both fields are still null here, so the discovery
            // fetch runs.
            if (serviceConfiguration == null || authorizationService == null) {
                EbkAuthorizationServiceConfiguration.fetchFromUrl(
                    buildDiscoveryUri(Uri.parse(mServiceConfigUrl)),
                        (EbkAuthorizationServiceConfiguration.EbkRetrieveConfigurationCallback) (serviceConfiguration, ex) -> {
                            // The fetched configuration is stored even when it is null, which
                            // keeps getInstance treating this object as not ready.
                            this.serviceConfiguration = serviceConfiguration;

                            if (serviceConfiguration != null) {

                                // The default state and the service are created before
                                // onGetInstance, so the callback receives a ready instance.
                                defaultAuthState = new EbkAuthState(serviceConfiguration);
                                AppAuthConfiguration appAuthConfiguration = new AppAuthConfiguration.Builder()
                                        .setConnectionBuilder(getConnectionBuilder()).build();
                                this.authorizationService = new EbkAuthorizationService(appAuthConfiguration);
                                callBack.onGetInstance(this);
                            } else {
                                // Prefers the fetch exception's description; without an exception
                                // it reports the missing serviceConfiguration with error code
                                // "27".
                                String errorText = ex != null ? ex.errorDescription : CoreApplicationClass.getInstance().getContext()
                                        .getString(R.string.error_necessary_configs_missing, "serviceConfiguration");
                                ErrorObj errorObj = ex != null ? new ErrorObj(String.valueOf(ex.code), null, ex.errorDescription, null, false) : new ErrorObj("27", null, errorText, null, false);
                                callBack.onError(errorObj, errorText);
                            }
                        }
                , getConnectionBuilder());
            } else {
                callBack.onGetInstance(this);
            }
        } else {
            instance = null;
        }
    }

    /**
     * Appends the standard OpenID discovery path; a base path "/auth" becomes
     * "/auth/.well-known/openid-configuration".
     */
    public static Uri buildDiscoveryUri(Uri identityProviderUri) {
        return identityProviderUri.buildUpon()
                .appendPath(".well-known")
                .appendPath("openid-configuration")
                .build();
    }

    /**
     * Checks run in order and only the first missing value is reported: the identity base URL
     * always, and the redirect and post-logout URIs only when OAuth is enabled; each failure uses
     * code "27" and goes to the callback when it is non-null.
     */
    public static boolean validateConfiguration(GetInstanceCallBack callBack){
        ErrorObj errorObj = null;
        SessionInformation session = SessionInformation.getSingleton();
        Context context = CoreApplicationClass.getInstance().getContext();
        if (session.getOauthIdentityBaseUrl() == null || session.getOauthIdentityBaseUrl().isEmpty()) {
            errorObj = new ErrorObj("27", null, context.getString(R.string.error_necessary_configs_missing, "oauthIdentityBaseUrl"), null, false);
        } else if (SessionInformation.getSingleton().isOauthEnable()) {
           if (ConfigData.getOauthClientRedirectUri() == null || ConfigData.getOauthClientRedirectUri().isEmpty()) {
               errorObj = new ErrorObj("27", null, context.getString(R.string.error_necessary_configs_missing, "oauthClientRedirectUri"), null, false);
           } else if (ConfigData.getOauthClientPostLogoutUri() == null || ConfigData.getOauthClientPostLogoutUri().isEmpty()) {
               errorObj = new ErrorObj("27", null, context.getString(R.string.error_necessary_configs_missing, "oauthClientPostLogoutUri"), null, false);
           }
        }
        if (errorObj != null) {
            if (callBack != null) {
                callBack.onError(errorObj, errorObj.getMessage());
            }
            return false;
        }
        return true;
    }

    public interface GetInstanceCallBack {
        void onGetInstance(AuthManager instance);
        void onError(ErrorObj errorObj, String error);
    }

    public interface GetBearerTokenCallback {
        void onGetBearerToken(String authToken);
    }

    public static void getInstance(GetInstanceCallBack callBack) {
        // Keeps the current instance's user name when an instance exists, otherwise reads the
        // stored custom login value.
        getInstance(callBack, (instance != null ? instance.userName : CustomLogin.getValue()));
    }

    public static void getInstance(GetInstanceCallBack callBack, String username) {
        // An instance whose discovery fetch has not yet succeeded counts as invalid, so a new one
        // is built and the fetch is retried.
        boolean isInstanceValid = (instance != null && instance.serviceConfiguration != null);
        if (isInstanceValid) {
            instance.userName = username;
            callBack.onGetInstance(instance);
        } else {
            synchronized (AuthManager.class) {
                // The callback fires from the constructor's discovery callback, not here; the user
                // name is set right after construction.
                instance = new AuthManager(callBack);
                instance.userName = username;
            }
        }
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * On an exception it broadcasts "showErrorMessageServiceNoSession" and returns, so the
     * callback is reached only when sending that broadcast throws, and then it receives null.
     */
    public final void handleTokenResult(GetBearerTokenCallback callBack, String accessToken, String idToken, AuthorizationException ex) {
        if (ex != null) {
            try {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(CoreApplicationClass.getInstance().getContext());
                localBroadcastManager.sendBroadcast(new Intent("showErrorMessageServiceNoSession"));
                return;
            } catch (Exception e) {
                LogUtils.e("AuthManager", e.getMessage());
            }
            callBack.onGetBearerToken(null);
        } else {
            if (accessToken == null || accessToken.isEmpty()) {
                // Falls back to the ID token when the access token is null or empty.
                accessToken = idToken;
            }
            if (authState != null) {
                // Persists the refreshed user state before handing out the header value.
                authState.encryptAndStoreAuthStateObject();
            }
            callBack.onGetBearerToken("Bearer " + accessToken);
        }
    }

    public final void handleRefreshedToken(GetBearerTokenCallback callBack, TokenResponse response, AuthorizationException ex) {
        // Folds the client-credentials result into the default state; when the response is null
        // the callback receives an empty string instead of a header value.
        defaultAuthState.update(response, ex);
        String authToken = response != null ? "Bearer " + response.accessToken : "";
        callBack.onGetBearerToken(authToken);
    }

    public final void handleTokenFallback(GetBearerTokenCallback callBack, ClientAuthentication clientAuthentication, String accessToken, String idToken, AuthorizationException ex) {
        // A failed refresh of the default state falls back to a fresh client-credentials grant
        // with the same client authentication.
        if (ex != null) {
            requestClientCredentialsToken(clientAuthentication, callBack);
        } else {
            accessToken = accessToken == null || accessToken.isEmpty() ? idToken : accessToken;
            String authToken = "Bearer " + accessToken;
            callBack.onGetBearerToken(authToken);
        }
    }

    /**
     * Maps an AppAuth exception to an AuthenticationErrorException and either restarts login or
     * reports the error; on success it reports the user name with a "Bearer " header, and it stays
     * silent when the access token is null.
     */
    public final void notifyAuthResult(Map additionalParameters, String accessToken, String idToken, AuthorizationException ex) {
        if (ex != null) {
            AuthenticationErrorException code = AuthenticationErrorException.OTHER;
            // Checks run in order: code 2, then code 3 with a description starting with "network",
            // then the case-sensitive "The user is locked" text, which is checked before the loop
            // would map "lock" to LOCK_AUTHENTICATION.
            if (ex.code == 2) {
                code = AuthenticationErrorException.AUTHENTICATION_ERROR;
            } else if (ex.code == 3 && ex.errorDescription != null && ex.errorDescription.toLowerCase().startsWith("network")) {
                code = AuthenticationErrorException.NO_NETWORK;
            } else if (ex.error != null && ex.error.contains("The user is locked")) {
                code = AuthenticationErrorException.LOCKED_USER;
            } else if (!TextUtils.isEmpty(ex.error)) {
                // Matches lower-cased error text against each constant's text in declaration
                // order, so "invalid otp" maps to AUTHENTICATION_ERROR, not OTP; OTHER's empty
                // text matches any string, so the loop stops there when none of the first four
                // match.
                for (AuthenticationErrorException v : AuthenticationErrorException.values()) {
                    if (ex.error.toLowerCase().contains(AuthenticationErrorException.getText(v).toLowerCase())) {
                        code = v;
                        break;
                    }
                }
            }

            // OTP or consents required: restart the authorization flow
            if (Arrays.asList(AuthenticationErrorException.OTP_AUTHENTICATION_NECESSARY, AuthenticationErrorException.NEED_CONSENTS).contains(code)) {
                // Restarts the interactive flow with the current static listener and the same
                // extra parameters.
                performAuthRequest(resultListener, additionalParameters);
            } else if (resultListener != null) {
                // The reported error code comes from the matched constant, for example "33" for
                // NEED_CONSENTS.
                ErrorObj error = new ErrorObj(AuthenticationErrorException.getErrorCode(code), null, ex.errorDescription, null, false);
                resultListener.onError(error, ex.error, ex);
            }
        } else if (accessToken != null && resultListener != null) {
            resultListener.onSuccess(userName, "Bearer " + accessToken);
        }
    }

    public final void requestClientCredentialsToken(ClientAuthentication clientAuthentication, GetBearerTokenCallback callBack) {
        // Falls back to client id "AndroidPhone" when none is configured, both for the builder and
        // for the explicit client id.
        String clientId = ConfigData.getOAuthClientId() == null ? "AndroidPhone" : ConfigData.getOAuthClientId();
        TokenRequest tokenRequest = new TokenRequest.Builder(serviceConfiguration, clientId)
                .setGrantType("client_credentials")
                .setScope("Scope.Trusted")
                .setClientId(ConfigData.getOAuthClientId() != null ? ConfigData.getOAuthClientId() : "AndroidPhone")
                .build();
        authorizationService.performTokenRequest(tokenRequest, clientAuthentication, (accessToken, idToken) -> {
            // The two callback values are passed on as the token response and the exception.
            handleRefreshedToken(callBack, accessToken, idToken);
        });
    }

    public final void fetchUserInfo() {
        // Reads authState before any check, so a user state must exist when this is called.
        final String userAccessToken = "Bearer " + authState.getAccessToken();
        if (serviceConfiguration != null) {
            authorizationService.getUserInfo(authState.createUserInfoRequest(), userInfo -> {
                // Releases the custom tab connection once user info arrives, whatever the result.
                if(authorizationService.getCustomTabManager() != null && authorizationService.getCustomTabManager().getClient() != null) {
                    authorizationService.getCustomTabManager().dispose();
                }
                if (userInfo == null) {
                    // A null user info is reported as error code "11" with the generic server
                    // error message.
                    ErrorObj error = new ErrorObj("11", null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null, false);
                    if (resultListener != null) {
                        resultListener.onError(error, CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null);
                    }
                } else {
                    // Stores the identity provider id unless it is missing or "local".
                    if (userInfo.getIDP() != null && !userInfo.getIDP().equals("local")) {
                        ConfigData.setExternalProviderId(userInfo.getIDP());
                    }
                    String alias = userInfo.getUserAlias();
                    // An empty alias falls back to the user name from the user info.
                    if (TextUtils.isEmpty(alias)) {
                        alias = userInfo.getUserName();
                    }

                    if (resultListener != null) {
                        resultListener.onSuccess(alias, userAccessToken);
                    }
                }
            });
        } else {
            if (resultListener != null) {
                // Without a service configuration it reports success with no alias and the current
                // access token.
                resultListener.onSuccess(null, userAccessToken);
            }
        }
    }

    public void buildBearerToken(GetBearerTokenCallback bearerCallBack) {

        // One client-secret authentication object serves every branch below, including the
        // client-credentials fallback.
        ClientAuthentication clientAuthentication = new ClientSecretBasic(ConfigData.getOAuthClientSecret());

        // Without any stored token, fall back to a client credentials token
        if (authState == null && (defaultAuthState == null || defaultAuthState.getAccessToken() == null)) {
            requestClientCredentialsToken(clientAuthentication, bearerCallBack);
        } else {
            if (authState != null) {
                // The user state refreshes with default refresh parameters, and its result is
                // persisted by handleTokenResult.
                authState.setNeedsTokenRefresh(false);
                authState.performActionWithFreshTokens(authorizationService, clientAuthentication, RefreshTokenExtraParameters.getParams(null, null),
                        (accessToken, idToken, ex) -> handleTokenResult(bearerCallBack, accessToken, idToken, ex));
            } else {
                // The default state's result goes to handleTokenFallback, which on error retries
                // with client credentials.
                defaultAuthState.setNeedsTokenRefresh(false);
                defaultAuthState.performActionWithFreshTokens(authorizationService, clientAuthentication, (accessToken, idToken, ex) -> {
                    handleTokenFallback(bearerCallBack, clientAuthentication, accessToken, idToken, ex);
                });
            }
        }
    }

    public EbkAuthState getAuthState() {
        // Prefers the user state and returns the default state otherwise, which may itself be null
        // before discovery succeeds.
        return authState == null ? defaultAuthState : authState;
    }

    public Intent getLogoutRequestIntent(Map<String, String> additionalParams) {
        if (authState != null) {
            // The end-session request carries the configured post-logout URI and the caller's
            // extra parameters.
            return authorizationService.getEndSessionRequestIntent(authState.createLogoutRequest(ConfigData.getOauthClientPostLogoutUri(), additionalParams));
        }
        else
        {
            // Without a user state it reports code "27", clears the shared instance and returns
            // null, so callers must handle a null intent.
            ErrorObj errorObj = new ErrorObj("27", null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "AuthState"), null, false);
            if (resultListener != null) {
                resultListener.onError(errorObj, errorObj.getMessage(), null);
            }
            instance = null;
            return null;
        }
    }

    public Intent getOAuthRequestIntent(Map<String, String> additionalParams) {
        if (serviceConfiguration != null) {
            // Defaults are client id "AndroidPhone" and response type "code" when the config
            // values are null.
            String clientId = ConfigData.getOAuthClientId() == null ? "AndroidPhone" : ConfigData.getOAuthClientId();
            String responseType = ConfigData.getOauthResponseType() == null ? "code" : ConfigData.getOauthResponseType();

            // Scopes come from the configured list, or DefaultValues.SCOPES when that list is
            // empty, joined with spaces; prompt "login" asks the provider to show the login screen
            // again.
            AuthorizationRequest authRequest = new AuthorizationRequest.Builder(serviceConfiguration, clientId, responseType, Uri.parse(ConfigData.getOauthClientRedirectUri()))
                    .setScope(TextUtils.join(" ", CollectionUtils.isEmpty(ConfigData.getOAuthScopeList()) ? DefaultValues.SCOPES : ConfigData.getOAuthScopeList()))
                    .setPrompt("login")
                    .setAdditionalParameters(LoginExtraParameters.getParams(userName, additionalParams))
                    .build();

            CustomTabsIntent customTabsIntent = authorizationService.createCustomTabsIntentBuilder().build();
            // FLAG_ACTIVITY_CLEAR_TOP is added to the custom tab intent before AppAuth wraps it
            // into the authorization intent.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            return authorizationService.getAuthorizationRequestIntent(authRequest, customTabsIntent);
        } else {
            // Without discovery data it reports code "27", clears the shared instance and returns
            // null.
            ErrorObj errorObj = new ErrorObj("27", null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "AuthorizationService"), null, false);
            if (resultListener != null) {
                resultListener.onError(errorObj, errorObj.getMessage(), null);
            }
            instance = null;
            return null;
        }
    }

    public void performAuthRequest(OAuthRequestResultListener resultListener, Map<String, String> additionalParameters) {
        // Reference the listener so we can relay on the result process after the OAuth callback
        AuthManager.resultListener = resultListener;

        // Goes through getInstance so the discovery data is loaded before the callback activity is
        // launched.
        getInstance(new GetInstanceCallBack() {
            @Override
            public void onError(ErrorObj errorObj, String error) {
                if (AuthManager.resultListener != null) {
                    AuthManager.resultListener.onError(errorObj, error, null);
                }
            }

            @Override
            public void onGetInstance(AuthManager instance) {
                if (instance == null) {
                    String errorText = CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null");
                    ErrorObj errorObj = new ErrorObj("27", null, errorText, null, false);
                    if (AuthManager.resultListener != null) {
                        AuthManager.resultListener.onError(errorObj, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null);
                    }
                } else {
                    // The callback activity is started for an authorization request with the
                    // caller's extra parameters.
                    CoreApplicationClass.getInstance().getContext().startActivity(OAuthCallbackActivity.newIntentToCallActivity(OAuthCallbackActivity.RequestType.Authorization, additionalParameters));
                }
            }
        });
    }

    public void performLogout(OAuthRequestResultListener resultListener, Map<String, String> additionalParameters) {
        // Wraps the caller's listener so the user state is cleared on both error and success
        // before the outcome is passed on.
        AuthManager.resultListener = new OAuthRequestResultListener() {
            @Override
            public void onError(ErrorObj errorObj, String message, AuthorizationException exception) {
                authState = null;
                if (resultListener != null) {
                    resultListener.onError(errorObj, message, exception);
                }
            }

            @Override
            public void onSuccess(String userAlias, String accessToken) {
                authState = null;
                if (resultListener != null) {
                    resultListener.onSuccess(userAlias, accessToken);
                }
            }
        };
        // Launches the callback activity for a logout request; the wrapper above receives the
        // outcome through the static listener.
        CoreApplicationClass.getInstance().getContext().startActivity(OAuthCallbackActivity.newIntentToCallActivity(OAuthCallbackActivity.RequestType.Logout, additionalParameters));
    }

    public void refreshToken(int authProvider, String refreshToken, OAuthRequestResultListener resultListener, Map<String, String> additionalParameters) {
        AuthManager.resultListener = resultListener;

        // A missing refresh token or missing discovery data is reported as error code "28" with
        // the generic server message, and nothing is sent.
        if (refreshToken == null || serviceConfiguration == null || authorizationService == null) {
            ErrorObj errorObj = new ErrorObj("28", null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null, false);
            if (AuthManager.resultListener != null) {
                AuthManager.resultListener.onError(errorObj, errorObj.getMessage(), null);
            }
            return;
        }

        // Replaces any current user state with one built from the given refresh token.
        authState = EbkAuthState.getNewState(refreshToken, serviceConfiguration);
        ClientSecretBasic clientAuthentication = new ClientSecretBasic(ConfigData.getOAuthClientSecret());

        // Provider id and extra parameters go into the refresh request; the result goes through
        // notifyAuthResult, so OTP or consent errors restart login.
        authState.performActionWithFreshTokens(authorizationService, clientAuthentication, RefreshTokenExtraParameters.getParams(authProvider, additionalParameters), (accessToken, idToken, ex) -> {
            notifyAuthResult(additionalParameters, accessToken, idToken, ex);
        });
    }

    /**
     * Starts a new state from the discovery data when there is no user state. The state is updated
     * with the authorization response before the code exchange.
     */
    public void requestAuthToken(AuthorizationResponse authorizationRequest, GetUserInfoTaskCallback callback) {

        // Authenticates the token exchange with the configured client secret.
        ClientSecretBasic clientAuthentication = new ClientSecretBasic(ConfigData.getOAuthClientSecret());

        if (authState == null)
            authState = new EbkAuthState(serviceConfiguration);
        // Sets the current configuration even on an existing state, so the code exchange uses the
        // endpoints from discovery.
        authState.setServiceConfiguration(serviceConfiguration);

        authState.update(authorizationRequest, null);

        authorizationService.performTokenRequest(authorizationRequest.createTokenExchangeRequest(), clientAuthentication, (response, ex) -> {

            // The state takes in the exchange result and is persisted whether the exchange
            // succeeded or failed.
            authState.update(response, ex);
            authState.encryptAndStoreAuthStateObject();

            // The task callback fires before the user info fetch or the error report, and always
            // receives null.
            callback.onTaskCompleted(null);


            if (response != null) {
                // On success the flow goes on to fetchUserInfo, which reports the alias and header
                // value to the static listener.
                fetchUserInfo();
            } else {
                if (ex != null) {
                    ErrorObj error = new ErrorObj(String.valueOf(ex.code), null, ex.errorDescription, null, false);
                    if (resultListener != null) {
                        resultListener.onError(error, ex.error, ex);
                    }
                }
                // On failure the custom tab connection is released here, since fetchUserInfo will
                // not run.
                if(authorizationService.getCustomTabManager() != null && authorizationService.getCustomTabManager().getClient() != null) {
                    authorizationService.getCustomTabManager().dispose();
                }
            }

        });

    }

    /**
     * Each constant pairs an error code for ErrorObj with text that notifyAuthResult matches,
     * lower-cased, against AppAuth error strings; declaration order decides which constant wins
     * when several texts match.
     */
    public enum AuthenticationErrorException {
        AUTHENTICATION_ERROR("28", "invalid"),
        OTP_AUTHENTICATION_NECESSARY("32", "otp"),
        LOCK_AUTHENTICATION("31", "lock"),
        NEED_CONSENTS("33", "consents"),
        /**
         * Default for unmatched errors; its empty text matches any non-empty error string in the
         * lookup loop.
         */
        OTHER("11", ""),
        /**
         * Mainly set by notifyAuthResult's code-3 network check; because earlier constants come
         * first in the loop, text matching ends before reaching this one.
         */
        NO_NETWORK("1009", "Network error"),
        LOCKED_USER("34","user is locked");

        private final String text;
        private final String errorCode;

        AuthenticationErrorException(String errorCode, final String text) {
            this.text = text;
            this.errorCode = errorCode;
        }

        /**
         * Static accessors keep the fields private while notifyAuthResult reads them.
         */
        static String getErrorCode(AuthenticationErrorException ex) {
            return ex.errorCode;
        }

        static String getText(AuthenticationErrorException ex) {
            return ex.text;
        }
    }

}
