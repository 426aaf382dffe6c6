/*
 * Hosts one WebView that loads a server page and wires it to native code in both directions. The
 * constructor derives the launch URL and the URL filters from the SDK config; start() then
 * attaches the view, configures it and loads that URL. The inner WebViewClient and WebChromeClient
 * check every navigation and resource request against those filters, track load errors in the
 * shared session state and run file uploads through chooser, permission and activity-result
 * dispatchers. JsBridge sends calls into the page by loading javascript: URLs, and ResponseHandler
 * completes them by looking up the callback pair stored under each call id. Activity changes,
 * layout attach and detach, back-key handling and destroy() move the same WebView between the
 * current activity window and a host layout.
 */
package webdriver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;

import app.support.ActivityListener;
import app.support.ActivityMonitor;
import app.support.CookieUtils;
import app.support.Logger;

import com.ralderel.sdk.core.ActionHandler;
import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.EventLogger;
import com.ralderel.sdk.core.LogLevel;
import com.ralderel.sdk.core.SdkConfig;
import com.ralderel.sdk.core.VisitorCookie;
import com.ralderel.sdk.core.internal.driver.exception.FileUploadService;
import com.ralderel.sdk.core.internal.ui.utils.ActivityResultDispatcher;
import com.ralderel.sdk.core.internal.ui.utils.PermissionResultDispatcher;
import com.ralderel.sdk.core.internal.utils.RalderelFileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import display.ScreenVisibilityEvent;

import app.event.ApiStateChangeEvent;
import app.event.ErrorEvent;
import app.event.EventPublisher;

import telemetry.ModuleEvent;
import telemetry.SessionState;

import bridgeerrors.BridgeError;
import bridgeerrors.CallbackException;
import bridgeerrors.JsException;

import webbridge.WebViewBridge;

/**
 * The mobile device driver implementation which uses
 * a webview to establish and handle the connection to the Ralderel server.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MobileDeviceDriver implements ActivityListener {

    // Holds the log tags: the class name for native messages, and the same tag with ".Javascript"
    // appended for messages relayed from the page console.
    private static final class LogTags {
        static final String tag = MobileDeviceDriver.class.getSimpleName();
        static final String jsTag = tag + ".Javascript";
    }

    // Used as the context for event publishing, content URI creation and the application-info
    // flags read in configureWebView.
    private final Application application;
    // Supplies the session path segment of the launch URL, the foreground check in attachWebView
    // and the mapping from the current URL to a navigation action for the back key.
    private final SessionFactory navigator;
    private final SdkConfig config;
    // Receives onInit at the end of configureWebView, onStop in destroy and download details in
    // onDownloadStart.
    private EventLogger callbacks;

    // links
    private final String launchUrl;
    // Full-match pattern for file download URLs under the base URL; together with exportUrlPattern
    // it defines an "app URL" in the WebViewClient.
    private final Pattern downloadUrlPattern;
    private final Pattern exportUrlPattern;
    // Any request whose URL, fragment stripped, fully matches one of these is loaded by the
    // WebView; every other request is answered with a 403 or handled as an external link.
    private final Pattern[] allowedUrlPatterns;
    // URLs matching these, and none of the allowed patterns, are handed to the system browser
    // instead of the WebView.
    private final Pattern[] externalUrlPatterns;
    public final ResponseHandler responseHandler;
    public final JsBridge jsBridge;
    // Set to null in destroy(); every later use that runs asynchronously checks for null under the
    // driver's monitor before touching it.
    protected WebView webView;

    // android life cycle handling
    private final ActivityMonitor lifecycle;
    private Activity activity;
    // Non-null while the WebView is shown inside a host layout; null means it sits in the activity
    // window with a tiny size, and onActivityReady only moves it in that case.
    private RelativeLayout rootLayout;

    // Starts as INIT; changed only through setState, which publishes a change event each time the
    // value actually changes.
    private SessionState state = SessionState.INIT;
    // When true, a back press with an empty navigation stack or no WebView history makes the core
    // API connect(false, null, null); when false those cases do nothing.
    private boolean active = false;

    // Keyed by each module's interface name, so registering a second module under the same name
    // replaces the first.
    private Map<String, WebViewBridge> modules;
    // Maps a call id to the response and error callbacks of one pending page call; access is
    // guarded by locking this map itself, and each entry is removed by the first reply for its id.
    private final Map<String, Pair<ResponseCallback, ErrorCallback>> pendingCallbacks;

    // Checked in shouldOverrideUrlLoading: while false, taps on download or export links are
    // swallowed and logged.
    private boolean fileDownloadEnabled = false;
    // Makes the first back navigation in the life of this driver step back two history entries
    // instead of one; see handleBackNavigation.
    private boolean firstBackPending = true;

    // Only derives URLs and patterns and creates the WebView here; the view is not configured,
    // attached or loaded until start() is called.
    public MobileDeviceDriver(Application application, SessionFactory navigator, SdkConfig config, EventLogger callbacks,
                              ActionHandler sessionEventHandler) {
        this.application = application;
        this.navigator = navigator;
        this.config = config;
        this.callbacks = callbacks;

        // The base URL is the client id and path prefix joined as plain strings, with no separator
        // added, so the path prefix must supply its own leading slash if one is needed.
        final Uri baseUrl = Uri.parse(config.getClientId() + config.getPathPrefix());
        // The launch URL is the base plus the session path as an encoded segment, with the
        // endpoint value sent as the apiKey query parameter; lang and namedarea are appended only
        // when their config values are non-null.
        final Uri.Builder launchPageUrl = baseUrl.buildUpon()
                .appendPath(navigator.getSessionPath())
                .appendQueryParameter("apiKey", config.getEndpoint());

        if (config.getDomain() != null) {
            launchPageUrl.appendQueryParameter("lang", config.getDomain());
        }

        if (config.getCookiePath() != null) {
            launchPageUrl.appendQueryParameter("namedarea", config.getCookiePath());
        }
        launchUrl = launchPageUrl.build().toString();

        // The base URL is quoted so its dots and slashes match literally. With base B, both
        // B/node/ab-1/fileDownload/x.pdf and B/fileDownload/x.pdf match, while
        // B/node/a.b/fileDownload/x fails because '.' is outside [\w-], and B/fileDownload/ fails
        // because at least one non-space character must follow.
        downloadUrlPattern = Pattern.compile("^" + Pattern.quote(baseUrl.toString()) + "(" + Pattern.quote("/node/") + "[\\w-]+)?" + Pattern.quote("/fileDownload/") + "[^\\s]+");
        // Same shape as the download pattern, with /conversations/export/ as the fixed segment.
        exportUrlPattern = Pattern.compile("^" + Pattern.quote(baseUrl.toString()) + "(" + Pattern.quote("/node/") + "[\\w-]+)?" + Pattern.quote("/conversations/export/") + "[^\\s]+");

        // Custom patterns from the config come first and the base-URL prefix pattern is added
        // last; since matches() must cover the whole string, the trailing ".*" is what lets any
        // path under the base pass.
        final List<Pattern> allowedUrls = new ArrayList<>(config.getCustomPatterns());
        allowedUrls.add(Pattern.compile("^" + Pattern.quote(baseUrl.toString()) + ".*"));
        allowedUrlPatterns = allowedUrls.toArray(new Pattern[0]);
        // External patterns come only from the config defaults, so with an empty default list no
        // link leaves the WebView.
        externalUrlPatterns = config.getDefaultPatterns().toArray(new Pattern[0]);
        responseHandler = new ResponseHandler();
        // Created through an overridable factory method, so a subclass can supply its own bridge
        // before the WebView exists.
        jsBridge = createJsBridge();
        // The WebView is built on the application context, not an activity, which lets the same
        // instance be moved between activity windows and host layouts later.
        webView = new WebView(application.getApplicationContext());
        lifecycle = ActivityMonitor.getInstance();
        // Created before any bridge call can be made, since callWithResponseAndArgs stores into
        // this map.
        pendingCallbacks = new HashMap<>();
        modules = new HashMap<>();
        rootLayout = null;
    }

    // Enforces the URL filters and turns page load failures into the ERROR state and published
    // error events.
    private class WebClient extends WebViewClient {

        /**
         * Error codes from the WebView are negative constants while HTTP status codes are
         * positive, so the early return drops only network-level failures on download or export
         * URLs. Example: an HTTP 404 on a download URL arrives as httpError true with code 404, is
         * not negative, and is reported as INTERNAL.
         */
        private void reportLoadError(int errorCode, boolean httpError, String description, String requestUrl) {
            if (isAppUrl(requestUrl) && errorCode < 0) {
                // errors on download or export urls are ignored
                return;
            }
            if (httpError) {
                Logger.logError(LogTags.tag, "Received http error in webView.", " HttpCode: ", errorCode, "; Details: ", description, "; Url: ", requestUrl);
            } else {
                Logger.logError(LogTags.tag, "Received error in webView.", " ErrorCode: ", errorCode, "; Details: ", description, "; Url: ", requestUrl);
            }
            // The state moves to ERROR before the error event is published, so onPageFinished for
            // the same load sees ERROR and skips injecting the fallback script.
            setState(SessionState.ERROR);
            // Only a network-level authentication failure maps to AUTHENTICATION and only HTTP 401
            // maps to AUTHORIZATION; every other code, including HTTP 403, is reported as INTERNAL
            // with both flags in the message.
            if (!httpError && errorCode == WebViewClient.ERROR_AUTHENTICATION) {
                reportError(ErrorCode.AUTHENTICATION, "Ralderel sdk could not connect to ralderel server due to an authentication issue. Details: " + description + "; Url: " + requestUrl);
            } else if (httpError && errorCode == 401) {
                reportError(ErrorCode.AUTHORIZATION, "Ralderel sdk could not connect to ralderel server due to an authorization issue. Details: " + description + "; Url: " + requestUrl);
            } else {
                reportError(ErrorCode.INTERNAL, "Ralderel-MobileDeviceDriverCoreApi; Error while loading content: " + description + "; ErrorCode: " + errorCode + "; HttpErrorCode: " + httpError + "; Url: " + requestUrl);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Download and export URLs keep the current state, so starting a file download does
            // not put a ready session back into INIT.
            super.onPageStarted(view, url, favicon);
            if (isAppUrl(url)) {
                return;
            }
            // SDK page started loading
            setState(SessionState.INIT);
        }

        @Override
        public synchronized void onPageFinished(WebView view, String url) {
            // SDK page finished loading
            if (state == SessionState.ERROR) { // already moved into error by one of our methods.
                return;
            }
            // Read into a local so the null check and the use refer to the same reference even if
            // destroy() nulls the field in between.
            final WebView currentWebView = webView;
            if (currentWebView != null) {
                injectDummyCallbacks(currentWebView);
            }
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView webview, int errorCode, String description, String url) {
            // Older callback without request details; its errors are treated as main-frame network
            // errors.
            reportLoadError(errorCode, false, description, url);
        }

        @Override
        public void onReceivedError(WebView webview, WebResourceRequest req, WebResourceError rerr) {
            // Only main-frame failures change state; failing sub-resources such as images or
            // scripts are just logged.
            if (req.isForMainFrame()) {
                reportLoadError(rerr.getErrorCode(), false, rerr.getDescription() != null ? rerr.getDescription().toString() : null, req.getUrl().toString());
            } else {
                Logger.logWarning(LogTags.tag, "Received error on request which is ignored because it was not for the main frame.", " ErrorCode: ", rerr.getErrorCode(), "; Description: ", rerr.getDescription(), "; Request: ", req.getUrl());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) {
                // The reason phrase becomes the description and the status code the error code, so
                // a main-frame 401 ends up as an AUTHORIZATION error.
                reportLoadError(errorResponse.getStatusCode(), true, errorResponse.getReasonPhrase(), request.getUrl().toString());
            } else {
                Logger.logWarning(LogTags.tag, "Received HTTP error on request which is ignored because it was not for the main frame.", " HttpCode: ", errorResponse.getStatusCode(), "; Description: ", errorResponse.getReasonPhrase(), "; Request: ", request.getUrl());
            }
        }

        /**
         * Runs for every resource the page requests, not only for navigations, so scripts, images
         * and XHR calls outside the allowed patterns all get a 403 text response instead of
         * reaching the network.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            final Uri url = request.getUrl();
            if (isAllowedUrl(url)) {
                // Returning the default implementation lets the WebView fetch the resource
                // normally.
                return super.shouldInterceptRequest(view, request);
            }
            Logger.logError(MobileDeviceDriver.class.getSimpleName(), "Forbidden SDK URL", " url: " + url);
            return new WebResourceResponse("text/plain", "UTF-8", 403, "Forbidden SDK URL", null, null);
        }

        /**
         * Runs after every page finish that is not in ERROR state, so each such load arms its own
         * timer in the new page.
         */
        private void injectDummyCallbacks(final WebView view) {
            // if the device js callbacks are still missing after 30 seconds, dummy callbacks are installed and a SERVER_UNREACHABLE error is sent
            final String errorDescription = "Could not load server page!";
            // The script arms a 30000 ms timer in the page. If the page has not defined
            // window.ralderelDeviceResponse by then, no-op stubs are installed so later evaluateJs
            // calls do not throw, and an Error event with SERVER_UNREACHABLE is sent through
            // RalderelCoreModule.
            final String script = "javascript:setTimeout(function() {" +
                    "if(window['ralderelDeviceResponse'] == null) {" +
                    "window['ralderelDeviceResponse'] = {" +
                    "'" + JsFunction.DEVICE_RESPONSE.getJsName() + "': function(){console.debug('Only dummy callback called. Arguments:', arguments)}," +
                    "'" + JsFunction.DEVICE_RESPONSE_EXCEPTION.getJsName() + "': function(){console.debug('Only dummy exception callback called. Arguments:', arguments)}," +
                    "'callWithResponse': function(){console.debug('Only dummy callWithResponse callback called. Arguments:', arguments)}," +
                    "'emitEvent': function(){console.debug('Only dummy emitEvent callback called. Arguments:', arguments)}" +
                    "};" +
                    "RalderelCoreModule.sendEvent('-1','{\"module\":\"RalderelCoreModule\",\"name\":\"Error\",\"data\":[\"" + ErrorCode.SERVER_UNREACHABLE.name() + "\",\"" + errorDescription + "\"]}');" +
                    "}" +
                    "}, 30000);";
            if (view != null) {
                // A javascript: URL passed to loadUrl runs the script in the current page instead
                // of navigating away.
                view.loadUrl(script);
            }
        }

        /**
         * Both patterns must match the full URL string; the fragment is not stripped here, unlike
         * the allowed and external checks.
         */
        private boolean isAppUrl(String url) {
            return downloadUrlPattern.matcher(url).matches() || exportUrlPattern.matcher(url).matches();
        }

        private boolean isExternalUrl(Uri url) {
            url = url.buildUpon().fragment("").build(); // Hashtag at the end of Url is ignored! so we just remove it
            for (Pattern pattern : externalUrlPatterns) {
                if (pattern.matcher(url.toString()).matches()) {
                    return true;
                }
            }
            return false;
        }

        private boolean isAllowedUrl(Uri url) {
            url = url.buildUpon().fragment("").build(); // Hashtag at the end of Url is ignored! so we just remove it
            for (Pattern pattern : allowedUrlPatterns) {
                if (pattern.matcher(url.toString()).matches()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The checks below run in order: allowed URLs stay in the WebView, external URLs go to
            // the browser, and everything else is blocked. Returning false lets the WebView load
            // the URL itself, returning true cancels the navigation.
            final Uri url = request.getUrl();
            if (isAllowedUrl(url)) {
                if (request.isRedirect()) {
                    // redirects are left to the webview
                    return false;
                }
                // Until the session reaches READY every allowed navigation is let through, so the
                // download switch is only enforced once the session is ready.
                if (state != SessionState.READY) {
                    return false;
                }
                // A link back to the page already shown is left to the WebView.
                if (webView.getUrl().equals(url.toString())) {
                    return false; // we are already at target url
                }
                if (isAppUrl(url.toString())) {
                    // With downloads disabled the navigation is cancelled; when enabled, the
                    // WebView loads the URL and its download listener forwards the download to
                    // onDownloadStart.
                    if (!fileDownloadEnabled) {
                        Logger.logWarning(LogTags.tag, "File download is disabled. Ignoring download. ", "Url: ", url);
                        return true;
                    }
                    // pass it the webview, for downloads
                    return false;
                }
                return false;
            }
            // Only reached for URLs outside the allowed list, so a URL matching both lists stays
            // in the WebView.
            if (isExternalUrl(url)) {
                // We open external urls in the default browser
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                // Without an activity nothing is opened, but true is still returned so the WebView
                // does not load the link either.
                if (activity != null) {
                    activity.startActivity(intent);
                }
                // return true, so the webview does not load the link itself
                return true;
            }
            // Neither allowed nor external: the navigation is cancelled and only logged.
            Logger.logWarning(LogTags.tag, "Link not opened in the browser because it is not whitelisted.", " Url: ", url);
            return true;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

    }

    // Handles file chooser requests, console messages and permission requests coming from the
    // page.
    private class ChromeClient extends WebChromeClient {

        /**
         * At most one chooser is tracked at a time; it is cleared when its result arrives or when
         * it is cancelled.
         */
        private FileChooser pendingChooser;

        /**
         * A new request first cancels the older one, which hands null to the older callback,
         * because the WebView expects every file path callback to get exactly one value.
         */
        private void openFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (pendingChooser != null) {
                // we already have pending upload, cancel this first
                pendingChooser.cancel();
            }
            pendingChooser = new FileChooser(filePathCallback, fileChooserParams);
            // handle permissions and activity creation
            pendingChooser.openChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning false tells the WebView the request was not handled, so the callback is
            // not kept by this class.
            if (activity == null) {
                return false; // we cannot open a file chooser, since we have no activity to do so
            }
            openFileChooser(filePathCallback, fileChooserParams);
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Produces lines such as "x is not defined @ 12: page.js", with message, line number
            // and source id in that order.
            final String message = String.format(Locale.ENGLISH, "%s @ %d: %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            switch (consoleMessage.messageLevel()) {
                case ERROR:
                    Logger.logError(LogTags.jsTag, message);
                    break;
                case WARNING:
                    Logger.logWarning(LogTags.jsTag, message);
                    break;
                // LOG and TIP messages are logged as info; DEBUG and unlisted levels are dropped.
                case LOG:
                case TIP:
                    Logger.logInfo(LogTags.jsTag, message);
                    break;
                case DEBUG:
                default:
                    break; // no debug logging for js
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // resource requests of the web page are ignored
        }


        /**
         * Carries one upload request from the page through the optional permission request, the
         * chooser activity and back to the WebView callback.
         */
        class FileChooser {
            private final ValueCallback<Uri[]> callback;
            private final FileChooserParams params;

            private FileChooser(ValueCallback<Uri[]> callback, FileChooserParams params) {
                this.callback = callback;
                this.params = params;
            }

            /**
             * Clears the pending slot first so a later request does not try to cancel this one
             * again; null tells the WebView that no file was chosen.
             */
            private void cancel() {
                pendingChooser = null;
                if (callback != null) {
                    callback.onReceiveValue(null);
                }
            }

            @Nullable
            private String createTempFile(@Nullable File dir, String prefix, String postfix) {
                String filePath = null;
                if (dir != null) {
                    File file = null;
                    try {
                        file = File.createTempFile(prefix, postfix, dir);
                    } catch (IOException e) {
                        // fail silently, since we may still have optional methods
                    }
                    if (file != null) {
                        filePath = file.getAbsolutePath();
                    }
                }
                return filePath;
            }

            @NonNull
            private List<Intent> buildCaptureIntents(String imageUri, String videoUri) {
                List<Intent> extraIntents = new ArrayList<>();
                if (imageUri != null) {
                    Uri photoUri = RalderelFileProvider.createContentUri(application, imageUri);
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // the uri is granted to all apps which may handle the capture intent
                    RalderelFileProvider.grantUriPermissionToIntentTargets(application, takePictureIntent, photoUri);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // the capture app needs write permission to fill the created file
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    extraIntents.add(takePictureIntent);
                }
                if (videoUri != null) {
                    Uri videoContentUri = RalderelFileProvider.createContentUri(application, videoUri);
                    Intent captureVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // the uri is granted to all apps which may handle the capture intent
                    RalderelFileProvider.grantUriPermissionToIntentTargets(application, captureVideoIntent, videoContentUri);
                    captureVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoContentUri);
                    // the capture app needs write permission to fill the created file
                    captureVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    extraIntents.add(captureVideoIntent);
                }
                // The sound recording entry depends only on isOfflineEnabled and not on the camera
                // or storage permissions.
                if (config.isOfflineEnabled()) {
                    Intent recordAudio = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                    extraIntents.add(recordAudio);
                }
                return extraIntents;
            }

            @Nullable
            private String createImageFile() {
                // The "-.jpg" suffix gives names like "ralderel-sdk-image-123-.jpg".
                final String imagePath = createTempFile(activity.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ralderel-sdk-image-", "-.jpg");
                if (imagePath == null) {
                    Logger.logWarning(LogTags.tag, "Could not create temporary file for taking new image via the camera.");
                }
                return imagePath;
            }

            @Nullable
            private String createVideoFile() {
                // Same flow as createImageFile, using the movies directory and an ".mpg" suffix.
                final String videoPath = createTempFile(activity.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "ralderel-sdk-video-", ".mpg");
                if (videoPath == null) {
                    Logger.logWarning(LogTags.tag, "Could not create temporary file for taking new video via the camera.");
                }
                return videoPath;
            }

            /**
             * Uris picked through the chooser take priority; each of them also starts the upload
             * service with read permission on that Uri.
             */
            private Uri[] parseFileChooserResult(Activity activity, int resultCode, Intent intent, String imagePath, String videoPath) {
                Uri[] results = FileChooserParams.parseResult(resultCode, intent);
                if (results != null) {
                    // process results as needed
                    for (Uri result : results) {
                        Intent msgIntent = new Intent(activity.getApplicationContext(), FileUploadService.class);
                        msgIntent.setData(result);
                        msgIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startService(msgIntent);
                    }
                    return results;
                }
                // RESULT_CANCELED is expected when the user backs out, so only other codes are
                // logged.
                if (resultCode != Activity.RESULT_CANCELED) {
                    Logger.logWarning(LogTags.tag, "Received unknown result code for file upload.", " Code: ", resultCode);
                }
                // we still may have a resulting image or file, which has been created by the file uri options set in our intents.
                // those image/files are at the intents extra output data field: MediaStore.EXTRA_OUTPUT
                if (imagePath != null && new File(imagePath).exists() && new File(imagePath).length() > 0) {
                    return new Uri[]{Uri.fromFile(new File(imagePath))};
                }
                if (videoPath != null && new File(videoPath).exists() && new File(videoPath).length() > 0) {
                    return new Uri[]{Uri.fromFile(new File(videoPath))};
                }
                Logger.logWarning(LogTags.tag, "File chooser terminated with RESULT_OK, but no URI was given to the data.");
                // An empty array instead of null still completes the WebView callback with no
                // files.
                return new Uri[0];
            }

            /**
             * The pending slot is cleared before the callback runs, so the page can open a new
             * chooser right away.
             */
            private void onFileChooserResult(String imagePath, String videoPath, Activity activity, int requestCode, int resultCode, Intent intent) {
                pendingChooser = null;
                Uri[] results = parseFileChooserResult(activity, resultCode, intent, imagePath, videoPath);
                if (callback != null) {
                    callback.onReceiveValue(results);
                }
            }

            /**
             * The indices assume the results come back in the order requested in openChooser:
             * camera, write storage, read storage.
             */
            private void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                final boolean hasCameraPermission = permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                final boolean hasWriteStoragePermission = permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                final boolean hasReadStoragePermission = permissions[2].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                // All three must be granted; for example camera and write granted but read denied
                // gives false.
                final boolean permissionsGranted = hasCameraPermission && hasWriteStoragePermission && hasReadStoragePermission;
                if (permissionsGranted) {
                    launchChooser(config.isRetryEnabled(), config.isAutoStart());
                } else {
                    // Without the permissions the chooser still opens, with no camera or video
                    // entries and only the plain picker plus the optional sound recording entry.
                    launchChooser(false, false);
                }
            }

            /**
             * Image capture is offered when allowImages is true and video capture when allowVideos
             * is true; callers pass isRetryEnabled and isAutoStart for them.
             */
            private void launchChooser(boolean allowImages, boolean allowVideos) {
                // launch file picker with parsed intents (so we allow using the camera as process)
                String imagePath = allowImages ? createImageFile() : null;
                String videoPath = allowVideos ? createVideoFile() : null;
                // The temp file paths are created before the chooser opens and captured by the
                // result lambda below, so the result handler can look for files written by a
                // capture app.
                List<Intent> extraIntents = buildCaptureIntents(imagePath, videoPath);
                // The page's own accept types and options become the base intent; the capture
                // intents are added as extra initial entries of the system chooser.
                Intent chooser = Intent.createChooser(params.createIntent(), null);
                Intent[] extras = extraIntents.toArray(new Intent[0]);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extras);
                // The result arrives through the dispatcher with the activity that received it,
                // and onFileChooserResult then completes the WebView callback.
                ActivityResultDispatcher.getInstance().launchForResult(chooser, 1043, (activityLamda, requestCode, resultCode, intent) ->
                        onFileChooserResult(imagePath, videoPath, activityLamda, requestCode, resultCode, intent)
                );
            }

            private void openChooser() {
                // Without an activity the request is cancelled at once so the WebView callback
                // still receives a value.
                if (activity == null) {
                    cancel();
                    return;
                }
                // && binds tighter than ||, so this reads as (neither capture option configured)
                // or (all three permissions are not denied). Example: with retry enabled and the
                // camera permission denied, the first part is false and the second too, so the
                // permissions are requested.
                if (!config.isRetryEnabled() && !config.isAutoStart() || (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED)) {
                    launchChooser(config.isRetryEnabled(), config.isAutoStart());
                } else {
                    // The request code and this::onPermissionsResult are handed to the dispatcher,
                    // which calls back with the granted state of the three permissions.
                    PermissionResultDispatcher.getInstance().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1045, this::onPermissionsResult);
                }
            }

        }
    }

    // Wraps the code and message in an error event published at ERROR level; no state change
    // happens here, so callers set ERROR themselves if needed.
    public void reportError(ErrorCode code, String message) {
        final ErrorEvent error = new ErrorEvent(code, message);
        EventPublisher.sendEventWithLevel(application, error, LogLevel.ERROR);
    }

    // Only a module registered before start() is attached to the WebView by configureWebView;
    // registerModule itself does not attach it.
    public void registerModule(WebViewBridge module) {
        modules.put(module.getInterfaceName(), module);
    }

    // Removes by interface name, so any module registered under the same name is removed.
    public void unregisterModule(WebViewBridge module) {
        modules.remove(module.getInterfaceName());
    }

    @SuppressWarnings("SpellCheckingInspection")
    public class JsBridge {
        /**
         * Sends an event message to javascript (from the device perspective).
         *
         * @param module The module name to which we want to send the event. Can be null.
         * @param name   The event name we send (under the specified module). Required parameter.
         * @param data   The payload data. Can be of any type, but null to indicate sending the event without payload.
         * @param <T>    The type of the data. Can be null.
         */
        @SuppressWarnings("unchecked")
        private <T> void sendEvent(String module, String name, T data) {
            // The module, name and data are serialized into one JSON string and passed as the
            // single argument of the page's emit-event function.
            final ModuleEvent message = new ModuleEvent<>(module, name, data);
            String json = message.toJson().toString();
            evaluateJs(JsFunction.EMIT_EVENT, new String[]{json});
        }

        /**
         * Page-side exceptions are reported back quietly; other bridge errors are also logged with
         * a stack trace.
         */
        private boolean isJsException(BridgeError exception) {
            // detect normal device api javascript exceptions
            return exception instanceof JsException;
        }

        /**
         * Both response functions receive two arguments, the call id and a text; on success that
         * text is the payload, such as an empty string, a message or a JSON array.
         */
        private void respond(String callbackId, String errDescription, boolean success) {
            final JsFunction responseFct;
            if (success) {
                responseFct = JsFunction.DEVICE_RESPONSE;
            } else {
                responseFct = JsFunction.DEVICE_RESPONSE_EXCEPTION;
            }
            // Goes through the outer jsBridge field, so a subclass bridge returned by
            // createJsBridge is the one that runs the call.
            jsBridge.evaluateJs(responseFct, new String[]{callbackId, errDescription});
        }

        /**
         * Calls the given javascript function in the web page. The call is
         * built on a background thread and then loaded into the web view.
         *
         * @param function The Javascript function we want to call.
         * @param params   The parameters we give to the javascript function as String.
         */
        @SuppressLint("StaticFieldLeak")
        protected void evaluateJs(JsFunction function, String[] params) {
            // The call string is built on the thread pool and loaded from onPostExecute, which
            // AsyncTask runs on the main thread, where the WebView must be used.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    String parameters = "";
                    // Each parameter is escaped for ECMAScript and wrapped in single quotes, then
                    // joined with ", ". Example: params {"a'b", "c"} give ('a\'b', 'c') after the
                    // function name; null or empty params give ().
                    if (params != null && params.length != 0) {
                        final org.apache.commons.text.TextStringBuilder sq = new org.apache.commons.text.TextStringBuilder();
                        for (String param : params) {
                            sq.appendSeparator(", ").append("'").append(org.apache.commons.text.StringEscapeUtils.escapeEcmaScript(param)).append("'");
                        }
                        parameters = sq.toString();
                    }
                    return "javascript:ralderelDeviceResponse." + function.getJsName() + "(" + parameters + ")";
                }

                @Override
                protected void onPostExecute(@NonNull String js) {
                    // Locking the driver keeps this load from overlapping destroy(), which nulls
                    // webView under the same lock; after destroy the call is dropped.
                    synchronized (MobileDeviceDriver.this) {
                        if (webView != null) {
                            try {
                                webView.loadUrl(js);
                            } catch (Exception e) {
                                Logger.logErrorWithThrowable(LogTags.tag, "Failed to execute javascript.", e, " JS: ", js);
                            }
                        }
                    }

                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        /**
         * Same as callWithResponseAndArgs with no arguments, which sends the page an empty JSON
         * array.
         */
        public void callWithResponse(String module, String func, ResponseCallback onResponse, ErrorCallback onError) {
            callWithResponseAndArgs(module, func, null, onResponse, onError);
        }

        public void callWithResponseAndArgs(String module, String func, String[] rawArgs, ResponseCallback onResponse, ErrorCallback onError) {
            // A random UUID keys the callback pair, so concurrent calls to the same module
            // function do not collide.
            String cbId = UUID.randomUUID().toString();
            if (rawArgs == null) {
                rawArgs = new String[0];
            }
            // Raw arguments are placed as strings into a JSON array. Example: {"1", "x"} becomes
            // ["1","x"], which the page receives as the fourth argument after id, module and
            // function name.
            JSONArray args = new JSONArray();
            for (String raw : rawArgs) {
                args.put(raw);
            }
            String[] cbArgs = {cbId, module, func, args.toString()};
            // The callbacks are stored before the page call is made, so a reply can never arrive
            // for an id that is not yet registered.
            synchronized (pendingCallbacks) {
                pendingCallbacks.put(cbId, Pair.create(onResponse, onError));
            }
            evaluateJs(JsFunction.CALL_WITH_RESPONSE, cbArgs);
        }

        /**
         * Null data sends the event without payload.
         */
        public void emitEvent(String module, String eventName) {
            sendEvent(module, eventName, null);
        }

        public void emitEvent(String module, String eventName, String data) {
            sendEvent(module, eventName, data);
        }

        public void emitEvent(String module, String eventName, JSONArray data) {
            sendEvent(module, eventName, data);
        }

        public void emitEvent(String module, String eventName, JSONObject data) {
            sendEvent(module, eventName, data);
        }

        public void emitEvent(String module, String eventName, boolean data) {
            sendEvent(module, eventName, data);
        }

        //
        // javascript callback handling
        //

        public void respondWithError(String cbId, BridgeError e) {
            // Whether or not it is logged, the error message is sent to the page's exception
            // response function under the same call id.
            if (!isJsException(e)) {
                Logger.logErrorWithThrowable(LogTags.tag, "Sending exception back to javascript", e);
            }
            respond(cbId, e.getMessage(), false);
        }

        /**
         * Success with an empty payload.
         */
        public void respondOk(String cbId) {
            respond(cbId, "", true);
        }

        public void respondWithMessage(String cbId, String message) {
            respond(cbId, message, true);
        }

        /**
         * The array is sent as its JSON string form as the success payload.
         */
        public void respondWithArray(String cbId, JSONArray arr) {
            respond(cbId, arr.toString(), true);
        }
    }


    /***
     * Callback handler for the bridge.
     */
    public class ResponseHandler {

        /**
         * The entry is removed under the map lock before any callback runs, so each id is
         * completed at most once; a second reply for the same id finds nothing and throws.
         */
        public void handleErrorResponse(String cbId, ErrorCode errorCode, String message) throws CallbackException {
            final Pair<ResponseCallback, ErrorCallback> handlers;
            synchronized (pendingCallbacks) {
                handlers = pendingCallbacks.remove(cbId);
            }

            // With no matching id or no error handler, the caller gets a CallbackException instead
            // of a silent drop.
            if (handlers == null) { // no error handler registered -> we throw
                // The exception carries the id and a JSON array of the error code and message.
                throw new CallbackException(cbId, new JSONArray().put(errorCode).put(message));
            } else if (handlers.second == null) {
                throw new CallbackException(cbId, new JSONArray().put(errorCode).put(message));
            }
            // The error callback runs outside the lock, so it may start new calls without
            // blocking.
            handlers.second.onError(errorCode, message);
        }

        /**
         * Exactly one reply goes back to the page for each event: an error if no module is
         * registered under the event's module name or if the module throws, otherwise an ok.
         */
        public void handleEvent(String cbId, ModuleEvent<?> msg) {
            // find module, which can handle event
            final WebViewBridge module = modules.get(msg.module);
            if (module == null) {
                // no module for event to be sent
                jsBridge.respondWithError(cbId, new BridgeError("Could not find module to handle event. Module: " + msg.module + "; EventName: " + msg.name + "; Data: " + msg.data));
            } else {
                try {
                    // The module receives only the event name and data; the call id stays here for
                    // the reply.
                    module.handleMessage(msg.name, msg.data);
                } catch (BridgeError e) {
                    jsBridge.respondWithError(cbId, e);
                    return;
                }
                jsBridge.respondOk(cbId);
            }
        }

        /**
         * Mirrors handleErrorResponse using the response callback: the id's entry is removed under
         * lock and a missing entry or missing response callback becomes a CallbackException
         * carrying the raw response.
         */
        public void handleResponse(String cbId, JSONArray response) throws CallbackException {
            final Pair<ResponseCallback, ErrorCallback> handler;
            synchronized (pendingCallbacks) {
                handler = pendingCallbacks.remove(cbId);
            }
            if (handler == null) {
                throw new CallbackException(cbId, response);
            } else if (handler.first == null) {
                throw new CallbackException(cbId, response);
            }
            // Called outside the lock with the JSON array as sent by the page.
            handler.first.onResponse(response);
        }
    }

    /***
     * Callback for javascript execution.
     */
    public interface ResponseCallback {

        /**
         * Receives the page's reply for one call, at most once per call id.
         */
        void onResponse(JSONArray data);
    }

    /***
     * Callback for javascript execution.
     */
    public interface ErrorCallback {

        /**
         * Receives the error code and message the page reported for one call, at most once per
         * call id.
         */
        void onError(ErrorCode code, String message);
    }


    //
    // Session handling
    //

    public void setHandlesBack(boolean handlesBack) {
        // Read only in navigate, for the empty-stack case and for back presses when the WebView
        // has no history.
        active = handlesBack;
    }

    private void clearSessionCookies() {
        // Removal is asynchronous and its boolean result is ignored by the callback.
        getCookieManager().removeSessionCookies(MobileDeviceDriver::onCookiesRemoved);
    }

    // Synchronized on the driver so navigation does not run while the WebView is attached,
    // detached or destroyed.
    private synchronized void navigate(final NavigationAction action, final Uri target) {
        switch (action) {
            case NAVIGATE_STACK_EMPTY: {
                if (active) {
                    CoreApi.getInstance().connect(false, null, null);
                }
                break;
            }
            case NAVIGATE_TO: {
                // Loads the target resolved by the navigator; target is only used in this case.
                webView.loadUrl(target.toString());
                break;
            }
            case NAVIGATE_BACK: {
                // With history left, the WebView goes back itself; without it, the back press is
                // passed to the core API only when active is true.
                if (webView.canGoBack()) {
                    handleBackNavigation();
                } else {
                    if (active) {
                        CoreApi.getInstance().connect(false, null, null);
                    }
                }
                break;
            }
            default:
                // Any new NavigationAction constant must get a case here, otherwise a back press
                // throws.
                throw new IllegalStateException("Unknown " + NavigationAction.class.getSimpleName() + " received! " + action);
        }
    }

    public void setCookies(String endpoint, @NonNull Set<VisitorCookie> cookies) {
        // The given set is combined with a device cookie through the helper; an empty result skips
        // both setting and flushing.
        final Set<VisitorCookie> newCookies = CookieUtils.addDeviceCookie(config.getCallbacks(), cookies);
        if (!newCookies.isEmpty()) {
            // The endpoint's scheme is checked once and applied to every header, so all cookies
            // for one endpoint use the same https setting.
            final boolean isHttps = CookieUtils.isHttps(endpoint);
            for (final VisitorCookie vc : newCookies) {
                final String cookie = CookieUtils.toSetCookieHeader(vc, isHttps);
                // Each cookie is set asynchronously and a failed set is logged with the endpoint.
                getCookieManager().setCookie(endpoint, cookie, (success) -> logCookieFailure(endpoint, cookie, success));
            }
            // Persists the new cookies so they are stored before the launch page request in
            // start().
            getCookieManager().flush();
        }
    }

    public void setFileDownloadAllowed(final boolean allowed) {
        fileDownloadEnabled = allowed;
    }

    /**
     * Starts the driver and loads the launch page.
     *
     * @param endpoint     The endpoint for which the cookies are set.
     * @param cookies      The cookies to set for the endpoint.
     * @param viewConsumer The consumer which gets the webview instance.
     * @param incognito    Whether the webview cache is cleared before the launch page is loaded.
     */
    public void start(String endpoint, Set<VisitorCookie> cookies, Consumer<WebView> viewConsumer, boolean incognito) {
        // Session cookies are cleared first so the cookies set further down belong to the new
        // session.
        clearSessionCookies();
        // The consumer gets the WebView before it is configured or loaded.
        viewConsumer.accept(webView);
        activity = lifecycle.getCurrentActivity();
        // From here onActivityReady is called for later activities, which lets the WebView follow
        // activity changes.
        lifecycle.addActivityListener(this);
        configureWebView();
        if (incognito) {
            webView.clearCache(true); // clear cache
        }
        setCookies(endpoint, cookies);
        // Loaded last, after settings, clients and cookies are in place, so the first request
        // already carries the cookies and passes through the URL filters.
        webView.loadUrl(launchUrl);
    }

    // Overridable; the constructor calls it, so an override runs before the subclass's own fields
    // are initialized.
    protected JsBridge createJsBridge() {
        return new JsBridge();
    }

    /**
     * Sets the session state (if it changed) and publishes the state change.
     *
     * @param state The new state
     */
    public void setState(final SessionState state) {
        // A call with the current state publishes nothing, so repeated INIT or ERROR reports
        // produce one event.
        if (state == this.state) {
            // no need update
        } else {
            final SessionState old = this.state;
            this.state = state;
            // The event carries both the old and the new state.
            final ApiStateChangeEvent event = new ApiStateChangeEvent(old, state);
            EventPublisher.sendEventWithLogging(application, event);
        }
    }

    public SessionState getState() {
        return state;
    }


    @Override
    public void onActivityReady(Activity activity) {
        // The activity is stored even when it is null and outside the lock; a null activity only
        // skips the move below.
        this.activity = activity;
        synchronized (this) {
            if (activity != null && webView != null && rootLayout == null) {
                // we are not attached to a layout, so the webview is moved to the new activity
                detachWebView();
                attachWebView();
            }
        }
    }

    private void handleBackNavigation() {
        // The first call on this driver goes back two entries; every later call goes back one,
        // since only the constructor sets the flag to true.
        webView.goBack();
        if (firstBackPending) {
            // the first back navigation skips one more history entry
            firstBackPending = false;
            webView.goBack();
        }
    }

    // Callback for the session cookie removal; the result is not used.
    private static void onCookiesRemoved(final Boolean value) {
        // nothing to do
    }

    private static void logCookieFailure(String endpoint, String cookie, Boolean value) {
        // Null and false results are both logged as failures.
        if (!Boolean.TRUE.equals(value)) {
            Logger.logError(LogTags.tag, "Could not set custom cookie!", " Url: ", endpoint);
        }
    }

    // Stops the upload service started by parseFileChooserResult, using the activity handed in by
    // the lifecycle monitor.
    private static void stopFileUploadService(@NonNull final Activity activity) {
        activity.stopService(new Intent(activity.getApplicationContext(), FileUploadService.class));
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Forwards the WebView's download details to the event logger, together with the cookies
        // the cookie manager holds for that URL.
        callbacks.recordEvent(url, userAgent, contentDisposition, mimetype, contentLength, getCookieManager().getCookie(url));
    }

    // Key listener bound in configureWebView; it receives keys while the WebView has focus.
    private boolean onKey(View view, int keyCode, KeyEvent event) {
        return handleBackKey(keyCode, event);
    }

    private void detachWebView() {
        if (webView == null) {
            // webview was destroyed before
            return;
        }
        // Only a ViewGroup parent is expected; the cast covers both the activity content view and
        // a host layout.
        View currentParent = webView;
        ViewParent parent = currentParent.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
    }

    private void attachWebView() {
        if (activity != null && webView != null) {
            // A width of 1 pixel and a height of 0 keeps the WebView in the activity's view tree
            // without taking visible space.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, 0);
            activity.getWindow().addContentView(webView, layoutParams);
            // A WebView in the window of an app that is not in the foreground is paused;
            // attachToLayout resumes it.
            if (!navigator.isForeground()) {
                // not in foreground, so the webview is paused
                webView.onPause();
            }
        }
    }

    private boolean handleBackKey(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled; the matching up event and all other keys go
        // to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // While the UI is closed the back press is left to the host activity.
        if (!CoreApi.getInstance().isUiOpen()) {
            // sdk does not react to any back events
            return false;
        }
        // webView.getUrl() may be null here, which Uri.parse does not accept, so the key is passed on.
        final String currentUrl = webView.getUrl();
        if (currentUrl == null) {
            return false;
        }
        // The navigator turns the current URL into an action and target, and navigate performs it.
        final Pair<NavigationAction, Uri> actionUri = navigator.resolveNavigation(Uri.parse(currentUrl));
        if (actionUri.first == NavigationAction.NAVIGATE_BACK) {
            webView.canGoBack();
        }
        // let sdk decide, whether to handle back press or not
        navigate(actionUri.first, actionUri.second);
        // The key counts as consumed once a navigation was resolved, even if navigate ends up
        // doing nothing because active is false.
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // With an activity the WebView goes into its window right away; otherwise it waits for
        // onActivityReady.
        if (activity != null) {
            attachWebView();
        }
        String originalUserAgent = webView.getSettings().getUserAgentString();
        String uaInfoString = " RalderelMobileSDK/7.0";
        // The suffix is appended to the current user agent, so the server can tell requests from
        // this SDK apart.
        webView.getSettings().setUserAgentString(originalUserAgent + uaInfoString);
        // Modules registered before start are attached to this WebView here.
        for (WebViewBridge receiver : modules.values()) {
            receiver.attach(webView);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages may open windows from script without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // remove zoom
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        // enable local storage
        webView.getSettings().setDomStorageEnabled(true);
        // Media may autoplay and the page may read content and file URIs, which the upload flow
        // returns as results.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // make sure we have cookies
        getCookieManager().setAcceptCookie(true);
        getCookieManager().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setMixedContentMode(0); // always allow mixed content
        if (0 != (application.getApplicationInfo().flags & 2)) { // debuggable app
            // remote web view debugging
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // File URLs may not access content from other origins.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // bind callback listeners
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new WebClient());
        webView.setDownloadListener(this::onDownloadStart);
        // make web page always transparent
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setOnKeyListener(this::onKey);
        // app initializing
        callbacks.onInit();
    }


    // Synchronized with the other view moves so attach, detach and destroy do not interleave.
    public synchronized void attachToLayout(RelativeLayout layout) {
        // Reference comparison: calling again with the same layout changes nothing and publishes
        // no event.
        if (rootLayout == layout) {
            // already attached
            return;
        }
        // The WebView is removed from the activity window or from a previous layout before being
        // added here.
        this.detachWebView();
        this.rootLayout = layout;
        // The layout must be non-null; the WebView fills it completely.
        this.rootLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Undoes the pause applied in attachWebView when the app was in the background, and focus
        // lets the back-key listener receive key events.
        webView.onResume();
        webView.requestFocus();
        // publish that the webview is now shown in a layout
        EventPublisher.sendEventWithLogging(application, new ScreenVisibilityEvent(true));
    }

    /**
     * Returns the {@link CookieManager} used for all cookie related operations.
     *
     * @return The cookie manager singleton instance from the android sdk
     */
    protected CookieManager getCookieManager() {
        // Every cookie operation in this class goes through this method, so a subclass can swap
        // the cookie manager.
        return CookieManager.getInstance();

    }


    // Moves the WebView from the host layout back into the activity window at its tiny size, then
    // announces that it is no longer shown.
    public synchronized void detachFromLayout() {
        if (rootLayout == null) {
            // do not change, since we are already detached
            return;
        }
        // Cleared before attachWebView so a later onActivityReady treats the WebView as unattached
        // and moves it along.
        rootLayout = null;
        detachWebView();
        attachWebView();
        EventPublisher.sendEventWithLogging(application, new ScreenVisibilityEvent(false));
    }

    /**
     * De-initialization of the driver. Removes all linked resources and de-initializes
     * all modules.
     */
    public synchronized void destroy() {
        // The listener is removed first so no activity change can reattach the WebView while it is
        // being destroyed.
        lifecycle.removeActivityListener(this);
        // The upload service is stopped once an activity is available.
        lifecycle.runWhenActivityReady(MobileDeviceDriver::stopFileUploadService);
        // do stop module receivers
        if (!modules.isEmpty()) {
            // Iterates over a copy so the loop is not affected if the modules map changes while
            // modules are detached; the map itself is not cleared.
            final Collection<WebViewBridge> receivers = new ArrayList<>(modules.values());
            for (WebViewBridge receiver : receivers) {
                // notify the bridge, that we are stopping. This way the modules are aware that the device called stop
                Logger.logWarning(LogTags.tag, "Removing module in driver#onDeInit. This should only happen if API is in error state!", " Module: ", receiver.getInterfaceName());
                receiver.detach();
            }
        }
        // The event logger is told about the stop before the WebView is removed.
        callbacks.onStop();
        // then remove web view
        if (webView != null) {
            // The view is detached from its parent before destroy, and the field is nulled
            // afterwards so pending script loads and later detach calls skip it.
            detachWebView();
            webView.destroy();
            webView = null;
        }
    }
}
