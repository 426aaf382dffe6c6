/*
 * Connects a web view interface to the app in both directions. Local broadcasts about UI
 * visibility and API state become "visibilityChanged" events for the web side, and messages from
 * the web side become application events. An inner receiver registers itself for two broadcast
 * actions while UiModule is being constructed, and onDetach unregisters it. Each ConnectionManager
 * call hands registerFunction two handlers: a success handler that completes the caller's
 * callback, and an error handler that writes to the log.
 */
package af;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.ResultCallback;
import com.ralderel.sdk.core.VoidCallback;
import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.ui.UiHideReason;

import ef.CallUiOpenEvent;
import uievents.HideUiEvent;

import app.support.JsonUtils;
import app.support.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import webdriver.MobileDeviceDriver;

import bridgeerrors.InvalidArgumentException;
import bridgeerrors.UnknownMethodException;

import app.event.EventPublisher;

import telemetry.SessionState;

import webbridge.WebViewBridge;

/**
 * Bridges the web interface "RalderelUiModule" to native code. Visibility broadcasts go to the web
 * side, and web messages become application events. The broadcast receiver lives from construction
 * until onDetach.
 */
public class UiModule extends WebViewBridge implements ConnectionManager {

    private static final String TAG = "f";
    private Application application;
    /**
     * Created once in the constructor and registered as soon as it exists, so it stays subscribed
     * until onDetach removes it.
     */
    private ActionReceiver receiver;

    public UiModule(MobileDeviceDriver webDriver, Application application) {
        super(webDriver);
        // The application must be assigned before the receiver is built, because ActionReceiver's
        // constructor looks up the broadcast manager through it.
        this.application = application;
        receiver = new ActionReceiver();
    }

    /**
     * Reads index 0 of the result; an empty array, or a first element that cannot be read as a
     * boolean, yields false.
     */
    private static void deliverBoolean(ResultCallback<Boolean> callback, JSONArray result) {
        callback.onSuccess(result.optBoolean(0, false));
    }

    private static void logCallUiOpenError(ErrorCode errCode, String reason) {
        Logger.logError(TAG, "Failed to check if call Ui is open.", " Error: ", errCode, "; Reason: ", reason);
    }

    /**
     * The result array is ignored; finishing the preload only means calling onSuccess with null.
     */
    private static void completePreload(VoidCallback callback, JSONArray result) {
        callback.onSuccess(null);
    }

    private static void logPreloadError(ErrorCode errCode, String reason) {
        Logger.logError(TAG, "Failed to preload Ui.", " Error: ", errCode, "; Reason: ", reason);
    }

    public void sendVisibilityChanged(boolean visible) {
        dispatchBooleanEvent("visibilityChanged", visible);
    }

    public void postCallUiOpenChanged(boolean isOpen) {
        EventPublisher.sendEventWithLogging(application, new CallUiOpenEvent(isOpen));
    }

    public void postHideUi(UiHideReason reason, String comment) {
        EventPublisher.sendEventWithLogging(application, new HideUiEvent(reason, comment));
    }

    // ----------------------------------------------------------------- //
    // Public Methods
    // ----------------------------------------------------------------- //

    @Override
    public void preloadUi(@NonNull VoidCallback callback) {
        // Each call registers a fresh pair of handlers bound to this caller's callback.
        registerFunction("preloadUi",
                result -> completePreload(callback, result),
                UiModule::logPreloadError);
    }

    @Override
    public void isCallUiOpen(@NonNull ResultCallback<Boolean> callback) {
        registerFunction("isCallUiOpen",
                result -> deliverBoolean(callback, result),
                UiModule::logCallUiOpenError);
    }

    // ----------------------------------------------------------------- //
    // WebViewBridge
    // ----------------------------------------------------------------- //

    @Override
    protected void onWebViewAttached(WebView webView) {
        // nothing to do
    }

    @Override
    public String[] getJsMethodNames() {
        return new String[0];
    }

    @Override
    public String getInterfaceName() {
        return "RalderelUiModule";
    }

    /**
     * Only two messages are accepted. A wrong argument type throws InvalidArgumentException, and any
     * other name throws UnknownMethodException.
     */
    @Override
    public <T> void handleMessage(String fName, T arg) throws InvalidArgumentException, UnknownMethodException {
        if ("callUiOpenChanged".equals(fName)) {
            if (arg instanceof Boolean) {
                postCallUiOpenChanged((Boolean) arg);
            } else {
                throw new InvalidArgumentException("RalderelUiModule", fName, arg);
            }
        } else if ("requestHideUI".equals(fName)) {
            if (arg instanceof JSONArray) {
                UiHideReason reason;
                try {
                    // Index 0 must hold the exact name of a UiHideReason constant; a missing index
                    // or an unknown name ends up in the catch.
                    reason = UiHideReason.valueOf(((JSONArray) arg).getString(0));
                } catch (JSONException | IllegalArgumentException e) {
                    reason = UiHideReason.OTHER;
                    Logger.logWarning(TAG, String.format("Unknown %s. Falling back to %s;", UiHideReason.class.getSimpleName(), UiHideReason.OTHER.name()),
                                      " Got: ", arg);
                }
                // The hide event is posted even after a fallback: for example, ["SOMETHING",
                // "note"] posts OTHER with the comment taken from index 1.
                postHideUi(reason, JsonUtils.getStringAt((JSONArray) arg, 1));
            } else {
                throw new InvalidArgumentException("RalderelUiModule", fName, arg);
            }
        } else {
            throw new UnknownMethodException("RalderelUiModule", fName);
        }
    }

    @Override
    protected void onDetach() {
        // Uses the same application-scoped manager the receiver registered with, so the receiver
        // is not notified after detach.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver);
    }

    // ----------------------------------------------------------------- //
    // BroadcastReceiver
    // ----------------------------------------------------------------- //

    private class ActionReceiver extends BroadcastReceiver {
        public ActionReceiver() {
            super();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ralderel.internal.event.uiUiVisibilityChange");
            filter.addAction("com.ralderel.internal.event.RalderelApiStateChange");
            // Registration happens inside the constructor, so creating an ActionReceiver is enough
            // to start receiving both actions.
            LocalBroadcastManager.getInstance(application).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralderel.internal.event.uiUiVisibilityChange".equals(intent.getAction())) {
                // A broadcast without the "visible" extra is forwarded as not visible.
                sendVisibilityChanged(intent.getBooleanExtra("visible", false));
            } else if ("com.ralderel.internal.event.RalderelApiStateChange".equals(intent.getAction())) {
                SessionState state;
                try {
                    // A missing newState extra makes valueOf throw NullPointerException, and an
                    // unknown name throws IllegalArgumentException; both are treated as ERROR.
                    state = SessionState.valueOf(intent.getStringExtra("newState"));
                } catch (IllegalArgumentException | NullPointerException e) {
                    state = SessionState.ERROR;
                }
                // Only a change to READY while the UI is open re-sends visibility true to the web
                // side; every other state is ignored here.
                if (state == SessionState.READY && CoreApi.getInstance().isUiOpen()) {
                    sendVisibilityChanged(true);
                }
            } else {
                Logger.logWarning(TAG, "Unknown event for UI module received!", " Intent: ", intent);
            }
        }
    }
}
