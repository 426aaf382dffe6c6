/*
 * Connects a web view's JavaScript to a Capturer. JavaScript calls on the inner JsBridge start,
 * pause, resume and stop capturing, and each capture request is answered with a JSON array of
 * tiles through its callback id. Marker messages that arrive through handleMessage are parsed with
 * the capturer's scale and shown on a marker overlay. The constructor builds a ScreenCapturer when
 * none is given and applies the overlay styles and layers. It also attaches a touch interceptor
 * that reports to onTouch, and registers a local broadcast receiver that publishes a cobrowsing
 * status whenever layer visibility changes. The capturing flag pairs the keep-screen-on lock
 * acquire with a release in stopCapturing or onDetach.
 */
package com.ralderel.sdk.module.cobrowsing.internal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.support.JsonUtils;
import app.support.KeepScreenOnLock;
import app.support.Logger;
import support.Size;

import com.ralderel.sdk.core.CoreApi;

import overlaylayer.OverlayLayer;

import bridgeerrors.InvalidArgumentException;
import bridgeerrors.UnknownMethodException;

import app.event.EventPublisher;

import status.CobrowsingStatus;

import webbridge.BridgeConfigurator;
import webbridge.WebViewBridge;

import webdriver.MobileDeviceDriver;

import marker.MarkerEvent;

import model.Anchor;
import model.CaptureTile;
import bridgemodel.Configuration;
import telemetry.TouchEvent;

import capture.CaptureState;
import capture.Capturer;

import java.util.Date;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import layers.Layer;
import layers.LayerState;
import layers.LayerType;

/**
 * This module implements the capturing part for the cobrowsing feature.
 * <p>
 * It delegates commands to the internal (Screen) {@link Capturer}.
 * <p>
 * Communication is established by using the js interface {@code RalderelCapturingModule}.
 */
public class CapturingModule extends WebViewBridge implements CobrowsingCapturable, BridgeConfigurator {

  private static final String LOG_TAG = "a";
  private static final String PERF_TAG = CapturingModule.class.getSimpleName() + "#Performance";
  private final TouchInterceptor touchTracker;
  private final MarkerOverlay markerTracker;
  private final Capturer capturer;
  private final LayerReceiver layerReceiver;
  /**
   * True while this module holds the keep-screen-on lock. beginCapture acquires the lock only on
   * the false-to-true change, and onDetach releases it only when this flag is set.
   */
  private boolean capturing = false;
  private JsBridge jsBridge;

  /**
   * Set in milliseconds, and only when tracing is enabled. captureScreen measures against it and
   * resets it after each batch of tiles is resolved.
   */
  private long startTime;

  public CapturingModule(MobileDeviceDriver driver, Context context, Set<Integer> overlayStyles, Set<OverlayLayer> overlayLayers, Capturer capturer) {
    super(driver);
    // Every later call goes through this field, so a given capturer fully replaces the
    // ScreenCapturer default. Both sets are iterated, so they must not be null.
    this.capturer = capturer == null ? new ScreenCapturer(context) : capturer;
    for (Integer style : overlayStyles) {
      this.capturer.setOverlayStyle(style);
    }
    for (OverlayLayer layer : overlayLayers) {
      this.capturer.addOverlayLayer(layer);
    }
    this.markerTracker = new MarkerOverlay();
    // The interceptor needs the capturer's overlay, so the capturer must be set before this line.
    // This module is the listener, so touches arrive in onTouch.
    this.touchTracker = new TouchInterceptor(this, this.capturer.getOverlay());
    this.touchTracker.attach();
    // Registration happens here at construction; the matching unregister is in onDetach.
    this.layerReceiver = new LayerReceiver(context);
    recordStartTime();
  }

  private void recordStartTime() {
    if (CoreApi.traceEnabled) {
      startTime = new Date().getTime();
    }
  }


  /**
   * Parses the given marker event and shows the resulting marker.
   */
  public void handleMarkerEvent(JSONObject markerEvent) {
    try {
      // The capturer's current scale is passed to the parser. A malformed event is logged and
      // dropped instead of being thrown back to the bridge.
      MarkerEvent parsedEvent = MarkerEvent.parse(markerEvent, capturer.getScale());
      markerTracker.showMarker(parsedEvent);
    } catch (JSONException e) {
      Logger.logErrorWithThrowable(LOG_TAG, "Failed to parse marker event! Ignoring it", e);
    }
  }

  @Override
  public float getScale() {
    return capturer.getScale();
  }

  @Override
  public Configuration.Builder configure(Configuration.Builder builder) {
    // With a ScreenCapturer, getTargetSize falls back to the screen size when no limit has been
    // set, so this can run before capturing starts.
    Size targetSize = capturer.getTargetSize();
    float lowScale = capturer.getLowResScale();
    float highScale = capturer.getHighResScale();

    Anchor levelAnchor = Anchor.of(capturer.getOverlayLevel());
    Anchor offsetAnchor = Anchor.of(capturer.getOverlayOffset());

    return builder
        .setSize(new Configuration.Dimensions(targetSize.getWidth(), targetSize.getHeight()))
        .setScale(new Configuration.Scale(lowScale, highScale))
        .setMaxFps(capturer.getMaxFps())
        .setTilingEnabled(capturer.isTilingEnabled())
        .setTileSize(capturer.getTileSize())
        .setLevelAnchor(levelAnchor)
        .setOffsetAnchor(offsetAnchor);
  }

  @Override
  public void onTouch(TouchEvent touchEvent) {
    // Touches reach JavaScript only while the capturer is RUNNING. Paused or stopped capture drops
    // them.
    if (capturer.getState() == CaptureState.RUNNING) {
      dispatchObjectEvent("touchEvent", touchEvent.toJson());
    }
  }

  @Override
  public void onInitialized(Configuration config) {
    // Each setting is applied only when present: an unset size or scale, a maxFps of zero or less,
    // or a tileSize of zero or less leaves the capturer unchanged. tilingEnabled is applied
    // unconditionally, and the offset needs both x and y to be set.
    if (config.size.isSet()) {
      capturer.limitTargetSize(new Size(config.size.width, config.size.height));
    }
    if (config.scale.isSet()) {
      capturer.setResolutionScales(config.scale.low, config.scale.high);
    }
    if (config.maxFps > 0) {
      capturer.setMaxFps(config.maxFps);
    }

    capturer.setTilingEnabled(config.tilingEnabled);

    if (config.tileSize > 0) {
      capturer.setTileSize(config.tileSize);
    }

    if (config.offsetX.isSet() && config.offsetY.isSet()) {
      capturer.setOverlayOffset(config.offsetX.getValue(), config.offsetY.getValue());
    }
  }

  @Override
  public void applyLocalizedTexts(JSONObject localizedText) {
    capturer.setOverlayText(JsonUtils.getStringOrNull(localizedText, "deviceCobrowsingOverlayText"));
  }

  @Override
  protected void onWebViewAttached(WebView webview) {
    // The bridge instance is kept in jsBridge and exposed under getInterfaceName, so scripts can
    // call its @JavascriptInterface methods.
    webview.addJavascriptInterface(jsBridge = new JsBridge(), getInterfaceName());
  }

  @Override
  public String[] getJsMethodNames() {
    return new String[]{"Capturing"};
  }

  @Override
  public String getInterfaceName() {
    return "RalderelCapturingModule";
  }

  @Override
  public <T> void handleMessage(String messageType, T args) throws InvalidArgumentException, UnknownMethodException {
    // Only the marker message type is handled, and its argument must be a JSONObject or
    // InvalidArgumentException is thrown. Any other type raises UnknownMethodException.
    switch (messageType) {
      // TODO don't use strings as identifiers!
      case "MarkerEvent":
        if (!(args instanceof JSONObject)) {
          throw new InvalidArgumentException("RalderelCapturingModule", messageType, args);
        }
        JSONObject jsonArgs = (JSONObject) args;
        this.handleMarkerEvent(jsonArgs);
        break;
      default:
        throw new UnknownMethodException("RalderelCapturingModule", messageType);
    }
  }

  @Override
  protected void onDetach() {
    // Capturing stops first. The screen lock is released only if this module acquired it, and then
    // both trackers detach and the layer receiver unregisters.
    capturer.stop();
    if (capturing) {
      capturing = false;
      KeepScreenOnLock.getInstance().releaseLock();
    }
    markerTracker.detach();
    touchTracker.detach();
    layerReceiver.unregister();
  }

  @Override
  public void onViewAttached(WebView view) {
    // The capturer attaches the view to its overlay.
    capturer.attachView(view);
  }


  private class JsBridge {
    private String callbackId;


    @JavascriptInterface
    @SuppressLint("StaticFieldLeak")
    public void captureScreen(String callbackId) {
      this.callbackId = callbackId;
      // The lock is taken once per session. start has no effect unless the capturer is STOPPED, so
      // repeated captureScreen calls just ask for the next batch of tiles.
      beginCapture();
      logTransmitTime();
      capturer.start();
      // getTiles blocks until tiles are ready, so it runs on the thread pool. Successive calls on
      // one screen get the low-resolution tiles first, then the high-resolution ones, and then
      // wait for the screen to change.
      new AsyncTask<String, Void, Void>() {
        @Override
        protected Void doInBackground(String... strings) {
          CaptureTile[] tiles = capturer.getTiles();
          JSONArray tilesJson = new JSONArray();
          for (CaptureTile tile : tiles) {
            tilesJson.put(tile.toJson());
          }

          String message = " CAPTURING SCREEN AFTER " + (System.currentTimeMillis() - startTime);
          logTileSize(tilesJson);
          recordStartTime();

          // The callback id used here is the method parameter captured by the task, not the field.
          // The array is empty when the capturer is stopped or the wait was interrupted.
          resolveWithArray(callbackId, tilesJson);
          return null;
        }
      }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, callbackId);
    }


    private void logTransmitTime() {
      if (CoreApi.traceEnabled) {
        long timeDiff = new Date().getTime() - startTime;
        String diffTxt = String.format("Transmitted data in %sms", timeDiff);
      }
    }

    private void logTileSize(JSONArray json) {
      if (CoreApi.traceEnabled) {
        String sizeTxt = String.format("Tiles size: %sBytes", json.toString().length());
      }
    }


    /**
     * Repeated captureScreen calls pass through this guard, so the lock is acquired only once per
     * session.
     */
    private void beginCapture() {
      if (capturing) {
        return;
      }
      capturing = true;
      KeepScreenOnLock.getInstance().acquireLock();
    }

    private void endCapture() {
      // Clearing the flag stops onDetach from releasing the lock again.
      capturing = false;
      KeepScreenOnLock.getInstance().releaseLock();
    }

    @JavascriptInterface
    public void continueCapturing(String callbackId) {
      // resume acts only from PAUSED, but the callback is resolved whether or not the state
      // changed.
      capturer.resume();
      resolveCallback(callbackId);
    }

    @JavascriptInterface
    public void pauseCapturing(String callbackId) {
      capturer.pause();
      resolveCallback(callbackId);
    }

    @JavascriptInterface
    public void stopCapturing(String callbackId) {
      // Stopping before releasing the lock means no further capture is scheduled once the lock is
      // gone. The callback is resolved last.
      capturer.stop();
      endCapture();
      resolveCallback(callbackId);
    }
  }

  /**
   * Use a specialized {@code BroadCastReceiver} to monitor layer changes.
   */
  private static class LayerReceiver extends BroadcastReceiver {
    private final Context context;
    /**
     * The last published visibility. It starts false, so no status is sent until a matching layer
     * first appears.
     */
    private boolean layersVisible = false;

    private LayerReceiver(Context context) {
      this.context = context;
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.ralderel.internal.event.RalderelLayersChanged");
      LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
      localBroadcastManager.registerReceiver(this, filter);
    }

    private void updateLayers(Layer[] infos) {
      // Visible means at least one layer is of the mobile cobrowsing type, displayed and ACTIVE.
      // For example, one displayed but inactive layer plus one displayed active cobrowsing layer
      // gives true. Only a change is published, so two visible broadcasts in a row send one event.
      boolean visible = false;
      for (Layer info : infos) {
        if (info.type == LayerType.MOBILE_COBROWSING && info.displayed && info.state == LayerState.ACTIVE) {
          visible = true;
          break;
        }
      }
      if (layersVisible == visible) {
        return;
      }
      layersVisible = visible;
      EventPublisher.sendEventWithLogging(context, new CobrowsingStatus(visible));
    }

    public void unregister() {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction() == null) {
        return;
      }
      if ("com.ralderel.internal.event.RalderelLayersChanged".equals(intent.getAction())) {
        // If a broadcast of this action lacks the layerInfos extra, requireNonNull throws inside
        // onReceive.
        Layer[] infos = (Layer[]) intent.getParcelableArrayExtra("layerInfos");
        updateLayers(Objects.requireNonNull(infos));
      } else {
        // The filter registers only the layers-changed action, so anything else reaching this
        // branch is logged.
        Logger.logError(LOG_TAG, "Received unexpected event! " + intent.getAction());
      }
    }
  }
}
