/*
 * Native core module of the WebView bridge: it answers the page's queries for capabilities,
 * configuration, device data, orientation and resolution, stores what the page sends at
 * initialize, and turns the page's messages into app events. Orientation and activity-state
 * changes reach it through listeners registered in the constructor, and it forwards them to the
 * page as events until onDetach removes those listeners. handleMessage routes each named message
 * to a handler that validates the payload and publishes through EventPublisher. The inner
 * JavascriptBridge shares the layout fields and the ordered configurators with the outer class,
 * and both initialize and getConfiguration use them.
 */
package webbridge;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.LoadingViewFactory;
import app.notification.NotificationUtils;
import app.support.ActivityMonitor;
import app.support.ActivityStateListener;
import app.support.AppPreferences;
import app.support.JsonUtils;
import app.support.Logger;
import app.support.OrientationListener;
import app.support.OrientationTracker;
import app.support.ProductDocumentCallback;
import support.Size;

import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.ItemType;
import com.ralderel.sdk.core.KeyValueStore;
import com.ralderel.sdk.core.RalderelResourceIds;
import com.ralderel.sdk.core.ui.UiVisibilityReason;

import uievents.CallUiEvent;
import uievents.ConversationEvent;

import model.Person;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bridgeerrors.BridgeError;
import bridgeerrors.CallbackException;
import bridgeerrors.ErrorResponse;
import bridgeerrors.InvalidArgumentException;
import bridgeerrors.UnknownMethodException;
import bridgeerrors.WrongTypeException;

import app.event.EventPublisher;
import app.event.NotificationEvent;
import app.event.PersonChangedEvent;
import app.event.UiPreloadedEvent;
import app.event.UiReadyEvent;
import app.event.UnreadMessagesCountChangedEvent;

import telemetry.AppState;
import telemetry.ModuleEvent;
import telemetry.ArgbColor;
import bridgemodel.Configuration;
import telemetry.DeviceInfo;
import telemetry.DeviceCategory;
import telemetry.ScreenOrientation;
import telemetry.SessionState;

import webdriver.MobileDeviceDriver;

/**
 * The two singleton listener registrations made in the constructor stay in place until onDetach
 * removes them.
 */
public class CoreModule extends WebViewBridge implements PushTokenListener, OrientationListener, ActivityStateListener
{
	private static final String logTag = "b";

	private final Application application;
	private final KeyValueStore settingsStore;
	private final BridgeConfigurator[] configurators;
	/**
	 * Built once from the constructor's names, so {"calls","chat"} becomes ["calls","chat"], and
	 * getCapabilities returns it as text.
	 */
	private final JSONArray capabilities;
	private final OrientationTracker orientation;
	private final ActivityMonitor pushRegistry;

	/**
	 * Both stay 0 until initialize receives a layout that is set; getConfiguration reports
	 * whatever values are current.
	 */
	private int layoutWidth = 0;
	private int layoutHeight = 0;
	/**
	 * Last published unread count, kept so that a repeated equal count is not published again.
	 */
	private int unreadCount = 0;
	private Person currentUser;

	public CoreModule(MobileDeviceDriver host, Application application, KeyValueStore settingsStore, BridgeConfigurator[] configurators, String[] capabilities)
	{
		super(host);

		this.application = application;
		this.settingsStore = settingsStore;
		this.configurators = configurators;
		this.capabilities = new JSONArray(Arrays.asList(capabilities));

		orientation = OrientationTracker.getInstance();
		orientation.addOrientationListener(this);

		pushRegistry = ActivityMonitor.getInstance();
		pushRegistry.addStateListener(this);
	}

	/**
	 * Returns the string under key and turns a JSONException into an InvalidArgumentException that
	 * names the module, the message target and the key.
	 */
	@NonNull
	private String getRequiredString(JSONObject obj, String key, String target) throws InvalidArgumentException {
		try{
			return obj.getString(key);
		} catch (JSONException ex) {
			throw new InvalidArgumentException("RalderelCoreModule", target, key, null);
		}
	}

	public void sendApplicationState(AppState state)
	{
		dispatchStringEvent("applicationStateChanged", state.name());
	}

	public void sendOrientation(ScreenOrientation orientation)
	{
		// The orientation goes to the page as a one-element array holding the enum name.
		JSONArray arguments = new JSONArray();
		arguments.put(orientation.name());
		dispatchArrayEvent("orientationChanged", arguments);
	}

	protected Application getApplication()
	{
		return application;
	}

	/**
	 * Maps the error type to an ErrorCode, passes the error to the waiting callback when an id is
	 * given, and reports the error to the host. For example, an unknown type "FOO" falls back to
	 * INTERNAL, which is not EXECUTION, so the session also moves to ERROR.
	 */
	public void handleError(String errorType, String errorMessage, String callbackId)
	{
		ErrorCode error;
		try {
			error = ErrorCode.valueOf(errorType);
		} catch (IllegalArgumentException ex) {
			Logger.logWarning(logTag, "Unknown error type. Falling back to INTERNAL.", " ErrorType: ", errorType);
			error = ErrorCode.INTERNAL;
		}

		if (callbackId != null)
		{
			try {
				host.responseHandler.handleErrorResponse(callbackId, error, errorMessage);
			} catch (CallbackException e) {
				// If the callback cannot take the error, the JavaScript side is rejected with that
				// failure instead.
				rejectCallback(callbackId, e);
			}
		}

		// Only EXECUTION errors leave the session state alone; the report below happens for every
		// error.
		if (error != ErrorCode.EXECUTION) {
			host.setState(SessionState.ERROR);
		}

		host.reportError(error, errorMessage);
	}

	public void handleNotification(JSONObject message)
	{
		String title = JsonUtils.getStringOrNull(message, "title");
		String body = JsonUtils.getStringOrNull(message, "body");
		String tag = JsonUtils.getStringOrNull(message, "tag");
		String notificationCount = JsonUtils.getStringOrNull(message, "notificationCount");
		String conversationId = JsonUtils.getStringOrNull(message, "conversationId");
		String channelId = JsonUtils.getStringOrNull(message, "channelId");
		String accountId = JsonUtils.getStringOrNull(message, "accountId");

		String defaultNotificationUri = android.provider.Settings.System.DEFAULT_NOTIFICATION_URI.toString();
		// A missing sound falls back to the system default notification URI.
		String soundName = JsonUtils.getStringOrNull(message, "sound") != null
				? JsonUtils.getStringOrNull(message, "sound")
				: defaultNotificationUri;

		boolean playAudioOnly = false;
		// Defaults to false when the key is absent; optBoolean also gives false for a value it
		// cannot read as a boolean.
		if (message.has("isPlayAudioOnly"))
			playAudioOnly = message.optBoolean("isPlayAudioOnly");

		ItemType type;
		try {
			// A null tag makes valueOf throw NullPointerException, so both a null tag and an
			// unknown name map to UNKNOWN.
			type = ItemType.valueOf(tag);
		} catch (IllegalArgumentException | NullPointerException ex) {
			Logger.logWarning(logTag, "Unknown notification tag!", " Value: ", tag);
			type = ItemType.UNKNOWN;
		}

		// A system notification is shown only while the core API exists and its UI is not open.
		if ((CoreApi) CoreApi.getInstance() != null && !CoreApi.getInstance().isUiOpen()) {
			NotificationUtils.show(application, title, body, soundName, NotificationUtils.getPushNotificationType(type), conversationId, channelId, notificationCount, accountId);
		}

		// Call notifications also publish a conversation event and an incoming-call UI event,
		// carrying the conversation id and the account id.
		if ((CoreApi) CoreApi.getInstance() != null && type == ItemType.CALL) {
			EventPublisher.sendEventWithLogging(application, new ConversationEvent(conversationId));
			EventPublisher.sendEventWithLogging(application, new CallUiEvent(UiVisibilityReason.INCOMING_CALL, accountId));
		}

		// The generic notification event is published in every case, even when no system
		// notification was shown.
		EventPublisher.sendEventWithLogging(application, new NotificationEvent(title, body, type, playAudioOnly));
	}

	public void handlePersonChanged(Person person)
	{
		this.currentUser = person;
		EventPublisher.sendEventWithLogging(application, new PersonChangedEvent(person));
	}

	public void handleUiPreloaded()
	{
		EventPublisher.sendEventWithLogging(application, new UiPreloadedEvent());
	}

	public void handleUiReady()
	{
		EventPublisher.sendEventWithLogging(application, new UiReadyEvent());
	}

	public void handleUnreadCount(int count)
	{
		// Equal counts are dropped: receiving 3 and then 3 again publishes one event.
		if (this.unreadCount == count) {
			return;
		}

		this.unreadCount = count;
		EventPublisher.sendEventWithLogging(application, new UnreadMessagesCountChangedEvent(unreadCount));
	}

	@Override
	public void onOrientationChanged(ScreenOrientation orientation)
	{
		sendOrientation(orientation);
	}

	@Override
	public void onStateChanged(AppState state)
	{
		sendApplicationState(state);
	}

	@Override
	public void onPushNotificationTokenChanged(@Nullable String token)
	{
		dispatchStringEvent("pushNotificationTokenChanged", token);
	}

	@Override
	public String[] getJsMethodNames()
	{
		return new String[]{};
	}

	@Override
	public String getInterfaceName()
	{
		return "RalderelCoreModule";
	}

	@Override
	public <T> void handleMessage(String target, T data) throws InvalidArgumentException, WrongTypeException, UnknownMethodException
	{
		// Each target expects its own payload type. A mismatch raises WrongTypeException, and an
		// unknown target raises UnknownMethodException.
		switch (target)
		{
			case "personChanged":
				if (data instanceof JSONObject)
				{
					JSONObject transport = (JSONObject) data;
					// Both id and displayName are required; if either is missing,
					// InvalidArgumentException aborts the call before the person is replaced.
					String id = getRequiredString(transport, "id", target);
					String name = getRequiredString(transport, "displayName", target);
					handlePersonChanged(new Person(id, name));
				} else {
					throw new WrongTypeException("RalderelCoreModule", target, data);
				}
				break;
			case "UIReady":
				handleUiReady();
				break;
			case "unreadMessagesCountChanged":
				// Only a boxed Integer passes, so a Long or Double payload is rejected as the
				// wrong type.
				if (data instanceof Integer) {
					handleUnreadCount((int) data);
				} else {
					throw new WrongTypeException("RalderelCoreModule", target, data);
				}
				break;
			case "Error":
				// The payload is an array of error type, message and an optional callback id, and
				// the first two entries must be present and non-null. For example,
				// ["EXECUTION","timeout","cb7"] hands cb7 and the error to the host's response
				// handler and reports the error without moving the session to ERROR.
				if(data instanceof JSONArray && ((JSONArray)data).length() >= 2 && !((JSONArray)data).isNull(0) && !((JSONArray)data).isNull(1))
				{
					String callbackId = JsonUtils.getStringAt((JSONArray)data, 2);
					try {
						handleError(((JSONArray)data).getString(0), JsonUtils.getStringAt((JSONArray)data, 1), callbackId);
					} catch (JSONException e) {
						throw new WrongTypeException("RalderelCoreModule", target, data);
					}
				} else {
					throw new WrongTypeException("RalderelCoreModule", target, data);
				}
				break;
			case "NotificationEvent":
				if (data instanceof JSONObject) {
					handleNotification((JSONObject) data);
				} else {
					throw new WrongTypeException("RalderelCoreModule", target, data);
				}
				break;
			case "UiPreloaded":
				handleUiPreloaded();
				break;
			default:
				throw new UnknownMethodException("RalderelCoreModule", target);
		}
	}

	@Override
	public void onDetach()
	{
		// Undoes the two listener registrations made in the constructor.
		orientation.removeOrientationListener(this);
		pushRegistry.removeStateListener(this);
	}

	@Override
	protected void onWebViewAttached(WebView webView)
	{
		throw new AbstractMethodError();
	}

	/**
	 * Non-static, so its JavaScript-callable methods can use the module's fields, configurators
	 * and host.
	 */
	public class JavascriptBridge
	{
		protected JavascriptBridge()
		{
		}

		@android.webkit.JavascriptInterface
		public void callResponse(String functionName, String callbackId)
		{
			callResponse(functionName, callbackId, null);
		}

		@android.webkit.JavascriptInterface
		public void callResponse(String responseId, String callbackId, String arguments)
		{
			// Without a response id there is nothing to resolve, so an ErrorResponse built from
			// the arguments is sent with a null callback id.
			if (responseId == null)
			{
				rejectCallback(null, new ErrorResponse(arguments));
				return;
			}

			JSONArray args = null;
			try {
				// Null arguments stay null; text that is not a JSON array rejects the response
				// before the host sees it.
				args = arguments != null ? new JSONArray(arguments) : null;
			} catch (JSONException e) {
				rejectCallback(responseId, new BridgeError("Could not parse arguments for callback. Callback will not be responded!", e));
				return;
			}

			try{
				// callbackId selects the host-side handler, while responseId is the JavaScript
				// call that gets resolved or rejected afterwards.
				host.responseHandler.handleResponse(callbackId, args);
			} catch (CallbackException e) {
				rejectCallback(responseId, e);
				return;
			}

			// Resolved only after the host has handled the response without error.
			resolveCallback(responseId);
		}

		@android.webkit.JavascriptInterface
		public String getCapabilities(String callbackId)
		{
			// Answers directly with the capabilities array as text; callbackId is not used.
			return capabilities.toString();
		}

		@android.webkit.JavascriptInterface
		public String getConfiguration(String callbackId)
		{
			// The colors come from LoadingViewFactory, so values set by an earlier initialize call
			// are reported back.
			ArgbColor backgroundColor = ArgbColor.fromColorInt(LoadingViewFactory.getBackgroundColor());
			ArgbColor accentColor = ArgbColor.fromColorInt(LoadingViewFactory.getAccentColor());

			Configuration.Builder builder = new Configuration.Builder()
					.layout(new Configuration.Dimensions(layoutWidth, layoutHeight))
					.storedId(AppPreferences.getStoredId(settingsStore))
					.storedName(AppPreferences.getStoredName(settingsStore))
					.backgroundColor(backgroundColor)
					.accentColor(accentColor);

			// Each configurator gets the builder in array order and may return a different one;
			// the final builder is the one that gets built.
			for (BridgeConfigurator configurator : configurators)
				builder = configurator.configure(builder);

			return builder.build().toJson().toString();
		}

		@android.webkit.JavascriptInterface
		public String getDebugProperties(String callbackId)
		{
			return new JSONObject().toString();
		}

		@android.webkit.JavascriptInterface
		public String getDeviceInformation(String callbackId)
		{
			// The user-visible device name setting is preferred, and Build.MODEL is used when it
			// is absent.
			String deviceName = Settings.System.getString(application.getContentResolver(), "device_name");
			if (deviceName == null)
				deviceName = Build.MODEL;

			boolean isTablet = application.getResources().getBoolean(RalderelResourceIds.ralderel_is_tablet);
			DeviceCategory deviceType = isTablet ? DeviceCategory.TABLET : DeviceCategory.PHONE;
			// A labelRes of 0 means the label is stored as plain text rather than as a string
			// resource.
			String appName = application.getApplicationInfo().labelRes == 0 ? application.getApplicationInfo().nonLocalizedLabel.toString() : application.getString(application.getApplicationInfo().labelRes);
			String versionName = "";
			try {
				// A lookup failure is logged and leaves the empty string in place; the version
				// code below is handled the same way.
				versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				Logger.logWarningWithThrowable(logTag, "Could not get version name!", e);
			}

			String versionCode = "";
			try {
				versionCode = String.valueOf(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode);
			} catch (PackageManager.NameNotFoundException e) {
				Logger.logWarningWithThrowable(logTag, "Could not get version name!", e);
			}

			// The device id is created once: a random UUID is generated and stored on first use,
			// then read back on later calls.
			String deviceId = AppPreferences.getDeviceId(settingsStore);
			if (deviceId == null) {
				deviceId = UUID.randomUUID().toString();
				AppPreferences.setDeviceId(settingsStore, deviceId);
			}

			// The application name is the package name, while the display name is the label
			// resolved above.
			DeviceInfo info = new DeviceInfo.DeviceInfoBuilder()
					.setName(deviceName)
					.setModel(Build.MODEL)
					.setSystemName("Android")
					.setSystemVersion(Build.VERSION.RELEASE)
					.setDeviceUuid(deviceId)
					.setDeviceCategory(deviceType)
					.setApplicationName(application.getPackageName())
					.setApplicationDisplayName(appName)
					.setApplicationVersion(versionName)
					.setApplicationVersionCode(versionCode)
					.setSdkVersion("3.5.1")
					.build();

			return info.toJson().toString();
		}

		@android.webkit.JavascriptInterface
		public String getDeviceOrientation(String callbackId)
		{
			// Qualified because the local variable shadows the orientation field.
			ScreenOrientation orientation = CoreModule.this.orientation.getOrientation();

			JSONArray args = new JSONArray();
			args.put(orientation.name());
			return args.toString();
		}

		@android.webkit.JavascriptInterface
		public String getDeviceResolution(String callbackId)
		{
			Size size = ProductDocumentCallback.getScreenSize();
			Configuration.Dimensions resolution = new Configuration.Dimensions(size.getWidth(), size.getHeight());

			JSONArray args = new JSONArray();
			// The page receives a one-element array whose entry is the dimensions already rendered
			// as a JSON string.
			args.put(resolution.toJsonString());
			return args.toString();
		}

		/**
		 * Applies the page's configuration to the layout, the stored user data, the loading colors
		 * and the host's file download setting, then informs every configurator, and resolves the
		 * callback only after all of that. A parse failure rejects the callback before anything is
		 * changed.
		 */
		@android.webkit.JavascriptInterface
		public void initialize(String callbackId, String config)
		{
			Configuration configuration;
			try {
				configuration = Configuration.parse(config);
			} catch (JSONException e) {
				rejectCallback(callbackId, new BridgeError(e));
				return;
			}

			// The layout is overwritten only when the configuration sets one; otherwise the
			// earlier values, 0 by default, remain.
			if (configuration.layout.isSet()) {
				layoutWidth = configuration.layout.width;
				layoutHeight = configuration.layout.height;
			}

			// A null user id or display name leaves the stored value unchanged.
			if (configuration.userId != null)
				AppPreferences.setStoredId(settingsStore, configuration.userId);

			if (configuration.displayName != null)
			{
				if (!Objects.equals(AppPreferences.getStoredName(settingsStore), configuration.displayName))
				{
				}
				AppPreferences.setStoredName(settingsStore, configuration.displayName);
			}

			if (configuration.backgroundColor.isPresent())
				LoadingViewFactory.setBackgroundColor(configuration.backgroundColor.get());

			if (configuration.accentColor.isPresent())
				LoadingViewFactory.setAccentColor(configuration.accentColor.get());

			// Applied on every successful initialize, unlike the optional values above.
			host.setFileDownloadAllowed(configuration.fileDownloadAllowed);
			for (BridgeConfigurator configurator : configurators)
				configurator.onInitialized(configuration);

			resolveCallback(callbackId);
		}


		@android.webkit.JavascriptInterface
		public void sendEvent(String callbackId, String event)
		{
			ModuleEvent parsedEvent;
			try {
				parsedEvent = ModuleEvent.fromJson(new JSONObject(event));
			} catch (JSONException e) {
				rejectCallback(callbackId, new BridgeError("Invalid event received. Details: " + e.getMessage(), e));
				return;
			}

			// A parsed event goes to the host's handler with its callback id; this method sends no
			// answer of its own.
			host.responseHandler.handleEvent(callbackId, parsedEvent);
		}

		@android.webkit.JavascriptInterface
		public void setLocalizedTexts(String callbackId, String texts)
		{
			JSONObject jsonTexts;
			try {
				jsonTexts = new JSONObject(texts);
			} catch (JSONException e) {
				rejectCallback(callbackId, new BridgeError(e));
				return;
			}

			// Title and message are read with getStringOrNull before each configurator sees the
			// full text object.
			LoadingViewFactory.setLoadingTitle(JsonUtils.getStringOrNull(jsonTexts, "deviceLoadingUiTitle"));
			LoadingViewFactory.setLoadingMessage(JsonUtils.getStringOrNull(jsonTexts, "deviceLoadingUiMessage"));

			for (BridgeConfigurator configurator : configurators)
				configurator.applyLocalizedTexts(jsonTexts);

			resolveCallback(callbackId);
		}

		@android.webkit.JavascriptInterface
		public void updateRalderelApiState(String callbackId, String state)
		{
			try {
				// throws IllegalArgumentException if state isn't a known value
				SessionState sessionState = SessionState.valueOf(state);
				// The host state is set before the page's callback is resolved; an unknown name
				// rejects with the offending value.
				host.setState(sessionState);

				resolveCallback(callbackId);
			} catch (IllegalArgumentException ex) {
				rejectCallback(callbackId, new InvalidArgumentException("RalderelCoreModule", "updateRalderelApiState", "state", state));
			}
		}

	}

}
