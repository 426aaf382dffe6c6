// Stand-in for the chat SDK's tracking module (vendor code, not in the tree): a plugin whose page
// bridge hands each "track" message of the chat page to the delegate the app sets.
package tracking;

import android.app.Application;
import android.webkit.WebView;

import com.ralderel.sdk.core.Named;

import bridgeerrors.UnknownMethodException;
import webbridge.BridgeFactory;
import webbridge.WebViewBridge;
import webdriver.MobileDeviceDriver;

public class UnbluTracker {

    public interface Delegate {
        void track(String event, Object data);
    }

    private static final String INTERFACE_NAME = "tracking";
    private static final String TRACK_METHOD = "track";
    private static UnbluTracker instance;
    private static Plugin plugin;

    private volatile Delegate delegate;

    public static synchronized UnbluTracker getInstance() {
        if (instance == null) {
            instance = new UnbluTracker();
        }
        return instance;
    }

    public static synchronized Named getPlugin() {
        if (plugin == null) {
            plugin = new Plugin();
        }
        return plugin;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    void track(String event, Object data) {
        Delegate current = delegate;
        if (current != null) {
            current.track(event, data);
        }
    }

    private static class Plugin implements Named, BridgeFactory {
        @Override
        public WebViewBridge create(MobileDeviceDriver host, Application application) {
            return new TrackingBridge(host);
        }

        @Override
        public String getName() {
            return UnbluTracker.class.getSimpleName();
        }
    }

    private static class TrackingBridge extends WebViewBridge {
        TrackingBridge(MobileDeviceDriver host) {
            super(host);
        }

        @Override
        protected void onWebViewAttached(WebView webView) {
        }

        @Override
        public String[] getJsMethodNames() {
            return new String[]{TRACK_METHOD};
        }

        @Override
        public String getInterfaceName() {
            return INTERFACE_NAME;
        }

        @Override
        public <T> void handleMessage(String target, T data) throws UnknownMethodException {
            if (!TRACK_METHOD.equals(target)) {
                throw new UnknownMethodException(INTERFACE_NAME, target);
            }
            getInstance().track(target, data);
        }

        @Override
        protected void onDetach() {
        }
    }
}
