/*
 * Bridge contract that adds no members of its own. Implementers take on the push token listener
 * methods.
 */
package app.webbridge;

import webbridge.PushTokenListener;

public interface WebBridge extends PushTokenListener {

}
