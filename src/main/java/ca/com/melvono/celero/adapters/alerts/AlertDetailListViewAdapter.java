/*
 * A RecyclerView adapter that lists the delivery channels of one alert, with a toggle for each. At
 * bind, a toggle is checked when the alert's current subscription already contains that channel.
 * On a mandatory alert, the default channel is forced on and disabled. When a toggle changes, SMS
 * or email is switched back off if the user has no phone or email on file, and the fragment's
 * callback hears of the contact error. Any other change passes the row's channel to the callback
 * so the subscription can be updated.
 */
package ca.com.melvono.celero.adapters.alerts;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.alerts.AlertsDetailFragment;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;

import java.util.ArrayList;

import textutils.StringUtils2;

public class AlertDetailListViewAdapter extends RecyclerView.Adapter<AlertDetailListViewAdapter.ViewHolder> {

    private static final int CHANNEL_NOTIFICATION = 5;

    private final ArrayList<AlertChannel> alertChannelList;
    private final int defaultChannelID;
    /**
     * A boxed Boolean that onBindViewHolder unboxes, so it must be non-null.
     */
    private final Boolean alertIsMandatory;
    private final AlertNotificationSubscription alertNotificationSubscription;
    private final AlertsDetailFragment.AlertDetailItemInterface alertDetailItemInterface;
    private final String userEmail;
    private final String userPhone;

    /**
     * Boxed constants, compared with equals against channel ids so an Integer id matches by value.
     */
    public static final Integer CHANNEL_SMS = 1;
    public static final Integer CHANNEL_EMAIL = 2;

    public AlertDetailListViewAdapter(ArrayList<AlertChannel> alertChannelList,
                                      int defaultChannelID,
                                      Boolean alertIsMandatory,
                                      AlertNotificationSubscription alertNotificationSubscription,
                                      AlertsDetailFragment.AlertDetailItemInterface alertDetailItemInterface,
                                      String userEmail,
                                      String userPhone) {
        this.alertChannelList = alertChannelList;
        this.defaultChannelID = defaultChannelID;
        this.alertNotificationSubscription = alertNotificationSubscription;
        this.alertDetailItemInterface = alertDetailItemInterface;
        this.alertIsMandatory = alertIsMandatory;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
    }

    @Override
    public int getItemCount() {
        return alertChannelList == null ? 0 : alertChannelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.channelCSB.setLabelText(alertChannelList.get(position).getName());
        holder.channelCSB.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // By default a row is usable and unchecked, until one of the rules below says otherwise.
        boolean needToEnableIt = true;
        boolean toggleIsEnabled = false;
        // defaultChannelID is boxed for equals. For example, with a mandatory alert, a default of
        // 2 and a row whose channel is 2, the toggle is checked and disabled. All other rows
        // follow the subscription.
        if (alertIsMandatory && alertChannelList.get(position).getAlertChannelId().equals(defaultChannelID)) {

            needToEnableIt = false;
            toggleIsEnabled = true;

        } else {

            // Matches by channel id, not by object, because the subscription holds its own
            // AlertChannel instances.
            for (AlertChannel c : alertNotificationSubscription.getChannels()) {
                if (c.getAlertChannelId().equals(alertChannelList.get(position).getAlertChannelId())) {
                    toggleIsEnabled = true;
                }
            }
        }

        // The old listener is detached first. Otherwise setChecked on a recycled row would fire
        // the listener left from the row's previous position.
        holder.channelCSB.setOnCheckedChangeListener(null);
        if (needToEnableIt) {
            holder.channelCSB.setEnabled(true);
        } else {
            holder.channelCSB.disable();
        }

        holder.channelCSB.setChecked(toggleIsEnabled);
        // The tag carries this bind's position, which the listener reads back when reporting the
        // change.
        holder.channelCSB.setTag(position);

        holder.channelCSB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // SMS needs a phone number and email needs an email address. Checked this way, a
            // toggle with a missing contact detail never stays on.
            if ((CHANNEL_SMS.equals(alertChannelList.get(position).getAlertChannelId()) && StringUtils2.isNullOrEmpty(userPhone)) ||
                    (CHANNEL_EMAIL.equals(alertChannelList.get(position).getAlertChannelId()) && StringUtils2.isNullOrEmpty(userEmail))) {

                holder.channelCSB.setChecked(false);

                // Reports the id of the channel whose contact detail is missing.
                alertDetailItemInterface.onContactError(alertChannelList.get(position).getAlertChannelId());

            } else {
                holder.channelCSB.setChecked(buttonView.isChecked());

                // Only the channel is passed and not the new checked state, so the receiver works
                // out the change from its own subscription data.
                if (alertDetailItemInterface != null)
                    alertDetailItemInterface.onChangeSubscription(alertChannelList.get((Integer) holder.channelCSB.getTag()));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_alert_detail_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final EbkToggle channelCSB;
        private TextView channelTV;


        public ViewHolder(View v) {
            super(v);
            // Makes the whole row consume clicks as well as the toggle.
            v.setClickable(true);
            channelCSB = v.findViewById(R.id.channel_CSB);
        }

    }
}
