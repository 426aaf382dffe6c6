/*
 * Builds OkHttp clients and Retrofit service proxies, collecting headers first and writing them
 * into each request at send time. A create call runs prepareHeaders, which fills the per-instance
 * headers map, possibly waiting on an asynchronous bearer token. It then runs applyCustomHeaders,
 * which merges session and caller headers into extraHeaders and fires the callback that builds the
 * client. buildClient chains optional body encryption and decryption, a connectivity check, an
 * optional custom interceptor and a network interceptor. That interceptor adds both header maps,
 * rewrites the path, forces a cache header and records a session cookie. Cookies, cache and
 * forceCache are static and shared.
 */
package com.obledor.android.core.model.network;

import com.google.gson.Gson;

import android.os.Build;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEncrypted;
import com.obledor.android.core.model.network.response.generic.ResponseEncrypted;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.JSONUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NetworkUtils;
import com.obledor.android.core.utils.SSLSocketUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.oauth.AuthManager;

import api.ApiService;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class NetworkService {

    public static final String TAG = "NetworkService";

    /**
     * Fixed headers set by prepareHeaders; networkInterceptor reads this map on every request, so
     * entries added later, such as Authorization from the token callback, still reach requests
     * sent after they appear.
     */
    public final HashMap<String, String> headers = new HashMap<>();
    /**
     * Caller and session headers; applyCustomHeaders may swap in a new map, and networkInterceptor
     * reads the field at send time, so the latest map is the one sent, after the entries of
     * headers.
     */
    public HashMap<String, String> extraHeaders = new HashMap<>();
    /**
     * Keeps cookies as one JSON list in ConfigData rather than in memory, so every client built
     * with needCookie true shares the same stored cookies.
     */
    public static final CookieJar cookieJar = new CookieJar() {
        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookiesList;
            Gson gson = new Gson();
            Type type = new CookieListTypeToken().getType();
            // Gson returns null for a null string, so when nothing is stored cookiesList is null
            // and is replaced by an empty list below; a parse failure gives an empty list too.
            try {
                cookiesList = gson.fromJson(ConfigData.getCookiesList(), type);
            } catch (Exception e) {
                cookiesList = new ArrayList<>();
                LogUtils.e(TAG, "Error parse cookie from ConfigData", e);
            }

            boolean expiredCookies = false;
            Gson gsonSave = new Gson();
            if (cookiesList != null) {
                // Iterates over a copy so expired cookies can be removed from cookiesList without
                // a ConcurrentModificationException.
                List<Cookie> tempCookieList = new ArrayList<>(cookiesList);
                for (Cookie cookie : tempCookieList) {
                    if (cookie.expiresAt() < System.currentTimeMillis()) {
                        expiredCookies = true;
                        cookiesList.remove(cookie);
                    }
                }
                // Writes back only when something was pruned, so a request with no expired cookies
                // causes no write.
                if (expiredCookies) {
                    ConfigData.setCookiesList(gsonSave.toJson(cookiesList));
                }
            } else {
                cookiesList = new ArrayList<>();
            }

            // Only cookies whose domain, path and secure flag fit the request URL are sent; the
            // stored list keeps the rest.
            List<Cookie> matchingCookies = new ArrayList<>();
            for (Cookie cookie : cookiesList) {
                if (cookie.matches(url)) {
                    matchingCookies.add(cookie);
                }
            }
            return matchingCookies;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookiesList) {
            Gson gson = new Gson();
            Type type = new CookieListTypeToken().getType();
            List<Cookie> cookiesListSaved;
            try {
                cookiesListSaved = gson.fromJson(ConfigData.getCookiesList(), type);
            } catch (Exception e) {
                cookiesListSaved = new ArrayList<>();
                LogUtils.e(TAG, "Error parse cookie from ConfigData", e);
            }

            Gson gsonSave = new Gson();
            String data;
            // Incoming cookies replace stored ones matched by name only and are then appended;
            // e.g. stored [a=1, b=2] and received [b=3] give [a=1, b=3].
            if (cookiesListSaved != null && cookiesListSaved.size() > 0) {
                List<Cookie> tempOldCookieList = new ArrayList<>(cookiesListSaved);
                for (Cookie oldCookie : tempOldCookieList) {
                    for (Cookie cookie : cookiesList) {
                        if (oldCookie.name().equals(cookie.name())) {
                            cookiesListSaved.remove(oldCookie);
                        }
                    }
                }

                cookiesListSaved.addAll(cookiesList);
                data = gsonSave.toJson(cookiesListSaved);
            } else {
                // Nothing stored yet, or the stored JSON could not be parsed, so the received list
                // is saved as is.
                data = gsonSave.toJson(cookiesList);
            }
            ConfigData.setCookiesList(data);
        }
    };
    /**
     * One-shot flag shared by all instances: buildClient attaches the cache when it is set and
     * clears it at once, so it affects only the next client built.
     */
    public static boolean forceCache = false;

    /**
     * Created lazily by the first buildClient call and shared by every client afterwards; until
     * then it is null and the clean methods do nothing.
     */
    public static Cache cache;

    /**
     * Evicts only the entry for this URL; does nothing before any client has been built, and
     * failures are logged, not thrown.
     */
    public static void cleanResponseFromCache(String url) {
        if (cache != null) {
            try {
                OkHttpUtil.removeFromUrl(cache, url);
            } catch (IOException exception) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),
                        exception.getMessage(), exception);
            }
        }
    }

    public static void cleanCache() {
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException exception) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),
                        exception.getMessage(), exception);
            }
        }
    }

    /**
     * Clears the stored list; the next loadForRequest then reads null and sends no cookies.
     */
    public static void cleanCookies() {
        ConfigData.setCookiesList(null);
    }

    public static String getHeadersObject() {
        return "headersObject";
    }

    public static String getHeadersInterface() {
        return "headersInterface";
    }

    public static String getHeadersChanged() {
        return "getHeadersChanged";
    }

    /**
     * Receives the ApiService once headers are prepared and the client is built.
     */
    public interface ServiceCallback {

        void onServiceCreated(ApiService apiService);

    }

    public interface GetHeadersCallback {

        void onFinishSettingHeaders();
    }

    public interface CreateCustomApiInterfaceCallback<T> {
        void onCreateApiInterface(T apiService);
    }

    /**
     * Returns a new object on each call, so header maps are never shared between services, while
     * cache, cookies and forceCache stay static.
     */
    public static NetworkService getInstance() {
        return new NetworkService();
    }

    public static void disableForceCache() {
        NetworkService.forceCache = false;
    }

    public static void enableForceCache() {
        NetworkService.forceCache = true;
    }

    /**
     * Produces '<name> /<version> (<device type>; ANDROID <sdk level>)', the value
     * networkInterceptor sends as the only User-Agent.
     */
    public static String getNewUserAgent() {
        String appName = CoreApplicationClass.getInstance().getAppName();
        String appVersion = StringUtils.getAppVersion();
        String deviceType = DeviceIdentificationUtils.getDeviceType();

        return appName + " /" + appVersion + " (" + deviceType + "; ANDROID " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Joins the language and country of the session's region with '-', e.g. language es and
     * country ES give es-ES.
     */
    public static String getHeaderLanguage() {
        return SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage() + "-" + SessionInformation.getSingleton().getLanguageRegionDefinition().getCountry();
    }

    public NetworkService() {
    }

    /**
     * Null or empty values are ignored, leaving any earlier value for that key in place; a
     * non-empty value replaces it.
     */
    public void addHeader(String key, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (headers.containsKey(key)) {
                    headers.remove(key);
                }
                headers.put(key, value);
            }
        } catch (NullPointerException exception) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),
                    exception.getMessage(), exception);
        }
    }

    public void removeHeader(String key) {
        try {
            headers.remove(key);
        } catch (NullPointerException exception) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),
                    exception.getMessage(), exception);
        }
    }

    ////////////////////////////// Extra Headers//////////////////////////////////////////////


    public void addExtraHeader(String key, String value) {
        try {
            // Null or empty values are dropped, so passing an empty string does not clear a
            // header; removeExtraHeader does that.
            if (!TextUtils.isEmpty(value))
                extraHeaders.put(key, value);
        } catch (NullPointerException exception) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),
                    exception.getMessage(), exception);
        }
    }

    public void removeExtraHeader(String key) {
        try {
            extraHeaders.remove(key);
        } catch (NullPointerException exception) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),
                    exception.getMessage(), exception);
        }
    }

    /**
     * Adds each pair through addExtraHeader to the current map rather than replacing it; null or
     * empty input does nothing.
     */
    public final void addExtraHeaders(HashMap<String, String> headersToAdd) {
        if (headersToAdd != null && !headersToAdd.isEmpty()) {
            for (Map.Entry<String, String> entry : headersToAdd.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                addExtraHeader(key, value);
            }
        }
    }

    @Deprecated
    public ApiService create(HashMap<String, String> extraHeaders, boolean needToRebuild) {
        // The no-op callback lets the service be built as soon as prepareHeaders returns; a bearer
        // token that arrives later still lands in headers and is sent with requests made after
        // that.
        prepareHeaders(extraHeaders, () -> {
        });
        addExtraHeaders(extraHeaders);
        return createRetrofitRx(buildClient(needToRebuild, true, true), SessionInformation.getSingleton().getProjectEndpoint()).create(ApiService.class);
    }

    public void createWithCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, ServiceCallback serviceCallback) {
        // Builds the client only inside the header callback, so the service is handed over after
        // Authorization and custom headers are in place.
        prepareHeaders(extraHeaders, () -> createApiWithCookieCallback(extraHeaders, needToRebuild, serviceCallback));
    }

    @Deprecated
    public ApiService createWithoutCookie(HashMap<String, String> extraHeaders, boolean needToRebuild) {
        prepareHeaders(extraHeaders, () -> {
        });
        addExtraHeaders(extraHeaders);
        // Same as create, but the client has no cookie jar, so no cookies are sent or stored.
        return createRetrofitRx(buildClient(needToRebuild, false, true), SessionInformation.getSingleton().getProjectEndpoint()).create(ApiService.class);
    }

    public void createWithoutCookieWithCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, ServiceCallback serviceCallback) {
        prepareHeaders(extraHeaders, () -> createApiWithoutCookieCallback(extraHeaders, needToRebuild, serviceCallback));
    }

    @Deprecated
    public <T> T createCustomService(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object) {
        prepareHeaders(extraHeaders, () -> {
        });
        addExtraHeaders(extraHeaders);

        return createRetrofitRx(buildClient(needToRebuild, true, true), SessionInformation.getSingleton().getProjectEndpoint()).create(object);
    }

    @Deprecated
    public <T> T createCustomService(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object, String serviceUrl) {
        prepareHeaders(extraHeaders, () -> {
        });
        addExtraHeaders(extraHeaders);

        // A null or empty serviceUrl falls back to the project endpoint in createRetrofitRx.
        return createRetrofitRx(buildClient(needToRebuild, true, true), serviceUrl).create(object);
    }

    public <T> void createCustomServiceWithCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object, CreateCustomApiInterfaceCallback<T> serviceCallback) {
        prepareHeaders(extraHeaders, () -> createApiWithCookie(extraHeaders, needToRebuild, serviceCallback, object));
    }

    public <T> void createCustomServiceWithCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object, String serviceUrl, CreateCustomApiInterfaceCallback<T> serviceCallback) {
        prepareHeaders(extraHeaders, () -> createApiWithCookieAndUrl(extraHeaders, needToRebuild, serviceCallback, serviceUrl, object));
    }

    @Deprecated
    public <T> T createCustomServiceWithoutCookie(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object) {
        prepareHeaders(extraHeaders, () -> {
        });
        addExtraHeaders(extraHeaders);

        return createRetrofitRx(buildClient(needToRebuild, false, true), SessionInformation.getSingleton().getProjectEndpoint()).create(object);
    }

    /**
     * Returns at once like the deprecated variants; Authorization appears in headers only once the
     * token callback has run.
     */
    public <T> T createCustomServiceWithoutCookie(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object, String serviceUrl) {
        prepareHeaders(extraHeaders, () -> {
        });
        addExtraHeaders(extraHeaders);

        return createRetrofitRx(buildClient(needToRebuild, false, true), serviceUrl).create(object);
    }

    public <T> void createCustomServiceWithoutCookieWithCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object, CreateCustomApiInterfaceCallback<T> serviceCallback) {
        prepareHeaders(extraHeaders, () -> createApiWithoutCookie(extraHeaders, needToRebuild, serviceCallback, object));
    }

    public <T> void createCustomServiceWithoutCookieWithCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, Class<T> object, String serviceUrl, CreateCustomApiInterfaceCallback<T> serviceCallback) {
        prepareHeaders(extraHeaders, () -> createApiWithoutCookieAndUrl(extraHeaders, needToRebuild, serviceCallback, serviceUrl, object));
    }

    public OkHttpClient getMediaOkHttpClient() {
        // Client for media: no cookies and no body encryption, and the cache only if forceCache is
        // set, since needToRebuild is false.
        return buildClient(false, false, false);
    }

    /**
     * Continuation once headers are ready: the given extraHeaders are added on top of what
     * applyCustomHeaders set, and the service reaches the callback on the same thread that
     * finished header preparation.
     */
    public final void createApiWithCookieCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, ServiceCallback serviceCallback) {
        addExtraHeaders(extraHeaders);
        ApiService apiService = createRetrofitRx(buildClient(needToRebuild, true, true), SessionInformation.getSingleton().getProjectEndpoint()).create(ApiService.class);
        serviceCallback.onServiceCreated(apiService);
    }

    public final <T> void createApiWithCookie(HashMap<String, String> extraHeaders, boolean needToRebuild, CreateCustomApiInterfaceCallback<T> serviceCallback, Class<T> object) {
        addExtraHeaders(extraHeaders);
        T apiService = createRetrofitRx(buildClient(needToRebuild, true, true), SessionInformation.getSingleton().getProjectEndpoint()).create(object);
        serviceCallback.onCreateApiInterface(apiService);
    }

    public final <T> void createApiWithCookieAndUrl(HashMap<String, String> extraHeaders, boolean needToRebuild, CreateCustomApiInterfaceCallback<T> serviceCallback, String url, Class<T> object) {
        addExtraHeaders(extraHeaders);
        T apiService = createRetrofitRx(buildClient(needToRebuild, true, true), url).create(object);
        serviceCallback.onCreateApiInterface(apiService);
    }

    public final void createApiWithoutCookieCallback(HashMap<String, String> extraHeaders, boolean needToRebuild, ServiceCallback serviceCallback) {
        addExtraHeaders(extraHeaders);
        ApiService apiService = createRetrofitRx(buildClient(needToRebuild, false, true), SessionInformation.getSingleton().getProjectEndpoint()).create(ApiService.class);
        serviceCallback.onServiceCreated(apiService);
    }

    public final <T> void createApiWithoutCookie(HashMap<String, String> extraHeaders, boolean needToRebuild, CreateCustomApiInterfaceCallback<T> serviceCallback, Class<T> object) {
        addExtraHeaders(extraHeaders);
        T apiService = createRetrofitRx(buildClient(needToRebuild, false, true), SessionInformation.getSingleton().getProjectEndpoint()).create(object);
        serviceCallback.onCreateApiInterface(apiService);
    }

    public final <T> void createApiWithoutCookieAndUrl(HashMap<String, String> extraHeaders, boolean needToRebuild, CreateCustomApiInterfaceCallback<T> serviceCallback, String url, Class<T> object) {
        addExtraHeaders(extraHeaders);
        T apiService = createRetrofitRx(buildClient(needToRebuild, false, true), url).create(object);
        serviceCallback.onCreateApiInterface(apiService);
    }

    /**
     * Fills headers and always ends in applyCustomHeaders, which calls getHeadersCallback; with a
     * bearer token this happens inside the AuthManager callbacks, possibly after prepareHeaders
     * has returned.
     */
    public final void prepareHeaders(HashMap<String, String> extraHeaders, GetHeadersCallback getHeadersCallback) {
        addHeader("ITSAPP-DEVICE", DeviceIdentificationUtils.getDeviceType());
        addHeader("ITSAPP-DEVICEID", ConfigData.getDeviceId());
        addHeader("ITSAPP-SO", String.valueOf(android.os.Build.VERSION.SDK_INT));
        addHeader("ITSAPP-VER", StringUtils.getAppVersion());
        addHeader("ITSAPP-LANG", NetworkService.getHeaderLanguage());

        addHeader("User-Agent", getNewUserAgent());

        // The tenant header is sent only when a value is configured; addHeader also skips an empty
        // one.
        String tenantHeaderValue = ConfigData.getTenantHeaderValue();
        if (tenantHeaderValue != null) {
            addHeader("X-OBLEDOR_TENANT", tenantHeaderValue);
        }

        if (ConfigData.hasBearerHeaderToken()) {
            AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                @Override
                public void onGetInstance(AuthManager authManager) {
                    authManager.buildBearerToken(lastToken -> {
                        addHeader("Authorization", lastToken);
                        applyCustomHeaders(extraHeaders, getHeadersCallback);
                    });
                }

                @Override
                public void onError(ErrorObj errorObj, String exceptionErrorMessage) {
                    // If AuthManager cannot be obtained, headers are finished without
                    // Authorization so the callback still fires and the client gets built.
                    applyCustomHeaders(extraHeaders, getHeadersCallback);
                }
            });
        } else {
            applyCustomHeaders(extraHeaders, getHeadersCallback);
        }
    }

    public final void applyCustomHeaders(HashMap<String, String> extraHeaders, GetHeadersCallback getHeadersCallback) {
        HashMap<String, String> sessionCustomHeaders = SessionInformation.getSingleton().getCustomExtraHeaders();

        // Session headers form the base and caller headers are put on top, so the caller wins on
        // equal keys; e.g. session {A:1, B:2} and caller {B:3} give {A:1, B:3}.
        if (extraHeaders == null && sessionCustomHeaders != null) {
            extraHeaders = sessionCustomHeaders;
        } else if (extraHeaders != null && sessionCustomHeaders != null) {
            HashMap<String, String> aux = new HashMap<>(sessionCustomHeaders);
            aux.putAll(extraHeaders);
            extraHeaders = aux;
        }

        // A null result resets extraHeaders to empty; an empty non-null map leaves the current
        // extraHeaders unchanged.
        if (extraHeaders == null) {
            this.extraHeaders = new HashMap<>();
        } else if (!extraHeaders.isEmpty()) {
            this.extraHeaders = new HashMap<>();

            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                addExtraHeader(key, value);
            }
        }

        // Must be reached on every path, since the create methods build the client only from this
        // callback.
        getHeadersCallback.onFinishSettingHeaders();
    }


    /////////////////////// Build Objects ////////////////////////////

    public final OkHttpClient buildClient(boolean needToRebuild, boolean needCookie, boolean needEncryptBody) {
        // Timeouts come from the session in milliseconds and are read again each time a client is
        // built.
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS)
                .connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        // The cache directory sits under the app's cache dir and the Cache object is made once,
        // then shared by every later client.
        if (cache == null)
            cache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"),
                    10 * 1024 * 1024); // 10 MB

        // The cache is attached only when the caller asks for it or forceCache is set, and the
        // flag is cleared right away so later builds don't pick it up.
        if (needToRebuild || forceCache) {
            builder.cache(cache);
            disableForceCache();
        }

        if (needEncryptBody) {
            //only if we want to encrypt the request and decrypt the response
            builder.addInterceptor(encryptRequestInterceptor());
            // Added first, so the connectivity check and any custom interceptor see the encrypted
            // request body and the still-encrypted response.
            builder.addInterceptor(decryptResponseInterceptor());
        }

        builder.addInterceptor(connectivityInterceptor());
        // As a network interceptor it runs after OkHttp's cache and bridge steps, so its
        // Cache-Control rewrite is what the cache stores and its User-Agent replaces OkHttp's
        // default.
        builder.addNetworkInterceptor(networkInterceptor());

        if (SessionInformation.getSingleton().getCustomInterceptor() != null)
            builder.addInterceptor(SessionInformation.getSingleton().getCustomInterceptor());

        if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://") && ConfigData.getPinningMode() != CoreConfigurationObject.PinningMode.None) {
            builder.certificatePinner(
                    SSLSocketUtils.getInstance().buildCertificatePinner()
            );

            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                SSLSocketUtils.SSLSocketInfo socketInfo = SSLSocketUtils.getInstance().getSSLSocket();

                if (socketInfo != null) {
                    builder.sslSocketFactory(
                            socketInfo.getSslSocketFactory(),
                            socketInfo.getTrustManager()
                    );
                }
            }
        } else if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            // HTTPS without pinning: the custom socket factory is used whenever SSLSocketUtils
            // provides one; plain HTTP gets neither.
            SSLSocketUtils.SSLSocketInfo socketInfo = SSLSocketUtils.getInstance().getSSLSocket();

            if (socketInfo != null) {
                builder.sslSocketFactory(
                        socketInfo.getSslSocketFactory(),
                        socketInfo.getTrustManager()
                );
            }
        }
        // needCookie decides whether the shared static cookie jar is attached.
        return (needCookie) ? builder.cookieJar(cookieJar).build() : builder.build();
    }

    public static Retrofit createRetrofitRx(OkHttpClient client, String serviceUrl) {
        // Retrofit's builder throws when the base URL path does not end in '/', so both the given
        // URL and this fallback must end that way.
        if (TextUtils.isEmpty(serviceUrl)) {
            serviceUrl = SessionInformation.getSingleton().getProjectEndpoint();
        }

        return new Retrofit
                .Builder()
                .baseUrl(serviceUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JSONUtils.gsonConstructor()))
                .build();
    }

    /////////////////////// Interceptors ////////////////////////////

    public static Interceptor connectivityInterceptor() {
        // Fails the call with ConnectException, an IOException, before any network attempt when
        // the device reports no connection.
        return chain -> {
            if (!NetworkUtils.isConnected(CoreApplicationClass.getInstance().getContext())) {
                throw new ConnectException();
            }
            return chain.proceed(chain.request().newBuilder().build());
        };
    }

    public static boolean shouldEncryptUrl(String toCheckUrl) {
        SessionInformation sessionInformation = SessionInformation.getSingleton();
        // With encryption off, or no session or skip list, the global flag decides alone; so false
        // is returned only when encryption is off or the URL is on the skip list.
        if (!ConfigData.isEncryptBodyEnabled() || sessionInformation == null || sessionInformation.getAvoidEncryptionUrls() == null) {
            return ConfigData.isEncryptBodyEnabled();
        }

        for (String tempUrl : sessionInformation.getAvoidEncryptionUrls()) {
            String projectEndpoint = sessionInformation.getProjectEndpoint();

            String urlToAvoid;
            if (projectEndpoint.endsWith("/") || tempUrl.startsWith("/")) {
                urlToAvoid = projectEndpoint + tempUrl;
            } else {
                urlToAvoid = projectEndpoint + "/" + tempUrl;
            }

            if (urlToAvoid.equals(toCheckUrl))
                return false;
        }
        return true;
    }

    public final Interceptor encryptRequestInterceptor() {
        return chain -> {
            Request originalRequest = chain.request().newBuilder().build();

            RequestBody originalBody = originalRequest.body();
            // An empty body, as for GET, leaves nothing to encrypt and the request passes
            // unchanged.
            String body = "";
            if (originalBody != null) {
                body = OkHttpUtil.requestBodyContent(originalRequest.body());
            }

            if (shouldEncryptUrl(originalRequest.url().toString()) && !body.isEmpty()) {

                String encryptedData = FetchSecretTask.encryptBody(body);

                Gson gson = new Gson();

                RequestEncrypted requestEncrypted = new RequestEncrypted(encryptedData);
                // The encrypted text is wrapped in RequestEncrypted JSON, keeping the original
                // content type, method and headers.
                RequestBody newRequestBody = RequestBody.create(originalBody.contentType(), gson.toJson(requestEncrypted));

                originalRequest = originalRequest.newBuilder().method(originalRequest.method(), newRequestBody).headers(originalRequest.headers()).build();
            }
            return chain.proceed(originalRequest);
        };
    }

    public final Interceptor decryptResponseInterceptor() {
        return (chain -> {
            Request originalRequest = chain.request();

            // Decided from the request URL before the network interceptor rewrites it, so the same
            // skip list governs both directions.
            boolean shouldDecrypt = shouldEncryptUrl(originalRequest.url().toString());

            Response response = chain.proceed(originalRequest);

            if (shouldDecrypt) {
                Gson gson = new Gson();

                String contentType = response.header("Content-Type");
                ResponseBody responseBody = response.body();
                // Reading the body consumes it, so both branches below must attach a fresh body
                // built from this string.
                String responseBodyString = responseBody.string();

                try {
                    ResponseEncrypted responseEncrypted = gson.fromJson(responseBodyString, ResponseEncrypted.class);
                    String decryptedBody = FetchSecretTask.decryptBody(responseEncrypted.getData());

                    ResponseBody newResponseBody = ResponseBody.create(MediaType.parse(contentType), decryptedBody);

                    response = response.newBuilder().headers(response.headers()).body(newResponseBody).build();
                } catch (Exception ignored) {
                    // If the body isn't a ResponseEncrypted or decryption fails, the original text
                    // is put back unchanged.
                    response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), responseBodyString)).build();
                }
            }

            return response;
        });
    }

    public final Interceptor networkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();


                // Removes OkHttp's default User-Agent so the one from headers is the only value;
                // addHeader would otherwise append a second.
                requestBuilder.removeHeader("User-Agent");

                try {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                    for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                } catch (Exception e) {
                    // A failure while copying headers is logged and the request continues with
                    // whatever headers were added.
                    LogUtils.e(TAG, "Error on service: " + requestBuilder.build().url().toString(), e);
                }

                String[] partsToReplaceURL = chain.request().url().toString().split(SessionInformation.getSingleton().getProjectEndpoint() + "/");
                if (partsToReplaceURL.length == 2) {
                   String baseUrlString = SessionInformation.getSingleton().getProjectEndpoint();
                    HttpUrl httpBaseUrl = HttpUrl.parse(baseUrlString);

                    if (httpBaseUrl == null) {
                        throw new IllegalArgumentException("Illegal URL: " + SessionInformation.getSingleton().getProjectEndpoint());
                    }
                    String fullLoginPath = httpBaseUrl + CommunicationCenter.getNewServiceEndpoint(partsToReplaceURL[1]);
                    requestBuilder.url(fullLoginPath);
                }


                Request interApp = requestBuilder.build();
                String body = "";
                if (interApp.body() != null) {
                    body = OkHttpUtil.requestBodyContent(interApp.body());
                }

                // The URL with the raw body text appended, e.g. .../login plus {"a":1} gives
                // .../login{"a":1}, becomes the request recorded on the returned response.
                String url = interApp.url().toString() + body;

                Request requestToCache = interApp.newBuilder()
                        .url(url)
                        .build();

                // The rewritten request is the one actually sent; requestToCache is only attached
                // to the response.
                Response response = chain.proceed(interApp);

                // The server's caching headers are replaced, so the cache, when attached, treats
                // the response as fresh for 180 seconds.
                String cacheHeaderValue = "public, max-age=180";

                Response originalResponse = response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", cacheHeaderValue)
                        .request(requestToCache)
                        .build();

                // Reads Set-Cookie from the raw response, so this runs even for clients without
                // the cookie jar; e.g. ITS_MTS_SESSION_ID=abc; Path=/ stores abc as the
                // interaction id.
                List<String> listCookies = response.headers().values("Set-Cookie");
                String interactionId;
                for (String cookie : listCookies) {
                    if (cookie.contains("ITS_MTS_SESSION_ID")) {
                        interactionId = cookie.split("=")[1].split(";")[0];
                        ConfigData.setInteractionId(interactionId);
                    }
                }

                return originalResponse;
            }
        };
    }
}
