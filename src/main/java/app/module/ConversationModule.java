/*
 * Connects a web view's script side to native code for conversation state. Incoming messages reach
 * handleMessage by name, which checks and parses the arguments. It then stores the layers or the
 * open conversation id, or requests hiding the UI. Each of these publishes a matching event
 * through EventPublisher, with the Application as context. Going the other way, openConversation
 * hands the request to registerFunctionWithParams and maps the reply onto the caller's success or
 * error callback. The stored open conversation id is what getOpenConversationId returns to
 * EventDispatcher users.
 */
package app.module;

import android.app.Application;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.FailureType;
import com.ralderel.sdk.core.VoidCallback;
import com.ralderel.sdk.core.ui.UiHideReason;

import app.support.JsonUtils;
import app.support.Logger;

import uievents.HideUiEvent;
import uievents.OpenConversationChangedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import webdriver.MobileDeviceDriver;

import bridgeerrors.InvalidArgumentException;
import bridgeerrors.UnknownMethodException;

import app.event.EventPublisher;
import app.event.LayersChangedEvent;

import webbridge.WebViewBridge;

import layers.Layer;
import layers.LayerState;
import layers.LayerType;

public class ConversationModule extends WebViewBridge implements EventDispatcher {

    /**
     * Log tag passed with every warning this class writes.
     */
    private static final String TAG = "c";

    private List<Layer> layers = new ArrayList<>();
    private String openConversationId;
    private Application application;

    public ConversationModule(MobileDeviceDriver jsSharedVariablesMapperHook, Application application) {
        super(jsSharedVariablesMapperHook);
        this.application = application;
    }

    @Override
    protected void onWebViewAttached(WebView webView) {

    }

    @Override
    protected void onDetach() {

    }

    @Override
    public String[] getJsMethodNames() {
        return new String[0];
    }

    @Override
    public String getInterfaceName() {
        // The same literal is repeated as the module name in every exception handleMessage throws.
        return "RalderelConversationModule";
    }

    /**
     * Dispatches by message name. layersChanged needs a JSONArray of layer objects,
     * openConversationChanged takes a String or null, and requestHideUI takes a JSONArray whose
     * first element names a UiHideReason and whose second is a description. A wrong argument type
     * throws InvalidArgumentException, and any other name throws UnknownMethodException.
     */
    @Override
    public <T> void handleMessage(String name, T args) throws InvalidArgumentException, UnknownMethodException {
        if ("layersChanged".equals(name)) {
            if (!(args instanceof JSONArray)) {
                throw new InvalidArgumentException("RalderelConversationModule", name, args);
            }

            List<Layer> layers;
            try {
                // One malformed layer fails the whole message, so no partial list is stored.
                layers = parseLayers((JSONArray) args);
            } catch (JSONException e) {
                throw new InvalidArgumentException("RalderelConversationModule", name, args);
            }

            setLayers(layers);
        } else if ("openConversationChanged".equals(name)) {
            // null passes this check and clears the open conversation id.
            if (args != null && !(args instanceof String)) {
                throw new InvalidArgumentException("RalderelConversationModule", name, args);
            }
            setOpenConversationId((String) args);
        } else if ("requestHideUI".equals(name)) {
            if (!(args instanceof JSONArray)) {
                throw new InvalidArgumentException("RalderelConversationModule", name, args);
            }

            // Starts at OTHER so that a missing first element or an unknown reason name still
            // hides the UI, after a warning that logs the raw arguments.
            UiHideReason hideReason = UiHideReason.OTHER;
            try {
                String arg = ((JSONArray) args).getString(0);
                hideReason = UiHideReason.valueOf(arg);
            } catch (JSONException | IllegalArgumentException e){
                Logger.logWarning(TAG, String.format("Unknown %s. Falling back to %s;", UiHideReason.class.getSimpleName(), hideReason.name()), " Got: ", args);
            }
            String hideReasonDescription = JsonUtils.getStringAt((JSONArray) args, 1);
            postHideUi(hideReason, hideReasonDescription);
        } else {
            throw new UnknownMethodException("RalderelConversationModule", name);
        }
    }

    /**
     * Builds one Layer per array element, in order. id, myLayer, displayed and switchAllowed are
     * required, and a missing one throws JSONException out to handleMessage. A missing or unknown
     * type falls back to UNKNOWN, and a missing or unknown state falls back to INITIAL, each with
     * a warning.
     */
    private static List<Layer> parseLayers(JSONArray layers) throws JSONException {
        final List<Layer> parsedLayers = new ArrayList<>();

        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < layers.length(); i++) {
            final JSONObject layerObj = layers.getJSONObject(i);
            final String id = layerObj.getString("id");


            LayerType layerType;
            try {
                String typeString = layerObj.getString("type");
                layerType = LayerType.valueOf(typeString);
            } catch (JSONException | IllegalArgumentException e) {
                layerType = LayerType.UNKNOWN;
                Logger.logWarning(TAG, "Unknown layer type received.", " Fallback to: ", layerType.name(), "; Received: ", layerObj);
            }

            LayerState layerState;
            try {
                String stateString = layerObj.getString("state");
                layerState = LayerState.valueOf(stateString);
            } catch (JSONException | IllegalArgumentException e) {
                layerState = LayerState.INITIAL;
                Logger.logWarning(TAG, "Unknown layer state received.", " Fallback to: ", layerState.name(), "; Received: ", layerObj);
            }

            String layerOwnerPersonId = JsonUtils.getStringOrNull(layerObj, "layerOwnerPersonId");

            boolean myLayer = layerObj.getBoolean("myLayer");

            boolean displayed = layerObj.getBoolean("displayed");

            boolean switchAllowed = layerObj.getBoolean("switchAllowed");

            parsedLayers.add(new Layer(id, layerType, layerState, layerOwnerPersonId, myLayer, displayed, switchAllowed));
        }
        return parsedLayers;
    }

    /**
     * Replaces the whole list and publishes its contents as an array on every call, even when
     * nothing changed.
     */
    public void setLayers(List<Layer> layers) {
        this.layers = layers;
        EventPublisher.sendEventQuietly(application, new LayersChangedEvent(layers.toArray(new Layer[0])));
    }

    /**
     * Publishes an event only when the id really changes; Objects.equals treats two nulls as
     * equal, so clearing the id twice sends one event.
     */
    public void setOpenConversationId(String openConversationId) {
        if (Objects.equals(this.openConversationId, openConversationId)) return; // no change
        this.openConversationId = openConversationId;
        EventPublisher.sendEventWithLogging(application, new OpenConversationChangedEvent(openConversationId));
    }

    public void postHideUi(UiHideReason reason, String description) {
        EventPublisher.sendEventWithLogging(application, new HideUiEvent(reason, description));
    }

    @Override
    public String getOpenConversationId() {
        return openConversationId;
    }

    @Override
    public void openConversation(@NonNull String conversationJid, @NonNull VoidCallback onSuccess, @NonNull ErrorCallback<FailureType> onError) {
        // The jid is the only parameter; the reply content is ignored on success, and failures are
        // mapped by notifyError.
        registerFunctionWithParams("openConversation",
                new String[]{conversationJid},
                response -> notifySuccess(onSuccess, response),
                (errorCode, reason) -> notifyError(onError, errorCode, reason));
    }

    private static void notifySuccess(VoidCallback onSuccess, @SuppressWarnings("unused") JSONArray response) {
        onSuccess.onSuccess(null);
    }

    /**
     * EXECUTION becomes UNEXPECTED_EXECUTION_ERROR; every other ErrorCode, null included, becomes
     * FATAL_ERROR.
     */
    private static void notifyError(ErrorCallback<FailureType> onError, ErrorCode error, String reason) {
        onError.onError(error == ErrorCode.EXECUTION ?
                FailureType.UNEXPECTED_EXECUTION_ERROR :
                FailureType.FATAL_ERROR, reason);
    }
}
