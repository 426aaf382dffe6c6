/*
 * Sets up a chat SDK session reached through AppFeatureFlags. initConfiguration stores the base
 * URL and API key, then either posts the signed-in user's ID token to an authenticator endpoint to
 * collect session cookies, or falls back to an empty cookie set. Results reach the
 * RalderelConfigurationListener on the main thread. createRalderelConfig reads the stored URL, key
 * and cookie set to build and initialize the SDK, or only pushes the cookies when the SDK is
 * already initialized, so it depends on a configuration having finished. initApi and the UI event
 * receiver turn SDK visibility and conversation state into "viewVisible" and "viewHidden"
 * broadcasts.
 */
package ca.com.melvono.celero.components.ralderel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.MobileApplicationClass;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.ralderel.sdk.core.RalderelEventReceiver;
import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.EventLogger;
import com.ralderel.sdk.core.InitListener;
import com.ralderel.sdk.core.KeyValueStore;
import com.ralderel.sdk.core.NoActivityListener;
import com.ralderel.sdk.core.PreloadCallback;
import com.ralderel.sdk.core.SdkConfig;
import com.ralderel.sdk.core.VisitorCookie;
import com.ralderel.sdk.core.ui.RalderelUiEventReceiver;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.sdk.RalderelHttpFactory;

import features.AppFeatureFlags;

import com.google.gson.Gson;

import textutils.StringUtils2;

import tracker.TrackerFactory;

import tracking.UnbluTracker;

public class RalderelManager implements Serializable {
    private static final long serialVersionUID = 1905122041950251201L;
    protected static final String TAG = RalderelManager.class.getSimpleName();
    private final RalderelConfigurationListener ralderelConfigurationListener;
    /**
     * Both receivers are held in fields; each is replaced by a new instance, this one on every
     * initApi call and the UI receiver on every successful toggleRalderelChatUi.
     */
    RalderelEventReceiver ralderelEventReceiver;
    RalderelUiEventReceiver ralderelUiEventReceiver;
    private String ralderelURL;
    private String ralderelApiKey;
    /**
     * Set from the open conversation id by the UI receiver and read when the UI becomes invisible,
     * so a hidden UI with an open conversation still broadcasts "viewVisible".
     */
    private boolean hasActiveConversation = false;

    private Context context;
    
    /**
     * Null until publicConfiguration or a successful private login assigns it; each assignment
     * replaces the whole set rather than merging into it.
     */
    private Set<VisitorCookie> ralderelCookies;

    public RalderelManager(Context context, RalderelConfigurationListener ralderelConfigurationListener) {
        this.ralderelConfigurationListener = ralderelConfigurationListener;
        this.context = context;
    }

    public static void deinitApi() {
        // Clears every WebView cookie asynchronously, then deinitializes the SDK; both callbacks
        // only log.
        CookieManager.getInstance().removeAllCookies(aBoolean -> Log.d("removeAllCookies", "removeAllCookies:" + aBoolean));
        AppFeatureFlags.getInstance().deinit( aVoid -> Log.d("deinitApi", "onSuccess"),
                        new DeinitCallback());
    }

    private static void logDeinitFailed(String message) {
        Log.d("deinitApi", "onDeinitFailed" + message);
    }

    private void error() {
        if (this.ralderelConfigurationListener != null) {
            // OkHttp delivers enqueue callbacks on a background thread, so each listener
            // notification is posted to the main looper and runs on the UI thread.
            HandlerCompat.createAsync(Looper.getMainLooper()).post(this.ralderelConfigurationListener::onRalderelConfigurationError);
        }
    }

    private void errorPublic() {
        if (this.ralderelConfigurationListener != null) {
            HandlerCompat.createAsync(Looper.getMainLooper()).post(this.ralderelConfigurationListener::onRalderelConfigurationErrorPublic);
        }
    }

    private void success() {
        if (this.ralderelConfigurationListener != null) {
            HandlerCompat.createAsync(Looper.getMainLooper()).post(this.ralderelConfigurationListener::onRalderelConfigurationSuccess);
        }
    }

    /**
     * The given list is shared with privateConfiguration, which reads it after the login response.
     * Responses are stored into the WebView CookieManager and added to the list in place of listed
     * cookies of the same name, and every request re-adds the stored cookies to the list without
     * clearing it, so repeated loads can leave duplicates.
     */
    private CookieJar getCookieJar(List<Cookie> list) {
        return new CookieJar() {
            @Override
            public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
                CookieManager cookieManager = CookieManager.getInstance();
                for (Cookie cookie : cookies) {
                    // The full cookie string, with its attributes, goes to the WebView store under
                    // the response URL, while the shared list keeps Cookie objects.
                    cookieManager.setCookie(url.toString(), cookie.toString());
                    // Drops any listed cookie with the same name before the new ones are appended,
                    // so a name such as a session id keeps only its latest value from this
                    // response.
                    for (Iterator<Cookie> stored = list.iterator(); stored.hasNext(); ) {
                        if (stored.next().name().equals(cookie.name())) {
                            stored.remove();
                        }
                    }
                }
                list.addAll(cookies);
            }

            @Override
            @NonNull
            public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
                CookieManager cookieManager = CookieManager.getInstance();
                if (cookieManager.getCookie(url.toString()) != null) {
                    // CookieManager returns "name=value; name2=value2" for the URL, so splitting
                    // on comma or semicolon yields one name=value piece per cookie.
                    for (String cookie : cookieManager.getCookie(url.toString()).split("[,;]")) {
                        // Cookie.parse may return null for a malformed piece, which is skipped.
                        Cookie parsed = Cookie.parse(url, cookie.trim());
                        if (parsed != null) {
                            list.add(parsed);
                        }
                    }
                }
                // Returns the shared list itself, so a request carries everything accumulated in
                // it, including cookies saved from earlier responses.
                return list;
            }
        };
    }

    /**
     * A new client and cookie jar are built per call, so cookies gathered here are confined to the
     * local list that the response handler reads.
     */
    private void privateConfiguration(AuthManager authManager) {
        List<Cookie> cookies = new ArrayList<>();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cookieJar(getCookieJar(cookies));

        OkHttpClient client = clientBuilder.build();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Gson serializer = new Gson();
        Map<String, String> token = new HashMap<>();
        token.put(ChatData.TYPE_KEY, ChatData.TYPE);
        // Sends the ID token, while initConfiguration only checks the access token before choosing
        // this path. The body serializes as a two-key JSON object with type "JWT" and the token.
        token.put(ChatData.TOKEN_KEY, authManager.getAuthState().getIdToken());

        RequestBody body = RequestBody.create(JSON, serializer.toJson(token));
        // The API key is appended as the query value, since the path ends in "x-ralderel-apikey=";
        // initConfiguration has already stripped a trailing slash from ralderelURL, so the join
        // gives a single slash.
        String postUrl = ralderelURL + ChatData.API_AUTH_URL_PATH + ralderelApiKey;
        Request request =
                new Request.Builder()
                        .url(postUrl)
                        .post(body)
                        .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // A network failure reports an error and then runs publicConfiguration, which
                // itself reports success or the public error, so the listener receives two
                // callbacks.
                error();
                publicConfiguration();
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    // Only this branch reassigns ralderelCookies; after a non-2xx response the
                    // previous value, possibly null, remains.
                    ralderelCookies = new HashSet<>();
                    for (Cookie cookie : cookies) {
                        // Only name and value are carried over; domain, path and expiry from the
                        // server cookie are not copied into the VisitorCookie.
                        HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
                        ralderelCookies.add(new VisitorCookie(httpCookie));
                    }
                    success();
                } else {
                    // The request URL carries the API key, so only the status code is logged
                    Log.e(TAG, "unexpected code " + response.code());
                    error();
                }
            }
        });
    }

    private void implementUiEventReceiver() {
        ralderelUiEventReceiver = new RalderelUiEventReceiver(context) {
            @Override
            protected void onUiIsVisible(boolean visible) {
                // Broadcasts "viewHidden" only when the UI turns invisible and no conversation is
                // open; every other case, such as visible false with an open conversation,
                // broadcasts "viewVisible".
                if (!visible && !hasActiveConversation) {
                    // From API level 33 the intent goes out as a normal context broadcast, and
                    // below that through LocalBroadcastManager, so listeners must register
                    // accordingly.
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.sendBroadcast(new Intent("viewHidden"));
                    } else {
                        LocalBroadcastManager.getInstance(context)
                                .sendBroadcast(new Intent("viewHidden"));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.sendBroadcast(new Intent("viewVisible"));
                    } else {
                        LocalBroadcastManager.getInstance(context)
                                .sendBroadcast(new Intent("viewVisible"));
                    }
                }
            }

            @Override
            protected void onOpenConversationChanged(@Nullable String openConversationId) {
                // A null or empty id clears the flag and closes the chat UI; a non-empty id marks
                // a conversation as active.
                hasActiveConversation = StringUtils2.isNotEmpty(openConversationId);
                if (!hasActiveConversation) { //Close Chat
                    toggleRalderelChatUi(false);
                }

                Log.d(TAG,"Receive information from onOpenConversationChanged = " +
                        (StringUtils2.isNotBlank(openConversationId) ? openConversationId : ""));
                super.onOpenConversationChanged(openConversationId);
            }

            @Override
            protected void onUiHideRequest(com.ralderel.sdk.core.ui.UiHideReason reason, String detailsMessage) {
                // Answers the SDK's hide request by setting the UI invisible; the two failure
                // cases are only logged.
                AppFeatureFlags.getInstance()
                        .setUiVisible(
                                false,
                                aVoid -> Log.d(TAG, "successfully closed UI after hide request"),
                                new NoActivityListener() {
                                    @Override
                                    public void onNoActiveActivity() {
                                        Log.e(
                                                TAG,
                                                "Failed to show UI after hide request. onNoActiveActivity");
                                    }

                                    @Override
                                    public void onNotInitialized() {
                                        Log.e(
                                                TAG, "Failed to show UI after hide request. onNotInitialized");
                                    }
                                });
            }
        };
    }

    public void createRalderelConfig() {
        if (!AppFeatureFlags.getInstance().isInitialized()) {
            // Runs only on first setup; an already initialized SDK just receives the current
            // cookie set in the else branch, and the URL, key and plugins are left unchanged.
            SdkConfig.Builder configBuilder =
                    new SdkConfig.Builder(
                            ralderelURL,
                            ralderelApiKey,
                            KeyValueStore.create(MobileApplicationClass.getInstance()),
                            EventLogger.create(MobileApplicationClass.getInstance()));
            // Registers the tracker and HTTP plugins and sets the tracker delegate before build,
            // so they are part of the configuration passed to initialize.
            configBuilder.addPlugin(UnbluTracker.getPlugin());
            configBuilder.addPlugin(RalderelHttpFactory.getSdk());
            UnbluTracker.getInstance().setDelegate(TrackerFactory.create(context));
            // Must run after a configuration has set ralderelCookies, otherwise null is passed.
            configBuilder.setCookies(ralderelCookies);
            configBuilder.setTrackingEnabled(true);

            AppFeatureFlags.getInstance().initialize(configBuilder.build());
        } else {
            setCookiesRalderelInitialized(ralderelCookies);
        }
    }
    
    public void initApi(boolean show, boolean openVisible) {

        final int sdkVersion = Build.VERSION.SDK_INT;
        // Once preload succeeds, the UI is shown or hidden according to the show argument; plain
        // success is only logged.
        PreloadCallback callback =
            new PreloadCallback() {
                @Override
                public void onPreloadSuccess() {
                    Log.d("InitializedCallback", "onPreloadSuccess");
                    toggleRalderelChatUi(show);
                }

                @Override
                public void onSuccess(@Nullable Void value) {
                    Log.d("InitializedCallback", "onSuccess");
                }
            };

        // Every init failure case is only logged; none of them reaches the configuration listener.
        InitListener initListener =
            new InitListener() {
                @Override
                public void onConfigureNotCalled() {
                    Log.d("InitExceptionCallback", "onConfigureNotCalled");
                }

                @Override
                public void onInErrorState() {
                    Log.d("InitExceptionCallback", "onInErrorState");
                }

                @Override
                public void onInitFailed(
                    @NonNull ErrorCode errorCode, @Nullable String detailsMessage) {
                    Log.d("InitExceptionCallback", "onInitFailed");
                }
            };

        // First call initializes the SDK; later calls skip initialization and only broadcast the
        // visibility state.
        if (!AppFeatureFlags.getInstance().isInitialized()) {
            AppFeatureFlags.getInstance().init(callback, initListener);
        } else {
            // An open conversation forces "viewVisible" whatever openVisible says; otherwise
            // openVisible picks "viewVisible" when true and "viewHidden" when false.
            boolean re_open_conversation =
                StringUtils2.isNotEmpty(AppFeatureFlags.getInstance().getOpenConversationId());

            if (re_open_conversation) {
                if (sdkVersion >= 33) {
                    context.sendBroadcast(new Intent("viewVisible"));
                } else {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(new Intent("viewVisible"));
                }
            } else {
                if (!openVisible) {
                    if (sdkVersion >= 33) {
                        context.sendBroadcast(new Intent("viewHidden"));
                    } else {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(new Intent("viewHidden"));
                    }
                } else {
                    if (sdkVersion >= 33) {
                        context.sendBroadcast(new Intent("viewVisible"));
                    } else {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(new Intent("viewVisible"));
                    }
                }
            }
        }

        // This override only delegates to the base class, and a new receiver is created on every
        // initApi call.
        ralderelEventReceiver =
            new RalderelEventReceiver(context) {
                @Override
                protected void onUnreadMessagesCountChanged(int count) {
                    super.onUnreadMessagesCountChanged(count);
                }
            };
    }

    public void initConfiguration(String url, String ralderelApiKey, boolean isPublicArea ) {
        // Removes a single trailing slash, so "base/" becomes "base" and "base//" becomes "base/".
        // The isNotEmpty check guards the endsWith call.
        this.ralderelURL = StringUtils2.isNotEmpty(url) && url.endsWith("/") ? url.substring(0, url.length() - 1) : url ;
        this.ralderelApiKey = ralderelApiKey;

        // The configuration result is reported only from onGetInstance; onError does nothing, so
        // no listener callback follows an AuthManager error.
        AuthManager.getInstance( new AuthManager.GetInstanceCallBack() {
            @Override
            public void onError(ErrorObj errorObj, String s) {
            }

            @Override
            public void onGetInstance(AuthManager authManager) {
                // Chooses the public path when there is no auth manager, no auth state, an empty
                // access token, or when isPublicArea is set; only a signed-in user outside the
                // public area takes the private login.
                if (authManager == null ||
                        authManager.getAuthState() == null ||
                        !StringUtils2.isNotEmpty(authManager.getAuthState().getAccessToken()) ||
                        isPublicArea)
                {
                    publicConfiguration();
                }else{
                    privateConfiguration(authManager);
                }
            }
        });
    }

    private void publicConfiguration() {
        try {
            // Removes all WebView cookies asynchronously and sets a visitor cookie set built from
            // an empty list before reporting success; any exception reports the public error
            // instead.
            CookieManager.getInstance().removeAllCookies(aBoolean -> Log.d("removeAllCookies", "removeAllCookies:" + aBoolean));
            ralderelCookies = VisitorCookie.fromCookies(new ArrayList<>());
            success();

        } catch (Exception e) {
            errorPublic();
        }
    }

    public void toggleRalderelChatUi(boolean visible) {

        // On success a fresh UI event receiver is created, so visibility and conversation
        // callbacks are wired only after a successful toggle; the failure callbacks only log.
        AppFeatureFlags.getInstance()
                .setUiVisible(visible, aVoid -> {
                            implementUiEventReceiver();
                            Log.d("OnShowRalderelUi", "onSuccess");
                        },
                        new NoActivityListener() {
                            @Override
                            public void onNoActiveActivity() {
                                Log.d("OnShowRalderelUi", "onNoActiveActivity");
                            }

                            @Override
                            public void onNotInitialized() {
                                Log.d("OnShowRalderelUi", "onNotInitialized");
                            }
                        });
    }

    /**
     * Static, so cookies can be pushed to an initialized SDK without a manager instance; the set
     * is passed through unchanged, including null.
     */
    public static void setCookiesRalderelInitialized(Set<VisitorCookie> ralderelCookies) {
        AppFeatureFlags.getInstance().setCookies(ralderelCookies);
    }

    /**
     * Callbacks arrive on the main thread through success, error and errorPublic; after a network
     * failure in the private login, onRalderelConfigurationError is followed by a public-path
     * result.
     */
    public interface RalderelConfigurationListener {
        void onRalderelConfigurationSuccess();

        void onRalderelConfigurationError();

        void onRalderelConfigurationErrorPublic();
    }
}
