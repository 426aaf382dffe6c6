/*
 * Serves as the base screen before login: it gathers a stored locale and endpoint, builds the core
 * network and security configuration from them, and handles logout and the return to the login
 * screen. setAppConfigurations starts the chain by asking the settings presenter for the locale
 * and the endpoint. Each answer arrives in a callback that stores it in a field and then tries
 * callConfigurationPresenter, which sends the configuration once the endpoint, the locale and the
 * OAuth flag are all present. Logout goes through the logout presenter, and both its success and
 * failure callbacks open LoginActivity. The shared list MainConfigs.APP_LOCALES is edited in place
 * along the way.
 */
package ca.com.melvono.celero.pbc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.configs.MainConfigs;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.utils.ShapeUtils;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FirebaseAnalitics;

import com.obledor.android.core.features.presenters.configurations.ConfigurationsPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.configurations.ConfigurationsView;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.EBKPictureUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.oauth.AuthManager;

import java.util.Locale;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class PublicActivity extends NewBaseActivity implements ConfigurationsView, SettingsConfigurationView, LogoutView {

    public static final String TAG = PublicActivity.class.getSimpleName();
    private final static Integer COMPONENT_TAG = PublicActivity.class.hashCode();
    /**
     * Set by doLogoutAfterResetPassword and never cleared in this class; it decides how
     * doLogoutAndGoToLogin starts LoginActivity.
     */
    private boolean isPreLogin = false;
    /**
     * Endpoint and locale start null and are filled by presenter callbacks; both must be set
     * before a configuration is sent.
     */
    private String endpoint;
    private LanguageRegionDefinition languageRegionDefinition;
    /**
     * Starts true; setting it to null through setOauthEnable holds back the configuration send.
     */
    private Boolean oauthEnable = true;
    private Activity activity;
    /**
     * The three presenters are package-private so PublicActivity$$PresentersBinder can assign
     * them, and they stay null until Moxy binds them.
     */
    @InjectPresenter
    ConfigurationsPresenter configurationsPresenter;
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;
    @InjectPresenter
    LogoutPresenter logoutPresenter;


    /**
     * Builds an OkHttp interceptor that adds any extra headers ShapeUtils gives for the request
     * URL, then hands the response headers, the URL and the status code back to ShapeUtils.
     */
    private Interceptor customInterceptor() {
        return chain -> {
            Request request = chain.request();

            Request.Builder builder = request.newBuilder();
            String url = request.url().toString();
            if (CollectionUtils.isNotEmpty(ShapeUtils.getExtraHeaders(url))) {
                for (Map.Entry<String, String> stringStringEntry : ShapeUtils.getExtraHeaders(url).entrySet()) {
                    // addHeader adds a value without removing an existing header of the same name.
                    builder.addHeader(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }

            // parseResponse runs for every response that comes back, error codes included; if
            // proceed throws, it is skipped and the exception propagates.
            Response response = chain.proceed(builder.build());
            ShapeUtils.parseResponse(response.headers().toMultimap(), url, response.code());
            return response;
        };
    }

    private void setAppAvailableLanguagues() {
        // languageSwitch is fixed at false, so the test always holds and the French entry is
        // removed from the shared list whenever it is present.
        boolean languageSwitch = false;

        if (String.valueOf(languageSwitch).equalsIgnoreCase("false")) {
            if (MainConfigs.APP_LOCALES.contains(MainConfigs.frenchLRD)) {
                MainConfigs.APP_LOCALES.remove(MainConfigs.frenchLRD);
            }
        }
    }

    private void setAppDefaultLanguageRegionDefinition() {
        // With languageSwitch fixed at true, neither branch below runs, so the only effect of this
        // method is removing the French entry.
        boolean languageSwitch = true;

        if (MainConfigs.APP_LOCALES.contains(MainConfigs.frenchLRD)) {
            MainConfigs.APP_LOCALES.remove(MainConfigs.frenchLRD);
        }

        if (String.valueOf(languageSwitch).equalsIgnoreCase("false") && "EN".equalsIgnoreCase(MainConfigs.frenchLRD.getLanguage())) {
            MainConfigs.APP_LOCALES.add(0, MainConfigs.frenchLRD);
            changeLanguageAppConfig(MainConfigs.APP_LOCALES.get(0));
            settingsConfigurationsPresenter.setLocale(this, MainConfigs.APP_LOCALES.get(0));
        } else if (String.valueOf(languageSwitch).equalsIgnoreCase("false") && !"EN".equalsIgnoreCase(MainConfigs.frenchLRD.getLanguage())) {
            MainConfigs.APP_LOCALES.add(1, MainConfigs.frenchLRD);
        }
    }

    /**
     * Gathers the settings the core library needs: the endpoint and locale from the callbacks,
     * timeouts, the credential type, the OAuth URIs and the interceptor above; the OAuth identity
     * URL is read from the session singleton at call time.
     */
    private CoreConfigurationObject makeConfigurationObject() {
        CoreConfigurationObject config = new CoreConfigurationObject();
        config.setAppName("XPress");
        config.setDefaultEndpoint(endpoint); // EndPoint
        config.setDefaultLocation(languageRegionDefinition); // Localization
        config.setReadTimeout(200000);
        config.setConnectionTimeout(200000);
        config.setAuthCredentialType(MainConfigs.AUTH_CREDENTIAL_TYPE.getTypeId());
        config.setRecordCommsForOffline(false);
        config.setEncryptBody(false);
        // The pages' transaction configuration (ApplicationPageManager) is loaded right after login.
        config.setCallAllTransactionConfigServiceAfterLogin(true);
        config.setForcedTimezoneId("GMT");

        // The debuggable, emulator and installer checks are turned off here, as is the signature
        // check further down.
        config.setShouldCheckDebuggable(false);
        config.setShouldCheckEmulatorDetection(false);
        config.setShouldCheckPackageInstaller(false);


        config.setServiceCustomEndpoints(MainConfigs.SERVICE_CUSTOM_ENDPOINTS);

        // authenticate methods
        config.setFingerprintEnabled(true);
        config.setFacialRecognitionEnabled(true);
        config.setVoiceRecognitionEnabled(true);


        config.setShouldCheckAppSignature(false);

        // parameters for fingerPrintHandler
        config.setKeyGenUserAuthenticationValidityDurationSeconds(30);

        // Pins by certificate and does not bypass self-signed certificates.
        config.setPinningMode(CoreConfigurationObject.PinningMode.Certificate);
        config.setBypassSelfSignedCertificates(false);

        config.setShouldCheckFingerPrintChanges(true);

        config.setCustomInterceptor(customInterceptor());

        // Reads the current OAuth flag, which callConfigurationPresenter has already checked is
        // non-null.
        config.setOauthEnable(getOauthEnable());
        config.setOauthIdentityBaseUrl(SessionInformation.getSingleton().getOauthIdentityBaseUrl());
        config.setOauthClientRedirectUri("bgr:/idsCallback");
        config.setOauthClientPostLogoutUri("bgr:/idsHome");

        return config;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen returns to the front, it marks the user as not logged in and
        // reports the login screen to Firebase Analytics, both as an event and as the current
        // screen.
        FirebaseAnalitics.setIsLogged(false);
        FirebaseAnalitics.sendEvent(getFirebaseAnalytics(), getString(R.string.login_screen));

        getFirebaseAnalytics().setCurrentScreen(this, getString(R.string.login_screen), getClass().getSimpleName());

    }

    /**
     * Starts the configuration chain: it keeps the activity, drops French from the language list
     * and prepares the database. It then requests the locale and the endpoint, whose answers come
     * back through onGetLanguageRegionDefinitionSuccess and onGetEndpointSuccess.
     */
    public void setAppConfigurations(Activity activity) {
        this.activity = activity;

        setAppAvailableLanguagues();

        configurationsPresenter.initDatabaseHelper();

        settingsConfigurationsPresenter.getLocale(activity);
        settingsConfigurationsPresenter.getEndpoint();
    }

    /**
     * Hides the soft keyboard only when a focused view with a window token exists; any
     * NullPointerException inside is swallowed, so the call never fails.
     */
    public void disableKeyboard() {
        try {
            InputMethodManager inputManager =
                    (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(
                        this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (NullPointerException ignore) {
        }
    }

    /**
     * Sends the configuration only when the endpoint is not empty, the locale is set and
     * the OAuth flag is non-null; otherwise it does nothing.
     */
    public void callConfigurationPresenter() {
        // Whichever of the endpoint and locale callbacks arrives second triggers the send, and a
        // later repeat of either callback sends the configuration again.
        if (StringUtils.isNotEmpty(endpoint)
                && languageRegionDefinition != null
                && oauthEnable != null) {
            configurationsPresenter.setConfigurations(makeConfigurationObject());
        }
    }

    /**
     * Resets the OAuth manager only when the session has OAuth on, then opens LoginActivity as the
     * root of a new, cleared task and closes this screen.
     */
    public void returnToLogin() {
        if (SessionInformation.getSingleton().isOauthEnable())
            AuthManager.resetInstance();

        Intent intent = new Intent(PublicActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void doLogout() {
        // The logout request carries two null values, and the outcome arrives in onLogoutSuccess
        // or onLogoutFailed.
        BaseInput request = new BaseInput(null, null);
        logoutPresenter.doLogout(request);
    }

    public void doLogoutAfterResetPassword() {
        // Setting the flag first makes the login screen open without the task-clearing flags and
        // without the goToUserSelector extra.
        isPreLogin = true;
        doLogout();
    }

    public void doLogoutAndGoToLogin() {
        Intent intent = new Intent(PublicActivity.this, LoginActivity.class);
        // After a normal logout, the login screen becomes the root of a fresh task and is told to
        // show the user selector; after a password reset, it is just pushed on the current stack.
        if (!isPreLogin) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("goToUserSelector", true);
        }
        startActivity(intent);
        finish();
    }

    // config AUTH
    public void setOauthEnable(Boolean oauthEnable) {
        this.oauthEnable = oauthEnable;
    }

    public Boolean getOauthEnable() {
        return oauthEnable;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setConfigurationsResult() {
        // Logs the callback at error level and does nothing else.
        Log.e(TAG, "setConfigurationsResult()");
    }

    /**
     * Builds a configuration from the definition's language and country, then empties the network
     * service cache and the application page list.
     */
    private void changeLanguageAppConfig(LanguageRegionDefinition lang) {
        Configuration config = new Configuration();
        config.setLocale(new Locale(lang.getLanguage(), lang.getCountry()));

        PublicActivity.this.getApplicationContext().createConfigurationContext(config);
        NetworkService.cleanCache();
        AllApplicationPages.clearList();
    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {
        // Success and failure lead to the same exit, so the user reaches the login screen even
        // when the server call fails.
        doLogoutAndGoToLogin();
    }

    @Override
    public void onLogoutFailed(String errorMessage, ErrorObj errorObj) {
        doLogoutAndGoToLogin();
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        // Falls back to the project endpoint if the stored one is blank.
        if (StringUtils.isBlank(endpoint)) {
            endpoint = SessionInformation.getSingleton().getProjectEndpoint();
        }
        // The field is set before the send attempt because callConfigurationPresenter reads the
        // field, not the argument.
        this.endpoint = endpoint;

        callConfigurationPresenter();
    }

    @Override
    public void onSetEndpointSuccess(Boolean result) {

    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // A stored definition is matched against APP_LOCALES by country and language, ignoring
        // case, so its country and language must be non-null or equalsIgnoreCase throws.
        if (languageRegionDefinition != null) {
            boolean inLanguageList = false;
            for (LanguageRegionDefinition lang : MainConfigs.APP_LOCALES) {
                if (languageRegionDefinition.getCountry().equalsIgnoreCase(lang.getCountry())
                        && languageRegionDefinition.getLanguage().equalsIgnoreCase(lang.getLanguage())) {
                    inLanguageList = true;
                    break;
                }
            }

            if (!inLanguageList) {
                // When there is no match, the stored object has both values overwritten in place
                // by the first list entry. APP_LOCALES must hold at least one entry, since get(0)
                // throws on an empty list. For example, a stored fr/CA with a list holding only
                // en/CA becomes en/CA.
                LanguageRegionDefinition defaultLRD = MainConfigs.APP_LOCALES.get(0);
                if (defaultLRD != null) {
                    languageRegionDefinition.setCountry(defaultLRD.getCountry());
                    languageRegionDefinition.setLanguage(defaultLRD.getLanguage());
                }
            }
        } else {
            // With nothing stored, the current locale from LocaleUtils is used; failing that,
            // French is dropped and the first remaining list entry becomes the locale.
            if (LocaleUtils.getCurrentLocale() != null) {
                languageRegionDefinition = LocaleUtils.getCurrentLocale();
            } else {
                setAppDefaultLanguageRegionDefinition();
                languageRegionDefinition = MainConfigs.APP_LOCALES.get(0);
            }
        }

        this.languageRegionDefinition = languageRegionDefinition;

        // Configuration is attempted here and when the endpoint arrives; if the endpoint has
        // not arrived yet, nothing is sent.
        callConfigurationPresenter();
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {

    }


    @Override
    public void onGetEncryptedBodySuccess(boolean result) {
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {
    }

    @Override
    public void onGetOAuthSuccess(boolean result) {
    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {
    }

    @Override
    public void onGetOfflineModeSuccess(boolean result) {

    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {

    }

    /**
     * Returns false in every case, after logging that value.
     */
    public boolean detectDeviceRooted(Activity context) {
        EBKPictureUtils jailbrokenDeviceHelper = new EBKPictureUtils();

        boolean jailbroken = false;

        Log.d(TAG, "IS DEVICE ROOTED: " + jailbroken);

        return jailbroken;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
