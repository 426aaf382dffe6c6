/*
 * Runs the device side of the bridge under Robolectric. startDriver builds an SdkConfig and a
 * MobileDeviceDriver with a ConversationModule and CoreWebBridge, starts it, and takes the
 * JavaScript interface the web view exposes as "RalderelCoreModule". Tests play the page by
 * calling that interface's methods, then read the device's reply as the last javascript: URL the
 * web view loaded, through lastJs, which first drains the main looper. Callbacks append to the
 * calls list, whose toString the tests compare. stopDriver undoes the static executor override and
 * ActivityTracker state so one test does not leak into the next.
 */
package webdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import org.robolectric.RuntimeEnvironment;

import com.ralderel.sdk.core.EventLogger;
import com.ralderel.sdk.core.FailureType;
import com.ralderel.sdk.core.KeyValueStore;
import com.ralderel.sdk.core.RalderelEventReceiver;
import com.ralderel.sdk.core.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ag.VisitorNavigator;
import app.support.ActivityTracker;
import app.module.ConversationModule;
import app.sdk.RalderelHttpFactory;
import app.webbridge.CoreWebBridge;
import webbridge.BridgeConfigurator;
import webbridge.BridgeFactory;
import webbridge.CoreModule;

/**
 * The device side of the web bridge: messages the SDK page sends to the native modules, and calls
 * the native modules make into the page, with the page's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so this starts empty each time; entries appear in the
     * order the callbacks fired.
     */
    private final List<String> calls = new ArrayList<>();
    private MobileDeviceDriver driver;
    private ConversationModule conversations;
    private CoreModule.JavascriptBridge page;

    @Before
    public void startDriver() {
        // AsyncTask work runs on the calling thread, so any reply it produces is already posted
        // when lastJs idles the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SdkConfig config = new SdkConfig.Builder("https://chat.example.test", "KEY", KeyValueStore.create(app), EventLogger.create(app)).build();
        driver = new MobileDeviceDriver(app, new VisitorNavigator(), config, EventLogger.create(app), null);
        conversations = new ConversationModule(driver, app);
        new CoreWebBridge(driver, app, config.getCallbacks(), new BridgeConfigurator[0], new String[0]);
        driver.start(config.getClientId(), Collections.emptySet(), view -> { }, false);
        // A null here would mean no interface under that name, and every test would fail at its
        // first page call.
        page = (CoreModule.JavascriptBridge) shadowOf(driver.webView).getJavascriptInterface("RalderelCoreModule");
    }

    @After
    public void stopDriver() {
        // Static state is reset once the driver is gone: ActivityTracker.reset and a null executor
        // restore the defaults for the next test.
        driver.destroy();
        ActivityTracker.reset();
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void pageEventsReachTheirModuleAndAreAnswered() {
        // Not stored: the assertion on calls below shows that constructing the receiver is enough
        // for it to get the event.
        new RalderelEventReceiver(app) {
            @Override
            protected void onUnreadMessagesCountChanged(int count) {
                calls.add("unread " + count);
            }
        };

        // Request id "7" is echoed back; an event with no result is answered with an empty second
        // argument.
        page.sendEvent("7", "{\"module\":\"RalderelCoreModule\",\"name\":\"unreadMessagesCountChanged\",\"data\":5}");

        assertEquals("javascript:ralderelDeviceResponse.deviceResponse('7', '')", lastJs());
        assertEquals("[unread 5]", calls.toString());

        // Only the start of the message is checked, so text after the module name may vary.
        page.sendEvent("8", "{\"module\":\"NoSuchModule\",\"name\":\"x\",\"data\":null}");
        assertTrue(lastJs(), lastJs().startsWith("javascript:ralderelDeviceResponse.deviceResponseException('8', 'Could not find module to handle event. Module: NoSuchModule"));

        // A string where a number is expected is rejected before the handler runs, which is why
        // calls still holds only "unread 5".
        page.sendEvent("9", "{\"module\":\"RalderelCoreModule\",\"name\":\"unreadMessagesCountChanged\",\"data\":\"five\"}");
        assertTrue(lastJs(), lastJs().startsWith("javascript:ralderelDeviceResponse.deviceResponseException('9', 'Wrong argument type"));
        assertEquals("[unread 5]", calls.toString());
    }

    @Test
    public void nativeCallIsResolvedByThePageAnswerOnlyOnce() {
        // Sends the page a callWithResponse script carrying a fresh callback id, which
        // callbackIdOf then reads back.
        conversations.openConversation("c1", result -> calls.add("opened"), (type, message) -> calls.add("failed " + type));
        // The argument list ["c1"] sits inside a single-quoted JavaScript string with its quotes
        // backslash-escaped, hence the triple backslashes in the Java literal.
        String callbackId = callbackIdOf(lastJs(), "'RalderelConversationModule', 'openConversation', '[\\\"c1\\\"]'");

        // The page's answer carries its own request id r1, which the device acknowledges, and "[]"
        // as the result passed to the success callback.
        page.callResponse("r1", callbackId, "[]");
        assertEquals("[opened]", calls.toString());
        assertEquals("javascript:ralderelDeviceResponse.deviceResponse('r1', '')", lastJs());

        // the same callback id answered again has no handler left
        page.callResponse("r2", callbackId, "[]");
        assertTrue(lastJs(), lastJs().startsWith("javascript:ralderelDeviceResponse.deviceResponseException('r2', 'No handler for callback " + callbackId));
        assertEquals("[opened]", calls.toString());
    }

    @Test
    public void pageErrorForANativeCallReachesItsErrorCallback() {
        conversations.openConversation("c2", result -> calls.add("opened"), (type, message) -> calls.add(type + " " + message));
        String callbackId = callbackIdOf(lastJs(), "'openConversation'");

        // Error data is [type, message, callbackId]; "EXECUTION" reaches the error callback as
        // FailureType.UNEXPECTED_EXECUTION_ERROR, as the assertion below shows.
        page.sendEvent("3", "{\"module\":\"RalderelCoreModule\",\"name\":\"Error\",\"data\":[\"EXECUTION\",\"no such conversation\",\"" + callbackId + "\"]}");

        assertEquals("[" + FailureType.UNEXPECTED_EXECUTION_ERROR + " no such conversation]", calls.toString());
        // an execution error leaves the session as it was
        assertEquals(telemetry.SessionState.INIT, driver.getState());
    }

    @Test
    public void callActionWithoutASessionIsRejected() throws Exception {
        ((BridgeFactory) RalderelHttpFactory.getSdk()).create(driver, app).attach(driver.webView);
        // Reached by reflection because the test has no compile-time type for it; setAccessible
        // lets invoke work even if its class is not public.
        Object callPage = shadowOf(driver.webView).getJavascriptInterface("RalderelCallModule");
        java.lang.reflect.Method connect = callPage.getClass().getMethod("connectToSession", String.class, String.class);
        connect.setAccessible(true);

        // The first argument doubles as the request id, so the rejection comes back as
        // deviceResponseException('c1', ...).
        connect.invoke(callPage, "c1", "token");

        assertTrue(lastJs(), lastJs().startsWith("javascript:ralderelDeviceResponse.deviceResponseException('c1', 'There is no call session."));
    }

    @Test
    public void onlyTheSdkServerIsLoadedInTheWebView() {
        WebViewClient client = shadowOf(driver.webView).getWebViewClient();

        // null lets the web view load the request itself; the host matches the server given to
        // SdkConfig in startDriver.
        assertNull(client.shouldInterceptRequest(driver.webView, request("https://chat.example.test/ralderel/visitor-mobile#/conversations")));
        // Any other host is answered in place with a 403 response instead of being fetched.
        WebResourceResponse forbidden = client.shouldInterceptRequest(driver.webView, request("https://tracker.example.test/pixel.gif"));
        assertEquals(403, forbidden.getStatusCode());
        // a link to another site is neither loaded in the web view nor, without an activity, opened
        assertTrue(client.shouldOverrideUrlLoading(driver.webView, request("https://other.example.test/")));
    }

    /**
     * A main-frame GET with a gesture, no headers and no redirect, so only the URL differs between
     * checks.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Nullable
    private String lastJs() {
        // Runs what the device posted to the main looper, so its reply has been loaded before the
        // URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the most recent URL is kept, so each reply must be read before the next page call.
        return shadowOf(driver.webView).getLastLoadedUrl();
    }

    /**
     * Fails the test unless js contains expectedArguments, then returns the first id after
     * "callWithResponse('" made of lowercase hex digits and dashes: for "callWithResponse('ab-12',
     * ..." it returns ab-12.
     */
    private static String callbackIdOf(String js, String expectedArguments) {
        assertTrue(js, js.contains(expectedArguments));
        Matcher matcher = Pattern.compile("callWithResponse\\('([0-9a-f-]+)'").matcher(js);
        assertTrue(js, matcher.find());
        return matcher.group(1);
    }
}
