/*
 * Callback delivering a single boolean outcome for a message response; not Serializable.
 */
package ca.com.melvono.celero.interfaces.messages;

public interface MessageResponseInterface {
    void onMessageResponse(boolean b);
}
