/*
 * Runs under Robolectric: the tests publish events through EventPublisher's three send methods and
 * check what an anonymous SDK receiver, built on the application, gets back. Each receiver
 * callback appends one line to received. The tests assert only after idle() has run the main
 * looper's queued work, so the order and content of those lines show which callback fired with
 * which extras. Each test instance has its own received list.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.robolectric.RuntimeEnvironment;

import com.ralderel.sdk.core.ErrorCode;
import com.ralderel.sdk.core.ItemType;
import com.ralderel.sdk.core.RalderelEventReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventPublisherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();

    /**
     * Every callback is turned into one string, so arrival order and extras can be checked by
     * plain string comparison; nulls show up as "null".
     */
    private final RalderelEventReceiver receiver = new RalderelEventReceiver(app) {
        @Override
        protected void onNotification(@Nullable String title, @Nullable String content, @NonNull ItemType type) {
            received.add("notification " + title + "/" + content + "/" + type);
        }

        @Override
        protected void onError(@NonNull ErrorCode error, @Nullable String message) {
            received.add("error " + error + "/" + message);
        }

        @Override
        protected void onUnreadMessagesCountChanged(int count) {
            received.add("unread " + count);
        }

        @Override
        protected void onUnknownEventReceive(@NonNull Intent intent) {
            received.add("unknown " + intent.getAction());
        }
    };

    @Test
    public void publishedEventsReachTheSdkReceiverWithTheirExtras() {
        EventPublisher.sendEventWithLogging(app, new NotificationEvent("Agent", "Hello", ItemType.CALL, false));
        EventPublisher.sendEventQuietly(app, new UnreadMessagesCountChangedEvent(3));
        EventPublisher.sendEventWithLevel(app, new ErrorEvent(ErrorCode.AUTHORIZATION, "denied"), com.ralderel.sdk.core.LogLevel.ERROR);
        // Assertions come only after the main looper has run, because the receiver's callbacks are
        // expected to happen there and not during the send calls.
        idle();

        assertEquals("notification Agent/Hello/CALL", received.get(0));
        assertEquals("unread 3", received.get(1));
        assertEquals("error AUTHORIZATION/denied", received.get(2));
        // The size check makes sure each of the three sends reached the receiver exactly once.
        assertEquals(3, received.size());
    }

    @Test
    public void unknownErrorTypeFallsBackToInternal() {
        // The error event is built from its action string so that its "type" extra can carry a
        // name that no ErrorCode has; the receiver is expected to map it to INTERNAL.
        BaseEvent event = new BaseEvent("com.ralderel.event.Error");
        event.putString("type", "NO_SUCH_CODE");
        event.putString("message", "boom");

        EventPublisher.sendEventWithLogging(app, event);
        idle();

        // The message extra still arrives unchanged alongside the fallback code.
        assertEquals("error INTERNAL/boom", received.get(0));
    }

    @Test
    public void eventWithoutExtrasStillArrives() {
        // the receiver reads a missing count as 0
        EventPublisher.sendEventWithLogging(app, new BaseEvent("com.ralderel.event.UnreadMessagesCountChanged"));
        idle();

        assertEquals("unread 0", received.get(0));
    }

    /**
     * Runs every task queued on the main looper, which is where the tests expect the receiver's
     * callbacks to run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
