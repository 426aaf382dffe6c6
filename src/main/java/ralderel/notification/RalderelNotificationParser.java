/*
 * Turns a push message's string map into one of five notification objects. parseNotification first
 * requires version "1.0.0", reads notificationCount, maps the "notificationType" value to a
 * FirebaseNotificationType, and then narrows that to a NotificationType using the count or the
 * call state. It finally builds the matching object from accountId, conversationId and threadId. A
 * wrong version or an unrecognised type name ends in NotificationException.
 */
package ralderel.notification;

import app.notification.BaseNotification;
import app.notification.CallState;
import app.notification.IncomingCallNotification;
import app.notification.MissedCallNotification;
import app.notification.NewMessageNotification;
import app.notification.NotificationException;
import app.notification.NotificationType;
import app.notification.ReadMessageNotification;
import app.notification.RevokeCallNotification;

import java.util.Map;

public class RalderelNotificationParser {

	private RalderelNotificationParser() {
	}

	public static boolean isRalderelNotification(final Map<String, String> pData) {
		// The literal is the receiver of equals, so a missing token gives false rather than an
		// exception.
		return "ralderel".equals(pData.get("ralderel-token"));
	}

	public static BaseNotification parseNotification(final Map<String, String> pData) throws NotificationException {
		String version = pData.get("version");
		if (!"1.0.0".equals(version)) {
			throw new NotificationException("Received ralderel notification with a different version -> Ignoring it. "
			    + "Version: " + version);
		}

		String notificationCountValue = pData.get("notificationCount");
		// An absent count becomes 0. Non-numeric text makes Integer.parseInt throw
		// NumberFormatException, which passes out unchanged.
		int notificationCount = notificationCountValue != null ? Integer.parseInt(notificationCountValue) : 0;
		FirebaseNotificationType firebaseNotificationType = parseNotificationType(pData);

		// Get the general Notification type
		CallState callState = null;
		NotificationType notificationType;
		switch (firebaseNotificationType) {
		case NEW_MESSAGE:
			// A count of 0 turns a NEW_MESSAGE push into READ_MESSAGE. For example,
			// notificationCount "3" gives NEW_MESSAGE with 3, and an absent count gives
			// READ_MESSAGE with 0.
			if (notificationCount == 0) {
				notificationType = NotificationType.READ_MESSAGE;
			} else {
				notificationType = NotificationType.NEW_MESSAGE;
			}
			break;
		case CALL:
			// Only this branch reads callState: IDLE gives REVOKE_CALL, and any other state gives
			// INCOMING_CALL.
			callState = parseCallState(pData);
			if (callState == CallState.IDLE) {
				notificationType = NotificationType.REVOKE_CALL;
			} else {
				notificationType = NotificationType.INCOMING_CALL;
			}
			break;
		case MISSED_CALL:
			notificationType = NotificationType.MISSED_CALL;
			break;
		default:
			throw new NotificationException("Received ralderel notification with not handled firebase "
			    + "notification type. Type: " + firebaseNotificationType);
		}

		// create notification object
		String accountId = pData.get("accountId");
		// Absent ids are passed on as null.
		String conversationId = pData.get("conversationId");
		String threadId = pData.get("threadId");

		// Parse the notification into a notification object
		switch (notificationType) {
		case NEW_MESSAGE:
			return new NewMessageNotification(accountId, conversationId, threadId, notificationCount);
		case READ_MESSAGE:
			return new ReadMessageNotification(accountId, conversationId, threadId, notificationCount);
		case INCOMING_CALL:
			return new IncomingCallNotification(accountId, conversationId, threadId, notificationCount, callState);
		case REVOKE_CALL:
			return new RevokeCallNotification(accountId, conversationId, threadId, notificationCount, callState);
		case MISSED_CALL:
			// callState is still null here, because parseCallState runs only for CALL pushes.
			return new MissedCallNotification(accountId, conversationId, threadId, notificationCount, callState);
		default:
			throw new NotificationException("Received ralderel notification with not handled notification "
			    + "type. Type: " + notificationType);
		}
	}

	private static CallState parseCallState(final Map<String, String> pData) throws NotificationException {
		try {
			// valueOf needs the exact, case-sensitive constant name, so "idle" fails while "IDLE"
			// matches. The failure is rethrown with the received value.
			return CallState.valueOf(pData.get("callState"));
		}
		catch (IllegalArgumentException e) {
			throw new NotificationException("Received ralderel notification with unknown call state type. Type: "
			    + pData.get("callState"), e);
		}
	}

	/**
	 * Public, unlike parseCallState, and it follows the same exact-name rule: "MISSED_CALL"
	 * matches, "missed_call" does not.
	 */
	public static FirebaseNotificationType parseNotificationType(final Map<String, String> pData) throws NotificationException {
		try {
			return FirebaseNotificationType.valueOf(pData.get("notificationType"));
		}
		catch (IllegalArgumentException e) {
			throw new NotificationException("Received ralderel notification with unknown firebase notification "
			    + "type. Type: " + pData.get("notificationType"), e);
		}
	}

	/**
	 * The names accepted in the "notificationType" field.
	 */
	public enum FirebaseNotificationType {
		NEW_MESSAGE,
		CALL,
		MISSED_CALL
	}
}
