/*
 * Maps an Interac transfer status string to a theme color resource: pending states get the warning
 * color, failure-type states the error color, available or completed the success color, and
 * anything else the base color.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;

import ca.com.melvono.celero.R;

public class InteracStatusUtil {

    private static final String STATUS_RECIPIENT_NOTIFIED = "Recipient Notified";
    private static final String STATUS_NOTIFICATION_PENDING = "Notification Pending";
    private static final String STATUS_PENDING_DIRECT_DEPOSIT = "Pending direct deposit";
    private static final String STATUS_AUTHENTICATION_FAILURE = "Authentication Failure";
    private static final String STATUS_EXPIRED = "Expired";
    private static final String STATUS_CANCELLED = "Cancelled";
    private static final String STATUS_AVAILABLE = "Available";
    private static final String STATUS_DIRECT_DEPOSIT_FAILED = "Direct deposit failed";
    private static final String STATUS_COMPLETED = "Completed";
    private static final String STATUS_DECLINED = "Declined";

    /**
     * Matching ignores case, so "completed" and "COMPLETED" both resolve to the success color.
     * Because the comparison is called on the constants, a null status matches nothing and falls
     * through to the base color without throwing. "Recipient Notified" and any unknown text both
     * end up with colorBase.
     */
    public static int getColorByStatus(Context context, String status) {
        if (STATUS_RECIPIENT_NOTIFIED.equalsIgnoreCase(status)) {
            return context.getResources().getColor(R.color.colorBase);
        } else if (STATUS_NOTIFICATION_PENDING.equalsIgnoreCase(status) || STATUS_PENDING_DIRECT_DEPOSIT.equalsIgnoreCase(status)) {
            return context.getResources().getColor(R.color.colorWarning);
        } else if (STATUS_DECLINED.equalsIgnoreCase(status) || STATUS_AUTHENTICATION_FAILURE.equalsIgnoreCase(status)
                || STATUS_CANCELLED.equalsIgnoreCase(status) || STATUS_EXPIRED.equalsIgnoreCase(status)
                || STATUS_DIRECT_DEPOSIT_FAILED.equalsIgnoreCase(status)) {
            return context.getResources().getColor(R.color.colorError);
        } else if (STATUS_AVAILABLE.equalsIgnoreCase(status) || STATUS_COMPLETED.equalsIgnoreCase(status)) {
            return context.getResources().getColor(R.color.colorSuccess);
        } else {
            return context.getResources().getColor(R.color.colorBase);
        }
    }

}
