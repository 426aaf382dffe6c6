/*
 * Lets a web page run an OpenTok audio or video call inside its WebView. The page calls JsBridge
 * methods, each answered by resolving or rejecting its callbackId, and OpenTok listener callbacks
 * are passed back to the page as named events. SessionController owns the Session, the audio
 * route, the proximity wake lock and the remote streams seen so far. PublisherWrapper and
 * SubscriberWrapper each own one OpenTok object and its native view, which is laid over the page
 * as an absolutely positioned child of the WebView. initSession must run before any call that
 * checks the session, and initPublisher before any call that uses publisherWrapper.
 */
package app.call;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.opentok.android.AudioDeviceManager;
import com.opentok.android.BaseAudioDevice;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import app.support.JsonUtils;
import app.support.KeepScreenOnLock;
import app.support.Logger;
import app.support.ProductDocumentCallback;

import bridgemodel.Configuration;

import callevents.SessionStateEvent;

import bridgeerrors.BridgeError;
import bridgeerrors.InvalidArgumentException;

import app.event.EventPublisher;

import ice.IceConfigParser;

import webbridge.BridgeConfigurator;
import webbridge.WebViewBridge;

import webdriver.MobileDeviceDriver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ralderel.sdk.core.internal.ui.utils.PermissionResultDispatcher;

/**
 * JavaScript module exposed to WebViews to run audio and video calls.
 */
public class CallModule extends WebViewBridge implements BridgeConfigurator {

    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String TAG = "a";

    // region fields
    private Context context;
    /**
     * Set in onWebViewAttached, which is also where JsBridge is registered, so it is already set
     * when any page call arrives; every native view is added to and removed from it.
     */
    private WebView webView;
    /**
     * Null until initSession and again after resetSession or onDetach; rejectIfSessionMissing uses
     * this null check to refuse page calls.
     */
    private SessionController sessionController;
    /**
     * Created by initPublisher, which posts the release of any earlier wrapper before replacing
     * it; released and set to null in onDetach.
     */
    private PublisherWrapper publisherWrapper;
    /**
     * At most one remote stream is shown at a time: subscribeToStream replaces this wrapper, and
     * onStreamDropped clears it when its stream goes away.
     */
    private SubscriberWrapper subscriberWrapper;
    /**
     * Set true in onConnected and false in endActiveSession, so the screen lock is released and
     * the disconnect is reported only once per connection, however many paths reach
     * endActiveSession.
     */
    private boolean connected = false;
    /**
     * Default text for the denied-permission toast; applyLocalizedTexts replaces it and falls back
     * to this same text.
     */
    private String permissionDeniedMessage = "Permission denied. Cannot share content.";
    // endregion

    // region inner classes
    private class SubscriberWrapper implements SubscriberKit.SubscriberListener {
        /**
         * Built for the one stream passed to the constructor; its view is the native child placed
         * over the page.
         */
        final Subscriber subscriber;
        /**
         * True between the renderer pause in applyLayout and the delayed resume; read and written
         * only while holding this wrapper's lock.
         */
        private boolean rendererPaused = false;

        /**
         * Builds and configures the subscriber on the calling thread, but posts attachView to the
         * WebView, because Android views may only be changed on the UI thread and page calls do
         * not arrive there.
         */
        SubscriberWrapper(Stream stream) {
            subscriber = new Subscriber.Builder(context, stream).build();
            // Scales the remote video to fit inside the view rather than fill it.
            subscriber.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FIT");
            subscriber.setSubscriberListener(this);
            // The view is first added at 1x1; it only gets its real place and size when the page
            // calls adjustSubscriberContainerPosition.
            webView.post(() -> this.attachView(stream));
        }

        @Override
        public void onConnected(SubscriberKit subscriberKit) {
            // The stream id lets the page tell which subscriber the event belongs to.
            dispatchStringEvent("SubscriberConnectedEvent", subscriberKit.getStream().getStreamId());
        }

        @Override
        public void onDisconnected(SubscriberKit subscriberKit) {
            dispatchStringEvent("SubscriberDisconnectedEvent", subscriberKit.getStream().getStreamId());
        }

        @Override
        public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
            // The error is both logged and passed to the page with its message.
            Logger.logError(TAG, "Subscriber error.", " Error: ", opentokError.getMessage());
            dispatchStringEvent("SubscriberErrorEvent", opentokError.getMessage());
        }

        /**
         * Posts onto the subscriber view's own queue, so the layout change runs on the UI thread
         * after any attach that was posted earlier.
         */
        private void postLayout(float locationLeft, float locationTop, float width, float height) {
            subscriber.getView().post(() -> this.applyLayout(locationLeft, locationTop, width, height));
        }

        /**
         * Posted for the same reason as postLayout; onStreamHasVideoChanged can call this from an
         * OpenTok callback thread.
         */
        private void postVisibility(boolean hasVideo) {
            subscriber.getView().post(() -> this.applyVisibility(hasVideo));
        }

        /**
         * remove the view from the synced content web view and release the {@link Subscriber}
         *
         * @param destroyAfterRemoving should the subscriber be destroyed after removing
         */
        private void removeSubscriberView(boolean destroyAfterRemoving) {
            // Only acts while the view is still inside the WebView, so a second call does nothing,
            // and a subscriber whose view was never attached is neither unhooked nor destroyed.
            if (subscriber.getView().getParent() != null) {
                webView.removeView(subscriber.getView());
                // The listener is cleared first so that no further connect, disconnect or error
                // event reaches the page for a subscriber that is going away.
                subscriber.setSubscriberListener(null);
                if (destroyAfterRemoving) {
                    subscriber.destroy();
                }
            }
        }

        /**
         * For a TextureView the renderer is paused while the layout changes and resumed 50 ms
         * later. When two layouts arrive within 50 ms, the first one pauses, the second sees
         * rendererPaused already true and skips the pause, the first delayed resume restarts the
         * renderer, and the second finds the flag false and does nothing.
         */
        private void applyLayout(float locationLeft, float locationTop, float width, float height) {
            synchronized (this) {
                if (subscriber.getView() instanceof TextureView && !rendererPaused) {
                    rendererPaused = true;
                    subscriber.getRenderer().onPause();
                }

                // The cast holds because attachView added the view with
                // AbsoluteLayout.LayoutParams. Casting float to int truncates, so a left edge of
                // 120.7 px becomes 120.
                AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) subscriber.getView().getLayoutParams();
                params.x = (int) locationLeft;
                params.y = (int) locationTop;
                params.width = (int) width;
                params.height = (int) height;
                subscriber.getView().setLayoutParams(params);
            }

            if (subscriber.getView() instanceof TextureView) {
                // A Handler built without a Looper binds to the current thread's looper; this runs
                // from a view post, so the resume also runs on the UI thread.
                new Handler().postDelayed(this::resumeRenderer, 50);
            }
        }

        private void applyVisibility(boolean hasVideo) {
            // GONE rather than INVISIBLE, so a view with no video also takes no space in the
            // layout.
            subscriber.getView().setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        }

        private void attachView(Stream stream) {
            // A 1x1 placeholder at the top-left corner, in place until the page sends a real
            // position.
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(1, 1, 0, 0);
            webView.addView(subscriber.getView(), params);
            postVisibility(stream.hasVideo());
            // The publisher preview is brought back to the front so that a subscriber view added
            // later does not cover it.
            if (publisherWrapper != null) {
                publisherWrapper.publisher.getView().bringToFront();
                webView.invalidate();
            }
        }

        /**
         * Runs 50 ms after applyLayout and resumes the renderer only if it is still marked paused,
         * so an extra resume does nothing.
         */
        private void resumeRenderer() {
            synchronized (this) {
                if (rendererPaused) {
                    rendererPaused = false;
                    subscriber.getRenderer().onResume();
                }
            }
        }
    }

    /**
     * Holds the single OpenTok Session and receives both its session events and its stream
     * property events.
     */
    private class SessionController implements Session.SessionListener, Session.StreamPropertiesListener {
        private Session session;
        private Publisher publisher;
        /**
         * The audio route starts as SPEAKER, so the first changeAudioOutput call switches to
         * EARPIECE.
         */
        private AudioOutput audioOutput = AudioOutput.SPEAKER;
        /**
         * Held exactly while the route is Handset, so the screen turns off when the phone is held
         * to the ear; it is released on speaker and on disconnect.
         */
        private final PowerManager.WakeLock proximityWakeLock;
        /**
         * Filled by onStreamReceived and emptied by onStreamDropped and onDisconnected;
         * subscribeToStream looks streams up here by id and only reads the Stream half of each
         * pair.
         */
        private Map<String, Pair<Stream, Object>> streamsById = new HashMap<>();

        /**
         * iceJson and proxyUrl arrive as null when the page sent the text null; initSession makes
         * that conversion.
         */
        SessionController(String apiKey, String sessionId, String iceJson, String proxyUrl) {

            Session.Builder sessionBuilder = new Session.Builder(context, apiKey, sessionId)
                    .sessionOptions(new Session.SessionOptions() {});

            // When there is no ICE JSON, or the parser returns null, no custom ICE servers are set
            // and the session keeps the library's own.
            if (iceJson != null) {
                final IceConfigParser iceServers = IceConfigParser.parse(iceJson);
                if (iceServers != null) {
                    sessionBuilder.setCustomIceServers(iceServers.getIceServers(), iceServers.getIncludeServers());
                    sessionBuilder.setIceRouting(iceServers.getTransportPolicy());
                }
            }

            if (proxyUrl != null) {
                // OpenTok 2.15.3, the only version served, has no proxy support: the session connects directly
                Logger.logWarning(TAG, "Proxy not supported by this OpenTok version.", " Proxy: ", proxyUrl);
            }

            // Both listeners are set before anything calls connect, so no early session or stream
            // event is lost.
            session = sessionBuilder.build();
            session.setSessionListener(this);
            session.setStreamPropertiesListener(this);
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the screen off while something is near the
            // sensor, and ACQUIRE_CAUSES_WAKEUP turns it on when the lock is acquired.
            proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "RalderelCallApiModule:ProximityWakeLock");
        }

        /**
         * OpenTok has only two output modes here, so both EARPIECE and BLUETOOTH map to Handset.
         */
        private BaseAudioDevice.OutputMode toOutputMode(AudioOutput audioOutput) {

            switch (audioOutput) {
                case SPEAKER:
                    return BaseAudioDevice.OutputMode.SpeakerPhone;
                case EARPIECE:
                case BLUETOOTH:
                default:
                    return BaseAudioDevice.OutputMode.Handset;
            }
        }

        @SuppressLint("WakelockTimeout")
        private void setAudioOutput(AudioOutput audioOutput) {
            // Choosing the route already in use returns at once, so no mode change, lock change or
            // AudioOutputChangedEvent happens.
            if (this.audioOutput == audioOutput) {
                return;
            }
            this.audioOutput = audioOutput;

            BaseAudioDevice.OutputMode opentokOutputMode = toOutputMode(audioOutput);
            AudioDeviceManager.getAudioDevice().setOutputMode(opentokOutputMode);

            // Android wake locks are reference counted by default, so the isHeld checks keep
            // acquire and release paired. Going to EARPIECE acquires the lock once, going back to
            // SPEAKER releases it once, and going from EARPIECE to BLUETOOTH (both Handset) leaves
            // it untouched.
            if (opentokOutputMode == BaseAudioDevice.OutputMode.SpeakerPhone && proximityWakeLock.isHeld()) {
                proximityWakeLock.release();
            } else if (opentokOutputMode == BaseAudioDevice.OutputMode.Handset && !proximityWakeLock.isHeld()) {
                proximityWakeLock.acquire();
            }

            // Sends the new route's name to the page as AudioOutputChangedEvent.
            onAudioOutputChanged(audioOutput);
        }

        @Override
        public void onConnected(Session session) {
            // The flag is set before the SessionStateEvent is built, so that event carries true.
            connected = true;
            KeepScreenOnLock.getInstance().acquireLock();
            EventPublisher.sendEventWithLogging(context, new SessionStateEvent(connected));
            dispatchEvent("SessionConnectedEvent");
        }

        @Override
        public void onDisconnected(Session session) {
            // Remote streams of the closed session are dropped, so later subscribeToStream calls
            // for them are rejected.
            streamsById.clear();
            endActiveSession();
        }

        /**
         * Remote streams are kept by id, with their connection, until they are dropped.
         */
        @Override
        public void onStreamReceived(Session session, Stream stream) {
            // A repeated id overwrites the earlier entry.
            streamsById.put(stream.getStreamId(), Pair.create(stream, stream.getConnection()));
            dispatchStringEvent("StreamCreatedEvent", stream.getStreamId());
        }

        @Override
        public void onStreamDropped(Session session, Stream stream) {
            // When the dropped stream is the one being shown, the field is cleared at once and the
            // view removal and destroy are posted to the UI thread.
            streamsById.remove(stream.getStreamId());
            if (subscriberWrapper != null && subscriberWrapper.subscriber.getStream() != null
                    && stream.getStreamId().equals(subscriberWrapper.subscriber.getStream().getStreamId())) {
                // A local copy is captured so the posted task removes this wrapper even if
                // subscribeToStream has put a new one into the field by then.
                final SubscriberWrapper dropped = subscriberWrapper;
                subscriberWrapper = null;
                webView.post(() -> dropped.removeSubscriberView(true));
            }
            dispatchStringEvent("StreamDestroyedEvent", stream.getStreamId());
        }

        @Override
        public void onError(Session session, OpentokError opentokError) {
            Logger.logError(TAG, "Session error.", " Error: ", opentokError.getMessage());
            dispatchStringEvent("SessionErrorEvent", opentokError.getMessage());
        }

        @Override
        public void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio) {
            // One of two event names, chosen by the flag and paired with the stream id.
            dispatchStringEvent(hasAudio ? "StreamAudioEnabledEvent" : "StreamAudioDisabledEvent", stream.getStreamId());
        }

        /**
         * The subscribed stream's view is hidden while it sends no video.
         */
        @Override
        public void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo) {
            // Only the shown subscriber's view is hidden or shown, but the event goes to the page
            // for every stream.
            if (subscriberWrapper != null && subscriberWrapper.subscriber.getStream() != null
                    && stream.getStreamId().equals(subscriberWrapper.subscriber.getStream().getStreamId())) {
                subscriberWrapper.postVisibility(hasVideo);
            }
            dispatchStringEvent(hasVideo ? "StreamVideoEnabledEvent" : "StreamVideoDisabledEvent", stream.getStreamId());
        }

        @Override
        public void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height) {
            // the page places the views itself through adjustSubscriberContainerPosition
        }

        @Override
        public void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType streamVideoType) {
            // camera and screen streams are shown alike
        }

        /**
         * The page's callback is resolved right after this call; the page learns of the actual
         * connection or failure from SessionConnectedEvent or SessionErrorEvent.
         */
        void connect(String token) {
            session.connect(token);
        }

        /**
         * Sets the speaker mode on the device directly rather than through setAudioOutput, so no
         * AudioOutputChangedEvent is sent; every caller then drops this controller.
         */
        void disconnect() {
            // Switch back to the speaker before disconnecting
            AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode.SpeakerPhone);
            if (proximityWakeLock.isHeld()) {
                proximityWakeLock.release();
            }
            session.disconnect();
        }

        /**
         * Read by changeAudioOutput to choose the next route.
         */
        AudioOutput getAudioOutput() {
            return audioOutput;
        }

        /**
         * The publisher is kept so the controller knows what is being published; unpublish clears
         * it.
         */
        void publish(Publisher publisher) {
            this.publisher = publisher;
            session.publish(publisher);
        }

        /**
         * The wrapper's view is already posted for attaching when this runs; the session only
         * starts the media flow.
         */
        void subscribe(Subscriber subscriber) {
            session.subscribe(subscriber);
        }

        /**
         * The field is cleared before the session unpublishes.
         */
        void unpublish(Publisher publisher) {
            this.publisher = null;
            session.unpublish(publisher);
        }
    }

    /**
     * Owns the local camera and microphone publisher and its preview view inside the WebView.
     */
    private class PublisherWrapper implements PublisherKit.PublisherListener {
        private final Publisher publisher;
        /**
         * Same pause flag as in SubscriberWrapper, guarded by this wrapper's lock.
         */
        private boolean rendererPaused = false;

        /**
         * The resolution is mapped through VideoResolution.toCaptureResolution. Audio and video
         * flags are applied before the listener is registered, and the view is attached through a
         * post to the UI thread.
         */
        PublisherWrapper(String name, boolean publishAudio, boolean publishVideo, VideoResolution cameraResolution) {
            publisher = new Publisher.Builder(context)
                    .name(name)
                    .resolution(cameraResolution.toCaptureResolution())
                    .build();
            setAudioPublishing(publishAudio);
            setVideoPublishing(publishVideo);
            publisher.setPublisherListener(this);

            // Only a GLSurfaceView needs this; a TextureView follows normal view order and is
            // raised by bringToFront.
            if (publisher.getView() instanceof GLSurfaceView) {
                // Bring the publisher preview in front of the subscriber view.
                ((GLSurfaceView)publisher.getView()).setZOrderOnTop(true);
            }
            webView.post(this::attachView);
        }

        @Override
        public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
            // Each publisher event carries the id of the stream it concerns.
            dispatchStringEvent("PublisherStreamCreatedEvent", stream.getStreamId());
        }

        @Override
        public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
            dispatchStringEvent("PublisherStreamDestroyedEvent", stream.getStreamId());
        }

        @Override
        public void onError(PublisherKit publisherKit, OpentokError opentokError) {
            // Logged and passed to the page, as the other error events are.
            Logger.logError(TAG, "Publisher error.", " Error: ", opentokError.getMessage());
            dispatchStringEvent("PublisherErrorEvent", opentokError.getMessage());
        }

        /**
         * Same guard as removeSubscriberView: nothing happens unless the view is still attached,
         * so a release that was posted twice does nothing the second time.
         */
        void release(boolean destroy) {
            if (publisher.getView().getParent() != null) {
                webView.removeView(publisher.getView());
                publisher.setPublisherListener(null);
                if (destroy) {
                    publisher.destroy();
                }
            }
        }

        /**
         * Switches cameras only while video is being published; otherwise the call does nothing
         * and the page callback still resolves.
         */
        void cycleCameraIfVideo() {
            if (publisher.getPublishVideo()) {
                publisher.cycleCamera();
            }
        }

        void setAudioPublishing(boolean publishAudio) {
            // The audio flag is set before the stream is read.
            publisher.setPublishAudio(publishAudio);
            Stream stream = publisher.getStream();
            if (stream != null) {
                try {
                    stream.hasAudio();
                } catch (NullPointerException e) {
                    // a NullPointerException from the OpenTok stream is ignored
                }
            }
        }

        void setVideoPublishing(boolean publishVideo) {
            Stream stream = publisher.getStream();
            if (stream != null) {
                try {
                    stream.hasVideo();
                } catch (NullPointerException e) {
                    // a NullPointerException from the OpenTok stream is ignored
                }
            }
            // The video flag is set after the stream is read.
            publisher.setPublishVideo(publishVideo);
        }

        /**
         * Posted to the preview view's queue so it runs on the UI thread after the attach posted
         * by the constructor.
         */
        void postLayout(float locationLeft, float locationTop, float width, float height) {
            publisher.getView().post(() -> this.applyLayout(locationLeft, locationTop, width, height));
        }

        private void applyLayout(float locationLeft, float locationTop, float width, float height) {
            synchronized (this) {
                if (publisher.getView() instanceof TextureView && !rendererPaused) {
                    rendererPaused = true;
                    publisher.getRenderer().onPause();
                }

                AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) publisher.getView().getLayoutParams();
                params.x = (int) locationLeft;
                params.y = (int) locationTop;
                params.width = (int) width;
                params.height = (int) height;
                publisher.getView().setLayoutParams(params);
                // A zero size hides the preview, so the page can hide it by sending a width or
                // height of 0; a later non-zero size shows it again.
                publisher.getView().setVisibility(params.width == 0 || params.height == 0 ? View.GONE : View.VISIBLE);
            }

            if (publisher.getView() instanceof TextureView) {
                // Same 50 ms delayed resume as the subscriber; see SubscriberWrapper.applyLayout.
                new Handler().postDelayed(this::resumeRenderer, 50);
            }
        }

        /**
         * Android throws when a view that already has a parent is added again, so any earlier
         * attachment is removed first.
         */
        private void attachView() {
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(1, 1, 0, 0);

            if (publisher.getView().getParent() != null) {
                webView.removeView(publisher.getView());
            }
            webView.addView(publisher.getView(), params);
            // Raised above any subscriber view already present, then the WebView is invalidated so
            // the new order is drawn.
            publisher.getView().bringToFront();
            webView.invalidate();
        }

        private void resumeRenderer() {
            synchronized (this) {
                if (rendererPaused) {
                    rendererPaused = false;
                    publisher.getRenderer().onResume();
                }
            }
        }
    }

    /**
     * Methods the page can call. Android runs JavascriptInterface methods on a WebView background
     * thread, not the UI thread, which is why every view change below is posted. Each call answers
     * by resolving or rejecting its callbackId.
     */
    private class JsBridge {

        /**
         * Returns true after rejecting, so callers can just return; only sessionController is
         * checked.
         */
        private boolean rejectIfSessionMissing(String callbackId) {
            if (sessionController == null) {
                rejectCallback(callbackId, new CreditCardsCallback());
                return true;
            }
            return false;
        }

        /**
         * The arrays from the dispatcher are ignored; both permissions are checked again, so the
         * result shows the current grant state even when only one of them was asked for.
         */
        private void onPermissionResult(String callbackId, int requestCode, String[] grantedPermissions, int[] grantResult) {
            boolean hasAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean hasCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            if (hasAudio && hasCamera) {
                resolveCallback(callbackId);
            } else {
                rejectCallback(callbackId, new BridgeError("Audio and Video permission not granted"));
                // The toast text comes from applyLocalizedTexts, or the default if none was given.
                Toast.makeText(context, permissionDeniedMessage, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Used both to end a call and before a new one. endActiveSession does nothing unless
         * connected was still true, so a later onDisconnected will not notify the page a second
         * time.
         */
        private void resetSession() {
            if (sessionController != null) {
                sessionController.disconnect();
                sessionController = null;
            }
            endActiveSession();
        }

        @JavascriptInterface
        public void adjustPublisherContainerPosition(String callbackId, float locationLeftDp, float locationTopDp, float widthDp, float heightDp) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Page sizes arrive in dp and are converted to pixels, because the view layout params
            // are in pixels.
            float locationLeftPx = ProductDocumentCallback.dpToPx(locationLeftDp, context);
            float locationTopPx = ProductDocumentCallback.dpToPx(locationTopDp, context);
            float widthPx = ProductDocumentCallback.dpToPx(widthDp, context);
            float heightPx = ProductDocumentCallback.dpToPx(heightDp, context);

            publisherWrapper.postLayout(locationLeftPx, locationTopPx, widthPx, heightPx);
            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void adjustSubscriberContainerPosition(String callbackId, float locationLeftDp, float locationTopDp, float widthDp, float heightDp) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            float locationLeftPx = ProductDocumentCallback.dpToPx(locationLeftDp, context);
            float locationTopPx = ProductDocumentCallback.dpToPx(locationTopDp, context);
            float widthPx = ProductDocumentCallback.dpToPx(widthDp, context);
            float heightPx = ProductDocumentCallback.dpToPx(heightDp, context);

            // Checked after the session check, so a session with no subscriber yet gets a separate
            // rejection.
            if (subscriberWrapper == null) {
                rejectCallback(callbackId, new BridgeError("No subscriber to position"));
                return;
            }
            subscriberWrapper.postLayout(locationLeftPx, locationTopPx, widthPx, heightPx);
            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void changeAudioOutput(String callbackId) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Toggles between two routes: SPEAKER becomes EARPIECE, while EARPIECE and BLUETOOTH
            // both become SPEAKER. BLUETOOTH is never chosen here.
            AudioOutput currentAudioOutput = sessionController.getAudioOutput();
            AudioOutput desiredAudioOutput;
            switch (currentAudioOutput) {
                case EARPIECE:
                case BLUETOOTH:
                    desiredAudioOutput = AudioOutput.SPEAKER;
                    break;
                case SPEAKER:
                    desiredAudioOutput = AudioOutput.EARPIECE;
                    break;
                default:
                    desiredAudioOutput = AudioOutput.SPEAKER;
                    break;
            }
            // When the chosen route equals the current one, setAudioOutput does nothing, but the
            // page is still resolved with that route.
            sessionController.setAudioOutput(desiredAudioOutput);

            // Resolves with the enum name, such as EARPIECE.
            resolveWithString(callbackId, desiredAudioOutput.name());
        }

        @JavascriptInterface
        public void connectToSession(String callbackId, String sessionToken) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // The callback resolves once connect has been asked for, not once the session is
            // connected.
            sessionController.connect(sessionToken);

            resolveCallback(callbackId);
        }

        /**
         * This method disconnects from the current session and resets the session state.
         *
         * @param callbackId used for {@link webbridge.WebViewBridge#resolveCallback(String)}
         */
        @JavascriptInterface
        public void disconnectFromSession(String callbackId) {
            // Always resolves, even with no session, because resetSession accepts a null
            // controller.
            resetSession();
            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void subscribeToStream(String callbackId, String ralderelStreamId) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Only ids already reported in a StreamCreatedEvent and not since dropped are found;
            // any other id is rejected as an invalid streamId argument.
            Pair<Stream, Object> streamAndOtOutputStream = sessionController.streamsById.get(ralderelStreamId);

            if (streamAndOtOutputStream == null) {
                rejectCallback(callbackId, new InvalidArgumentException(getInterfaceName(), "subscribeToStream", "streamId", ralderelStreamId));
                return;
            }

            // The previous subscriber's view is removed and destroyed on the UI thread; the field
            // is replaced at once so later calls see the new wrapper.
            if (subscriberWrapper != null) {
                final SubscriberWrapper previous = subscriberWrapper;
                webView.post(() -> previous.removeSubscriberView(true));
            }

            subscriberWrapper = new SubscriberWrapper(streamAndOtOutputStream.first);
            // The new wrapper already posted its view attach in its constructor; subscribe starts
            // the media.
            sessionController.subscribe(subscriberWrapper.subscriber);

            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void getSubscriberSnapshots(String callbackId) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Draws the shown subscriber view into a bitmap of its current size and returns it as
            // one Base64 PNG inside a single-element array.
            View view = subscriberWrapper.subscriber.getView();

            // Bitmap.createBitmap throws when width or height is 0, which is the case for a view
            // that has not been laid out.
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // PNG is lossless, so Android ignores the quality value of 100.
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);

            byte[] imageData = stream.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text.
            String encodedImage = Base64.encodeToString(imageData, Base64.DEFAULT);
            SubscriberSnapshot snapshotContainer
                    = new SubscriberSnapshot(encodedImage, "image/png", subscriberWrapper.subscriber.getStream().getStreamId());

            JSONArray returnArray = new JSONArray();

            returnArray.put(snapshotContainer.toJson());

            resolveWithArray(callbackId, returnArray);
        }

        @JavascriptInterface
        public void cycleVideo(String callbackId) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            publisherWrapper.cycleCameraIfVideo();

            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void initPublisher(String callbackId, String name, boolean publishAudio, boolean publishVideo, String cameraResolutionAsString) {
            // The page sends the resolution as an enum name. valueOf is case sensitive, so both an
            // unknown name and a lower-case one such as medium fall back to MEDIUM.
            VideoResolution cameraResolution;

            try {
                cameraResolution = VideoResolution.valueOf(cameraResolutionAsString);
            } catch (IllegalArgumentException e) {
                Logger.logWarning(TAG, "Error while parsing camera resolution.", " Got: ", cameraResolutionAsString, "; Using now: ", VideoResolution.MEDIUM);
                cameraResolution = VideoResolution.MEDIUM;
            }
            // Release any previous publisher before creating a new one.
            if (publisherWrapper != null) {
                // The old wrapper is captured so the posted release removes and destroys that one,
                // not the new one assigned just below.
                final PublisherWrapper previous = publisherWrapper;
                webView.post(() -> previous.release(true));
            }
            publisherWrapper = new PublisherWrapper(name, publishAudio, publishVideo, cameraResolution);
            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void initSession(String callbackId, String apiKey, String sessionId, String iceJson, String proxyUrl) {
            // Any current session is disconnected and its end reported before a new controller
            // replaces it.
            resetSession();

            // The page passes the text null, in any letter case, for a missing ICE config or
            // proxy; it becomes a real null here.
            sessionController = new SessionController(apiKey,
                    sessionId,
                    iceJson.equalsIgnoreCase("null") ? null : iceJson,
                    proxyUrl.equalsIgnoreCase("null") ? null : proxyUrl);

            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void publishAudio(String callbackId, boolean publishAudio) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Changes what the publisher sends whether or not it is published yet.
            publisherWrapper.setAudioPublishing(publishAudio);
            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void publishLocalStreamToSession(String callbackId) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Publishes the current wrapper's publisher; after a later initPublisher, the new
            // publisher has to be published again.
            sessionController.publish(publisherWrapper.publisher);

            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void publishVideo(String callbackId, boolean publishVideo) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            publisherWrapper.setVideoPublishing(publishVideo);
            resolveCallback(callbackId);
        }

        @JavascriptInterface
        public void requestPublishingPermissions(String callbackId) {
            // Resolves at once when both permissions are already granted; otherwise it asks only
            // for the missing ones.
            boolean hasAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean hasCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (hasAudio && hasCamera) {
                resolveCallback(callbackId);
            } else {
                // Holds one or two permissions, depending on which checks failed.
                List<String> permissions = new ArrayList<>();
                if (!hasAudio) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }
                if (!hasCamera) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                // 1042 is the request code of the call permission request
                PermissionResultDispatcher.getInstance().requestPermissions(permissions.toArray(new String[0]), 1042, (requestCode, grantedPermissions, grantResult) -> onPermissionResult(callbackId, requestCode, grantedPermissions, grantResult));
            }
        }

        @JavascriptInterface
        public void unpublishLocalStreamFromSession(String callbackId) {
            if (rejectIfSessionMissing(callbackId)) {
                return;
            }

            // Unpublishes the current wrapper's publisher; the wrapper and its preview view stay
            // in place.
            sessionController.unpublish(publisherWrapper.publisher);

            resolveCallback(callbackId);
        }
    }

    // endregion

    public CallModule(MobileDeviceDriver mobileDeviceDriver, Context context) {
        // Only the Context is kept here; the WebView comes later through onWebViewAttached.
        super(mobileDeviceDriver);
        this.context = context;
    }

    // region callbacks
    /**
     * Ends the active session. Returns at once if not {@link #connected}.
     * <ol>
     * <li>{@link #connected} is set to <code>false</code></li>
     * <li>{@link KeepScreenOnLock#releaseLock()}</li>
     * <li>{@link #notifySessionDisconnected()}</li>
     * </ol>
     */
    private void endActiveSession() {
        // The flag makes this safe to call from resetSession, onDetach and onDisconnected in any
        // order: only the first call after a connection releases the lock and notifies.
        if (!connected) {
            return;
        }
        connected = false;
        KeepScreenOnLock.getInstance().releaseLock();
        notifySessionDisconnected();
    }
    // endregion

    @Override
    public Configuration.Builder configure(Configuration.Builder config) {
        // Returns the builder unchanged, so this module adds no configuration.
        return config;
    }

    @Override
    public void onInitialized(Configuration brContext) {
        // do nothing
    }

    @Override
    protected void onWebViewAttached(WebView webView) {
        // The bridge is registered under the name returned by getInterfaceName, which is how the
        // page reaches JsBridge.
        this.webView = webView;
        webView.addJavascriptInterface(new JsBridge(), getInterfaceName());
    }

    @Override
    protected void onDetach() {
        // On detach the session is disconnected, then the publisher view is removed and destroyed
        // directly (not posted), and finally the session end is reported if one was active.
        if (sessionController != null) {
            sessionController.disconnect();
            sessionController = null;
        }
        if (publisherWrapper != null) {
            publisherWrapper.release(true);
            publisherWrapper = null;
        }
        endActiveSession();
    }

    @Override
    public void applyLocalizedTexts(JSONObject localizedTexts) {
        // A missing or null entry falls back to the built-in English text.
        permissionDeniedMessage = JsonUtils.getStringOrNull(localizedTexts, "deviceMediaPermissionDenied");
        if (permissionDeniedMessage == null) {
            permissionDeniedMessage = "Permission denied. Cannot share content.";
        }
    }

    /**
     * Called by setAudioOutput only after the route has really changed.
     */
    public void onAudioOutputChanged(AudioOutput output) {
        dispatchStringEvent("AudioOutputChangedEvent", output.name());
    }

    @Override
    public <T> void handleMessage(String ralderelAction, T message) {
        // do nothing
    }

    @Override
    public String[] getJsMethodNames() {
        // The single JavaScript method name this module declares.
        return new String[]{"Call"};
    }

    @Override
    public String getInterfaceName() {
        // Used both as the JavaScript interface name and as the module name in
        // InvalidArgumentException.
        return "RalderelCallModule";
    }

    // methods to be used on public
    public void notifySessionDisconnected() {
        // Called from endActiveSession after connected has been set false, so the
        // SessionStateEvent reports a disconnected session.
        EventPublisher.sendEventWithLogging(context, new SessionStateEvent(connected));
        dispatchEvent("SessionDisconnectedEvent");
    }

}
