/*
 * Shows the alert notifications for one source type as a list, grouped under sticky section
 * headers built from the alert groups. newInstance packs the source type, notifications, groups,
 * channels, account subscription and selected position into arguments, onCreate reads them back,
 * and onCreateView builds the adapter from them. The item callback is not in the arguments: it is
 * set through setAlertListItemInterface and handed to the adapter when the list is built.
 */
package ca.com.melvono.celero.pvt.alerts;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.alerts.AlertGroupsListHeaderAdapter;
import ca.com.melvono.celero.adapters.alerts.AlertGroupsListViewAdapter;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;

import java.util.ArrayList;

import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;

public class AlertsListFragment extends NewBaseFragment
{
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ALERT_SOURCE_TYPE = "ALERT_SOURCE_TYPE";
    private static final String ALERT_NOTIFICATIONS_LIST = "ALERT_NOTIFICATIONS_LIST";
    private static final String ALERT_GROUPS_LIST = "ALERT_GROUPS_LIST";
    private static final String ALERT_CHANNELS_LIST = "ALERT_CHANNELS_LIST";
    private static final String SELECTED_LIST_POSITION = "SELECTED_LIST_POSITION";
    private static final String ALERT_LIST_ITEM_INTERFACE = "ALERT_LIST_ITEM_INTERFACE";
    private static final String ALERT_ACCOUNT_SUBSCRIPTION = "ALERT_ACCOUNT_SUBSCRIPTION";

    private SuperRecyclerView subscriptionsDetailSRV;
    /**
     * Header decoration from the last build, kept so a rebuild can remove it before adding a new
     * one.
     */
    private StickyHeadersItemDecoration stickyHeadersBuilder;

    private AlertSourceType alertSourceType;
    private ArrayList<AlertNotification> alertNotifications;
    private ArrayList<AlertNotificationGroup> alertGroups;
    private ArrayList<AlertChannel> alertChannels;
    private int selectedPosition;
    private AlertAccountSubscription alertAccountSubscription;
    private AlertsManagerFragment.AlertListItemInterface alertListItemInterface;

    public static AlertsListFragment newInstance(AlertSourceType alertSourceType,
                                                 ArrayList<AlertNotification> alertNotifications,
                                                 ArrayList<AlertNotificationGroup> alertGroups,
                                                 ArrayList<AlertChannel> alertChannels,
                                                 AlertAccountSubscription alertAccountSubscription,
                                                 int selectedPosition)
    {
        AlertsListFragment fragment = new AlertsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALERT_SOURCE_TYPE, alertSourceType);
        bundle.putSerializable(ALERT_NOTIFICATIONS_LIST, alertNotifications);
        bundle.putSerializable(ALERT_GROUPS_LIST, alertGroups);
        bundle.putSerializable(ALERT_CHANNELS_LIST, alertChannels);
        bundle.putSerializable(ALERT_ACCOUNT_SUBSCRIPTION, alertAccountSubscription);
        bundle.putInt(SELECTED_LIST_POSITION, selectedPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            alertSourceType = (AlertSourceType) bundle.getSerializable(ALERT_SOURCE_TYPE);
            // Unchecked casts that rely on newInstance having stored these lists under these keys.
            alertNotifications = (ArrayList<AlertNotification>) bundle.getSerializable(ALERT_NOTIFICATIONS_LIST);
            alertGroups = (ArrayList<AlertNotificationGroup>) bundle.getSerializable(ALERT_GROUPS_LIST);
            alertChannels = (ArrayList<AlertChannel>) bundle.getSerializable(ALERT_CHANNELS_LIST);
            alertAccountSubscription = (AlertAccountSubscription) bundle.getSerializable(ALERT_ACCOUNT_SUBSCRIPTION);
            // Bundle.getInt gives 0 when the key is missing.
            selectedPosition = bundle.getInt(SELECTED_LIST_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        LinearLayout main = (LinearLayout) inflater.inflate(R.layout.fragment_alert_list, container, false);

        subscriptionsDetailSRV = main.findViewById(R.id.alerts_super_recycler_view);

        // attach a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        subscriptionsDetailSRV.setLayoutManager(mLayoutManager);

        formatAlertsListView();

        return main;
    }

    /**
     * Must be called before onCreateView, because formatAlertsListView passes the adapter whatever
     * value this field holds at that time.
     */
    public void setAlertListItemInterface(AlertsManagerFragment.AlertListItemInterface alertListItemInterface)
    {
        this.alertListItemInterface = alertListItemInterface;
    }

    /**
     * Builds the adapter and its sticky-header decoration, then attaches them to the recycler
     * view.
     */
    private void formatAlertsListView()
    {
        // Stable ids are turned on before the adapter is attached, because RecyclerView does not
        // allow this once an adapter has observers.
        AlertGroupsListViewAdapter notificationsAdapter =
                new AlertGroupsListViewAdapter(getActivity(), R.layout.adapter_alert_group_list_item, alertSourceType,
                        alertNotifications, alertChannels, alertAccountSubscription, selectedPosition);

        notificationsAdapter.setHasStableIds(true);

        notificationsAdapter.setAlertListItemInterface(alertListItemInterface);

        // drop the sticky headers of a previous call before adding new ones
        if (this.stickyHeadersBuilder != null) {
            subscriptionsDetailSRV.removeItemDecoration(this.stickyHeadersBuilder);
        }

        // The header adapter maps each notification to its group.
        AlertGroupsListHeaderAdapter alertGroupsListHeaderAdapter =
                new AlertGroupsListHeaderAdapter(alertGroups, alertNotifications);

        // The decoration is always built, but it is attached only for Account, Generic and
        // Business; any other source type shows a flat list with no headers.
        this.stickyHeadersBuilder = new StickyHeadersBuilder()
                .setAdapter(notificationsAdapter)
                .setRecyclerView(subscriptionsDetailSRV.getRecyclerView())
                .setStickyHeadersAdapter(alertGroupsListHeaderAdapter, false)
                .build();

        if (this.alertSourceType == AlertSourceType.Account ||
                this.alertSourceType == AlertSourceType.Generic ||
                this.alertSourceType == AlertSourceType.Business) {
            subscriptionsDetailSRV.addItemDecoration(this.stickyHeadersBuilder);
        }

        // The adapter is set after the decoration so the list's first layout already includes the
        // headers.
        subscriptionsDetailSRV.setAdapter(notificationsAdapter);
    }
}
