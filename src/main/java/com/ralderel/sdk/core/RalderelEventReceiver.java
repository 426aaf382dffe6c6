package com.ralderel.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import model.Person;
import app.support.Logger;

/**
 * A {@link BroadcastReceiver} for the events broadcast by the Ralderel SDK.
 *
 * <p>To receive events, instantiate a sub-class of this receiver while overriding the provided
 * callbacks. On instantiation the receiver registers itself with the {@link LocalBroadcastManager}
 * for all Ralderel events; unregister it when it is not needed anymore.
 *
 * <pre class="prettyprint">
 * receiver = new RalderelEventReceiver(this) {
 *   protected void onNotification(@Nullable String title, @Nullable String content,
 *       @NonNull ItemType type) {
 *     // build a system notification here
 *   }
 * };
 *
 * ...
 *
 * LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
 * </pre>
 */
public abstract class RalderelEventReceiver extends BroadcastReceiver {

  private static final String TAG = "RalderelEventReceiver";

  /**
   * Called when the API initialization state is broadcast.
   *
   * @param isInitialized {@code true} when the initialization was successful
   */
  protected void onApiIsInitialized(boolean isInitialized) {
  }

  /**
   * Called when an error event is received. Unknown error types are reported as
   * {@link ErrorCode#INTERNAL}.
   *
   * @param error represents the type of the error
   * @param message is filled for some error types with additional information
   */
  protected void onError(@NonNull ErrorCode error, @Nullable String message) {
  }

  /**
   * Wraps a notification coming from Ralderel.
   *
   * @param title Optional title of the notification
   * @param content content of the notification (the notification's message)
   * @param type shows which type of content is received
   */
  protected void onNotification(
      @Nullable String title, @Nullable String content, @NonNull ItemType type) {
  }

  /**
   * Called when the unread messages count changes.
   *
   * @param count indicating the number of unread messages
   */
  protected void onUnreadMessagesCountChanged(int count) {
  }

  /**
   * Called when the current person changed.
   */
  protected void onPersonChanged(Person person) {
  }

  /**
   * Logs the whole intent by default. Override it to handle actions added through a custom filter.
   */
  protected void onUnknownEventReceive(@NonNull Intent intent) {
    Logger.logWarning(TAG, "Unknown ralderel event received! ", intent);
  }

  public RalderelEventReceiver(@NonNull Context context) {
    this(context, new IntentFilter());
  }

  /**
   * The caller's filter is changed in place. Registration happens inside the constructor, so
   * overridden callbacks may fire before subclass fields are initialised.
   */
  protected RalderelEventReceiver(@NonNull Context context, @NonNull IntentFilter intentFilter) {
    intentFilter.addAction("com.ralderel.event.ApiIsInitialized");
    intentFilter.addAction("com.ralderel.event.NotificationEvent");
    intentFilter.addAction("com.ralderel.event.Error");
    intentFilter.addAction("com.ralderel.event.UnreadMessagesCountChanged");
    intentFilter.addAction("com.ralderel.event.UIReady");
    intentFilter.addAction("com.ralderel.event.UIPreloaded");
    intentFilter.addAction("com.ralderel.event.PersonChanged");

    // The receiver stays registered until the caller unregisters it, so the given context's
    // broadcast manager keeps a reference to it.
    LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
  }

  protected void onUIReady() {
  }

  protected void onUiPreloaded() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null action cannot be matched by the string switch and would throw there, so these intents
    // are ignored.
    if (intent.getAction() == null) {
      return;
    }
    switch (intent.getAction()) {
      case "com.ralderel.event.ApiIsInitialized":
        onApiIsInitialized(intent.getBooleanExtra("isInitialized", false));
        break;
      case "com.ralderel.event.NotificationEvent":
        String title = intent.getStringExtra("title");
        String body = intent.getStringExtra("body");

        ItemType type;
        try {
          // A missing "tag" extra makes valueOf throw, and so does an unrecognised name. Both
          // cases become UNKNOWN without any log entry.
          type = ItemType.valueOf(intent.getStringExtra("tag"));
        } catch (IllegalArgumentException | NullPointerException exception) {
          type = ItemType.UNKNOWN;
        }

        onNotification(title, body, type);
        break;
      case "com.ralderel.event.Error":
        // INTERNAL is kept whenever the "type" extra is missing or matches no ErrorCode. The
        // listener still gets the message in that case.
        ErrorCode errorType = ErrorCode.INTERNAL;
        try {
          errorType = ErrorCode.valueOf(intent.getStringExtra("type"));
        } catch (IllegalArgumentException | NullPointerException exception) {
          Logger.logWarningWithThrowable(TAG, "Received invalid error type!", exception);
        }
        onError(errorType, intent.getStringExtra("message"));
        break;
      case "com.ralderel.event.UnreadMessagesCountChanged":
        // A missing count is reported as 0, which cannot be told apart from a real count of zero.
        onUnreadMessagesCountChanged(intent.getIntExtra("count", 0));
        break;
      case "com.ralderel.event.UIReady":
        onUIReady();
        break;
      case "com.ralderel.event.UIPreloaded":
        onUiPreloaded();
        break;
      case "com.ralderel.event.PersonChanged":
        String id = intent.getStringExtra("id");
        String displayName = intent.getStringExtra("displayName");
        // A Person is always built, even when both extras are missing and id and displayName are
        // null.
        onPersonChanged(new Person(id, displayName));
        break;
      default:
        // Only actions added by the protected constructor's caller reach this branch, since the
        // SDK actions are all matched above.
        onUnknownEventReceive(intent);
    }
  }
}
