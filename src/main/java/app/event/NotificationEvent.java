/*
 * Builds a notification event with the title and body, the ItemType enum name as tag, and the
 * audio-only flag stored as isPlayAudioOnly.
 */
package app.event;

import com.ralderel.sdk.core.ItemType;

public class NotificationEvent extends BaseEvent {
  public NotificationEvent(String title, String body, ItemType tag, boolean onlyAudioPlayed) {
    super("com.ralderel.event.NotificationEvent");
    this.putString("title", title);
    this.putString("body", body);
    this.putString("tag", tag.name());
    this.putBoolean("isPlayAudioOnly", onlyAudioPlayed);
  }
}
