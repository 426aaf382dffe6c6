/*
 * Maps a URL's fragment to a navigation decision. No fragment, or the conversations list, empties
 * the stack. Pin and messaging pages redirect to the list, a conversation's files page redirects
 * to that conversation, and anything else means going back. The patterns are tested in that order,
 * and only NAVIGATE_TO results carry a URL.
 */
package ag;

import android.net.Uri;

import androidx.core.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webdriver.NavigationAction;

class ConversationUrlParser {

    private static final Pattern CONVERSATIONS_PATTERN = Pattern.compile("^/conversations$");
    // Matches the url of a pin conversation, which carries no conversation id: #/conversations/pin
    private static final Pattern PIN_PATTERN = Pattern.compile("^/conversations/pin$");
    private static final Pattern MESSAGING_PATTERN = Pattern.compile("^/conversations/[\\w-]*?/messaging.*");
    private static final Pattern FILES_PATTERN = Pattern.compile("^/conversations/([\\w-]*?)/files.*");

    public static Pair<NavigationAction, Uri> parseNavigation(Uri url) {
        String uriFragment = url.getFragment();
        if (uriFragment == null || CONVERSATIONS_PATTERN.matcher(uriFragment).matches()) {
            return new Pair<>(NavigationAction.NAVIGATE_STACK_EMPTY, null);
        } else if (PIN_PATTERN.matcher(uriFragment).matches() ||
                MESSAGING_PATTERN.matcher(uriFragment).matches()) {
            Uri uri;
            uri = url.buildUpon().encodedFragment("/conversations").build();

            return new Pair<>(NavigationAction.NAVIGATE_TO, uri);
        } else {
            Matcher matcher = FILES_PATTERN.matcher(uriFragment);
            if (matcher.matches()) {
                String conversationId = matcher.group(1);
                Uri uri;

                // Only the fragment is replaced: for example, "/conversations/ab-1/files/x"
                // becomes "/conversations/ab-1". An empty id, as in "/conversations//files", gives
                // "/conversations/".
                uri = url.buildUpon().encodedFragment("/conversations/" + conversationId).build();

                return new Pair<>(NavigationAction.NAVIGATE_TO, uri);
            } else {
                return new Pair<>(NavigationAction.NAVIGATE_BACK, null);
            }
        }
    }
}
