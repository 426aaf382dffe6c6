/*
 * Lists alert notifications in a RecyclerView, one row per notification, showing its name and the
 * channels it is delivered on. For each row, onBindViewHolder looks up the account's subscription
 * for that notification id. If one exists, the row shows the subscribed channel names. Otherwise a
 * mandatory notification with a default channel shows that channel's name, and any other
 * notification shows a "none set" string. Clicking a row records its position, passes the
 * notification and position to the listener given to setAlertListItemInterface, and rebinds every
 * row, so that listener has to be set before the first click.
 */
package ca.com.melvono.celero.adapters.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;

import java.util.ArrayList;

public class AlertGroupsListViewAdapter extends RecyclerView.Adapter<AlertGroupsListViewAdapter.ViewHolder> {

    /**
     * Used only to read string resources while binding rows.
     */
    private final Context activity;
    /**
     * Layout resource id inflated for every row, so any layout passed in must contain main_layout,
     * alert_type_name_tv and alert_type_values_tv.
     */
    private final int layout;
    private final AlertSourceType alertSourceType;
    private final ArrayList<AlertNotification> alertNotifications;
    private final AlertAccountSubscription alertAccountSubscription;
    private final ArrayList<AlertChannel> channels;
    /**
     * Seeded by the constructor and overwritten on each row click with the clicked row's adapter
     * position.
     */
    private int selectedPosition;
    private AlertsManagerFragment.AlertListItemInterface alertListItemInterface;

    public AlertGroupsListViewAdapter(Context activity, int layout, AlertSourceType alertSourceType, ArrayList<AlertNotification> alertNotifications,
                                      ArrayList<AlertChannel> channels, AlertAccountSubscription alertSubscription,
                                      int selectedPosition) {
        this.activity = activity;
        this.channels = channels;
        this.layout = layout;
        this.alertSourceType = alertSourceType;
        this.alertNotifications = alertNotifications;
        this.alertAccountSubscription = alertSubscription;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null notification list yields zero rows rather than failing.
        return alertNotifications == null ? 0 : alertNotifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row keeps no stable id when the list is reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.typeNameTV.setText(alertNotifications.get(position).getName());

        // Matches on notification id and gives null when the account has no subscription for this
        // notification, which selects the fallback branch below.
        AlertNotificationSubscription alertNotificationSubscription = getSubscriptionForNotificationId(alertNotifications.get(position).getAlertNotificationId());
        // The tag is set on every bind, including to null, so a recycled view never keeps the
        // previous row's subscription.
        holder.typeValuesTV.setTag(alertNotificationSubscription);

        if (alertNotificationSubscription != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int i;
            // Builds a comma-separated list of channel names: the loop appends every name but the
            // last with ", ", then the last one is appended without a separator. Two channels
            // "Email" and "SMS" give "Email, SMS". A subscription with an empty channel list gives
            // an empty text.
            for (i = 0; i < alertNotificationSubscription.getChannels().size() - 1; i++) {
                stringBuilder.append(alertNotificationSubscription.getChannels().get(i).getName()).append(", ");
            }
            if (!alertNotificationSubscription.getChannels().isEmpty()) {
                stringBuilder.append(alertNotificationSubscription.getChannels().get(i).getName());
            }
            holder.typeValuesTV.setText(stringBuilder.toString());
        } else {
            // Both conditions are needed: a mandatory notification without a default channel still
            // falls through to the "none set" text.
            if (alertNotifications.get(position).getMandatory() && alertNotifications.get(position).getDefaultChannel() != null) {
                holder.typeValuesTV.setText(getDefaultChannelForNotification(alertNotifications.get(position)));
            } else {
                holder.typeValuesTV.setText(activity.getResources().getString(R.string.notifications_subscription_none_set));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Collects the channels whose id is a key of the notification's channel template map, in key
     * iteration order, and adds a channel once for each matching key.
     */
    private ArrayList<AlertChannel> getChannelListForNotification(AlertNotification alertNotification) {
        ArrayList<AlertChannel> alertChannels = new ArrayList<>();
        for (Integer key : alertNotification.getChannelNotificationTemplate().keySet()) {
            for (AlertChannel alertChannel : channels) {
                if (alertChannel.getAlertChannelId().equals(key)) {
                    alertChannels.add(alertChannel);
                }
            }
        }

        return alertChannels;
    }

    /**
     * Resolves a default channel id to its name by scanning the channel list. With channels of ids
     * 1 "Email" and 2 "SMS" and a default of 2, it returns "SMS". A null notification or null
     * default gives the localized email string, and an empty channel list or an id with no match
     * gives an empty string.
     */
    private String getDefaultChannelForNotification(AlertNotification alertNotification) {
        if (alertNotification == null || alertNotification.getDefaultChannel() == null) {
            return activity.getResources().getString(R.string.general_email);
        }

        Integer alertChannelId = alertNotification.getDefaultChannel();
        if (CollectionUtils.isNotEmpty(channels)) {
            for (AlertChannel alertChannel : channels) {
                if (alertChannel.getAlertChannelId().equals(alertChannelId)) {
                    return alertChannel.getName();
                }
            }
        }

        return "";
    }

    /**
     * Linear scan that returns the first subscription whose notification id equals the argument,
     * comparing the Integer values with equals rather than by reference.
     */
    private AlertNotificationSubscription getSubscriptionForNotificationId(Integer alertNotificationId) {
        for (AlertNotificationSubscription alertNotificationSubscription : alertAccountSubscription.getSubscriptions()) {
            if (alertNotificationSubscription.getNotificationId().equals(alertNotificationId)) {
                return alertNotificationSubscription;
            }
        }
        return null;
    }

    public void setAlertListItemInterface(AlertsManagerFragment.AlertListItemInterface alertListItemInterface) {
        this.alertListItemInterface = alertListItemInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout mainLayout;
        private final TextView typeNameTV;
        private final TextView typeValuesTV;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            typeNameTV = (TextView) itemView.findViewById(R.id.alert_type_name_tv);
            typeValuesTV = (TextView) itemView.findViewById(R.id.alert_type_values_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the row's current place
                    // in the adapter rather than the place it had when bound.
                    selectedPosition = getAdapterPosition();
                    alertListItemInterface.onItemClick(alertNotifications.get(selectedPosition));
                    alertListItemInterface.selectedPosition(selectedPosition);
                    // Rebinds every row so that all rows are redrawn after the selection changes.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
