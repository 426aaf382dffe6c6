/*
 * Base for native modules that talk to a WebView's JavaScript through the host driver. The
 * constructor registers the module with the host. attach stores the WebView and then calls the
 * subclass hook; detach runs onDetach, removes the JavaScript interface named by getInterfaceName
 * and unregisters the module. The event, response and call helpers all forward to host.jsBridge,
 * passing the interface name or a callback id.
 */
package webbridge;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import bridgeerrors.BridgeError;
import bridgeerrors.InvalidArgumentException;
import bridgeerrors.UnknownMethodException;
import bridgeerrors.WrongTypeException;

import webdriver.MobileDeviceDriver;

public abstract class WebViewBridge
{
	protected final MobileDeviceDriver host;

	private WebView webView;

	protected WebViewBridge(MobileDeviceDriver host)
	{
		this.host = host;
		// The host receives the module before any subclass constructor body runs, so subclass
		// fields are still unset at this point.
		this.host.registerModule(this);
	}

	public final void attach(WebView webView)
	{
		this.webView = webView;
		onWebViewAttached(webView);
	}

	/**
	 * Empty default; attach calls onWebViewAttached, not this method.
	 */
	public void onViewAttached(WebView webView)
	{
	}

	protected abstract void onWebViewAttached(WebView webView);

	protected void dispatchEvent(String eventName)
	{
		host.jsBridge.emitEvent(getInterfaceName(), eventName);
	}

	protected void dispatchStringEvent(String eventName, String argument)
	{
		host.jsBridge.emitEvent(getInterfaceName(), eventName, argument);
	}

	protected void dispatchArrayEvent(String eventName, JSONArray argument)
	{
		host.jsBridge.emitEvent(getInterfaceName(), eventName, argument);
	}

	protected void dispatchObjectEvent(String eventName, JSONObject argument)
	{
		host.jsBridge.emitEvent(getInterfaceName(), eventName, argument);
	}

	protected void dispatchBooleanEvent(String eventName, boolean argument)
	{
		host.jsBridge.emitEvent(getInterfaceName(), eventName, argument);
	}

	public abstract String[] getJsMethodNames();

	public abstract String getInterfaceName();

	/**
	 * Subclasses route a named message with its payload and throw for unknown names, wrong payload
	 * types or bad arguments.
	 */
	public abstract <T> void handleMessage(String target, T data) throws InvalidArgumentException, WrongTypeException, UnknownMethodException;

	protected void rejectCallback(String callbackId, BridgeError bridgeError)
	{
		host.jsBridge.respondWithError(callbackId, bridgeError);
	}

	protected void resolveCallback(String callbackId)
	{
		host.jsBridge.respondOk(callbackId);
	}

	protected void resolveWithString(String callbackId, String returnValue)
	{
		host.jsBridge.respondWithMessage(callbackId, returnValue);
	}

	protected void resolveWithArray(String callbackId, JSONArray args)
	{
		host.jsBridge.respondWithArray(callbackId, args);
	}

	protected void registerFunction(String functionName, MobileDeviceDriver.ResponseCallback successCallback, MobileDeviceDriver.ErrorCallback errorCallback)
	{
		// Asks the page to run functionName on this interface and reports the outcome to the given
		// success or error callback.
		host.jsBridge.callWithResponse(getInterfaceName(), functionName, successCallback, errorCallback);
	}

	protected void registerFunctionWithParams(String functionName, String[] argArray, MobileDeviceDriver.ResponseCallback successCallback, MobileDeviceDriver.ErrorCallback errorCallback)
	{
		host.jsBridge.callWithResponseAndArgs(getInterfaceName(), functionName, argArray, successCallback, errorCallback);
	}

	public final void detach()
	{
		onDetach();
		// Relies on attach having stored the WebView first.
		webView.removeJavascriptInterface(getInterfaceName());
		host.unregisterModule(this);
	}

	protected abstract void onDetach();

}
