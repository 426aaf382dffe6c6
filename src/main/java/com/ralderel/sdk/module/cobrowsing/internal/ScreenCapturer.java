/*
 * Captures the current activity's root view in a self-rescheduling loop and serves each screen as
 * JPEG tiles to blocking readers. start registers for api-state broadcasts and schedules a capture
 * on the UI thread. Each frame gets the overlay drawn and is scaled by getScale; a background task
 * then hashes it, updates the TileCache, throttles to maxFps and schedules the next capture, until
 * the state is PAUSED or STOPPED. getTiles waits on the cache: for each new screen it hands out
 * the low-resolution tiles, then high-resolution tiles built from the next identical frame, then
 * waits for a change. State is guarded by this object's monitor, and cache fields by the cache's
 * monitor.
 */
package com.ralderel.sdk.module.cobrowsing.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.support.ActivityMonitor;
import app.support.Logger;
import app.support.ProductDocumentCallback;
import support.Size;

import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.R;

import overlaylayer.OverlayLayer;
import overlay.Overlay;

import model.CaptureTile;
import telemetry.SessionState;

import capture.Capturer;
import capture.CaptureState;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is the main class for the screen capturing functionality. It provides an API to control and
 * access the capturing. Data are provided by downsampling the image and splitting it
 * up in several tiles. The images are provided in two versions, high-resolution and low-resolution images.
 * Low-resolution images are provided first and then followed by a high-resolution capture of the same screen.
 * <p>
 * It is possible to change behavior of the screen capturer on the fly e.g. changing tilesize or resolution
 * scales.
 */
public class ScreenCapturer extends BroadcastReceiver implements Capturer {

  private static final String LOG_TAG = ScreenCapturer.class.getSimpleName();
  private static final String PERF_TAG = LOG_TAG + "#Performance";
  private final Context context;
  /**
   * Shared by capture tasks and getTiles callers, and read or written only under
   * synchronized(cache). notifyAll on it wakes waiters when tiles arrive or the cache is reset.
   */
  private final TileCache cache;
  private final ActivityMonitor activityTracker;
  /**
   * Both resolution scales reach createTile as its quality argument and become JPEG quality
   * percent. The default 0.8 gives 80, and 0.0 gives 0; setResolutionScales keeps both within 0 to
   * 1 with high no lower than low.
   */
  private float lowResScale = 0.0f;
  private float highResScale = 0.8f;
  /**
   * setMaxFps keeps this at 0.1 or above.
   */
  private double maxFps = 5;
  private long lastFrameTime;
  private boolean tilingEnabled = true;
  /**
   * Edge length in pixels of tiles cut from the scaled bitmap; setTileSize keeps it at 10 or more.
   */
  private int tileSize = 128;
  /**
   * The frame the scaled image must fit. It is set by limitTargetSize, or copied from sourceSize
   * on start when unset.
   */
  private Size targetSize;
  private Size sourceSize;
  private CaptureState state = CaptureState.STOPPED;
  private Overlay overlay;

  protected ScreenCapturer(Context context) {
    this.context = context;
    this.cache = new TileCache();
    this.lastFrameTime = new Date().getTime();
    this.activityTracker = ActivityMonitor.getInstance();
    initOverlay();
  }

  /**
   * BigInteger with signum 1 keeps the digest non-negative. toString(16) drops leading zeros, so
   * the hex string can be shorter than 32 characters; it is only compared for equality.
   */
  private static String md5Hex(byte[] data) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(data);
      BigInteger number = new BigInteger(1, md.digest());
      return number.toString(16);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("Could not retrieve MD5 algorithm, which should always be present", e);
    }
  }

  /**
   * Prevents capturing new screenshots faster than the configured maximum FPS by sleeping
   * for the remaining time of the current frame.
   */
  private void throttleFrameRate() {
    // Example: with maxFps 5 the frame budget is 200 ms. If 50 ms have passed, fps is 20, which
    // exceeds 5, so the thread sleeps 150 ms. A zero interval gives an infinite fps and a full 200
    // ms sleep.
    long currentFrameTime = new Date().getTime();
    long timeElapsed = currentFrameTime - lastFrameTime;
    lastFrameTime = currentFrameTime;
    double fps = 1000.0 / timeElapsed;
    debugLog("FPS: " + fps + "; TimeElapsed: " + timeElapsed + "; MaxFPS: " + maxFps);
    if (fps > maxFps) {
      long timeToSleep = (long) (1000.0 / maxFps - timeElapsed);
      debugLog("Sleeping because capturing is too fast. TimeToSleep: " + timeToSleep + "ms;");
      try {
        Thread.sleep(timeToSleep);
      } catch (InterruptedException e) {
        // The interrupt flag is restored so the thread's owner can still see it.
        Thread.currentThread().interrupt();
        Logger.logWarningWithThrowable(LOG_TAG, "Sleeping has been interrupted", e);
      }
      // lastFrameTime is set to the wake-up time so the next interval excludes the sleep.
      lastFrameTime = new Date().getTime();
    }
  }

  private void clearCache() {
    synchronized (cache) {
      // Resetting and then waking waiters makes blocked getTiles calls re-check the state; once
      // the state is STOPPED they return an empty array.
      cache.reset();
      cache.notifyAll();
    }
  }

  private CaptureTile createTile(Bitmap bitmap, float quality, String id, int offsetX, int offsetY, int width, int height) {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // The cast truncates. For example, a quality of 0.8 gives 80.
    int percent = (int) (quality * 100);
    bitmap.compress(Bitmap.CompressFormat.JPEG, percent, outputStream);
    byte[] data = outputStream.toByteArray();
    String b64data = Base64.encodeToString(data, Base64.NO_WRAP);
    String checksum = md5Hex(data);
    return new CaptureTile(id, b64data, offsetX, offsetY, width, height, checksum, 0);
  }

  private void initOverlay() {
    try {
      Bitmap markerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.private_selected);
      this.overlay = new Overlay(markerBitmap)
          .setFillStyle(Paint.Style.FILL)
          .setStrokeStyle(Paint.Style.STROKE)
          .setTextAlign(Paint.Align.CENTER)
          .setTypeface(Typeface.DEFAULT)
          .setTextSize(50);
    } catch (RuntimeException e) {
      // Android resources are not available when running tests outside the app.
      Logger.logWarningWithThrowable(LOG_TAG,
          "UI related stuff is not available during testing. " +
              "If you experience this log output NOT while executing tests, " +
              "there went something terrible wrong!",
          e
      );
    }
  }

  private void processBitmap(Bitmap bitmap) {
    // Compressing and hashing run off the UI thread. After each frame, throttling and rescheduling
    // happen even when the capture failed, so the loop continues past a null bitmap.
    new AsyncTask<Bitmap, Void, Void>() {
      @Override
      protected Void doInBackground(Bitmap... bitmaps) {
        Bitmap argument = null;
        if (bitmaps.length >= 1 && (argument = bitmaps[0]) != null) {
          ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
          // This JPEG serves only to compute the change-detection checksum; updateCache builds the
          // tiles from the bitmap itself.
          argument.compress(Bitmap.CompressFormat.JPEG, 0, outputStream);
          String checksum = md5Hex(outputStream.toByteArray());
          updateCache(argument, checksum);
        } else {
          Logger.logError(LOG_TAG, "Could not capture a screenshot!");
        }
        throttleFrameRate();
        scheduleCapture();
        return null;
      }
    }.execute(bitmap);
  }


  private void captureActivity(Activity activity) {
    // The bitmap reaches processBitmap through deliverBitmap, which subclasses can override; it
    // may be null.
    this.deliverBitmap(activity, this::processBitmap);
  }

  private static void debugLog(String message) {
    boolean loggingEnabled = CoreApi.loggingEnabled;
  }

  @SuppressLint("StaticFieldLeak")
  private void scheduleCapture() {
    // Checks run under this object's lock. STOPPED clears the cache to wake waiters and ends the
    // loop. PAUSED ends the loop without clearing, and resume restarts it. A missing activity
    // pauses capturing.
    synchronized (this) {
      if (state == CaptureState.STOPPED) {
        clearCache();
        return;
      }
      if (state == CaptureState.PAUSED) {
        return;
      }
      Activity theActivity = activityTracker.getCurrentActivity();
      if (theActivity == null) {
        Logger.logWarning(LOG_TAG, "There is no active activity! Pausing the capturing!");
        pause();
        return;
      }
      // The view is read and drawn on the activity's UI thread.
      theActivity.runOnUiThread(() -> captureActivity(theActivity));
    }
  }

  @NonNull
  private CaptureTile[] splitIntoTiles(Bitmap bitmap, float scale, int tileSize, int width, int height, int xTilesCount, int yTilesCount) {
    // Ids run row-major from tile-1. Inner tiles get one extra pixel of overlap. Example: width
    // 300 with size 128 gives three columns, 129, 129 and 44 pixels wide, since 256+128 exceeds
    // 300 by 84 and 128-84 is 44. A non-positive dimension ends the current row.
    List<CaptureTile> tiles = new ArrayList<>();
    for (int i = 0; i < yTilesCount; i++) {
      for (int j = 0; j < xTilesCount; j++) {
        int xOffset = j * tileSize;
        int yOffset = i * tileSize;
        int xDim = xOffset + tileSize < width ? tileSize + 1 : tileSize - (xOffset + tileSize - width);
        int yDim = yOffset + tileSize < height ? tileSize + 1 : tileSize - (yOffset + tileSize - height);
        if (xDim <= 0 || yDim <= 0) {
          break;
        }
        Bitmap tileBitmap = Bitmap.createBitmap(bitmap, xOffset, yOffset, xDim, yDim);
        int index = (i * xTilesCount) + j + 1;
        CaptureTile tile = createTile(tileBitmap, scale, "tile-" + index, xOffset, yOffset, xDim, yDim);
        tiles.add(tile);
      }
    }
    return tiles.toArray(new CaptureTile[0]);
  }

  private CaptureTile[] createTiles(Bitmap bitmap, float scale) {
    if (!tilingEnabled) {
      // With tiling off, a single tile-1 covers the whole bitmap.
      return new CaptureTile[]{createTile(bitmap, scale, "tile-1",
          0, 0, bitmap.getWidth(), bitmap.getHeight())};
    }
    // tileSize is read once, so the count and the split use the same value even if setTileSize
    // runs meanwhile.
    int localTileSize = tileSize;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Columns are rounded up. Example: width 300 and size 128 give 300/128+1 = 3. Width 256 gives
    // 3 as well, but it divides evenly and drops to 2.
    int xTiles = width / localTileSize + 1;
    int yTiles = height / localTileSize + 1;
    if (width % localTileSize == 0) {
      xTiles -= 1;
    }
    if (height % localTileSize == 0) {
      yTiles -= 1;
    }
    return splitIntoTiles(bitmap, scale, localTileSize, width, height, xTiles, yTiles);
  }

  private Bitmap drawActivityView(Activity activity) {
    synchronized (this) {
      if (activity == null) {
        return null;
      }
      View currentView = activity.getWindow().getDecorView().getRootView();
      if (currentView == null) {
        return null;
      }
      Bitmap rv = null;
      // The drawing cache is enabled only long enough to read it. The overlay is drawn onto the
      // cached bitmap, and the scaled copy is what is returned.
      currentView.setDrawingCacheEnabled(true);
      Bitmap cached = currentView.getDrawingCache();
      if (cached != null) {
        rv = applyOverlay(currentView, cached);
      }
      currentView.setDrawingCacheEnabled(false);
      return rv;
    }
  }

  private void updateCache(Bitmap bitmap, String checksum) {
    synchronized (cache) {
      TileCache toNotify = null;
      // A new checksum means a new screen: low-resolution tiles are built and the high-resolution
      // state is cleared. The same checksum with no high-resolution tiles builds them from this
      // second identical frame. Any other frame changes nothing and notifies no one.
      if (!checksum.equals(cache.callbackKey)) {
        debugLog("New image --> set low res data and reset high res data");
        cache.callbackKey = checksum;
        cache.lowResReady = false;
        cache.lowResTiles = createTiles(bitmap, lowResScale);

        cache.highResTiles = null;
        cache.highResReady = false;
        toNotify = cache;
      } else if (cache.highResTiles == null) {
        debugLog("Providing high res image");
        cache.highResTiles = createTiles(bitmap, highResScale);
        toNotify = cache;
      }
      if (toNotify != null) {
        toNotify.notifyAll();
      }
    }
  }


  private CaptureTile[] awaitTiles() throws InterruptedException {
    synchronized (cache) {
      // Each call either returns the next unreturned batch and marks it delivered, or waits. After
      // waking it retries through getTiles, which rechecks the state. Example: on screen A, the
      // first call gets the low-resolution tiles, the second waits for the high-resolution tiles,
      // and a third waits until the screen changes.
      if (!cache.lowResReady) {
        if (cache.lowResTiles == null) {
          debugLog("Request waiting for low res image being captured");
          cache.wait();
        } else {
          debugLog("Request gets low res tile images");
          cache.lowResReady = true;
          return cache.lowResTiles;
        }
      } else if (!cache.highResReady) {
        if (cache.highResTiles == null) {
          debugLog("Request waiting for high res image being captured");
          cache.wait();
        } else {
          debugLog("Request gets high res tile images");
          cache.highResReady = true;
          return cache.highResTiles;
        }
      } else {
        debugLog("Request waiting for new image being captured. Already got low and high res");
        cache.wait();
      }
    }
    return getTiles();
  }

  /**
   * Draws an overlay using the {@link #overlay overlay configuration} on top of the given {@code bitmap}.
   */
  public Bitmap applyOverlay(View view, @NonNull Bitmap bitmap) {
    // The overlay is drawn in place at source resolution before scaling, so it becomes part of
    // every tile.
    overlay.drawBackground(view, bitmap);
    overlay.drawIcon(bitmap);
    overlay.drawText(view, bitmap);
    return scaleBitmap(bitmap);
  }

  /**
   * Scales a bitmap to the size specified by the current {@link #getScale scale}.
   */
  protected Bitmap scaleBitmap(@NonNull Bitmap bitmap) {
    Matrix matrix = new Matrix();
    float scale = getScale();
    matrix.postScale(scale, scale);
    // The filter flag smooths the scaled result.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Delivers the rendered image for the specified {@code activity} into a new {@link Bitmap image}.
   */
  protected void deliverBitmap(Activity activity, ValueCallback<Bitmap> callback) {
    callback.onReceiveValue(drawActivityView(activity));
  }

  /**
   * Returns the scaling factor needed to transform the source image into the current {@link #getTargetSize target size}.
   * Returns {@code 1} if either the source or the target sizes are {@code null}.
   */
  @Override
  public float getScale() {
    // The smaller ratio keeps the aspect ratio and fits both edges. Example: source 1080x1920 and
    // target 540x1200 give 0.5 and 0.625, so the result is 0.5.
    if (targetSize != null && sourceSize != null) {
      float xScale = (float) targetSize.getWidth() / sourceSize.getWidth();
      float yScale = (float) targetSize.getHeight() / sourceSize.getHeight();
      return Math.min(xScale, yScale);
    }
    return 1;
  }

  @Override
  public int getOverlayLevel() {
    return overlay.getLevel();
  }

  /**
   * Returns a {@link Size width and height dimension} describing the frame of the resulting image captured by this capturer.
   * This size may differ from the {@link #sourceSize} if the capturing dimension are limited by {@link #limitTargetSize}.
   */
  @Override
  public Size getTargetSize() {
    // The screen size is fetched lazily when no limit has been set.
    if (targetSize == null) {
      targetSize = ProductDocumentCallback.getScreenSize();
    }
    return targetSize.copy();
  }

  @Override
  public void setOverlayText(String overlayText) {
    overlay.setText(overlayText);
  }

  @Override
  public double getMaxFps() {
    return maxFps;
  }

  @Override
  public void limitTargetSize(Size size) {
    // The request is clamped to the source size. Example: source 1080x1920 and a request of
    // 720x2000 give 720x1920. An existing targetSize is updated in place.
    if (sourceSize == null) {
      sourceSize = ProductDocumentCallback.getScreenSize();
    }
    int width = sourceSize.getWidth();
    int height = sourceSize.getHeight();
    int userWidth = size.getWidth();
    int userHeight = size.getHeight();
    int newWidth = Math.min(width, userWidth);
    int newHeight = Math.min(height, userHeight);
    if (targetSize == null) {
      targetSize = new Size(newWidth, newHeight);
    } else {
      targetSize.setWidth(newWidth);
      targetSize.setHeight(newHeight);
    }
  }

  @Override
  public float getHighResScale() {
    return highResScale;
  }

  @Override
  public synchronized void attachView(View view) {
    overlay.attach(view);
  }

  @Override
  public void setOverlayOffset(int offsetX, int offsetY) {
    overlay.setOffsetX(offsetX);
    overlay.setOffsetY(offsetY);
  }

  @Override
  public CaptureState getState() {
    return state;
  }

  @Override
  public void setTileSize(int size) {
    tileSize = Math.max(size, 10);
  }

  @Override
  public synchronized void start() {
    // Only a STOPPED capturer starts. sourceSize is refreshed on each start, while a target set
    // earlier through limitTargetSize is kept.
    if (state != CaptureState.STOPPED) {
      return;
    }
    sourceSize = ProductDocumentCallback.getScreenSize();
    if (targetSize == null) {
      // limitTargetSize has not been called BEFORE start yet, thus set targetSize to sourceSize.
      targetSize = sourceSize.copy();
    }
    state = CaptureState.RUNNING;
    scheduleCapture();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.ralderel.internal.event.RalderelApiStateChange");
    LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
  }

  @Override
  public synchronized void stop() {
    // A running loop sees STOPPED at its next scheduleCapture and clears the cache there. A paused
    // capturer has no loop, so the cache is cleared here instead to wake blocked readers.
    if (state == CaptureState.STOPPED) {
      return;
    }
    CaptureState old = state;
    state = CaptureState.STOPPED;
    if (old == CaptureState.PAUSED) {
      clearCache();
    }
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
  }

  @Override
  public void addOverlayLayer(OverlayLayer layer) {
    overlay.addLayer(layer);
  }

  @Override
  public float getLowResScale() {
    return lowResScale;
  }

  @Override
  public int getOverlayOffset() {
    return overlay.getOffset();
  }

  @Override
  public synchronized void pause() {
    // Only RUNNING pauses. The loop ends at its next scheduleCapture, and the cached tiles stay.
    if (state != CaptureState.RUNNING) {
      return;
    }
    state = CaptureState.PAUSED;
  }

  @Override
  public int getTileSize() {
    return tileSize;
  }

  @Override
  public Overlay getOverlay() {
    return overlay;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction() == null) {
      return;
    }
    if (intent.getAction().equals("com.ralderel.internal.event.RalderelApiStateChange")) {
      // The default is ERROR, so a missing extra (NullPointerException) or an unknown name stops
      // capturing too.
      SessionState newState = SessionState.ERROR;
      try {
        newState = SessionState.valueOf(intent.getStringExtra("newState"));
      } catch (IllegalArgumentException | NullPointerException e) {
        Logger.logError(LOG_TAG, "Invalid api state change received!", " Error: ", e.getMessage());
      }
      if (newState == SessionState.ERROR) {
        stop();
      }
    }
  }

  @Override
  public CaptureTile[] getTiles() {
    // The state is checked under this object's lock, but the wait happens outside it, so stop and
    // pause are not blocked by waiting readers.
    synchronized (this) {
      if (state == CaptureState.STOPPED) {
        return new CaptureTile[0];
      }
    }
    try {
      return awaitTiles();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      Logger.logWarning(LOG_TAG, "Callback waiting for capturing state was interrupted! Returning empty tiles!");
      return new CaptureTile[0];
    }
  }

  @Override
  public void setResolutionScales(float low, float high) {
    // Example: low 1.5 and high 0.3 give 1 and 1. Low -0.2 and high 0.5 give 0 and 0.5.
    lowResScale = Math.min(Math.max(low, 0), 1);
    highResScale = Math.max(high, lowResScale);
    highResScale = Math.min(highResScale, 1);
  }

  @Override
  public boolean isTilingEnabled() {
    return tilingEnabled;
  }

  @Override
  public synchronized void setOverlayStyle(int style) {
    overlay.setStyle(style);
  }

  @Override
  public void setMaxFps(double maxFps) {
    this.maxFps = Math.max(0.1, maxFps);
  }

  @Override
  public void setTilingEnabled(boolean enabled) {
    tilingEnabled = enabled;
  }

  @Override
  public synchronized void resume() {
    // Only PAUSED resumes, and the capture loop restarts.
    if (state != CaptureState.PAUSED) {
      return;
    }
    state = CaptureState.RUNNING;
    scheduleCapture();
  }

  /**
   * The Ready flags mean a batch has already been returned by awaitTiles, not merely built.
   * callbackKey holds the checksum of the screen the tiles came from.
   */
  private static class TileCache {
    String callbackKey = "";
    CaptureTile[] lowResTiles = null;
    boolean lowResReady = false;
    CaptureTile[] highResTiles = null;
    boolean highResReady = false;

    void reset() {
      callbackKey = "";
      lowResTiles = null;
      lowResReady = false;
      highResTiles = null;
      highResReady = false;
    }
  }
}
