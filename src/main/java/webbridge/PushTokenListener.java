/*
 * Callback invoked when the push notification token changes; the token may be null.
 */
package webbridge;

import androidx.annotation.Nullable;

public interface PushTokenListener
{
	void onPushNotificationTokenChanged(@Nullable String token);
}
