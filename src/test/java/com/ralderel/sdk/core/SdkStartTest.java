/*
 * Runs the SDK start on a plain Application. SdkLifecycle.init registers the AppFeatureFlags
 * instance, an Activity is built to give the driver a window for its web view, and then init,
 * initialize and init run again. The test finds the WebView in the activity's view tree and calls
 * the JavascriptBridge registered on it directly, as the page would, to report a ready state or an
 * error. PreloadCallback and InitListener each append a word to calls, so tests assert on the
 * exact order of callbacks. The main looper is idled by hand after each step that posts work.
 */
package com.ralderel.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.support.ActivityTracker;
import features.AppFeatureFlags;
import webbridge.CoreModule;

/**
 * Starts the visitor SDK the way the app does (lifecycle init, configure, initialize) and plays
 * the SDK page's part through the web bridge the driver registers on its web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkStartTest {

    /**
     * The test runs on a plain Application, not TestCoreApplication, so none of that class's host
     * setup applies here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callbacks are appended in arrival order, and every assert compares the whole list.
     */
    private final List<String> calls = new ArrayList<>();

    private final PreloadCallback preload = new PreloadCallback() {
        @Override
        public void onSuccess(@Nullable Void result) {
            calls.add("initialized");
        }

        @Override
        public void onPreloadSuccess() {
            calls.add("preloaded");
        }
    };

    private final InitListener initListener = new InitListener() {
        @Override
        public void onConfigureNotCalled() {
            calls.add("configure not called");
        }

        @Override
        public void onInErrorState() {
            calls.add("in error state");
        }

        @Override
        public void onInitFailed(@NonNull ErrorCode error, @Nullable String message) {
            calls.add("failed " + error + ": " + message);
        }
    };

    @Before
    public void forgetEarlierApplications() {
        // A test of the app before this one may have started the SDK in this sandbox.
        SdkLifecycle.shutdown();
        // ActivityTracker is static as well, so it is reset for the same reason as the SDK.
        ActivityTracker.reset();
    }

    @After
    public void shutDown() {
        // Shutting down after each test as well means a failed assert does not leave the SDK
        // running for the next test class.
        SdkLifecycle.shutdown();
    }

    @Test
    public void startLoadsTheLaunchPageAndBecomesReadyWhenThePageSaysSo() {
        AppFeatureFlags api = AppFeatureFlags.getInstance();
        SdkLifecycle.init(app, api);
        // The web view is later searched for in this activity's window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        api.init(preload, initListener);
        // Before initialize, init only reports that configure was not called; removing that entry
        // leaves calls empty for the later asserts.
        assertEquals("configure not called", calls.remove(0));

        // Tracking is turned off in this run, while the error test keeps the builder's default.
        api.initialize(new SdkConfig.Builder("https://chat.example.test", "KEY", KeyValueStore.create(app), EventLogger.create(app))
                .setTrackingEnabled(false)
                .build());
        api.init(preload, initListener);

        WebView webView = findWebView(activity.getWindow().getDecorView());
        // The loaded URL is the base URL given to the builder followed by the page path, with the
        // key as the apiKey query parameter.
        assertEquals("https://chat.example.test/ralderel/visitor-mobile?apiKey=KEY", shadowOf(webView).getLastLoadedUrl());
        idle();
        // Loading the page is not enough, because the SDK stays uninitialised until the page
        // reports its state.
        assertFalse(api.isInitialized());

        CoreModule.JavascriptBridge page = (CoreModule.JavascriptBridge) shadowOf(webView).getJavascriptInterface("RalderelCoreModule");
        // Plays the page reporting READY; only after the looper runs does the SDK count as
        // initialised and call onSuccess.
        page.updateRalderelApiState("1", "READY");
        idle();

        assertTrue(api.isInitialized());
        // onPreloadSuccess was not called in this run, so only the one initialized entry appears.
        assertEquals("[initialized]", calls.toString());

        // a second init on a ready session completes at once, without a new session
        api.init(preload, initListener);
        assertEquals("[initialized, initialized]", calls.toString());

        // deinit finishes through the looper, so the stop callback and the state change show only
        // after idle().
        api.deinit(result -> calls.add("stopped"), null);
        idle();
        assertFalse(api.isInitialized());
        assertEquals("[initialized, initialized, stopped]", calls.toString());
    }

    @Test
    public void errorReportedByThePageFailsTheStart() {
        AppFeatureFlags api = AppFeatureFlags.getInstance();
        SdkLifecycle.init(app, api);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // initialize comes before the first init here, so no configure-not-called entry is
        // recorded.
        api.initialize(new SdkConfig.Builder("https://chat.example.test", "WRONG", KeyValueStore.create(app), EventLogger.create(app)).build());
        api.init(preload, initListener);
        idle();

        CoreModule.JavascriptBridge page = (CoreModule.JavascriptBridge) shadowOf(findWebView(activity.getWindow().getDecorView())).getJavascriptInterface("RalderelCoreModule");
        // An Error event in the page's JSON event format, with code and message in data, reaches
        // onInitFailed as AUTHENTICATION with that message.
        page.sendEvent("2", "{\"module\":\"RalderelCoreModule\",\"name\":\"Error\",\"data\":[\"AUTHENTICATION\",\"unknown api key\"]}");
        idle();

        // Only the failure is recorded; neither onSuccess nor onPreloadSuccess ran.
        assertEquals("[failed AUTHENTICATION: unknown api key]", calls.toString());
        assertFalse(api.isInitialized());
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where the SDK's callbacks are posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
