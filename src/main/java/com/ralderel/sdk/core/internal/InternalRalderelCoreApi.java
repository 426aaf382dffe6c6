package com.ralderel.sdk.core.internal;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralderel.sdk.core.UninitializedListener;
import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.FailureType;
import com.ralderel.sdk.core.InitErrorListener;
import com.ralderel.sdk.core.InitListener;
import com.ralderel.sdk.core.Marker;
import com.ralderel.sdk.core.Named;
import com.ralderel.sdk.core.NoActivityListener;
import com.ralderel.sdk.core.PreloadCallback;
import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.ResultCallback;
import com.ralderel.sdk.core.SdkConfig;
import com.ralderel.sdk.core.RalderelCoreApplication;
import com.ralderel.sdk.core.VisitorCookie;
import com.ralderel.sdk.core.VoidCallback;
import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.EventLogger;
import com.ralderel.sdk.core.internal.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.internal.ui.FloatingUiController;
import com.ralderel.sdk.core.ui.RalderelUiListener;

import app.support.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import adapters.CallbackDispatcher;
import adapters.ReadyAction;
import adapters.SessionInitAction;
import adapters.SessionStateAdapter;

import webdriver.MobileDeviceDriver;

import app.event.EventPublisher;
import app.event.VisibilityEvent;

import telemetry.SessionState;

import webbridge.BridgeFactory;

/**
 * Base for the core API: holds one session plus its floating UI and drives their lifecycle
 * (configure, initialize, deinitialize) over a backend. Methods that touch the session are
 * synchronized on this instance.
 */
public abstract class InternalRalderelCoreApi<T extends ApiBackend> {

    private static final String TAG = CoreApi.class.getSimpleName();

    public final T backend;

    private InternalRalderelEventReceiver eventReceiver;

    private MobileDeviceDriver session;

    private FloatingUiController uiController;

    private SdkConfig config;

    private EventLogger sessionOptions;

    private Application application;

    private boolean configured = false;

    private boolean debugMode = false;

    private List<BridgeFactory> modules = new ArrayList<>();

    private int height = 0;

    private int width = 0;

    public Integer getButtonOverlayColor() {
        return buttonOverlayColor;
    }

    protected Integer buttonOverlayColor = R.color.ralderel_ui_button_overlay_color;

    protected InternalRalderelCoreApi(T backend) {
        this.backend = backend;
        Logger.logInfo(TAG, String.format("Created ralderel API with SDK version: %s", "3.5.1"));
    }

    /**
     * Must run before initialize and may not run while the session is READY. Every plugin must be
     * a BridgeFactory; the first one that is not throws, and modules already added stay in the
     * list. Each call replaces the event receiver without unregistering the previous one.
     */
    protected synchronized void configure(SdkConfig configuration) {
        if (isInitialized()) {
            Logger.logError(TAG, "Failed to configure api. Api already initialized");
            throw new IllegalStateException("Ralderel api is already initialized! Please deInitialize it first before configuring it.");
        }
        this.config = configuration;
        modules.clear();
        for (Named module : configuration.getPlugins()) {
            if (!(module instanceof BridgeFactory)) {
                throw new IllegalArgumentException("Received module which does not conform to the internal interface! Did you pass in another kind of module which is not from Ralderel!?! Module: " + module.getName());
            }
            modules.add((BridgeFactory) module);
        }
        this.sessionOptions = configuration.getLogger();
        this.eventReceiver = new InternalRalderelEventReceiver();
        this.configured = true;
    }

    /**
     * Without a prior configure, only onConfigureNotCalled is reported and no session is created.
     * On success the UI preload is chained through onInitSuccess.
     */
    protected synchronized void initialize(@Nullable PreloadCallback preloadCallback, @Nullable InitListener initListener) {
        if (configured) {
            initializeSession(result -> onInitSuccess(preloadCallback, initListener, result), initListener);
        } else {
            Logger.logError(TAG, "Cannot initialize api as configure was not yet called!");
            if (initListener != null) {
                initListener.onConfigureNotCalled();
            }
        }
    }

    /**
     * eventReceiver is null until configure has run, so calling this first throws a
     * NullPointerException. The application reference is cleared only after teardown completes.
     */
    protected synchronized void deInitialize() {
        eventReceiver.unregister();
        deInitializeSession(result -> clearApplication(result), new ReadyAction(this));
    }

    /**
     * Posts to the main looper, so the initialized check happens later on that thread and can see
     * a different state than the caller did.
     */
    protected synchronized void postPreload(@Nullable VoidCallback preloadCallback, @Nullable UninitializedListener errorCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> preloadUiIfInitialized(errorCallback, preloadCallback));
    }

    /**
     * The flag is kept so that a session created later gets the same back handling.
     */
    protected void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        if (isInitialized()) {
            session.setHandlesBack(this.debugMode);
        }
    }

    protected synchronized boolean isUiOpen() {
        if (uiController == null) {
            return false;
        }
        return uiController.isShowing();
    }

    protected void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (uiController != null) {
            uiController.showLoadingView();
        }
    }

    protected int getHeight() {
        return height;
    }

    protected int getWidth() {
        return width;
    }

    /**
     * Only READY counts as initialized; a session still in INIT or in ERROR does not.
     */
    protected synchronized boolean isInitialized() {
        return session != null && session.getState() == SessionState.READY;
    }

    protected synchronized void queryCallUiOpen(@Nullable ResultCallback<Boolean> resultCallback, @Nullable UninitializedListener errorCallback) {
        if (!isInitialized()) {
            Logger.logError(TAG, "Failed to check if call UI is open. Api is not initialized!");
            if (errorCallback != null) {
                errorCallback.onNotInitialized();
            }
        } else {
            backend.getConnection().isCallUiOpen(resultCallback);
        }
    }

    /**
     * The cookies are always stored in the config for future sessions, and are pushed to a live
     * session only when it is READY.
     */
    protected synchronized void setEnabledModules(Set<VisitorCookie> cookieList) {
        this.config = new SdkConfig.Builder(this.config)
                .setCookies(cookieList)
                .build();
        if (isInitialized()) {
            session.setCookies(config.getClientId(), cookieList);
        }
    }

    protected synchronized void openConversation(@NonNull String conversationId, @Nullable VoidCallback openCallback, @Nullable InitErrorListener errorListener) {
        if (!isInitialized()) {
            Logger.logError(TAG, "Failed to open conversation. Api is not initialized!");
            if (errorListener != null) {
                errorListener.onNotInitialized();
            }
        } else {
            backend.getEventDispatcher().openConversation(conversationId, result -> completeWithValue(openCallback, result), (error, message) -> logOpenFailure(conversationId, errorListener, error, message));
        }
    }

    protected synchronized String getOpenConversationId() {
        if (!isInitialized()) {
            Logger.logError(TAG, "Failed to get open conversation id.");
            throw new IllegalStateException("Ralderel api is not initialized!");
        }
        return backend.getEventDispatcher().getOpenConversationId();
    }

    private static void logOpenFailure(String conversationId, @Nullable InitErrorListener errorListener, @NonNull FailureType error, @Nullable String message) {
        Logger.logError(TAG, "Failed to open conversation.", " ConversationId: ", conversationId, "; Error: ", error, "; Details: ", message);
        if (errorListener != null) {
            errorListener.onStateError(error, message);
        }
    }

    /**
     * A non-RalderelCoreApplication is accepted with only a warning.
     */
    protected void setApplication(Application application) {
        if (!(application instanceof RalderelCoreApplication)) {
            Logger.logWarning(TAG, String.format("The application is not an instance of %s! Please ensure the application used in the manifest inherits from it!", RalderelCoreApplication.class.getSimpleName()));
        }
        this.application = application;
    }

    /**
     * Throws instead of returning null, so every path that creates a session or registers a
     * receiver needs the application set beforehand.
     */
    protected Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("There is no application object inside the ralderel SDK. Maybe you forgot to use the RalderelVisitorApplication/RalderelAgentApplication or a subclass of it inside your application manifest as name attribute of the application tag?");
        }
        return application;
    }

    /**
     * When showPendingConversation is false the UI is hidden instead; discardConversations is
     * passed to either call.
     */
    protected void showUi(boolean showPendingConversation, boolean discardConversations, @Nullable VoidCallback uiOpenCallback, @Nullable NoActivityListener noActivityListener) {
        if (!isInitialized()) {
            Logger.logError(TAG, "Failed to show UI. Api is not initialized!");
            if (noActivityListener != null) {
                noActivityListener.onNotInitialized();
            }
        } else {
            if (showPendingConversation) {
                uiController.show(discardConversations, result -> clearPendingNotification(uiOpenCallback, result), noActivityListener);
            } else {
                uiController.hide(discardConversations, uiOpenCallback);
            }
        }
    }

    @Nullable
    protected RalderelUiListener getUiConfig() {
        return null;
    }

    /**
     * Preloading is skipped entirely when tracking is disabled, and no callback is invoked in that
     * case.
     */
    private void preloadUi(PreloadCallback callback, InitListener initListener) {
        if (config.isTrackingEnabled()) {
            postPreload(result -> onPreloadSucceeded(callback, result), () -> onPreloadFailed(initListener));
        }
    }

    /**
     * A conversation requested by a notification before init is opened once the UI shows, then
     * cleared so it is not reopened.
     */
    private void clearPendingNotification(VoidCallback uiOpenCallback, Void result) {
        if (RalderelNotificationApi.getInstance().getPendingConversationId() != null) {
            openConversation(RalderelNotificationApi.getInstance().getPendingConversationId(), null, null);
            RalderelNotificationApi.getInstance().clearPendingConversationId();
        }
        CallbackDispatcher.notifySuccess(uiOpenCallback, result);
    }

    private static void onPreloadFailed(InitListener initListener) {
        Logger.logWarning(TAG, "Not initialized error received when calling preloadUi after init!?");
        if (initListener != null) {
            initListener.onInitFailed(ErrorCode.INTERNAL, "Failed to preload UI. Please contact ralderel support if this occurs.");
        }
    }

    private static void onPreloadSucceeded(PreloadCallback callback, Void result) {
        if (callback != null) {
            callback.onPreloadSuccess();
        }
    }

    private void preloadUiIfInitialized(@Nullable UninitializedListener errorCallback, @Nullable VoidCallback preloadCallback) {
        synchronized(this) {
            if (!isInitialized()) {
                Logger.logError(TAG, "Failed to preload UI. Api is not initialized");
                if (errorCallback != null) {
                    errorCallback.onNotInitialized();
                }
            } else {
                backend.getConnection().preloadUi(result -> completeCallback(preloadCallback, result));
            }
        }
    }

    private static void completeCallback(@Nullable VoidCallback preloadCallback, Void result) {
        CallbackDispatcher.notifySuccess(preloadCallback, result);
    }

    /**
     * Repeated calls while in INIT each register another InitReceiver, so every caller is
     * notified. An existing READY session completes at once, and ERROR reports onInErrorState
     * without retrying. The receiver is registered before createSession so that a state broadcast
     * sent during creation is not missed.
     */
    private synchronized void initializeSession(VoidCallback initCallback, InitListener initListener) {
        if (session != null) {
            switch (session.getState()) {
                case READY:
                    if (initCallback != null) {
                        initCallback.onSuccess(null);
                    }
                    break;
                case ERROR:
                    if (initListener != null) {
                        initListener.onInErrorState();
                    }
                    break;
                case INIT:
                    registerInitReceiver(initCallback, initListener);
                    break;
            }
        } else {
            registerInitReceiver(initCallback, initListener);
            // Debug logging is always off here, and no action handler is passed.
            session = backend.createSession(getApplication(), this.config, sessionOptions, false, null, modules);
            session.setHandlesBack(debugMode);
            uiController = new FloatingUiController(getApplication(), session, backend.getConfigFactory());
        }
    }

    private void registerInitReceiver(VoidCallback initCallback, InitListener initListener) {
        new InitReceiver(initCallback, initListener);
    }

    protected synchronized void deInitializeSession(VoidCallback callback, Marker marker) {
        runWhenReady(result -> disableUiAndNotify(callback, result), new SessionInitAction(this, marker));
    }

    private void disableUiAndNotify(@Nullable VoidCallback deInitCallback, Void result) {
        EventPublisher.sendEventWithLogging(getApplication(), new VisibilityEvent(false));
        CallbackDispatcher.notifySuccess(deInitCallback, null);
    }

    /**
     * With no session the callback completes immediately. A READY session is torn down on the api
     * thread; INIT and ERROR sessions are torn down on the caller's thread.
     */
    private synchronized void runWhenReady(VoidCallback callback, Marker marker) {
        if (session == null) {
            CallbackDispatcher.notifySuccess(callback, null);
            return;
        }
        switch (session.getState()) {
            case READY:
                backend.runOnApiThread(() -> resetWithCallback(callback), new SessionStateAdapter(marker));
                break;
            case ERROR:
            case INIT:
                teardownSession(callback);
                break;
        }
    }

    private void resetWithCallback(VoidCallback callback) {
        teardownSession(callback);
    }

    /**
     * If there is a UI controller, dispose takes over the callback; otherwise the callback
     * completes here. Either way the callback runs exactly once.
     */
    private synchronized void teardownSession(VoidCallback callback) {
        if (session != null) {
            session.destroy();
            session = null;
        }
        if (uiController != null) {
            uiController.destroy(callback);
            uiController = null;
        } else if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private void clearApplication(Void aVoid) {
        application = null;
    }

    /**
     * preloadCallback.onSuccess runs right away and does not wait for the preload;
     * onPreloadSuccess arrives later and separately.
     */
    private void onInitSuccess(PreloadCallback preloadCallback, InitListener initListener, Void initResult) {
        preloadUi(preloadCallback, initListener);
        if (preloadCallback != null) {
            preloadCallback.onSuccess(null);
        }
    }

    private static void completeWithValue(@Nullable VoidCallback openCallback, Void result) {
        CallbackDispatcher.notifySuccess(openCallback, result);
    }

    /**
     * Listens for state changes and notification open requests for the lifetime of a configured
     * API; it registers itself in its constructor.
     */
    protected class InternalRalderelEventReceiver extends BroadcastReceiver {

        InternalRalderelEventReceiver() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ralderel.internal.event.RalderelApiStateChange");
            intentFilter.addAction("com.ralderel.internal.event.uiOpenConversation");
            // Goes through CoreApi.getInstance() rather than the outer instance, so the singleton
            // must already have an application.
            LocalBroadcastManager.getInstance(CoreApi.getInstance().getApplication()).registerReceiver(this, intentFilter);
        }

        public void unregister() {
            Application application = CoreApi.getInstance().getApplication();
            if (application != null) {
                LocalBroadcastManager.getInstance(application).unregisterReceiver(this);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.ralderel.internal.event.RalderelApiStateChange":
                        handleApiStateChange(intent);
                        break;
                    case "com.ralderel.internal.event.uiOpenConversation":
                        handleOpenConversation(intent);
                        break;
                    default:
                        Logger.logWarning(TAG, "Received unknown event in InternalRalderelCoreApi#InternalRalderelEventReceiver!", " Intent: ", intent);
                        break;
                }
            }

        }

        /**
         * A missing or unknown state name leaves that side null, which counts as not READY.
         * Visibility is published only when READY is entered or left.
         */
        private void handleApiStateChange(Intent intent) {
            SessionState oldState = null;
            SessionState newState = null;
            try {
                oldState = SessionState.valueOf(intent.getStringExtra("oldState"));
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger.logError(TAG, "Invalid api state change received!", " Error: ", e.getMessage());
            }
            try {
                newState = SessionState.valueOf(intent.getStringExtra("newState"));
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger.logError(TAG, "Invalid api state change received!", " Error: ", e.getMessage());
            }
            boolean oldReady = oldState == SessionState.READY;
            boolean newReady = newState == SessionState.READY;
            if (oldReady != newReady) {
                EventPublisher.sendEventWithLogging(CoreApi.getInstance().getApplication(), new VisibilityEvent(newReady));
            }
        }

        /**
         * Opens the conversation now if initialized; otherwise stores it as pending so that showUi
         * can open it later.
         */
        private void handleOpenConversation(Intent intent) {
            final String conversationId = intent.getStringExtra("conversationId");
            if (conversationId != null) {
                if (CoreApi.getInstance().isInitialized()) {
                    CoreApi.getInstance().openConversation(conversationId, result -> ignoreOpenResult(conversationId, result), new InitErrorListener() {
                        @Override
                        public void onStateError(@NonNull FailureType error, @Nullable String message) {
                            Logger.logWarning(TAG, "Failed to open conversation, after it was requested by notification.", " ConversationId: ", conversationId, "; Error: ", error, "; Details: ", message);
                        }

                        @Override
                        public void onNotInitialized() {
                            Logger.logWarning(TAG, "Failed to open conversation, after it was requested by notification. Api was not initialized!?!");
                        }
                    });
                } else {
                    RalderelNotificationApi.getInstance().setPendingConversationId(conversationId);
                }
            }
        }

        private void ignoreOpenResult(String conversationId, Void result) {
            // Nothing to do once the requested conversation is open.
        }
    }


    /**
     * One-shot listener for a single initialize call. It unregisters on READY or on an error event
     * and reports the result to that caller only.
     */
    private class InitReceiver extends BroadcastReceiver {

        private boolean listening = true;

        private final InitListener failureCallback;

        private final VoidCallback successCallback;

        public InitReceiver(VoidCallback initCallback, InitListener initListener) {
            this.successCallback = initCallback;
            this.failureCallback = initListener;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ralderel.internal.event.RalderelApiStateChange");
            intentFilter.addAction("com.ralderel.event.Error");
            LocalBroadcastManager.getInstance(getApplication()).registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("com.ralderel.internal.event.RalderelApiStateChange")) {
                onStateChanged(intent);
            } else if (intent.getAction() != null && intent.getAction().equals("com.ralderel.event.Error")) {
                onErrorEvent(intent);
            } else {
                Logger.logWarning(TAG, "Unknown initialize event received!", " Intent: ", intent);
            }
        }

        /**
         * Any error event tears down the whole session before reporting, so that the next
         * initialize starts fresh.
         */
        private synchronized void onErrorEvent(Intent intent) {
            LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(this);
            teardownSession(result -> reportInitError(intent, result));
        }

        private void reportInitError(Intent intent, Void result) {
            ErrorCode error = ErrorCode.INTERNAL;
            try {
                // An unknown or missing type leaves the error as INTERNAL.
                error = ErrorCode.valueOf(intent.getStringExtra("type"));
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger.logError(TAG, "Invalid error type received!", " Error: ", e.getMessage());
            }
            String errorDescription = intent.getStringExtra("message");
            if (failureCallback != null) {
                failureCallback.onInitFailed(error, errorDescription);
            }
        }

        /**
         * INIT states are ignored so that the receiver keeps waiting. Any other state stops it
         * listening, but only READY unregisters it and reports success; ERROR waits for the
         * separate error event to unregister.
         */
        private synchronized void onStateChanged(Intent intent) {
            if (!listening) {
                return;
            }
            // An unparseable state is treated as ERROR, so a malformed broadcast ends the wait
            // without reporting success.
            SessionState newState = SessionState.ERROR;
            try {
                newState = SessionState.valueOf(intent.getStringExtra("newState"));
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger.logError(TAG, "Invalid api state change received!", " Error: ", e.getMessage());
            }
            if (newState == SessionState.INIT) {
                return;
            }
            listening = false;
            if (newState == SessionState.READY) {
                LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(this);
                if (successCallback != null) {
                    successCallback.onSuccess(null);
                }
            }
        }
    }
}
