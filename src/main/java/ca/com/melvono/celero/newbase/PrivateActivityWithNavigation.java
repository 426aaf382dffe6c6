/*
 * Hosts the signed-in area: a bottom navigation bar, a collapsible toolbar and a
 * PrivateCoordinator that swaps pages inside R.id.nav_host_container. onCreate finds the views,
 * builds the coordinator and starts requests for intercept messages, the core date, transaction
 * rules and, behind a feature flag, the Ralderel chat configuration. Presenter callbacks complete
 * that work: unread intercept messages are shown one at a time and closed ones are marked read,
 * the core date triggers any pending widget navigation, and transaction rules go into the
 * MobileSessionInformation singleton. A 15-minute countdown, restarted on every touch-down, a
 * timeout flag checked in onResume and a no-session broadcast all lead to doLogoutAndGoToLogin.
 * onResume also turns an e-transfer deeplink extra into page navigation and registers the receiver
 * for the chat button, which onPause unregisters.
 */
package ca.com.melvono.celero.newbase;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroInterceptMessageDialog;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.components.ralderel.RalderelManager;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.TimeoutInterface;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.newbase.toolbar.ToolbarHelper;
import ca.com.melvono.celero.newbase.toolbar.ToolbarInterface;
import ca.com.melvono.celero.newbase.toolbar.ToolbarPageConfigs;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.ralderel.mvp.RalderelPresenter;
import ca.com.melvono.celero.pbc.ralderel.mvp.RalderelView;
import ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult;
import ca.com.melvono.celero.pvt.coreDate.CoreDatePresenter;
import ca.com.melvono.celero.pvt.coreDate.CoreDateView;
import ca.com.melvono.celero.pvt.etransfers.ETransferDL;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesPresenter;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesRequest;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesView;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesPresenter;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesResponse;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesView;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.WebUtils;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;
import com.obledor.android.core.model.output.messages.MessageListOutput;
import com.obledor.android.core.utils.LocaleUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralderel.sdk.core.ui.RalderelUiButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import features.AppFeatureFlags;

/**
 * Default Base Activity to hold navigator views
 */
public class PrivateActivityWithNavigation extends NewBaseActivity implements LogoutView, CoreDateView,
        MarketingMessagesView, MessageDetailsView, TimeoutInterface, TransactionRulesView,
        RalderelManager.RalderelConfigurationListener, RalderelView {

    public static final int DEPOSIT_MOBILE_REQUEST = 100;
    private static final String TAG = PrivateActivityWithNavigation.class.getSimpleName();
    /**
     * Action of the broadcast that forces a logout. The receiver for it is registered in onCreate
     * and removed in doLogoutAndGoToLogin or onDestroy.
     */
    private static final String SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION = "showErrorMessageServiceNoSession";
    /**
     * Passed as the component tag on message-details and Ralderel configuration requests. It is
     * the Class object's hashCode, which stays the same for the life of the process.
     */
    private static final Integer COMPONENT_TAG = PrivateActivityWithNavigation.class.hashCode();

    /**
     * The same value is used twice: as the message type requested in checkForInterceptMessages,
     * and as the string "101" that onGetMarketingMessagesSuccess compares each item's type
     * against.
     */
    private static final int INTERCEPT_MESSAGE_CODE = 101;
    public static final int MESSAGE_ARCHIVED_RESULT_CODE = 56;

    private BroadcastReceiver errorServiceNoSessionBroadcastReceiver;
    /**
     * Stays null until onGetCoreDateSuccess, and also when that request fails, so callers of
     * getCoreDate must handle null.
     */
    private Date coreDate = null;
    /**
     * Queue of unread intercept messages whose head is the one on screen. It is null until the
     * marketing-messages request succeeds.
     */
    private List<MessageItem> messageItems;
    /**
     * Holds only messages dismissed with the close button. Messages dismissed with "remind me
     * later" never enter it, so they are not marked read and come back on the next check.
     */
    private List<MessageItem> readMessageItems;
    private BottomNavigationView bottomNavigationView;
    private PrivateCoordinator privateCoordinator;
    @InjectPresenter
    LogoutPresenter logoutPresenter;
    @InjectPresenter
    CoreDatePresenter coreDatePresenter;
    @InjectPresenter
    MarketingMessagesPresenter marketingMessagesPresenter;

    @InjectPresenter
    MessageDetailsPresenter messageDetailsPresenter;
    @InjectPresenter
    TransactionRulesPresenter transactionRulesPresenter;

    /**
     * Taken from the INTERNAL_LINK_TAG extra in onCreate before startCoordinators, because the
     * coordinator receives it in its constructor. Null when the extra is absent.
     */
    private ApplicationPageTag internalLinkPageTag;
    private ToolbarHelper toolbarHelper;
    private ProgressDialogFragment progressDialogFragment;
    private CoordinatorLayout coordinatorLayout;
    @InjectPresenter
    RalderelPresenter ralderelPresenter;
    RalderelUiButton ralderelUiButton;
    /**
     * Set by initRalderelButton and read later in onRalderelConfigurationSuccess as the second
     * argument to initApi.
     */
    Boolean isFromContactPrivate = false;
    RalderelManager ralderelManager;
    /**
     * Keeps the last server configuration so that onRalderelConfigurationError can retry with it
     * instead of falling back to the public setup.
     */
    private RalderelConfigurationResult ralderelConfigurationResult;
    /*
     * Hides the Ralderel chat button on "viewHidden", shows it on any other action
     */
    private BroadcastReceiver viewHiddenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // onResume registers this one receiver for both "viewHidden" and "viewVisible", so the
            // else branch handles "viewVisible". ralderelUiButton is assigned in onCreate, before
            // onResume can register the receiver.
            final String action = intent.getAction();
            if (action.equals("viewHidden")) {
                ralderelUiButton.setVisibility(View.GONE);
            } else {
                ralderelUiButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private void callLoginActivity() {
        Intent intent = new Intent(PrivateActivityWithNavigation.this, LoginActivity.class);
        // Clearing the task makes the login screen the only activity left, so back cannot return
        // to the signed-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        MobileApplicationClass.getInstance().setIsSignOut(true);
        finish();
    }

    /**
     * Forwards an ETRANSFER_DL extra to the login screen only when it holds an ETransferDL, so the
     * deeplink survives the forced re-login. Unlike callLoginActivity, it leaves the sign-out flag
     * to its caller.
     */
    private void callLoginActivityWithDeeplink() {
        Intent intent = new Intent(PrivateActivityWithNavigation.this, LoginActivity.class);
        if (getIntent() != null && getIntent().hasExtra("ETRANSFER_DL") && getIntent().getSerializableExtra("ETRANSFER_DL") instanceof ETransferDL) {
            ETransferDL deeplinkData = (ETransferDL) getIntent().getSerializableExtra("ETRANSFER_DL");
            intent.putExtra("ETRANSFER_DL", deeplinkData);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void checkForInterceptMessages() {
        // The read list is reset before each request, so read marks from an earlier round are not
        // sent again.
        readMessageItems = new ArrayList<>();
        ArrayList<Integer> array = new ArrayList<>();
        array.add(INTERCEPT_MESSAGE_CODE);
        MarketingMessagesRequest messages = new MarketingMessagesRequest(array);
        marketingMessagesPresenter.getMarketingMessages(messages);
    }

    private void checkIfIsInBackground() {
        // getMyMemoryState fills in the importance of this process. Any value other than
        // IMPORTANCE_FOREGROUND, including visible-but-not-foreground, counts as background. The
        // result is written to the shared static NewBaseActivity.isInBackground.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    private List<String> getListPageTags() {
        // The ordered list of page tags passed to ApplicationPageManager in startCoordinators; a
        // page missing from it is not part of that manager's page list. Insertion order is kept,
        // and the groups follow the app's sections.
        ArrayList<String> pagesTag = new ArrayList<>();

        pagesTag.add(ApplicationPageTag.GOTO_HOMEPAGE.value());

        pagesTag.add(ApplicationPageTag.GOTO_MY_PRODUCTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_OPEN_ACCOUNTS.value());

        //Move Money fragments
        pagesTag.add(ApplicationPageTag.MOVE_MONEY_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.TRANSFERS_FUNDS_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.PAY_BILLS_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.E_TRANSFERS_PAGE_TAG.value());

        pagesTag.add(ApplicationPageTag.GOTO_TRANSFER_FUNDS.value());
        pagesTag.add(ApplicationPageTag.GOTO_TRANSFERS_SCHEDULED_ORDERS.value());
        pagesTag.add(ApplicationPageTag.GOTO_MDC_DEPOSIT.value());
        pagesTag.add(ApplicationPageTag.GOTO_PAY_BILLS.value());
        pagesTag.add(ApplicationPageTag.GOTO_TRANSFERS_PAY_BILLS_SCHEDULED_ORDERS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES.value());
        pagesTag.add(ApplicationPageTag.GOTO_PAYMENTS_ADD_PAYEE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_PAYMENTS_DELETE_PAYEE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY.value());
        pagesTag.add(ApplicationPageTag.GOTO_E_TRANSFERS_REQUEST.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFER_HISTORY.value());
        pagesTag.add(ApplicationPageTag.GOTO_E_TRANSFERS_PROFILE.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFERS_MANAGE_CONTACT.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFER_AUTODEPOSIT.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFER_FULFILL.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFERS_ACCEPT_INCOMING.value());
        pagesTag.add(ApplicationPageTag.GOTO_ETRANSFER_CANCEL.value());

        //Personal activity fragments
        pagesTag.add(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS.value());
        pagesTag.add(ApplicationPageTag.GOTO_OVERVIEW_TRANSACTIONS_HISTORY.value());
        pagesTag.add(ApplicationPageTag.GOTO_VIEW_E_STATEMENTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_DOWNLOAD_VOID_CHEQUES.value());

        //pending operations fragments
        pagesTag.add(ApplicationPageTag.BUSINESS_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_BUSINESS_SERVICE_MY_PENDING_TRANSACTIONS.value());
        pagesTag.add(ApplicationPageTag.GOTO_BUSINESS_SERVICE_PENDING_TRANSACTIONS.value());
        pagesTag.add(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG.value());

        pagesTag.add(ApplicationPageTag.MORE_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.MORE_CRA_DIRECT_DEPOSIT_TAG.value());
        pagesTag.add(ApplicationPageTag.MORE_PROFILE_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_CHANGE_CONTACT.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_PICTURES.value());
        pagesTag.add(ApplicationPageTag.GOTO_OVERVIEW_MESSAGES.value());
        pagesTag.add(ApplicationPageTag.GOTO_OVERVIEW_FINANCIAL_OVERVIEW.value());

        pagesTag.add(ApplicationPageTag.MORE_GENERAL_SETTINGS_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_E_STATEMENTS_PREFERENCES.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_ACCOUNTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_WIDGET_SETTINGS.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_FAVOURITES.value());

        pagesTag.add(ApplicationPageTag.MORE_SECURITY_SETTINGS_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_CHANGE_PASSWORD.value());
        pagesTag.add(ApplicationPageTag.GOTO_SETTINGS_BIOMETRIC_LOGIN.value());

        pagesTag.add(ApplicationPageTag.MORE_ALERT_SETTINGS_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_NOTIFICATIONS_ACCOUNT.value());
        pagesTag.add(ApplicationPageTag.GOTO_NOTIFICATIONS_BUSINESS.value());
        pagesTag.add(ApplicationPageTag.GOTO_NOTIFICATIONS_SECURITY.value());
        pagesTag.add(ApplicationPageTag.GOTO_ALERT_LANGUAGE_SETTINGS.value());

        pagesTag.add(ApplicationPageTag.MORE_ETRANSFER_SETTINGS_PAGE_TAG.value());

        pagesTag.add(ApplicationPageTag.MORE_MANAGE_DEBIT_CARDS_PAGE_TAG.value());

        pagesTag.add(ApplicationPageTag.MORE_MONEY_MANAGER.value());

        pagesTag.add(ApplicationPageTag.GOTO_PFM_ACCOUNTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_CONNECT.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_CONNECTIONS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_TRANSACTIONS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_INSIGHTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_SPENDING.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_BUDGETS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_TRENDS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_DEBTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_NET_WORTH.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_GOALS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_INVESTMENTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_CASH_FLOW.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_FINANCIAL_HEALTH.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_HELP.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_NOTIFICATIONS_SETTINGS.value());
        pagesTag.add(ApplicationPageTag.GOTO_PFM_SETTINGS.value());


        pagesTag.add(ApplicationPageTag.MORE_INFORMATION_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GOTO_INFORMATION_CONTACTS.value());
        pagesTag.add(ApplicationPageTag.GOTO_INFORMATION_BRANCHES.value());
        pagesTag.add(ApplicationPageTag.GOTO_INFORMATION_APP_INFO.value());
        pagesTag.add(ApplicationPageTag.GOTO_RELEASE_NOTES.value());

        pagesTag.add(ApplicationPageTag.RESTRICTED_DEFAULT_PAGE_TAG.value());
        pagesTag.add(ApplicationPageTag.GENERIC_DETAILS_PAGE.value());
        pagesTag.add(ApplicationPageTag.SHORTCUTS_PAGE_TAG.value());

        return pagesTag;
    }

    private BottomNavigationView.OnNavigationItemReselectedListener getOnNavigationItemReselectedListener() {
        // The reselect event goes to its own coordinator method, separate from selectTab.
        return item -> privateCoordinator.reSelectTab(item.getItemId());
    }

    private BottomNavigationView.OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
        // The boolean from selectTab becomes the listener result, which tells BottomNavigationView
        // whether to show the item as selected.
        return item -> privateCoordinator.selectTab(item.getItemId());
    }

    private ToolbarInterface getToolbarInterfaceImplementation() {
        // A new instance is built on each call. onResume attaches one to the coordinator and
        // onPause detaches it, so toolbar updates are only applied while the activity is resumed.
        return new ToolbarInterface() {
            @Override
            public void onToolbarNavigationUpdate(boolean showBackNavigation) {
                if (showBackNavigation) {
                    getToolbarHelper(PrivateActivityWithNavigation.this).setDisplayBackAsUpEnabled();
                } else {
                    getToolbarHelper(PrivateActivityWithNavigation.this).clearNavigationIcon();
                }
            }

            @Override
            public void onToolbarResourcesUpdate(ToolbarPageConfigs toolbarConfigs) {
                getToolbarHelper(PrivateActivityWithNavigation.this).updateToolbarResources(toolbarConfigs);
            }
        };
    }

    private void goToNextMessage(MessageItem message) {
        // remove takes out the first element equal to the message. After that exactly one branch
        // runs: show the new head, or send the read marks. Example: with the queue [A, B], closing
        // A leaves [B] and shows B; closing B leaves [] and marks the closed ones as read.
        messageItems.remove(message);
        if (!messageItems.isEmpty()) {
            showInterceptMessage(getMessageItems().get(0));
        }
        if (messageItems.isEmpty()) {
            tagMessagesAsRead();
        }
    }

    private void setupBottomNavigationBar() {
        // Also called from onRestoreInstanceState, because onCreate skips this step when it
        // restores saved state.
        bottomNavigationView.setOnNavigationItemSelectedListener(getOnNavigationItemSelectedListener());
        bottomNavigationView.setOnNavigationItemReselectedListener(getOnNavigationItemReselectedListener());
    }

    private void showInterceptMessage(MessageItem messageItem) {
        String message = messageItem.getMessage();
        final CeleroInterceptMessageDialog interceptMessageDialog = new CeleroInterceptMessageDialog();
        interceptMessageDialog.setData(message);
        interceptMessageDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the close button records the message as read; the remind-me-later listener
                // below skips this step.
                getReadMessageItems(PrivateActivityWithNavigation.this).add(messageItem);
                interceptMessageDialog.dismiss();
                advanceToNextMessage(PrivateActivityWithNavigation.this, messageItem);
            }
        });

        interceptMessageDialog.setRemindMeLaterListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interceptMessageDialog.dismiss();
                advanceToNextMessage(PrivateActivityWithNavigation.this, messageItem);
            }
        });

        // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons move
        // the queue forward.
        interceptMessageDialog.setCancelable(false);
        interceptMessageDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Requires toolbar, appBarLayout, tabLayout, bottomNavigationView and internalLinkPageTag to
     * be set already; onCreate assigns them before calling this.
     */
    private void startCoordinators() {

        //Instantiate toolbar helper
        toolbarHelper = new ToolbarHelper(toolbar, appBarLayout, tabLayout, getWindow());

        //Instantiate ApplicationPageManager
        applicationPageManager = new ApplicationPageManager(getListPageTags());

        //Instantiate Coordinator
        privateCoordinator = new PrivateCoordinator(getSupportFragmentManager(), getToolbarInterfaceImplementation(),
                applicationPageManager, R.id.nav_host_container, R.id.nav_dashboard, bottomNavigationView,
                internalLinkPageTag);

        setDefaultNavigationClickListener();
        // Assigned last, so baseCoordinator only ever refers to a fully built coordinator.
        baseCoordinator = privateCoordinator;
    }

    private void tagMessagesAsRead() {
        // Sends one message-details request per closed message, with its message ID. The results
        // reach onMessageDetailsSuccess and onMessageDetailsFailed, which do nothing, so a failed
        // mark goes unnoticed.
        for (MessageItem message : readMessageItems) {
            MessageDetailsInput markMessageAsRead = new MessageDetailsInput(COMPONENT_TAG, null, message.getMessageID());
            messageDetailsPresenter.getMessageDetails(markMessageAsRead);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context this activity uses carries the app's locale settings, so resources resolve
        // in the chosen language.
        Context newContext = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(newContext);
    }

    /**
     * Reached from the no-session receiver, onTimeOut and onResume. The login screen opens only in
     * the foreground, but the logout request and the flag updates happen either way.
     */
    public void doLogoutAndGoToLogin() {
        checkIfIsInBackground();
        if (!NewBaseActivity.isInBackground) {
            callLoginActivityWithDeeplink();
        }
        logoutPresenter.doLogout(new LogoutInput(null));
        // Showing a dialog fragment after state is saved would throw, so the spinner is skipped in
        // that case; onLogoutSuccess and onLogoutFailed dismiss it.
        if (!getSupportFragmentManager().isStateSaved()) {
            progressDialogFragment.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
        }
        MobileApplicationClass.getInstance().setIsSignOut(true);
        MobileApplicationClass.getInstance().setIsLoggedIn(false);
        unregisterNoSessionReceiver("doLogoutAndGoToLogin");
    }

    /**
     * Uses the same API-level split as the registration in onCreate. The catch makes a second call
     * harmless, for example onDestroy after a logout has already unregistered. The tag only names
     * the caller in the log.
     */
    private void unregisterNoSessionReceiver(String tag) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
            } else {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e(tag, "Receiver not registered, skipping unregistration.");
        }
    }

    public Date getCoreDate() {
        return coreDate;
    }

    public List<MessageItem> getMessageItems() {
        return messageItems;
    }

    public void hideBottomNavigationView(boolean hide) {
        // Guards against calls made before onCreate has found the view.
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Does nothing before ralderelManager exists, which happens at the end of onCreate. The progress
     * dialog stays up until one of the configuration callbacks dismisses it.
     */
    public void initRalderelButton(String manualUrl, String appKey, boolean canInitAppWithoutCallCenters, Boolean isFromContactPrivate) {
        if (ralderelManager == null) return;
        // Stored for onRalderelConfigurationSuccess. The progress dialog shown next stays up until
        // one of the configuration callbacks dismisses it.
        this.isFromContactPrivate = isFromContactPrivate;
        progressDialogFragment.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
        ralderelManager.initConfiguration(manualUrl, appKey, canInitAppWithoutCallCenters);
    }

    public boolean isBottomNavigationViewVisible() {
        // Only GONE counts as hidden, so an INVISIBLE bar is reported as visible.
        return bottomNavigationView.getVisibility() != View.GONE;
    }

    public void navigateToRoot() {
        privateCoordinator.showInitialPageFromCurrentStackId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_with_navigation);
        progressDialogFragment = ProgressDialogFragment.newInstance();
        coordinatorLayout = findViewById(R.id.activity_main_layout_ll);
        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Must follow setContentView, because each findViewById here needs the inflated layout.
        bottomNavigationView.setItemIconTintList(null); // Allow to not select a color to the item

        if (getIntent().getExtras() != null && getIntent().getExtras().getString(INTERNAL_LINK_TAG) != null) {
            internalLinkPageTag = ApplicationPageTag.fromString(getIntent().getExtras().getString(INTERNAL_LINK_TAG));
        }

        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        tabLayout = findViewById(R.id.toolbarTabs);

        // Registers the toolbar before startCoordinators passes it to ToolbarHelper.
        setSupportActionBar(toolbar);

        startCoordinators();
        checkForInterceptMessages();
        if (savedInstanceState == null) { //Only set this listener if there's no previous state
            setupBottomNavigationBar();
        }

        // A no-session broadcast sets the timeout flag before logging out, so a later onResume
        // also sees the session as expired.
        errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MobileSessionInformation.getSingleton().setSessionTimeout(true);
                doLogoutAndGoToLogin();
            }
        };

        // From API 33 a context-registered, non-exported receiver is used, and below that
        // LocalBroadcastManager. The same split must be used for sending and for unregistering.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(errorServiceNoSessionBroadcastReceiver, new IntentFilter(SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(errorServiceNoSessionBroadcastReceiver, new IntentFilter(SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION));
        }

        coreDatePresenter.getCoreDate();
        transactionRulesPresenter.getAllTransactionRules();
        // 900000 ms is 15 minutes. Touch-downs and state restore restart it; when it runs out,
        // onTimeOut logs the user out.
        MobileSessionInformation.getSingleton().setCountDownTimer(900000L, this, this).start();

        // Always true here, since startCoordinators has just assigned it; the guard only protects
        // against a null constructor result.
        if (privateCoordinator != null) {
            privateCoordinator.showStartingFragment();
        }
        ralderelUiButton = findViewById(R.id.ralderel_button);
        ralderelUiButton.setButtonColor(getColor(R.color.ralderelBtn_color));
        // Created after the button is found and before the configuration request, because
        // initRalderelButton does nothing while ralderelManager is null.
        ralderelManager = new RalderelManager(this, this);
        if (AppFeatureFlags.getInstance().isRalderelEnabled()) {
            ralderelPresenter.getRalderelConfiguration(COMPONENT_TAG);
        }
    }

    @Override
    protected void onDestroy() {
        // The no-session receiver is removed here too, in case no logout ever did it.
        applicationPageManager.clearApplicationPageList();
        unregisterNoSessionReceiver("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onGetALlTransactionRulesFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onGetAllTransactionRulesSuccess(ResponseObjectResult<TransactionRulesResponse> result) {
        // A response can arrive through the success callback yet carry a failure flag. In that
        // case the server's message is shown and the stored rules are left unchanged.
        if (result.getResult().isSuccess()) {
            MobileSessionInformation.getSingleton().setTransactionRules(result.getResult().getTransactionRules());
        } else {
            showDialogTopErrorMessage(result.getResult().getMessage(), null);
        }
    }

    @Override
    public void onGetCoreDateFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onGetCoreDateSuccess(String coreDate) {
        // The date is kept first, so getCoreDate has a value before any navigation below runs.
        this.coreDate = MobileDateUtils.convertStringDateToDate(coreDate);

        // Widget navigation waits for the core date. A favourite chosen from a widget runs only
        // when the user is logged in, and it is cleared after use so it runs once.
        if (MobileApplicationClass.getIsLoggedIn() && SessionInformation.getSingleton().getFavouriteFromWidgets() != null) {
            FavouriteOperationsHelper.useFavourite(SessionInformation.getSingleton().getFavouriteFromWidgets());
            SessionInformation.getSingleton().setOpenFromWidgets(false);
            SessionInformation.getSingleton().setFavouriteFromWidgets(null);

            // The page name saved with the widget is used once and then reset.
            if (!SessionInformation.getSingleton().getActivityToOpenFromWidget().equals("")) {
                goToFragment(ApplicationPageTag.fromString(SessionInformation.getSingleton().getActivityToOpenFromWidget()), null, null, null);
                SessionInformation.getSingleton().setActivityToOpenFromWidget("");
            }
        } else if (MobileSessionInformation.getSingleton().getPreLoginWidgets() != null) {
            PreLoginWidgets preLoginWidgets = MobileSessionInformation.getSingleton().getPreLoginWidgets();
            // Cleared before navigating, so a second core-date response does not open the page
            // again.
            MobileSessionInformation.getSingleton().setPreLoginWidgets(null);
            ProductContainerPageArgs productContainerPageArgs = new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Transactions,
                    preLoginWidgets.getWidgetAccount().getAccountNumber(), ProductContainerPageArgs.ProductType.fromValue(preLoginWidgets.getType()), 0);
            goToFragment(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS, productContainerPageArgs, ProductContainerPageArgs.class);
        }
    }

    @Override
    public void onGetMarketingMessagesFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onGetMarketingMessagesSuccess(MessageListOutput messageList) {
        messageItems = new ArrayList<>();
        // Example: for items of type "101" unread, "101" read and another type, only the first is
        // queued. When none qualify, no dialog opens and the read list stays empty.
        String strInterceptCode = Integer.toString(INTERCEPT_MESSAGE_CODE);
        for (MessageItem message : messageList.getItems()) {
            if (strInterceptCode.equals(message.getMessageType()) && !message.getIsRead()) {
                messageItems.add(message);
            }
        }

        setMessageItems(messageItems);
        if (!getMessageItems().isEmpty()) {
            showInterceptMessage(getMessageItems().get(0));
        }
    }

    @Override
    public void onGetRalderelConfigurationFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onGetRalderelConfigurationSuccess(RalderelConfigurationResult ralderelConfigurationResult) {
        // Kept so that onRalderelConfigurationError can retry with this server configuration. The
        // first attempt passes false for canInitAppWithoutCallCenters.
        this.ralderelConfigurationResult = ralderelConfigurationResult;
        initRalderelButton(ralderelConfigurationResult.getUrl(), ralderelConfigurationResult.getApiKeyMobile(), false, false);
    }

    @Override
    public void onLogoutFailed(String error, ErrorObj errorObj) {
        progressDialogFragment.dismiss();
    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {
        progressDialogFragment.dismiss();
        // The chat API is de-initialised only when the feature flag is on, matching the condition
        // under which onCreate set it up.
        if (AppFeatureFlags.getInstance().isRalderelEnabled()) {
            RalderelManager.deinitApi();
        }
        MobileApplicationClass.getInstance().setIsLoggedIn(false);
    }

    @Override
    public void onMessageDetailsFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput message) {
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Context and LocalBroadcastManager both remove every filter registered for a receiver, so
        // this single call undoes both registrations made in onResume.
        if (Build.VERSION.SDK_INT >= 33) {
            unregisterReceiver(viewHiddenReceiver);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(viewHiddenReceiver);
        }
        if (privateCoordinator != null) {
            // Detaching the toolbar interface stops the coordinator from updating the toolbar
            // while the activity is paused.
            privateCoordinator.setToolbarInterface(null);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Pairs with the savedInstanceState check in onCreate, so exactly one listener setup runs
        // in either path.
        setupBottomNavigationBar(); // Always create a new listener
        // Restores the full countdown after recreation, unless the session has already timed out.
        if (!MobileSessionInformation.getSingleton().isSessionTimeout() && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
            MobileSessionInformation.getSingleton().getCountDownTimer().start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-in user with an expired session is logged out at once. A user who is not logged
        // in is logged out only when the app is in the foreground.
        if (SessionInformation.getSingleton().isUserLogged() && MobileSessionInformation.getSingleton().isSessionTimeout()) {
            doLogoutAndGoToLogin();
        } else if (MobileSessionInformation.getSingleton().isSessionTimeout()) {
            checkIfIsInBackground();
            if (!NewBaseActivity.isInBackground) {
                doLogoutAndGoToLogin();
            }
        }

        if (getIntent() != null && getIntent().hasExtra("ETRANSFER_DL") && getIntent().getSerializableExtra("ETRANSFER_DL") instanceof ETransferDL) {
            ETransferDL deeplinkData = (ETransferDL) getIntent().getSerializableExtra("ETRANSFER_DL");
            String deeplinkType = WebUtils.getTypeDeepLinkin(deeplinkData);
            String paymentId = WebUtils.getPaymentIdDeepLinkin(deeplinkData);
            HashMap<String, Object> customTransactionData = new HashMap<>();
            customTransactionData.put("ETRANSFER_DL", paymentId);
            PageData pageData = new PageData(null, null, "", null, customTransactionData);
            // The deeplink type selects the page: "Fulfill", "Receive" and "Recredit" each open
            // their own e-transfer page with the payment ID in PageData. Any other type opens
            // nothing.
            if (deeplinkType.equalsIgnoreCase("Fulfill")) {
                goToEtransferDeeplinkFragment(ApplicationPageTag.GOTO_ETRANSFER_FULFILL, null, null, pageData, getString(R.string.etransfer_fulfill_title));
            } else if (deeplinkType.equalsIgnoreCase("Receive")) {
                goToEtransferDeeplinkFragment(ApplicationPageTag.GOTO_ETRANSFERS_ACCEPT_INCOMING, null, null, pageData, getString(R.string.etransfers_accept_accept_title));
            } else if (deeplinkType.equalsIgnoreCase("Recredit")) {
                goToEtransferDeeplinkFragment(ApplicationPageTag.GOTO_ETRANSFER_CANCEL, null, null, pageData, getString(R.string.e_transfer_cancel_title));
            }
            // Removing the extra handles the deeplink once; otherwise every onResume on this
            // intent would navigate again.
            getIntent().removeExtra("ETRANSFER_DL");
        }

        if (SessionInformation.getSingleton().getOpenFromPushNotifications()) {
            SessionInformation.getSingleton().setOpenFromPushNotifications(false);
        }

        IntentFilter intentFilter = new IntentFilter("viewHidden");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(viewHiddenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(viewHiddenReceiver,
                    intentFilter);
        }
        // The second filter registers the same receiver, so its else branch shows the chat button
        // on "viewVisible".
        IntentFilter viewVisibleIntentFilter = new IntentFilter("viewVisible");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(viewHiddenReceiver, viewVisibleIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(viewHiddenReceiver,
                    viewVisibleIntentFilter);
        }

        if (privateCoordinator != null) {
            privateCoordinator.setToolbarInterface(getToolbarInterfaceImplementation());
        }
    }

    @Override
    public void onTimeOut(NewBaseActivity activity) {
        MobileSessionInformation.getSingleton().setSessionTimeout(true);
        // The timer is cancelled before the logout so it cannot fire again while the activity is
        // leaving.
        MobileSessionInformation.getSingleton().getCountDownTimer().cancel();

        doLogoutAndGoToLogin();
    }

    /**
     * A touch-down restarts the idle countdown, as SessionActivity and the private area's dialogs
     * do for their own windows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN restarts the timer, so a gesture restarts it once rather than on every
        // move event. The touch is still passed on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
            MobileSessionInformation.getSingleton().getCountDownTimer().start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRalderelConfigurationError() {
        // With a stored server configuration, the setup is retried with
        // canInitAppWithoutCallCenters set to true. The progress dialog is dismissed first because
        // initRalderelButton shows it again.
        if (ralderelConfigurationResult != null) {
            progressDialogFragment.dismiss();
            initRalderelButton(ralderelConfigurationResult.getUrl(), ralderelConfigurationResult.getApiKeyMobile(), true, false);
        } else {
            onRalderelConfigurationErrorPublic();
        }
    }

    @Override
    public void onRalderelConfigurationErrorPublic() {
        progressDialogFragment.dismiss();
        // The fallback starts the API with both flags false and without the server configuration.
        ralderelManager.initApi(false, false);
    }

    @Override
    public void onRalderelConfigurationSuccess() {
        // The dismissal is posted to the main looper 5000 ms later, so the progress dialog stays
        // up for five seconds after initApi is called.
        Handler handler = new Handler(Looper.getMainLooper());
        ralderelManager.createRalderelConfig();
        ralderelManager.initApi(true, isFromContactPrivate);
        handler.postDelayed(() -> progressDialogFragment.dismiss(), 5000);
    }

    public void resetBackground() {
        coordinatorLayout.setBackground(null);
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void selectDashboard() {
        View dashItem = findViewById(R.id.nav_dashboard);
        // The current fragment is popped first; the click on the dashboard item then goes through
        // the bottom-navigation listener, which selects the tab.
        privateCoordinator.popFragment(null);
        if (dashItem != null) {
            dashItem.performClick();
        }
    }

    public void setBackgroundImageForEntireScreen(Drawable imageLayerColorDrawable) {
        coordinatorLayout.setBackground(imageLayerColorDrawable);
        // The app bar gets a semi-opaque color and the toolbar becomes transparent, so the
        // drawable set on the coordinator layout shows behind both; resetBackground undoes the
        // layout and app bar parts.
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.main_background_with_opacity));
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setMessageItems(List<MessageItem> messageItems) {
        this.messageItems = messageItems;
    }

    public void setupCollapseTitles(SpannedString collapseTitleSmall, SpannedString collapseTitleBig) {
        toolbarHelper.setCollapseTitles(collapseTitleSmall, collapseTitleBig);
    }

    public void setupCollapseToolbar(FragmentManager hostFragmentManager, NewBaseFragment fragment) {
        toolbarHelper.setupCollapseToolbar(hostFragmentManager, fragment);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Static accessors that let the anonymous listeners above reach private state through an
     * explicit activity argument.
     */
    static List getReadMessageItems(PrivateActivityWithNavigation privateWithNavigatorActivity) {
        return privateWithNavigatorActivity.readMessageItems;
    }

    static ToolbarHelper getToolbarHelper(PrivateActivityWithNavigation privateWithNavigatorActivity) {
        return privateWithNavigatorActivity.toolbarHelper;
    }

    static void advanceToNextMessage(PrivateActivityWithNavigation activity, MessageItem message) {
        activity.goToNextMessage(message);
    }
}
