// Stand-in for the Ralderel SDK's visitor API singleton (vendor code, not served by any registry).
package features;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.ActionHandler;
import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.EventLogger;
import com.ralderel.sdk.core.InitListener;
import com.ralderel.sdk.core.Marker;
import com.ralderel.sdk.core.NoActivityListener;
import com.ralderel.sdk.core.PreloadCallback;
import com.ralderel.sdk.core.SdkConfig;
import com.ralderel.sdk.core.VisitorCookie;
import com.ralderel.sdk.core.VoidCallback;
import com.ralderel.sdk.core.internal.ApiBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import af.ConnectionManager;
import af.UiModule;
import ag.VisitorNavigator;
import app.module.ConversationModule;
import app.module.EventDispatcher;
import app.webbridge.CoreWebBridge;
import webbridge.BridgeConfigurator;
import webbridge.BridgeFactory;
import webbridge.PushTokenListener;
import webbridge.WebViewBridge;
import webdriver.MobileDeviceDriver;
import webdriver.SessionFactory;

/**
 * The visitor variant of the core API: one process-wide instance whose backend builds the SDK
 * web view session with the core, UI and conversation bridges plus the configured plugins.
 */
public class AppFeatureFlags extends CoreApi<AppFeatureFlags.VisitorBackend> {

    private static final boolean RALDEREL_ENABLED = true;

    private static AppFeatureFlags instance;

    private boolean conversationStarted = false;
    private boolean configured = false;

    private AppFeatureFlags() {
        super(new VisitorBackend());
    }

    /**
     * The current instance; a new one after SdkLifecycle.shutdown has dropped the previous one.
     */
    public static synchronized AppFeatureFlags getInstance() {
        if (instance == null || !isCurrent(instance)) {
            instance = new AppFeatureFlags();
        }
        return instance;
    }

    private static boolean isCurrent(AppFeatureFlags api) {
        try {
            return CoreApi.<VisitorBackend>getInstance() == api;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static AppFeatureFlags getDefault() {
        return getInstance();
    }

    /**
     * Configures the API; it must not be initialized yet.
     */
    public void initialize(@NonNull SdkConfig config) {
        configure(config);
    }

    @Override
    public synchronized void configure(SdkConfig config) {
        super.configure(config);
        configured = true;
    }

    /**
     * Whether a configuration has been given since this instance was made.
     */
    public synchronized boolean isConfigured() {
        return configured;
    }

    /**
     * Whether the app offers the co-browsing chat in the private area: on in this build, as on the
     * login screen, which shows the chat button without asking.
     */
    public boolean isRalderelEnabled() {
        return RALDEREL_ENABLED;
    }

    /**
     * Whether the floating menu keeps room above the chat button, which sits in the same corner
     * whenever the chat is offered.
     */
    public boolean shouldShowFloatingButtonSpace() {
        return isRalderelEnabled();
    }

    public void init(@Nullable PreloadCallback onSuccess, @Nullable InitListener onError) {
        initialize(onSuccess, onError);
    }

    public void deinit(@Nullable VoidCallback onSuccess, @Nullable Marker onError) {
        deInitializeSession(onSuccess, onError);
    }

    public void setUiVisible(boolean visible, @Nullable VoidCallback onSuccess, @Nullable NoActivityListener onError) {
        showUi(visible, true, onSuccess, onError);
    }

    public void setCookies(@NonNull Set<VisitorCookie> cookies) {
        setEnabledModules(cookies);
    }

    /**
     * Called by the web bridge when the visitor starts a conversation.
     */
    public synchronized void onNewConversation() {
        conversationStarted = true;
    }

    /**
     * Builds the session: a web view driver, the plugin bridges, then the UI, conversation and
     * core bridges, and starts loading the SDK page.
     */
    public static class VisitorBackend implements ApiBackend {

        private final VisitorNavigator navigator = new VisitorNavigator();
        private UiModule uiModule;
        private ConversationModule conversationModule;
        private CoreWebBridge coreBridge;

        @Override
        public ConnectionManager getConnection() {
            return uiModule;
        }

        @Override
        public EventDispatcher getEventDispatcher() {
            return conversationModule;
        }

        @Override
        public PushTokenListener getModuleFactory() {
            return coreBridge;
        }

        @Override
        public void runOnApiThread(ApiAction action, ApiTaskListener listener) {
            new Handler(Looper.getMainLooper()).post(action::call);
        }

        @Override
        public SessionFactory getConfigFactory() {
            return navigator;
        }

        @Override
        public MobileDeviceDriver createSession(Application application, SdkConfig config, EventLogger logger, boolean debugLogging, ActionHandler actionHandler, List<BridgeFactory> bridgeSet) {
            MobileDeviceDriver driver = new MobileDeviceDriver(application, navigator, config, logger, actionHandler);
            List<WebViewBridge> bridges = new ArrayList<>();
            List<BridgeConfigurator> configurators = new ArrayList<>();
            Set<String> capabilities = ApiBackend.collectModuleNames(bridges, configurators, bridgeSet, driver, application);
            uiModule = new UiModule(driver, application);
            conversationModule = new ConversationModule(driver, application);
            coreBridge = new CoreWebBridge(driver, application, config.getCallbacks(), configurators.toArray(new BridgeConfigurator[0]), capabilities.toArray(new String[0]));
            driver.start(config.getClientId(), config.getCookies(), view -> {
            }, false);
            return driver;
        }
    }
}
