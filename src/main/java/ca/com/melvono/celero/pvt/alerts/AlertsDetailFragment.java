/*
 * Shows one alert notification so the user can choose its delivery channels and, for account
 * alerts with operators, a comparison operator and amount, then hands the edited subscription back
 * on save. onCreate unpacks the notification and callback from the arguments, and onCreateView
 * builds the channel list, picker and amount field. Channel toggles from the list adapter flow
 * through updateAlertSubscriptionList into channelListUpdated, which also decides whether the
 * amount section is visible. The save button checks the amount, copies channels, operator and
 * value into the subscription and passes it to AlertDetailInterface.onSaveClick. The fragment must
 * be a child of AlertsManagerFragment, which it calls for back handling and extra content text.
 */
package ca.com.melvono.celero.pvt.alerts;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.alerts.AlertDetailListViewAdapter;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.pvt.accounts.open.OpenAccountConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertOperator;

import java.util.ArrayList;
import java.util.Iterator;

import textutils.StringUtils2;

public class AlertsDetailFragment extends NewBaseFragment
{
    private static final String TAG = AlertsDetailFragment.class.getSimpleName();

    /**
     * Bundle keys used by newInstance to store the arguments and by onCreate to read them back.
     */
    private static final String ALERT_NOTIFICATION = "ALERT_NOTIFICATION";
    private static final String ALERT_DETAIL_INTERFACE = "ALERT_DETAIL_INTERFACE";

    /**
     * Inclusive range the save handler accepts for the alert amount.
     */
    private static final double ALERT_AMOUNT_MIN = 0;
    private static final double ALERT_AMOUNT_MAX = 999999999.99;
    private static int DECIMAL_DIGITS = 2;

    /**
     * Parent fragment, taken in onCreate; back navigation, pause handling and the extra content
     * text all go through it.
     */
    private AlertsManagerFragment manager;
    private RecyclerView channelsRecyclerView;
    private LinearLayout amountLayout;
    private CeleroPickerView amountPickerView;
    private CeleroAmountEditText amountCETV;

    /**
     * Every channel known to the caller; getChannelListForNotification narrows it to those this
     * notification has a template for.
     */
    private ArrayList<AlertChannel> alertChannels;
    private AlertNotification alertNotification;
    private AlertNotificationMV alertNotificationMV;
    private AlertSourceType alertSourceType;
    private AlertsManagerFragment.AlertDetailInterface alertDetailInterface;
    private AlertNotificationSubscription alertNotificationSubscription;
    /**
     * Operator that will be saved; it starts as the subscription's operator and the picker
     * listener replaces it on each selection.
     */
    private AlertOperator updatedOperator;
    /**
     * Last amount text the watcher accepted, restored when a larger amount is typed.
     */
    private String amountValue;
    /**
     * Set only by formatAmountView when an account alert has operators; it lets a channel toggle
     * show the amount section.
     */
    private boolean hasOperators = false;
    private boolean isToShowErrorPhone = false;
    private boolean isToShowErrorEmail = false;
    private static final Integer NEW_USERNAME_ID = 0x234;
    private static final Integer NEW_SECURE_MESSAGE_ID = 0x235;
    /**
     * Working copy of the subscribed channels; on save it replaces the subscription's channel
     * list.
     */
    private final ArrayList<AlertChannel> channelListUpdated = new ArrayList<>();
    /**
     * Every channel the user toggled, in tap order, passed to onSaveClick along with isInSubList.
     */
    private final ArrayList<AlertChannel> channelListSelected  = new ArrayList<>();

    /**
     * Set when a dialog sends the user to change contact details, so onPause does not close this
     * screen.
     */
    private boolean isUserRedirected = false;
    /**
     * True when the last toggle removed a channel that was already in channelListUpdated, false
     * when it added one.
     */
    private boolean isInSubList = false;


    /**
     * Both values go in as Serializable, so the callback passed here must be serializable too.
     */
    public static AlertsDetailFragment newInstance(AlertNotificationMV alertNotification, AlertsManagerFragment.AlertDetailInterface alertDetailInterface)
    {
        AlertsDetailFragment fragment = new AlertsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALERT_NOTIFICATION, alertNotification);
        bundle.putSerializable(ALERT_DETAIL_INTERFACE, alertDetailInterface);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The cast requires this fragment to be hosted inside an AlertsManagerFragment.
        manager = (AlertsManagerFragment) getParentFragment();

        // Without arguments the notification fields stay null, and onCreateView dereferences them,
        // so the fragment has to be made through newInstance.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            alertNotificationMV = (AlertNotificationMV) getArguments().getSerializable(ALERT_NOTIFICATION);

            if (alertNotificationMV != null) {
                alertSourceType = alertNotificationMV.getAlertSourceType();
                alertChannels = alertNotificationMV.getAlertChannels();
                alertNotification = alertNotificationMV.getAlertNotification();
                alertNotificationSubscription = alertNotificationMV.getAlertNotificationSubscription();
            }

            alertDetailInterface = (AlertsManagerFragment.AlertDetailInterface) bundle.getSerializable(ALERT_DETAIL_INTERFACE);
        }

        setCustomNavigationIconClickListener(v -> {
            manager.onBackPressed();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        LinearLayout main = (LinearLayout) inflater.inflate(R.layout.fragment_alert_detail, container, false);

        // setup the keyboard dismiss event
        main.findViewById(R.id.alert_detail_ll).setOnClickListener(v -> hideKeyboard());

        // Setup channels list
        channelsRecyclerView = main.findViewById(R.id.channels_LV);

        // attach a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        channelsRecyclerView.setLayoutManager(mLayoutManager);

        // update security alerts text
        TextView umbracoSecurityAlertsContent = main.findViewById(R.id.umbraco_security_alerts_content);
        umbracoSecurityAlertsContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The manager looks up the content for this notification id and then returns it; the view
        // is hidden when that text is empty.
        manager.setUmbracoSecurityAlertsContent(alertNotificationMV.getAlertNotification().getAlertNotificationId());
        if (StringUtils2.isNotEmpty(manager.getUmbracoSecurityAlertsContent())) {
            umbracoSecurityAlertsContent.setVisibility(View.VISIBLE);
            umbracoSecurityAlertsContent.setText(manager.getUmbracoSecurityAlertsContent());
        } else {
            umbracoSecurityAlertsContent.setVisibility(View.GONE);
        }

        // Setup amount layout
        amountLayout = main.findViewById(R.id.amount_LV);
        amountPickerView = main.findViewById(R.id.amount_limit_picker);
        amountCETV = main.findViewById(R.id.amount_cetv);

        Button saveButton = main.findViewById(R.id.alert_save_changes);

        // Copies the saved channels rather than keeping the subscription's list, so toggles change
        // only the working copy until save.
        if (alertNotificationSubscription != null) {
            channelListUpdated.addAll(alertNotificationSubscription.getChannels());
            updatedOperator = alertNotificationSubscription.getOperator();
        }

        saveButton.setOnClickListener(v -> {

            // The subscription is never null here, because it is created further down before the
            // user can tap.
            alertNotificationSubscription.setChannels(channelListUpdated);

            if (alertDetailInterface != null) {
                // The amount is checked only while its section is visible, meaning an account
                // alert with operators and at least one channel chosen.
                if (amountLayout.getVisibility() == View.VISIBLE) {
                    // Rejects a blank amount, a missing operator, or a value outside
                    // ALERT_AMOUNT_MIN to ALERT_AMOUNT_MAX, then stops without calling the
                    // callback.
                    if (!StringUtils2.isNotBlank(amountCETV.getText()) | updatedOperator == null ||
                            MobileCurrencyUtils.convertAmountStringToAmountDouble(amountCETV.getText(), amountCETV.getProductCurrency()) < ALERT_AMOUNT_MIN ||
                            MobileCurrencyUtils.convertAmountStringToAmountDouble(amountCETV.getText(), "CAD") > ALERT_AMOUNT_MAX) {
                        amountCETV.showErrorMessage();

                        showDialogTopErrorMessage(getResources().getString(R.string.error_invalid_amount), null);
                        return;
                    }

                    alertNotificationSubscription.setOperator(updatedOperator);
                    alertNotificationSubscription.setValue(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountCETV.getText(), amountCETV.getProductCurrency()));
                }

                alertDetailInterface.onSaveClick(alertNotificationSubscription, channelListSelected, isInSubList);
            }
        });

        // If no subscription is passed in, create a new one
        if (alertNotificationSubscription == null) {
            // A new subscription starts with this notification's id and an empty channel list. It
            // must exist before the format methods below, which read it.
            alertNotificationSubscription = new AlertNotificationSubscription(null, alertNotification.getAlertNotificationId(), new ArrayList<>(), null, null);
        }

        formatChannelsListView();
        formatAmountView();
        formatAmountEditText();

        return main;
    }

    @Override
    public void onPause()
    {
        // Pausing for any reason other than the back button or a contact redirect runs the
        // activity's back action, so the detail screen closes when the app goes to the background.
        // The flags are then reset.
        if (!manager.isPressedBackDetail() && !isUserRedirected)
        {
            requireActivity().onBackPressed();
            manager.setBackgroundFlag();
        }
        manager.resetPressedBackDetail();
        super.onPause();
    }

    private void formatChannelsListView()
    {
        // A missing default channel is passed as 0, and the handler routes the adapter's toggles
        // and contact errors back into this fragment.
        AlertDetailListViewAdapter notificationsAdapter =
                new AlertDetailListViewAdapter(  getChannelListForNotification(),
                                                 alertNotification.getDefaultChannel() != null ? alertNotification.getDefaultChannel() : 0,
                                                 alertNotification.getMandatory(),
                                                 alertNotificationSubscription,
                                                 getAlertDetailAdapterHandler(),
                                                 alertNotificationMV.getUserEmail(),
                                                 alertNotificationMV.getUserPhone());

        notificationsAdapter.setHasStableIds(true);

        channelsRecyclerView.setAdapter(notificationsAdapter);
    }

    /**
     * Toggles a channel by id. If it is in channelListUpdated it is removed; otherwise it is
     * added. For example, with [SMS] a tap on SMS removes it, leaves the list empty and hides the
     * amount section, while a tap on EMAIL adds it and shows the section for account alerts with
     * operators.
     */
    private void updateAlertSubscriptionList(AlertChannel channel)
    {
        // Each toggle is recorded here, so tapping the same channel twice adds it twice.
        channelListSelected.add(channel);
        isInSubList = false;
        // Removes every entry with a matching id, not only the first.
        for (Iterator<AlertChannel> iterator = channelListUpdated.iterator(); iterator.hasNext(); ) {
            AlertChannel alertChannel = iterator.next();

            if (channel.getAlertChannelId().equals(alertChannel.getAlertChannelId())) {
                iterator.remove();
                isInSubList = true;
            }
        }
        if (!isInSubList) {
            //If we are not unselecting an item is because we selected it, so just add the channel to the list.
            channelListUpdated.add(channel);


            boolean isSubTypeAccount = alertSourceType.getTypeId() == AlertSourceType.Account.getTypeId();

            //Check if the amount can be showed
            if (hasOperators & isSubTypeAccount){
                amountLayout.setVisibility(View.VISIBLE);
            }

        } else {
            //The channel was removed from the list so only hit the else if there are no channels in the list
            if (channelListUpdated.isEmpty()) {
                amountLayout.setVisibility(View.GONE);
            } else {
                // Other channels remain, so the amount section stays as it is.
                return;
            }
        }
    }

    /**
     * Callbacks the channel adapter uses: a toggle updates the subscription list, and a contact
     * error records a flag and opens the dialog for a missing phone or email.
     */
    private AlertDetailItemInterface getAlertDetailAdapterHandler()
    {
        return new AlertDetailItemInterface()
        {
            @Override
            public void onCancelContactError(int channelType)
            {
                if (AlertDetailListViewAdapter.CHANNEL_SMS == channelType) {
                    isToShowErrorPhone = false;
                } else if (AlertDetailListViewAdapter.CHANNEL_EMAIL == channelType) {
                    isToShowErrorEmail = false;
                }
            }

            @Override
            public void onChangeSubscription(AlertChannel alertChannel)
            {
                updateAlertSubscriptionList(alertChannel);
            }

            @Override
            public void onContactError(int channelType)
            {
                if (AlertDetailListViewAdapter.CHANNEL_SMS == channelType) {
                    isToShowErrorPhone = true;
                    showDialogValidatePhone();
                } else if (AlertDetailListViewAdapter.CHANNEL_EMAIL == channelType) {
                    isToShowErrorEmail = true;
                    showDialogValidateEmail();
                }
            }
        };
    }

    private void formatAmountView() {
        //Account alerts with operators show the amount layout only if there are channels subscribed; other alerts hide it.
        if (alertSourceType.getTypeId() == AlertSourceType.Account.getTypeId()) {
            // An account alert without operators returns early, so hasOperators stays false and
            // the amount section keeps its layout visibility.
            if (!CollectionUtils.isNotEmpty(alertNotification.getOperators())) {
                return;
            }

            hasOperators = true;

            ArrayList<SelectionItem> listItems = new ArrayList<>();

            SelectionItem item;
            int selectedIndex = 0;
            // Builds picker items in the same order as getOperators(), so a picker position can
            // index straight into that list. With operators [A, B, C] and B saved, selectedIndex
            // is 1 and B is marked selected.
            for (AlertOperator operator : alertNotification.getOperators()) {
                if (alertNotificationSubscription.getOperator() != null && operator.getAlertOperatorId().equals(alertNotificationSubscription.getOperator().getAlertOperatorId())) {
                    updatedOperator = operator;
                    selectedIndex = listItems.size();
                    item = new SelectionItem(operator.getName(), true);
                } else {
                    item = new SelectionItem(operator.getName());
                }

                listItems.add(item);
            }

            amountPickerView.setListItems(listItems);

            amountPickerView.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener()
            {
                @Override
                public void onTextChanged()
                {
                    if (!amountPickerView.getSelectedPositions().isEmpty()) {
                        // Only the first selected position is used.
                        updatedOperator = alertNotification.getOperators().get(amountPickerView.getSelectedPositions().get(0));
                    }
                }
            });

            // Selects the saved option, or the first one when none was saved; the listener then
            // sets updatedOperator to that operator.
            amountPickerView.selectOption(selectedIndex);
            amountPickerView.refreshUI();

            // add amount if saved
            if (alertNotificationSubscription.getValue() != null) {
                // Shows the saved amount in the field's decimal format, limited to DECIMAL_DIGITS
                // places.
                amountCETV.setText(MobileCurrencyUtils.formatAmountWithDecimalFormat(alertNotificationSubscription.getValue().toString(), amountCETV.getDecimalFormat(), true));
                amountCETV.setMaxAmountDecimalPlaces(DECIMAL_DIGITS);
                amountCETV.setProductCurrency(amountCETV.getProductCurrency());
                amountCETV.refreshUI();
            }

            // The section shows only when channels were already subscribed; later toggles change
            // it through updateAlertSubscriptionList.
            if (!this.channelListUpdated.isEmpty()) {
                amountLayout.setVisibility(View.VISIBLE);
            } else {
                amountLayout.setVisibility(View.GONE);
            }
        } else {
            amountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a watcher that keeps the amount field at or below the account-opening maximum.
     */
    private void formatAmountEditText()
    {
        amountCETV.setTextWatcherValidator(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Empty text is skipped, so clearing the field leaves amountValue unchanged.
                if (editable != null && StringUtils2.isNotEmpty(editable.toString())) {

                    // restore the last accepted value when the amount exceeds the limit
                    Double maxAmount = MobileCurrencyUtils.convertAmountStringToAmountDouble(
                            MobileCurrencyUtils.formatStringAmountWithoutSymbols(editable.toString()),
                            amountCETV.getProductCurrency());
                    if (maxAmount > OpenAccountConstants.InitialAmountMaxValue) {
                        editable.clear();
                        editable.append(amountValue != null ? amountValue : "");
                        amountCETV.setText(amountValue);
                    } else {
                        amountValue = editable.toString();
                    }
                }
            }
        });
    }

    /**
     * Keeps the channels that have a template in this notification, in template key order. With
     * keys {1, 2} and channels [2, 3, 1], the result is [1, 2], and channel 3 is left out.
     */
    private ArrayList<AlertChannel> getChannelListForNotification()
    {
        ArrayList<AlertChannel> updatedAlertChannels = new ArrayList<>();

        for (Integer channelId : alertNotification.getChannelNotificationTemplate().keySet()) {
            for (AlertChannel alertChannel : alertChannels) {
                if (alertChannel.getAlertChannelId().equals(channelId)) {
                    updatedAlertChannels.add(alertChannel);
                }
            }
        }

        return updatedAlertChannels;
    }

    /**
     * Shown when the adapter reports that the SMS channel has no phone number; the positive button
     * opens contact settings and sets isUserRedirected first so onPause leaves this screen open.
     */
    private void showDialogValidatePhone() {
        CeleroDialogBuilder builder = new CeleroDialogBuilder();

        builder.setMessage(getString(R.string.alert_set_contact_missing_phone_msg));
        builder.setNegativeButtonText(getString(R.string.celero_cancel));
        builder.setPositiveButtonText(getString(R.string.alert_set_contact_change_contact_button));
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserRedirected = true;
                goToPage(ApplicationPageTag.GOTO_SETTINGS_CHANGE_CONTACT);
            }
        });

        builder.build().show(getChildFragmentManager(), TAG);
    }

    /**
     * Same as the phone dialog, but for a missing email when the email channel is chosen.
     */
    private void showDialogValidateEmail() {
        CeleroDialogBuilder builder = new CeleroDialogBuilder();

        builder.setMessage(getString(R.string.alert_set_contact_missing_email_msg));
        builder.setNegativeButtonText(getString(R.string.celero_cancel));
        builder.setPositiveButtonText(getString(R.string.alert_set_contact_change_contact_button));
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserRedirected = true;
                goToPage(ApplicationPageTag.GOTO_SETTINGS_CHANGE_CONTACT);
            }
        });

        builder.build().show(getChildFragmentManager(), TAG);
    }
    /**
     * Contract between the channel list adapter and this fragment, passing channel types and
     * toggled channels back.
     */
    public interface AlertDetailItemInterface
    {
        void onCancelContactError(int channelType);
        void onChangeSubscription(AlertChannel alertChannel);
        void onContactError(int channelType);
    }
}
