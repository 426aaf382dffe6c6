/*
 * Shows and edits a customer's alert subscriptions for one alert source type (Account, Generic,
 * Business or Security), which is read from the page data. onCreate sends presenter requests for
 * channels, active notifications, groups, contact info, header content and, except for Account
 * sources, subscriptions. Each success callback stores its result and sets a flag, and
 * checkAndGoToAlertListFragment builds the list child only once all four data flags are set.
 * Tapping a notification swaps in a detail child. Saving there goes through getAlertDetailHandler,
 * either registering an external alert and then subscribing, or subscribing directly; the fragment
 * then returns to the list and refetches subscriptions. isAlertListFragment records which child is
 * showing and decides how back presses are handled.
 */
package ca.com.melvono.celero.pvt.alerts;

import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.features.presenters.alerts.AlertsPresenter;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.alerts.AlertsView;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import moxy.presenter.InjectPresenter;


import textutils.StringUtils2;

/**
 * Implements the four view interfaces so the bound presenters report their results here, and
 * ProductChooserInterface so the account chooser can report the account the user picks.
 */
public class AlertsManagerFragment extends NewBaseFragment implements ProductChooserInterface, AlertsView, AlertContactInfoView, RegisterExternalAlertsView, ContentGroupView {
    private static final String TAG = AlertsManagerFragment.class.getSimpleName();
    /**
     * The hash code of the class object is passed as the component tag in the presenter inputs
     * built here. It is the same for every instance within one process.
     */
    private static final int COMPONENT_TAG = AlertsManagerFragment.class.hashCode();

    /**
     * Ids of security alert notifications. setUmbracoSecurityAlertsContent maps 519, 520, 522 and
     * 523 to the security alerts text and 565 to the secure message text.
     */
    public static final int NEW_BIOMETRIC_ACCESS_ID = 522;
    public static final int PASSWORD_ATTEMPT_LOCK_ID = 523;
    public static final int PASSWORD_CHANGED_ID = 520;
    private static final int SUCCESSFUL_LOGIN_ID = 519;
    private static final int NEW_USERNAME_ID = 564;
    private static final int NEW_SECURE_MESSAGE_ID = 565;
    /**
     * Ids of the daily, weekly and monthly balance report notifications. getAlertDetailHandler
     * refuses to save one of them while another of the three already has channels.
     */
    private static final int GENERIC_BALANCE_REPORT_DAILY = 528;
    private static final int GENERIC_BALANCE_REPORT_WEEKLY = 529;
    private static final int GENERIC_BALANCE_REPORT_MONTHLY = 530;


    /**
     * Key in the page data's other-data map. Its value must be an AlertSourceType; when the key is
     * missing, onCreate shows an error dialog instead of loading anything.
     */
    public static final String ALERT_SOURCE_TYPE = "ALERT_SOURCE_TYPE";
    private static final String ALERT_PAGE_TITLE = "Notifications";
    private static final String ALERT_CONTENT_KEY = "Notifications";
    private static final String ALERT_CONTENT_MODULE = "SETTINGS";

    private transient LinearLayout alertManagerLayout;

    private transient FrameLayout chooserFrame;
    private AlertSourceType alertSourceType;
    /**
     * True while the list child is showing and false while a detail child is showing.
     * onBackPressed uses it to choose between leaving the page and returning to the list.
     */
    private boolean isAlertListFragment = true;

    private String accountNumber;
    private ArrayList<AlertChannel> alertChannels;
    private ArrayList<AlertNotification> alertNotifications;
    private ArrayList<AlertNotificationGroup> alertGroups;
    private AlertAccountSubscription alertAccountSubscription;

    /**
     * Each flag is set by its own success callback, and all four must be true before the list is
     * built. Retries, product changes and successful saves clear flags so the list waits for fresh
     * data.
     */
    private boolean alertChannelsSuccess = false;
    private boolean activeNotificationsSuccess = false;
    private boolean alertGroupsSuccess = false;
    private boolean alertSubscriptionsSuccess = false;

    /**
     * Save state kept between the detail callback and the later asynchronous register and
     * subscribe callbacks: the subscription being saved, the channels the user picked, and whether
     * the save came from a sub-list.
     */
    private AlertNotificationSubscription lastAlertSubscribed = null;
    private ArrayList<AlertChannel> channelListSelected = null;
    private String goToTag = null;
    private transient TextView alertHeaderTv;
    private transient View emptyView;
    /**
     * List position reported by the list child and passed back each time the list is rebuilt. It
     * is -1 until the list reports a position.
     */
    private int selectedListPosition = -1;
    /**
     * Set in onCreate when the session has no customer id. onCreateView then shows the not-allowed
     * warning instead of the manager layout.
     */
    private boolean notAuthorized = false;
    private AlertNotification currentAlertNotification = null;
    protected ArrayList<ResponseContent.ResponseContentResult> umbracoGroupContent;
    private boolean pressedBackDetail;
    private Spanned umbracoSecurityAlertsContent;
    /**
     * Set through setBackgroundFlag. The next onResume clears it and reopens the detail for
     * currentAlertNotification.
     */
    private boolean throwLastScreenIfBackground = false;
    private boolean isInSubList = false;

    @InjectPresenter
    AlertsPresenter alertsPresenter;

    @InjectPresenter
    AlertContactInfoPresenter alertContactInfoPresenter;

    @InjectPresenter
    RegisterExternalAlertsPresenter registerExternalAlertsPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    private transient SuperRelativeLayout rootView;

    /**
     * Contact details loaded by getContactInfo and passed into every detail model. They stay null
     * if that request fails or has not answered yet.
     */
    private String mobilePhone;
    private String userEmail;

    public AlertsManagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            // The cast assumes the value stored under ALERT_SOURCE_TYPE is an AlertSourceType. A
            // missing entry leaves the type null, which leads to the error dialog below.
            alertSourceType = (AlertSourceType) pageData.getOtherData().get(ALERT_SOURCE_TYPE);
            if (alertSourceType != null) {
                setGoToTagBySourceId(alertSourceType);
            }
        }
        // Without a source type no request can be built, so the user gets an error dialog whose
        // only button goes to the home page.
        if (alertSourceType == null) {
            AlertButtonClickListener alertButtonClickListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    AlertsManagerFragment.this.goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
                }
            };
            showAlertWithOneButton(null, getResources().getString(R.string.error_generic_some_service_failed),
                    new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard),
                            alertButtonClickListener), AlertDialogFragment.AlertType.ERROR.getValue(), false);
        } else {
            // onCreate runs before onCreateView, so this flag is already set when the view decides
            // whether to show the not-allowed state.
            if (SessionInformation.getSingleton().getCustomerId() == null) {
                notAuthorized = true;
            } else {
                getAlertChannels();
                getActiveNotifications();
                getAlertGroups();
                getContactInfo();
                getUmbracoContent();
                // For Account sources, subscriptions are not requested here. onProductSelected
                // requests them with the chosen account number, so until then
                // alertSubscriptionsSuccess stays false and no list is built.
                if (alertSourceType.getTypeId() != AlertSourceType.Account.getTypeId()) {
                    getAlertSubscriptions();
                }
            }
        }
    }

    private void setGoToTagBySourceId(AlertSourceType sourceType) {
        ApplicationPageTag applicationPageTag;
        // Maps each known source to its navigation page tag. Any other value returns early and
        // leaves goToTag null.
        switch (sourceType) {
            case Account:
                applicationPageTag = ApplicationPageTag.GOTO_NOTIFICATIONS_ACCOUNT;
                break;
            case Generic:
                applicationPageTag = ApplicationPageTag.MORE_ALERT_SETTINGS_PAGE_TAG;
                break;
            case Business:
                applicationPageTag = ApplicationPageTag.GOTO_NOTIFICATIONS_BUSINESS;
                break;
            case Security:
                applicationPageTag = ApplicationPageTag.GOTO_NOTIFICATIONS_SECURITY;
                break;
            default:
                return;
        }
        goToTag = applicationPageTag.value();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_alert_manager, container, false);

        chooserFrame = rootView.findViewById(R.id.chooser_frame);
        emptyView = rootView.findViewById(R.id.empty_view_alert);
        alertManagerLayout = rootView.findViewById(R.id.alert_manager_layout);

        // On the not-authorized path no request was sent, so the loading view is ended here and
        // the warning and empty view are shown.
        if (notAuthorized) {
            alertManagerLayout.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.alert_notifications_not_allowed));
            hideLoading();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Tapping the empty view requests the four lists again; contact info and header
            // content are not reloaded. The flags are not cleared first.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getAlertChannels();
                    getActiveNotifications();
                    getAlertGroups();
                    getAlertSubscriptions();
                }
            });

            alertHeaderTv = rootView.findViewById(R.id.alert_header_tv);
            // Hidden until onGetContentGroupSuccess finds header text.
            alertHeaderTv.setVisibility(View.GONE);
        }
        return rootView;
    }

    private void getAlertChannels() {
        BaseInput alertChannelsInput = new BaseInput(COMPONENT_TAG, null);
        alertsPresenter.getAlertChannels(alertChannelsInput);
    }

    private void getActiveNotifications() {
        ActiveNotificationsInput alertNotificationsInput = new ActiveNotificationsInput(COMPONENT_TAG, null, alertSourceType);
        alertsPresenter.getActiveNotifications(alertNotificationsInput);
    }

    private void getAlertGroups() {
        AlertGroupsInput alertGroupsInput = new AlertGroupsInput(COMPONENT_TAG, null, alertSourceType);
        alertsPresenter.getAlertGroups(alertGroupsInput);
    }

    private void getContactInfo() {
        alertContactInfoPresenter.getContactInfo(COMPONENT_TAG);
    }

    private void getAlertSubscriptions() {
        // accountNumber is null until a product is chosen. The customer id is read from the
        // session singleton at call time.
        AlertSubscription subscription = new AlertSubscription(accountNumber, null, true, alertSourceType);
        AlertSubscriptionsInput alertSubscriptionsInput = new AlertSubscriptionsInput(COMPONENT_TAG, null, SessionInformation.getSingleton().getCustomerId(), subscription);
        alertsPresenter.getAlertSubscriptions(alertSubscriptionsInput);
    }

    public boolean isPressedBackDetail() {
        return pressedBackDetail;
    }

    public void resetPressedBackDetail() {
        pressedBackDetail = false;
    }

    @Override
    public boolean onBackPressed() {
        // In list mode the base class handles back. In detail mode the press is consumed, recorded
        // in pressedBackDetail for isPressedBackDetail callers, and leads back to the list.
        if (isAlertListFragment) {
            return super.onBackPressed();
        } else {
            pressedBackDetail = true;
            checkAndGoToAlertListFragment();
            return true;
        }
    }

    private void checkAndGoToAlertListFragment() {
        // Called after each data callback and after leaving the detail. Only a call that finds all
        // four flags set builds the list, so whichever response arrives last builds it.
        if (alertChannelsSuccess & activeNotificationsSuccess & alertGroupsSuccess & alertSubscriptionsSuccess) {
            isAlertListFragment = true;
            setDefaultNavigationClickListener();
            setAlertPageTitle();

            formatToolbarIcons();
            // Only Account sources show the product chooser above the list.
            if (alertSourceType.getTypeId() == AlertSourceType.Account.getTypeId()) {
                chooserFrame.setVisibility(View.VISIBLE);
            } else {
                chooserFrame.setVisibility(View.GONE);
            }
            // Shows the header again only if content text was loaded into it earlier.
            alertHeaderTv.setVisibility(StringUtils2.isNotEmpty(alertHeaderTv.getText()) ? View.VISIBLE : View.GONE);
            // Orders notifications by the display order of their groups before handing them over.
            // The earlier sort by group id only decides ties.
            sortAlertNotificationsUsingAlertNotificationGroupOrder(alertNotifications, alertGroups);
            AlertsListFragment alertsListFragment = AlertsListFragment.newInstance(alertSourceType, alertNotifications,
                    alertGroups, alertChannels, alertAccountSubscription, selectedListPosition);
            alertsListFragment.setAlertListItemInterface(getAlertListItemHandler());

            // replace discards whichever child was in the frame, whether a detail or an earlier
            // list.
            getChildFragmentManager().beginTransaction().replace(R.id.alertManagerFrameLayout, alertsListFragment).commit();
        }
    }

    private AlertListItemInterface getAlertListItemHandler() {
        return new AlertListItemInterface() {
            @Override
            public void onItemClick(AlertNotification item) {
                goToAlertDetailFragment(item);
            }

            @Override
            public void selectedPosition(int position) {
                selectedListPosition = position;
            }
        };
    }

    /**
     * Switches to detail mode: hides the chooser and header, titles the toolbar with the
     * notification name, and makes the navigation icon return to the list without setting
     * pressedBackDetail. The subscription handed to the model is null when the customer has none
     * for this notification.
     */
    private void goToAlertDetailFragment(AlertNotification notification) {
        isAlertListFragment = false;
        currentAlertNotification = notification;
        formatToolbarIcons();
        chooserFrame.setVisibility(View.GONE);
        applicationPage.getToolbarPageConfigs().setCustomTitle(notification.getName());
        setCustomNavigationIconClickListener(view -> checkAndGoToAlertListFragment());
        updateToolbarMenuForExistingFragment();
        alertHeaderTv.setVisibility(View.GONE);
        AlertNotificationMV alertNotificationMV = new AlertNotificationMV(alertSourceType, alertChannels, notification, getSubscriptionForNotificationId(notification.getAlertNotificationId()), userEmail, mobilePhone);

        AlertsDetailFragment alertsDetailFragment = AlertsDetailFragment.newInstance(alertNotificationMV, getAlertDetailHandler());
        getChildFragmentManager().beginTransaction().replace(R.id.alertManagerFrameLayout, alertsDetailFragment).commit();
    }

    private void goToCurrentDetailFragment() {
        goToAlertDetailFragment(currentAlertNotification);
    }

    private AlertDetailInterface getAlertDetailHandler() {
        // Handles a save from the detail. A balance report save that has channels is rejected when
        // another frequency already has channels; for example, saving daily (528) while weekly
        // (529) has a channel shows the frequency error and goes back. Otherwise the save state is
        // stored for the later callbacks and the mandatory default channel is enforced. Account
        // and Generic sources then register an external alert first, and its success callback
        // subscribes, while other sources subscribe directly.
        return (notificationSubscription, channelListSelected, isInSubList) -> {
            Boolean isSubscribable = true;
            if (CollectionUtils.isNotEmpty(notificationSubscription.getChannels())) {
                if (notificationSubscription.getNotificationId() == GENERIC_BALANCE_REPORT_DAILY || notificationSubscription.getNotificationId() == GENERIC_BALANCE_REPORT_WEEKLY || notificationSubscription.getNotificationId() == GENERIC_BALANCE_REPORT_MONTHLY) {
                    isSubscribable = !isFrequencySubscribed(alertAccountSubscription, notificationSubscription);
                }
            }
            if (isSubscribable) {
                lastAlertSubscribed = notificationSubscription;
                this.channelListSelected = channelListSelected;
                this.isInSubList = isInSubList;
                subscribeDefaultChannel(notificationSubscription);
                if (alertSourceType == AlertSourceType.Account || alertSourceType == AlertSourceType.Generic) {
                    registerExternalAlerts(notificationSubscription);
                } else subscribeNotificationsAccount(notificationSubscription);
            } else {
                showDialogTopErrorMessage(getString(R.string.alert_notifications_error_subscribed_frequency), null);
                // The detail is showing here, so onBackPressed returns to the list.
                onBackPressed();
            }
        };
    }

    /**
     * Returns whether either of the other two balance report frequencies already has channels. For
     * weekly (529), idList becomes [528, 530]. A null subscription or id returns false, and
     * alertAccountSubscription must already be loaded.
     */
    private Boolean isFrequencySubscribed(AlertAccountSubscription alertAccountSubscription, AlertNotificationSubscription notificationSubscription) {

        List<Integer> idList = new ArrayList<>();

        if (notificationSubscription == null || notificationSubscription.getNotificationId() == null) {
            return false;
        }

        if (!notificationSubscription.getNotificationId().equals(GENERIC_BALANCE_REPORT_DAILY))
            idList.add(GENERIC_BALANCE_REPORT_DAILY);
        if (!notificationSubscription.getNotificationId().equals(GENERIC_BALANCE_REPORT_WEEKLY))
            idList.add(GENERIC_BALANCE_REPORT_WEEKLY);
        if (!notificationSubscription.getNotificationId().equals(GENERIC_BALANCE_REPORT_MONTHLY))
            idList.add(GENERIC_BALANCE_REPORT_MONTHLY);

        for (AlertNotificationSubscription alertSubscription : alertAccountSubscription.getSubscriptions()) {
            if (idList.contains(alertSubscription.getNotificationId())) {
                if (CollectionUtils.isNotEmpty(alertSubscription.getChannels())) {
                    return true;
                }
            }
        }

        return false;
    }

    private void subscribeNotificationsAccount(AlertNotificationSubscription subscription) {
        SubscribeNotificationsAccountPresenterInput subscribeNotificationsAccountPresenterInput = new SubscribeNotificationsAccountPresenterInput(COMPONENT_TAG, null, subscription);
        alertsPresenter.subscribeNotificationsAccount(subscribeNotificationsAccountPresenterInput);
    }

    private void registerExternalAlerts(AlertNotificationSubscription subscription) {
        // Builds the request from the account number and the customer-level fields of the cached
        // account subscription, carrying only the one subscription being saved.
        RegisterExternalAlertsRequest request = new RegisterExternalAlertsRequest(accountNumber,
                alertAccountSubscription.getCustomerNumber(),
                alertAccountSubscription.getDateSubscription(),
                alertAccountSubscription.getActive(),
                alertAccountSubscription.getLanguage(),
                alertAccountSubscription.getSourceId(),
                Arrays.asList(subscription));

        registerExternalAlertsPresenter.registerExternalAlert(request);
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetActiveNotificationsFailed(String message, ErrorObj errorObj) {
        showErrorPopUpTwoButtons(message, errorObj);
    }

    @Override
    public void onGetActiveNotificationsSuccess(ActiveNotificationsOutput output) {
        if (output != null && output.getAlertNotifications() != null) {
            alertNotifications = new ArrayList<>(output.getAlertNotifications());
            // Groups notifications by group id. Because Collections.sort and List.sort are stable,
            // this order survives as the tie-breaker in the later sort by group order.
            sortAlertNotificationsByGroupId();
            // An empty list counts as a failure: the flag stays false, a warning replaces the
            // layout, and loading is ended here because no list will be built.
            if (!alertNotifications.isEmpty()) {
                activeNotificationsSuccess = true;
                emptyView.setVisibility(View.GONE);
                alertManagerLayout.setVisibility(View.VISIBLE);
                // Runs before the chooser is attached, so the list can already appear here if this
                // response was the last one missing.
                checkAndGoToAlertListFragment();
                if (alertSourceType.equals(AlertSourceType.Account)) {
                    // The product chooser is shown only for Account sources, filtered to product
                    // type SELECT_ACCOUNT_TAG. A known accountNumber is preselected in it.
                    ArrayList<Integer> accountProductsFilter = new ArrayList<>();
                    accountProductsFilter.add(ProductChooserFragment.SELECT_ACCOUNT_TAG);
                    ProductChooserFragment productChooserFragment;
                    if (StringUtils2.isNotEmpty(accountNumber)) {
                        productChooserFragment = ProductChooserFragment.newInstance(
                                accountProductsFilter, accountNumber, null, TransactionRulesManager.getObleDorTransactionID(35));
                    } else {
                        productChooserFragment = ProductChooserFragment.newInstance(
                                accountProductsFilter, null, TransactionRulesManager.getObleDorTransactionID(0));
                    }
                    FragmentManager fragmentManager = getChildFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();
                    }

                }
            } else {
                activeNotificationsSuccess = false;
                showWarningMessage(rootView, getResources().getString(R.string.alert_notifications_empty_error));
                hideLoading();
                alertManagerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    public void onGetAlertChannelsFailed(String message, ErrorObj errorObj) {
        showErrorPopUpTwoButtons(message, errorObj);
    }

    @Override
    public void onGetAlertChannelsSuccess(AlertChannelsOutput channelsOutput) {
        if (channelsOutput != null && channelsOutput.getAlertChannels() != null) {
            alertChannels = new ArrayList<>(channelsOutput.getAlertChannels());
            // Replaces server channel names with local labels before the flag is set, so the list
            // is built with localized names.
            parseAlertChannelsName();
            alertChannelsSuccess = true;
            checkAndGoToAlertListFragment();
        }
    }

    @Override
    public void onGetAlertGroupsFailed(String message, ErrorObj errorObj) {
        showErrorPopUpTwoButtons(message, errorObj);
    }

    /**
     * Shows a retry/home dialog and a top error message for the same failure. Retry clears all
     * four flags first, so checkAndGoToAlertListFragment waits for all fresh responses; contact
     * info and header content are not requested again.
     */
    private void showErrorPopUpTwoButtons(String message, ErrorObj errorObj) {
        AlertButtonClickListener alertDialogClickListenerRetry = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                alertChannelsSuccess = false;
                alertGroupsSuccess = false;
                activeNotificationsSuccess = false;
                alertSubscriptionsSuccess = false;
                getAlertChannels();
                getActiveNotifications();
                getAlertGroups();
                getAlertSubscriptions();
            }
        };
        AlertButtonClickListener alertDialogClickListenerHome = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                AlertsManagerFragment.this.goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
            }
        };
        showAlertWithTwoButtons(null, message, new AlertButtonObject(getResources().getString(R.string.error_retry), alertDialogClickListenerRetry),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), alertDialogClickListenerHome),
                AlertDialogFragment.AlertType.ERROR.getValue(), true);
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onGetAlertGroupsSuccess(AlertGroupsOutput groupsOutput) {
        if (groupsOutput != null && groupsOutput.getAlertGroups() != null) {
            alertGroups = new ArrayList<>(groupsOutput.getAlertGroups());
            alertGroupsSuccess = true;
            // Sorts groups by ascending order. Every group must have a non-null order for
            // compareTo to work.
            sortAlertGroupsByGroupOrder();
            checkAndGoToAlertListFragment();
        }
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String message, ErrorObj errorObj) {
        // Error code "17" is shown as the not-allowed state with the empty view instead of the
        // retry dialog. errorObj must be non-null here.
        if (errorObj.getCode().equals("17")) {
            alertManagerLayout.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.alert_notifications_not_allowed));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            showErrorPopUpTwoButtons(message, errorObj);
        }
    }

    @Override
    public void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput alertSubscriptionsOutput) {
        if (alertSubscriptionsOutput != null && alertSubscriptionsOutput.getAlertSubscriptions() != null) {
            alertAccountSubscription = alertSubscriptionsOutput.getAlertSubscriptions();
            alertSubscriptionsSuccess = true;
            // Localizes channel names inside every cached subscription before the list is built.
            parseAllAlertSubscriptionChannels();
            checkAndGoToAlertListFragment();
        }
    }

    @Override
    public void onGetContactSuccess(ContactInfoDto contactInfoDto) {
        // The mobile phone falls back to the personal mobile when it is empty. The email prefers
        // the personal email and falls back only when that is null, so an empty personal email is
        // kept.
        mobilePhone = contactInfoDto.getMobilePhone();
        if (StringUtils2.isEmpty(mobilePhone) && StringUtils2.isNotEmpty(contactInfoDto.getPersonalMobilePhone())) {
            mobilePhone = contactInfoDto.getPersonalMobilePhone();
        }

        userEmail = contactInfoDto.getPersonalEmail();
        if (userEmail == null && contactInfoDto.getEmail() != null) {
            userEmail = contactInfoDto.getEmail();
        }
    }

    @Override
    public void onGetContactFailed(String message, ErrorObj errorObj) {
    }

    /**
     * The order matters. With the detail showing, onBackPressed first rebuilds the list from the
     * old subscriptions because the flag is still true. The flag is then cleared and a refetch
     * rebuilds the list again once fresh data arrives.
     */
    private void onSubscribeOrRegisterExternalSuccess() {
        onBackPressed();
        if (alertSourceType == AlertSourceType.Account) {
            showDialogTopSuccessMessage(getResources().getString(R.string.alert_manager_msg_top_success));
        } else if (alertSourceType == AlertSourceType.Security) {
            showDialogTopSuccessMessage(getResources().getString(R.string.alert_notifications_security_success));
        } else if (alertSourceType == AlertSourceType.Generic || alertSourceType == AlertSourceType.Business) {
            showDialogTopSuccessMessage(getResources().getString(R.string.alert_notifications_success));
        } else {
            showDialogTopSuccessMessage(getResources().getString(R.string.alert_manager_msg_top_changes_success));
        }
        alertSubscriptionsSuccess = false;
        getAlertSubscriptions();
    }

    private void onSubscribeOrRegisterExternalFailed(String message) {
        // Only a top message is shown. The detail stays open, so the user can try saving again.
        showDialogTopErrorMessage(message, null);
    }

    private void sortAlertGroupsByGroupOrder() {
        alertGroups.sort(new Comparator<AlertNotificationGroup>() {
            @Override
            public int compare(AlertNotificationGroup item1, AlertNotificationGroup item2) {
                return item1.getOrder().compareTo(item2.getOrder());
            }
        });
    }

    private void sortAlertNotificationsUsingAlertNotificationGroupOrder(ArrayList<AlertNotification> notificationList, ArrayList<AlertNotificationGroup> groupList) {
        // Leaves the order unchanged when either list is empty.
        if (CollectionUtils.isEmpty(notificationList) || CollectionUtils.isEmpty(groupList)) {
            return;
        }
        // The key is the order of the notification's group, and a group id missing from groupList
        // sorts last through Integer.MAX_VALUE. For example, groups id 3 with order 1 and id 1
        // with order 2 put group-3 notifications before group-1 ones. Each key lookup scans
        // groupList.
        notificationList.sort(Comparator.comparingInt(notification -> {
            int notificationGroupId = notification.getGroup().getAlertNotificationGroupId();
            AlertNotificationGroup group = groupList.stream()
                    .filter(item -> item.getAlertNotificationGroupId() == notificationGroupId)
                    .findFirst()
                    .orElse(null);
            return group != null ? group.getOrder() : Integer.MAX_VALUE;
        }));
    }

    private void sortAlertNotificationsByGroupId() {
        Collections.sort(alertNotifications, new Comparator<AlertNotification>() {
            @Override
            public int compare(AlertNotification item1, AlertNotification item2) {
                // Every notification must have a group with a non-null id.
                return item1.getGroup().getAlertNotificationGroupId().compareTo(item2.getGroup().getAlertNotificationGroupId());
            }
        });
    }

    /**
     * Channels whose id has no local label keep the name sent by the server.
     */
    private void parseAlertChannelsName() {
        Map<Integer, String> map = new AlertsManagerFragment.AlertChannelsLocalMap();

        for (AlertChannel channel : alertChannels) {
            String name = map.get(channel.getAlertChannelId());
            if (StringUtils2.isNotEmpty(name)) {
                channel.setName(name);
            }
        }
    }
    private void parseAllAlertSubscriptionChannels() {
        Map<Integer, String> map = new AlertsManagerFragment.AlertChannelsLocalMap();

        for (AlertNotificationSubscription alertSubscription : alertAccountSubscription.getSubscriptions()) {
            for (AlertChannel channel : alertSubscription.getChannels()) {
                String name = map.get(channel.getAlertChannelId());
                if (StringUtils2.isNotEmpty(name)) {
                    channel.setName(name);
                }
            }
        }
    }

    /**
     * Linear search over the cached subscriptions that returns null when nothing matches. A detail
     * can open only from a built list, and a built list means the subscriptions were loaded.
     */
    private AlertNotificationSubscription getSubscriptionForNotificationId(Integer notificationId) {
        for (AlertNotificationSubscription alertSubscription : alertAccountSubscription.getSubscriptions()) {
            if (alertSubscription.getNotificationId().equals(notificationId)) {
                return alertSubscription;
            }
        }
        return null;
    }

    /**
     * Looks up an entry in the given list by the enum's tag name. Returns null for a null list or
     * when nothing matches.
     */
    public ResponseContent.ResponseContentResult getContentWithID(ArrayList<ResponseContent.ResponseContentResult> responseContentResult, final UmbracoEnum uEnum) {
        if (responseContentResult == null) {
            return null;
        }
        for (ResponseContent.ResponseContentResult result : responseContentResult) {
            if (uEnum.getTagName().equals(result.getContentId())) {
                return result;
            }
        }
        return null;
    }

    /**
     * Performs the same lookup as the public method, but against the stored group content and by
     * raw content id.
     */
    private ResponseContent.ResponseContentResult getContentWithID(String contentId) {
        if (getUmbracoGroupContent() == null) {
            return null;
        }
        for (ResponseContent.ResponseContentResult result : getUmbracoGroupContent()) {
            if (contentId.equals(result.getContentId())) {
                return result;
            }
        }
        return null;
    }

    public ArrayList<ResponseContent.ResponseContentResult> getUmbracoGroupContent() {
        return umbracoGroupContent;
    }

    /**
     * Chooses the HTML shown for security alerts: 519, 520, 522 and 523 use the security alerts
     * content, and 565 uses the secure message content. Any other id, missing content, or content
     * not yet loaded leaves the previous value in place.
     */
    public void setUmbracoSecurityAlertsContent(int alertId) {

        if (umbracoGroupContent != null) {
            switch (alertId) {
                case SUCCESSFUL_LOGIN_ID:
                case PASSWORD_CHANGED_ID:
                case NEW_BIOMETRIC_ACCESS_ID:
                case PASSWORD_ATTEMPT_LOCK_ID:
                    if (getContentWithID(UmbracoEnum.TRANSACTIONS_SECURITY_ALERTS.getTagName()) != null && getContentWithID(UmbracoEnum.TRANSACTIONS_SECURITY_ALERTS.getTagName()).getValueAsHtml() != null) {
                        this.umbracoSecurityAlertsContent = FormatterUtils.getHTMLText(getContentWithID(UmbracoEnum.TRANSACTIONS_SECURITY_ALERTS.getTagName()).getValueAsHtml());
                    }
                    break;
                case NEW_SECURE_MESSAGE_ID:
                    if (getContentWithID(UmbracoEnum.TRANSACTIONS_NEW_SECURE_MESSAGE.getTagName()) != null && getContentWithID(UmbracoEnum.TRANSACTIONS_NEW_SECURE_MESSAGE.getTagName()).getValueAsHtml() != null) {
                        this.umbracoSecurityAlertsContent = FormatterUtils.getHTMLText(getContentWithID(UmbracoEnum.TRANSACTIONS_NEW_SECURE_MESSAGE.getTagName()).getValueAsHtml());
                    }
                    break;
            }
        }
    }

    public Spanned getUmbracoSecurityAlertsContent() {
        return umbracoSecurityAlertsContent;
    }

    /**
     * Makes the next onResume reopen the current detail.
     */
    public void setBackgroundFlag() {
        this.throwLastScreenIfBackground = true;
    }

    private void setUmbracoGroupContent(ArrayList<ResponseContent.ResponseContentResult> result) {
        this.umbracoGroupContent = result;
    }

    private void subscribeDefaultChannel(AlertNotificationSubscription notificationSubscription) {
        // Nothing is enforced when there is no subscription or no notification list to look up.
        if (notificationSubscription == null || CollectionUtils.isEmpty(alertNotifications)) {
            return;
        }
        Map<Integer, String> map = new AlertsManagerFragment.AlertChannelsLocalMap();
        int defaultChannel = 2;
        boolean mandatoryNotification = false;
        boolean itemChannelExists = false;
        String itemChannelName = "";

        // Finds the notification being saved. When it is mandatory and has a default channel, this
        // checks whether the user's channels already contain that default.
        for (AlertNotification alertNotification : alertNotifications) {
            if (notificationSubscription.getNotificationId().equals(alertNotification.getAlertNotificationId())) {
                if (alertNotification.getMandatory() && alertNotification.getDefaultChannel() != null) {
                    mandatoryNotification = true;
                    defaultChannel = alertNotification.getDefaultChannel();
                    itemChannelName = map.get(alertNotification.getDefaultChannel());
                    for (AlertChannel channel: notificationSubscription.getChannels()) {
                        if (channel.getAlertChannelId().equals(defaultChannel)) {
                            itemChannelExists = true;
                        }
                    }
                }
            }
        }

        // Adds the missing mandatory default channel with its local label, so such a notification
        // is not saved without it. For example, a default of 1 with chosen channels [5] becomes
        // [1, 5] after the sort below.
        if(mandatoryNotification && !itemChannelExists) {
            AlertChannel mandatoryChannel = new AlertChannel(true, defaultChannel, itemChannelName, true, "0001-01-01T00:00:00", "");
            notificationSubscription.getChannels().add(mandatoryChannel);
        }

        // Past the early return, the channels leave this step sorted by id, whether or not one was
        // added.
        notificationSubscription.getChannels().sort((alertChannel, t1) -> alertChannel.getAlertChannelId().compareTo(t1.getAlertChannelId()));
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput userInfoOutput) {
        onSubscribeOrRegisterExternalSuccess();
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String message, ErrorObj errorObj) {
        onSubscribeOrRegisterExternalFailed(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void onProductSelected(Object selectedFilter) {
        // Assumes the chooser reports a CustomerProduct. An empty display number keeps the
        // previous account.
        CustomerProduct customerProduct = (CustomerProduct) selectedFilter;
        if (StringUtils2.isNotEmpty(customerProduct.getDisplayNumber())) {
            accountNumber = customerProduct.getDisplayNumber();
        }
        // Clears the flag so the list is rebuilt only after the subscriptions for the selected
        // account arrive.
        alertSubscriptionsSuccess = false;
        getAlertSubscriptions();
    }

    /**
     * Save callback from the detail, implemented by getAlertDetailHandler. toSubList decides
     * whether a failed registration adds the selected channels back or removes them.
     */
    public interface AlertDetailInterface extends Serializable {
        void onSaveClick(AlertNotificationSubscription notificationSubscription, ArrayList<AlertChannel> channelList, Boolean toSubList);
    }

    /**
     * Callbacks from the list child: a tapped notification opens its detail, and the reported
     * position is kept for the next rebuild.
     */
    public interface AlertListItemInterface extends Serializable {
        void onItemClick(AlertNotification item);

        void selectedPosition(int position);
    }

    /**
     * Maps channel ids to localized labels for naming channels. As an inner class it reads strings
     * through the fragment, so it must be built while the fragment is attached.
     */
    private class AlertChannelsLocalMap extends LinkedHashMap<Integer, String> {

        public Integer KEY_SMS;
        public Integer KEY_EMAIL;
        public Integer KEY_PUSH_NOTIFICATIONS;


        AlertChannelsLocalMap() {
            this.KEY_SMS = 1;
            this.KEY_EMAIL = 2;
            this.KEY_PUSH_NOTIFICATIONS = 5;


            super.put(KEY_SMS, getString(R.string.notifications_channels_SmsLabel));
            super.put(KEY_EMAIL, getString(R.string.notifications_channels_EmailLabel));
            super.put(KEY_PUSH_NOTIFICATIONS, getString(R.string.notifications_channels_PushLabel));


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the detail that was showing when the flag was set, so currentAlertNotification
        // must be non-null at that point.
        if (throwLastScreenIfBackground) {
            throwLastScreenIfBackground = false;
            goToCurrentDetailFragment();
        }
        // Skips the title when onCreate found no source type.
        if (alertSourceType != null) {
            setAlertPageTitle();
        }
    }

    private void setAlertPageTitle() {
        // Sets the toolbar title from the source type, or clears it for any other value, and then
        // refreshes the toolbar menu.
        switch (alertSourceType) {
            case Account:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_accounts));
                break;
            case Generic:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_generic));
                break;
            case Business:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_business));
                break;
            case Security:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_security));
                break;
            default:
                applicationPage.getToolbarPageConfigs().setCustomTitle(null);
        }
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onRegisterExternalAlertSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // Second step for Account and Generic saves: once registration succeeds, the stored
        // subscription is subscribed as well.
        subscribeNotificationsAccount(lastAlertSubscribed);
    }

    @Override
    public void onRegisterExternalAlertFailed(String message, ErrorObj errorObj) {
        onSubscribeOrRegisterExternalFailed(message);

        // After a failed registration, changes the cached subscription of the current
        // notification. Outside a sub-list the selected channels are removed from it; inside one
        // they are added to it.
        if (!isInSubList) {
            for (AlertNotificationSubscription alertSubscription : alertAccountSubscription.getSubscriptions()) {
                if (Objects.equals(alertSubscription.getNotificationId(), currentAlertNotification.getAlertNotificationId())) {
                    alertSubscription.getChannels().removeAll(channelListSelected);
                }
            }
        } else {
            for (AlertNotificationSubscription alertSubscription : alertAccountSubscription.getSubscriptions()) {
                if (Objects.equals(alertSubscription.getNotificationId(), currentAlertNotification.getAlertNotificationId())) {
                    alertSubscription.getChannels().addAll(channelListSelected);
                }
            }
        }
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        String headerContent = "";
        ResponseContent.ResponseContentResult headerResult = null;

        // Stores the whole content list for later security text lookups, then picks the header by
        // source. Security has no header case, so its header stays hidden.
        if (responseContentGroup != null && responseContentGroup.getResult() != null && CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            setUmbracoGroupContent(responseContentGroup.getResult().getContent());
            switch (alertSourceType) {
                case Account:
                    headerResult = getContentWithID(responseContentGroup.getResult().getContent(), UmbracoEnum.TRANSACTIONS_ALERTS);
                    break;
                case Generic:
                    headerResult = getContentWithID(responseContentGroup.getResult().getContent(), UmbracoEnum.TRANSACTIONS_TRANSACTIONAL_ALERTS);
                    break;
                case Business:
                    headerResult = getContentWithID(responseContentGroup.getResult().getContent(), UmbracoEnum.TRANSACTIONS_BUSINESS_ALERTS);
                    break;
            }
            if (headerResult != null) {
                headerContent = headerResult.getValueAsHtml();
            }
        }
        if (StringUtils2.isNotEmpty(headerContent)) {
            alertHeaderTv.setText(FormatterUtils.getHTMLText(headerContent));
            // Turns on link movement only when the text contains links, so links in the header can
            // be tapped.
            alertHeaderTv.setMovementMethod(FormatterUtils.hasLinksInString(alertHeaderTv.getText()) ? LinkMovementMethod.getInstance() : null);
            alertHeaderTv.setVisibility(View.VISIBLE);
        } else {
            alertHeaderTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // Without content the header stays hidden, and security texts stay unset.
        alertHeaderTv.setVisibility(View.GONE);
    }

    private void getUmbracoContent() {
        // Requests the TRANSACTIONS content group, which supplies both the list header and the
        // security alert texts.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.TRANSACTIONS));
    }
}
