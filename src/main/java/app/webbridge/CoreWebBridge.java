package app.webbridge;

import android.app.Application;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralderel.sdk.core.KeyValueStore;

import webbridge.CoreModule;

import webdriver.MobileDeviceDriver;

import bridgeerrors.BridgeError;
import bridgeerrors.UnknownMethodException;
import bridgeerrors.WrongTypeException;

import app.event.EventPublisher;

import webbridge.BridgeConfigurator;

import features.AppFeatureFlags;

import events.AgentAvailableEvent;

/**
 * This class implements the default WebBridge functionality.
 * It also overrides the onWebViewAttached function such that the Javascript counter part WebBridge is able to access
 * the Android WebBridge
 */
public class CoreWebBridge extends CoreModule implements WebBridge {

  public CoreWebBridge(
      final MobileDeviceDriver mobileDeviceDriver,
      final Application application,
      final KeyValueStore keyValueStore,
      final BridgeConfigurator[] bridgeConfigurators,
      final String[] blockedActions
  ) {
    super(mobileDeviceDriver, application, keyValueStore, bridgeConfigurators, blockedActions);
  }

  /**
   * Publishes an event with a new Boolean value to inform about the agent's availability.
   *
   * @param available true: The agent availability changes to available.
   *                  false: The agent availability changes to unavailable.
   */
  public void setAgentAvailable(final boolean available) {
    EventPublisher.sendEventWithLogging(
        getApplication(),
        new AgentAvailableEvent(available)
    );
  }

  /**
   * Registers the JS interface under getInterfaceName(); the web side must use that same name to
   * reach these methods.
   */
  @Override
  public void onWebViewAttached(final WebView webView) {
    webView.addJavascriptInterface(new ConversationJsInterface(), getInterfaceName());
  }

  /**
   * Handles AgentAvailable here and passes every other action to the parent handler.
   */
  @Override
  public <T> void handleMessage(final String action, final T argument) throws BridgeError, WrongTypeException, UnknownMethodException {
    if ("AgentAvailable".equals(action)) {
      // A null or non-Boolean argument is rejected before the cast, so the unboxing below cannot
      // fail.
      if (!(argument instanceof Boolean)) {
        throw new WrongTypeException("RalderelCoreModule", action, argument);
      }

      setAgentAvailable((Boolean) argument);
    } else {
      super.handleMessage(action, argument);
    }
  }

  protected class ConversationJsInterface extends JavascriptBridge {

    protected ConversationJsInterface() {
      super();
    }

    /**
     * A null statusString throws before anything runs, so the callback is never resolved in that
     * case.
     */
    @JavascriptInterface
    public void onNewConversation(final String callbackId, final String conversationId, final String statusString) {
      // The web side passes the text "null" when there is no value
      final String status = statusString.equalsIgnoreCase("null") ? null : statusString;
      // Feature flags are updated before the callback resolves, so the web side sees the change
      // once the promise completes.
      AppFeatureFlags.getInstance().onNewConversation();
      CoreWebBridge.this.resolveWithString(callbackId, status);
    }

  }

}
