/*
 * Robolectric tests of ConversationUrlParser.parseNavigation, which takes a chat page Uri and
 * returns a NavigationAction paired with the Uri to load, if any. The cases cover the bare page,
 * the conversation list, a messaging page, a file page and an unrelated route.
 */
package ag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import androidx.core.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import webdriver.NavigationAction;

/**
 * Where the back key takes the visitor inside the chat UI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationUrlParserTest {

    /**
     * The base has no fragment, and each case appends a "#/..." route to it.
     */
    private static final String BASE = "https://chat.example.test/ralderel/visitor-mobile";

    @Test
    public void conversationListAndNoFragmentLeaveTheChat() {
        // Only the first element is checked here: both the fragment-less page and the list route
        // mean leaving the chat.
        assertEquals(NavigationAction.NAVIGATE_STACK_EMPTY, ConversationUrlParser.parseNavigation(Uri.parse(BASE)).first);
        assertEquals(NavigationAction.NAVIGATE_STACK_EMPTY, ConversationUrlParser.parseNavigation(Uri.parse(BASE + "#/conversations")).first);
    }

    @Test
    public void messagingGoesBackToTheListAndFilesToTheirConversation() {
        Pair<NavigationAction, Uri> messaging = ConversationUrlParser.parseNavigation(Uri.parse(BASE + "#/conversations/abc-1/messaging"));
        assertEquals(NavigationAction.NAVIGATE_TO, messaging.first);
        // The target keeps the base and drops the "abc-1/messaging" segments, leaving
        // "#/conversations".
        assertEquals(BASE + "#/conversations", messaging.second.toString());

        Pair<NavigationAction, Uri> files = ConversationUrlParser.parseNavigation(Uri.parse(BASE + "#/conversations/abc-1/files/3"));
        assertEquals(NavigationAction.NAVIGATE_TO, files.first);
        // From a file page, the target is trimmed back to its conversation "abc-1" rather than to
        // the list.
        assertEquals(BASE + "#/conversations/abc-1", files.second.toString());
    }

    @Test
    public void anyOtherPageStepsBackOnce() {
        Pair<NavigationAction, Uri> other = ConversationUrlParser.parseNavigation(Uri.parse(BASE + "#/settings"));
        assertEquals(NavigationAction.NAVIGATE_BACK, other.first);
        // A plain back step carries no target Uri.
        assertNull(other.second);
    }
}
