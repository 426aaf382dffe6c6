/*
 * Builds and caches a registry that maps each ApplicationPageTag to a NewApplicationPage. Each
 * page records the fragment class to show, an int array of transaction IDs (just 0 where no ID is
 * named), a ToolbarPageConfigs and optional PageData extras. The registry is a static HashMap
 * filled lazily: the first call to getAllApplicationPageMap or getApplicationPage runs
 * createAllApplicationPageArray, which allocates the map and then calls every add method, each
 * putting one entry keyed by its own tag. Toolbar titles are read through getString from the
 * application context while the map is built, so they stay fixed until clearList drops the map and
 * the next lookup rebuilds it. Several pages share one fragment class and differ only in tag, IDs,
 * title or extras.
 */
package ca.com.melvono.celero.newbase.application;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.components.shortcuts.ShortcutsFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.branches.BranchesFragment;
import ca.com.melvono.celero.newbase.genericfragment.noaccess.NoAccessFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.NewDashboardFragment;
import ca.com.melvono.celero.newbase.pvt.more.AlertLanguageSettingsFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreAlertSettingsFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreEtransferFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreGeneralSettingsFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreInformationFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreProfileFragment;
import ca.com.melvono.celero.newbase.pvt.more.MoreSecuritySettingsFragment;
import ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit.DirectDepositManagerFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.LockNBlockFragment;
import ca.com.melvono.celero.newbase.pvt.more.pfm.MoreMoneyManager;
import ca.com.melvono.celero.newbase.pvt.more.pfm.PfmFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.MoveMoneyFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.etransfer.MoveMoneyETransferFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.payment.MoveMoneyPaymentsFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.transfer.MoveMoneyTransferFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.transfer.NewTransferFundsManager;
import ca.com.melvono.celero.newbase.pvt.myactivity.ActivityBusinessFragment;
import ca.com.melvono.celero.newbase.pvt.myactivity.MyActivityFragment;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.DownloadVoidChequeFragment;
import ca.com.melvono.celero.newbase.pvt.products.MyProductsFragment;
import ca.com.melvono.celero.newbase.pvt.restrictedDefaultPage.RestrictedDefaultPageFragment;
import ca.com.melvono.celero.newbase.toolbar.ToolbarPageConfigs;
import ca.com.melvono.celero.newbase.toolbar.ToolbarTitleType;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pbc.releaseNotes.ReleaseNotesFragment;
import ca.com.melvono.celero.pvt.accounts.open.OpenAccountManager;
import ca.com.melvono.celero.pvt.accounts.transactionsDetails.AccountTransactionsDetailsFragment;
import ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment;
import ca.com.melvono.celero.pvt.bulkOperation.BulkOperationManagerFragment;
import ca.com.melvono.celero.pvt.bulkOperation.PendingOperationsFilterFragment;
import ca.com.melvono.celero.pvt.chequeDeposit.ChequeDepositManager;
import ca.com.melvono.celero.pvt.contacts.ContactsFragmentManager;
import ca.com.melvono.celero.pvt.eStatements.EStatementsPreferencesFragment;
import ca.com.melvono.celero.pvt.eStatements.ViewEStatementsFragment;
import ca.com.melvono.celero.pvt.etransfers.accept.ETransfersAcceptManager;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.add.ETransfersAutoDepositAddManager;
import ca.com.melvono.celero.pvt.etransfers.cancel.ETransferTransactionCancelManager;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.eTransfersContactsManager;
import ca.com.melvono.celero.pvt.etransfers.fulfill.ETransferFulfillManager;
import ca.com.melvono.celero.pvt.etransfers.profile.ETransfersProfileManager;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersRequestManager;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.ETransferSendMoneyManager;
import ca.com.melvono.celero.pvt.etransfers.transaction.ETransferTransactionManager;
import ca.com.melvono.celero.pvt.financialOverview.FinancialOverviewFragment;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsContainerFragment;
import ca.com.melvono.celero.pvt.info.AppInfoFragment;
import ca.com.melvono.celero.pvt.messages.MessagesFragmentManager;
import ca.com.melvono.celero.pvt.payments.bills.PayBillsOperationsManager;
import ca.com.melvono.celero.pvt.payments.managePayees.ManagePayeesFragment;
import ca.com.melvono.celero.pvt.payments.managePayees.addPayee.AddPayeeManager;
import ca.com.melvono.celero.pvt.payments.managePayees.deletePayee.DeletePayeeManager;
import ca.com.melvono.celero.pvt.pendingOperations.OwnPendingOperationManagerFragment;
import ca.com.melvono.celero.pvt.settings.biometrics.BiometricSettingsManagerFragment;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.ChangeAccessCodeManagerFragment;
import ca.com.melvono.celero.pvt.settings.customizeAccounts.CustomizeAccountsFragment;
import ca.com.melvono.celero.pvt.settings.customizeFavourites.CustomizeFavouritesFragment;
import ca.com.melvono.celero.pvt.settings.customizePictures.CustomizePicturesFragment;
import ca.com.melvono.celero.pvt.settings.widgets.WidgetsSettingsManagerFragment;
import ca.com.melvono.celero.pvt.transactionsHistory.TransactionsHistoryFragment;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledPaymentsFragment;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.constants.AlertSourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static, so callers use the class directly; the only shared state is the map
 * field below, and every public method reads or resets that one field.
 */
public class AllApplicationPages {

    /**
     * Null before the first lookup and again after clearList; in this class only
     * getAllApplicationPageMap fills it, through createAllApplicationPageArray. Each add method
     * keys its entry with the same enum value it passes as the page's own tag, so a lookup by tag
     * returns a page that reports that same tag.
     */
    private static HashMap<ApplicationPageTag, NewApplicationPage> allApplicationPageMap;

    /**
     * Fills the registry in one pass. Every add method uses a distinct tag, so no put overwrites
     * another and the order of calls below does not change the final map. A page whose add call is
     * missing from this list stays unregistered, and getApplicationPage then returns null for its
     * tag.
     */
    private static void createAllApplicationPageArray() {
        // Must run before any add call: every add method writes straight into this field, so with
        // the field still null the first put would throw a NullPointerException.
        allApplicationPageMap = new HashMap<>();
        // Calls are grouped as dashboard and products, the move money section, the activity
        // section, the More section with its money-manager and PFM pages, and finally the generic
        // pages; the grouping only aids reading.
        addDashboardPage();
        addMyProductsPage();
        addOpenAccountPage();
        addMoveMoneyPage();
        addMoveMoneyTransferPage();
        addMoveMoneyPaymentPage();
        addMoveMoneyEtransferPage();
        addMoveMoneyTransferFundsPage();
        addMoveMoneyTransferScheduledPage();
        addMoveMoneyTransferDepositPage();
        addMoveMoneyPaymentPaybillsPage();
        addMoveMoneyPaymentScheduledPage();
        addMoveMoneyPaymentManagePayeesPage();
        addMoveMoneyPaymentAddPayeePage();
        addMoveMoneyPaymentDeletePayeePage();
        addMoveMoneyEtransferSendPage();
        addMoveMoneyEtransferRequestPage();
        addMoveMoneyEtransferHistoryPage();
        addMoveMoneyEtransferProfilePage();
        addMoveMoneyEtransferManageContactPage();
        addMoveMoneyEtransferAutodepositPage();
        addMoveMoneyEtransferFulfillPage();
        addMoveMoneyEtransferAcceptIncomingPage();
        addMoveMoneyEtransferCancelPage();
        addMyActivityPage();
        addMyActivityAccountTransactionPage();
        addMyActivityTransactionHistoryPage();
        addMyActivityViewEStatementsPage();
        addMyActivityDownloadVoidCheques();
        addActivityBusinessPage();
        addMyActivityBusinessMyPendingPage();
        addMyActivityBusinessPendingPage();
        addMyActivityBulkFilterPage();
        addMorePage();
        addMoreProfilePage();
        addMoreMessagePage();
        addMoreFinancialOverviewPage();
        addMoreGeneralPage();
        addMoreSecurityPage();
        addMoreAlertPage();
        addMoreEtransferPage();
        addMoreManageDebitCardsPage();
        addMoreMoneyManager();
        // The seventeen calls from here through addMorePfmSettings each register PfmFragment under
        // a different tag. They run in a different order from the alphabetical order in which the
        // methods are declared further down, which is harmless because every key is distinct.
        addMorePfmAccounts();
        addMorePfmConnect();
        addMorePfmConnections();
        addMorePfmTransactions();
        addMorePfmInsights();
        addMorePfmSpending();
        addMorePfmBudgets();
        addMorePfmTrends();
        addMorePfmDebts();
        addMorePfmNetWorth();
        addMorePfmGoals();
        addMorePfmInvestments();
        addMorePfmCashFlow();
        addMorePfmFinancialHealth();
        addMorePfmHelp();
        addMorePfmNotificationsSettings();
        addMorePfmSettings();
        addMoreInformationPage();
        addMoreProfileChangeContactPage();
        addMoreProfileCustomizePicturesPage();
        addMoreGeneralStatementsPage();
        addMoreGeneralCustomizeAccountPage();
        addMoreGeneralWidgetPage();
        addMoreGeneralCustomizeFavouritesPage();
        addMoreSecurityChangePasswordPage();
        addMoreSecurityBiometricPage();
        addMoreAlertAccountPage();
        addMoreAlertBusinessPage();
        addMoreAlertNotificationsPage();
        addMoreAlertLanguageSettingsPage();
        addMoreInformationContactUsPage();
        addMoreInformationFindUsPage();
        addMoreInformationAppInfoPage();
        addMoreInformationReleaseNotesPage();
        addMoreCRADirectDeposit();
        addShortcutsPage();
        addRestrictedDefaultPage();
        addNoAccessPage();
        addGenericDetailsPage();
    }

    /**
     * Triggers the lazy build on first use, then does a plain HashMap lookup. A tag with no
     * registered page, and a null tag too, yields null, because no entry is ever stored under
     * those keys. The page returned is the cached instance, shared by every caller until
     * clearList.
     */
    public static NewApplicationPage getApplicationPage(ApplicationPageTag tag) {
        return getAllApplicationPageMap().get(tag);
    }

    /**
     * Returns the live cached map, not a copy, so anything a caller puts into or removes from it
     * is seen by every later lookup until clearList. Example: with the field null, the first call
     * runs createAllApplicationPageArray and returns the new map; a second call finds the field
     * set and returns that same object without rebuilding.
     */
    public static HashMap<ApplicationPageTag, NewApplicationPage> getAllApplicationPageMap() {
        if (allApplicationPageMap == null)
            createAllApplicationPageArray();
        return allApplicationPageMap;
    }

    /**
     * Drops the cache without touching the map itself. The next lookup rebuilds every page: titles
     * are read from resources again, the back-icon bitmap is decoded again and the delete-payee
     * log line is written again. References obtained earlier still point at the old map and its
     * old titles. Calling this twice in a row is harmless.
     */
    public static void clearList() {
        allApplicationPageMap = null;
    }

    /**
     * Resolves a string resource through the application singleton's context while the map is
     * built. Each title is therefore a plain String frozen into its ToolbarPageConfigs, and a
     * later change of the app's resources, such as another locale, only shows after clearList. An
     * id that matches no string makes Resources.getString throw Resources.NotFoundException, which
     * aborts the whole build.
     */
    private static String getString(Integer id){
        return  MobileApplicationClass.getInstance().getContext().getResources().getString(id);
    }

    /**
     * The dashboard is the only page built with ToolbarTitleType.Icon. It passes no title string,
     * only the landing logo drawable id, and uses the eleven-argument ToolbarPageConfigs overload,
     * which takes a colour and two style resources. Its ID array holds just 0.
     */
    private static void addDashboardPage() {
        // Each page that has menu actions builds its own list, so no two pages share one list
        // instance; here the single item is the messages action.
        List<Integer> menuList = new ArrayList<>();
        menuList.add(R.id.action_messages);

        allApplicationPageMap.put(ApplicationPageTag.GOTO_HOMEPAGE, new NewApplicationPage(ApplicationPageTag.GOTO_HOMEPAGE, NewDashboardFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Icon, null, null, R.drawable.logo_landing, null ,menuList, R.color.colorPrimary, R.style.EbkToolbarTitleDefaultAppearance_Dashboard, R.style.dashboardSubTitleStyle, false, true),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers MyProductsFragment with a search action in its menu. It passes a PageData built
     * from an empty extras map, where most pages pass null for the page data.
     */
    private static void addMyProductsPage() {
        HashMap<String, Object> extras = new HashMap<>();
        List<Integer> menuList = new ArrayList<>();
        menuList.add(R.id.action_search);
        allApplicationPageMap.put(ApplicationPageTag.GOTO_MY_PRODUCTS, new NewApplicationPage(ApplicationPageTag.GOTO_MY_PRODUCTS, MyProductsFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_account_list_title), null, null, null ,menuList, R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), new PageData(extras), null));
    }

    /**
     * Registers OpenAccountManager with the ten-argument toolbar form, no menu items, the standard
     * top-menu colour and title style, and an ID array of only 0.
     */
    private static void addOpenAccountPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_OPEN_ACCOUNTS, new NewApplicationPage(ApplicationPageTag.GOTO_OPEN_ACCOUNTS, OpenAccountManager.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.open_account_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Move Money hub. It uses the twelve-argument ToolbarPageConfigs overload that puts a null
     * ahead of the title type. Only this page, addMoveMoneyTransferFundsPage and
     * addMoreCRADirectDeposit use that overload, and this page is the only one of the three with
     * both its first and third trailing booleans set to true.
     */
    private static void addMoveMoneyPage() {
        allApplicationPageMap.put(ApplicationPageTag.MOVE_MONEY_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MOVE_MONEY_PAGE_TAG, MoveMoneyFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(null, ToolbarTitleType.Title, getString(R.string.menu_move_money_title), null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Lists three transaction IDs instead of one. SCHEDULE_TRANSFERS_ID and MDC_CHEQUE_DEPOSIT are
     * also the single IDs of the scheduled-orders and cheque-deposit pages registered below, while
     * the transfer-funds page uses INTRA_TRANSFERS_ID rather than the INTER_TRANSFERS_ID listed
     * here. The toolbar reuses the Move Money title in the seven-argument form with its first
     * trailing flag true, as the payments and eTransfer hubs do.
     */
    private static void addMoveMoneyTransferPage() {
        allApplicationPageMap.put(ApplicationPageTag.TRANSFERS_FUNDS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.TRANSFERS_FUNDS_PAGE_TAG, MoveMoneyTransferFragment.class,
                new int[]{
                        CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID,
                        CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID,
                        CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT
                },
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_move_money_title), null, null ,new ArrayList<>(), true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Payments hub, keyed by PAY_BILLS_PAGE_TAG. Its three IDs are, in order, the single IDs of
     * the pages from addMoveMoneyPaymentPaybillsPage, addMoveMoneyPaymentScheduledPage and
     * addMoveMoneyPaymentManagePayeesPage. Changing one of those pages' IDs leaves this array as
     * it is unless it is edited here too.
     */
    private static void addMoveMoneyPaymentPage() {
        allApplicationPageMap.put(ApplicationPageTag.PAY_BILLS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.PAY_BILLS_PAGE_TAG, MoveMoneyPaymentsFragment.class,
                new int[]{
                        CeleroConstants.TransactionIDs.PAY_BILLS_ID,
                        CeleroConstants.TransactionIDs.SCHEDULE_PAYMENTS_ID,
                        CeleroConstants.TransactionIDs.MANAGE_PAYEE_ID
                },
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_move_money_title), null, null ,new ArrayList<>(), true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * eTransfer hub. Its six IDs are, in order, the single IDs of the send, request, history,
     * profile, manage-contacts and autodeposit pages registered below. The fulfill,
     * accept-incoming and cancel pages carry IDs that do not appear in this array.
     */
    private static void addMoveMoneyEtransferPage() {
        allApplicationPageMap.put(ApplicationPageTag.E_TRANSFERS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.E_TRANSFERS_PAGE_TAG, MoveMoneyETransferFragment.class,
                new int[]{
                        CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY,
                        CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID,
                        CeleroConstants.TransactionIDs.ETRANSFERS_HISTORY_PENDING_TRANSACTION,
                        CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE,
                        CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_CONTACTS_ID,
                        CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_AUTODEPOSIT_TRANSACTION
                },
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_move_money_title), null, null ,new ArrayList<>(), true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ChequeDepositManager under the cheque-deposit title. Its single ID
     * MDC_CHEQUE_DEPOSIT is also the third entry of the transfer hub's array. It uses the
     * seven-argument toolbar form with both trailing flags false, the same shape as most pages
     * opened from a hub.
     */
    private static void addMoveMoneyTransferDepositPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_MDC_DEPOSIT, new NewApplicationPage(ApplicationPageTag.GOTO_MDC_DEPOSIT, ChequeDepositManager.class,
                new int[]{CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.cheque_deposit_title), null, null ,new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers NewTransferFundsManager with the transfer_funds_title string. Like the Move Money
     * hub it uses the twelve-argument toolbar overload, but only its third trailing flag is true.
     */
    private static void addMoveMoneyTransferFundsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_TRANSFER_FUNDS, new NewApplicationPage(ApplicationPageTag.GOTO_TRANSFER_FUNDS, NewTransferFundsManager.class,
                new int[]{CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID},
                new ToolbarPageConfigs(null, ToolbarTitleType.Title, getString(R.string.transfer_funds_title), null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ScheduledOrdersFragment under the standing-orders string. Its ID
     * SCHEDULE_TRANSFERS_ID also appears second in the transfer hub's array.
     */
    private static void addMoveMoneyTransferScheduledPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_TRANSFERS_SCHEDULED_ORDERS, new NewApplicationPage(ApplicationPageTag.GOTO_TRANSFERS_SCHEDULED_ORDERS, ScheduledOrdersFragment.class,
                new int[]{CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_overview_standing_orders), null, null ,new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers PayBillsOperationsManager under GOTO_PAY_BILLS. This is a different key from
     * PAY_BILLS_PAGE_TAG, which holds the payments hub, so looking up the wrong one opens the hub
     * instead of the bill form.
     */
    private static void addMoveMoneyPaymentPaybillsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PAY_BILLS, new NewApplicationPage(ApplicationPageTag.GOTO_PAY_BILLS, PayBillsOperationsManager.class,
                new int[]{CeleroConstants.TransactionIDs.PAY_BILLS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.pay_bills_title), null, null ,new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ScheduledPaymentsFragment, a different class from the transfer side's
     * ScheduledOrdersFragment, with SCHEDULE_PAYMENTS_ID, which the payments hub also lists
     * second.
     */
    private static void addMoveMoneyPaymentScheduledPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_TRANSFERS_PAY_BILLS_SCHEDULED_ORDERS, new NewApplicationPage(ApplicationPageTag.GOTO_TRANSFERS_PAY_BILLS_SCHEDULED_ORDERS, ScheduledPaymentsFragment.class,
                new int[]{CeleroConstants.TransactionIDs.SCHEDULE_PAYMENTS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.pay_bills_chooser_scheduled_payment), null, null ,new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * The only page whose menu carries the add action. In the seven-argument toolbar form the menu
     * list goes in the fifth slot, where most other pages using that form pass an empty list.
     */
    private static void addMoveMoneyPaymentManagePayeesPage() {
        List<Integer> menuList = new ArrayList<>();
        menuList.add(R.id.action_add);

        allApplicationPageMap.put(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES, new NewApplicationPage(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES, ManagePayeesFragment.class,
                new int[]{CeleroConstants.TransactionIDs.MANAGE_PAYEE_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.manage_payees_menu_entry),null, null, menuList , false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers AddPayeeManager under ADD_PAYEE_ID. That ID is not among the payments hub's three,
     * so the hub's array does not cover this page.
     */
    private static void addMoveMoneyPaymentAddPayeePage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PAYMENTS_ADD_PAYEE_TAG, new NewApplicationPage(ApplicationPageTag.GOTO_PAYMENTS_ADD_PAYEE_TAG, AddPayeeManager.class,
                new int[]{CeleroConstants.TransactionIDs.ADD_PAYEE_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.add_payee_title), null, null,new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers DeletePayeeManager under DELETE_PAYEE_ID with the delete_payee_title string and an
     * empty menu.
     */
    private static void addMoveMoneyPaymentDeletePayeePage() {
        // Runs on every build of the map, meaning the first lookup and again after each clearList,
        // and writes at error level under the DELETE_PAYEE_TAG log tag.
        Log.e("DELETE_PAYEE_TAG", "Delete Payee page added");
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PAYMENTS_DELETE_PAYEE_TAG, new NewApplicationPage(ApplicationPageTag.GOTO_PAYMENTS_DELETE_PAYEE_TAG, DeletePayeeManager.class,
                new int[]{CeleroConstants.TransactionIDs.DELETE_PAYEE_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.delete_payee_title), null, null,new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Of the seven-argument toolbars in this class, only this one puts a drawable in the third
     * slot: the interac_logo resource id sits alongside the send-money title. Its ID
     * ETRANSFER_SEND_MONEY is the first entry of the eTransfer hub's array.
     */
    private static void addMoveMoneyEtransferSendPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY, ETransferSendMoneyManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.etransfers_send_money_title), R.drawable.interac_logo, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ETransfersRequestManager under E_TRANSFERS_REQUEST_MONEY_ID, the second ID in the
     * eTransfer hub's array, with no menu items and no extras.
     */
    private static void addMoveMoneyEtransferRequestPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_E_TRANSFERS_REQUEST, new NewApplicationPage(ApplicationPageTag.GOTO_E_TRANSFERS_REQUEST, ETransfersRequestManager.class,
                new int[]{CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.etransfers_request_page_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ETransferTransactionManager for the history tag. Its ID
     * ETRANSFERS_HISTORY_PENDING_TRANSACTION appears in both the eTransfer hub's array and the
     * More eTransfer settings array.
     */
    private static void addMoveMoneyEtransferHistoryPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFER_HISTORY, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFER_HISTORY, ETransferTransactionManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_HISTORY_PENDING_TRANSACTION},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.e_transfer_transactions_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ETransfersProfileManager with ETRANSFERS_MANAGE_PROFILE. That ID is also listed by
     * both the eTransfer hub and the More eTransfer settings page, so those three arrays share it.
     */
    private static void addMoveMoneyEtransferProfilePage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_E_TRANSFERS_PROFILE, new NewApplicationPage(ApplicationPageTag.GOTO_E_TRANSFERS_PROFILE, ETransfersProfileManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.etransfers_profile_page_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers the eTransfer contacts manager with ETRANSFERS_MANAGE_CONTACTS_ID, which is the
     * fifth ID of the eTransfer hub and the third of the More eTransfer settings page.
     */
    private static void addMoveMoneyEtransferManageContactPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFERS_MANAGE_CONTACT, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFERS_MANAGE_CONTACT, eTransfersContactsManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_CONTACTS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.etransfers_contacts_list_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ETransfersAutoDepositAddManager with ETRANSFERS_MANAGE_AUTODEPOSIT_TRANSACTION,
     * the last entry of both the eTransfer hub array and the More eTransfer settings array.
     */
    private static void addMoveMoneyEtransferAutodepositPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFER_AUTODEPOSIT, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFER_AUTODEPOSIT, ETransfersAutoDepositAddManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_AUTODEPOSIT_TRANSACTION},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.etransfer_autodeposit_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * ETRANSFERS_FULFILL_REQUEST_ID appears only here. Neither the eTransfer hub nor the More
     * eTransfer settings page lists it, so this page sits outside both arrays.
     */
    private static void addMoveMoneyEtransferFulfillPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFER_FULFILL, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFER_FULFILL, ETransferFulfillManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_FULFILL_REQUEST_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.etransfer_fulfill_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Passes null where the sibling pages pass a title string, so getString is not called for this
     * page and the toolbar config holds no title text for it.
     */
    private static void addMoveMoneyEtransferAcceptIncomingPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFERS_ACCEPT_INCOMING, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFERS_ACCEPT_INCOMING, ETransfersAcceptManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_ACCEPT_INCOMING},
                new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Reuses e_transfer_transactions_title, the same string as the history page, so both pages get
     * identical toolbar text. Its ID ETRANSFERS_CANCEL is not listed by any hub array in this
     * class.
     */
    private static void addMoveMoneyEtransferCancelPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ETRANSFER_CANCEL, new NewApplicationPage(ApplicationPageTag.GOTO_ETRANSFER_CANCEL, ETransferTransactionCancelManager.class,
                new int[]{CeleroConstants.TransactionIDs.ETRANSFERS_CANCEL},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.e_transfer_transactions_title), null, null, new ArrayList<>(), false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers MyActivityFragment under PERSONAL_ACTIVITY_PAGE_TAG with ID 0, no menu items, and
     * the standard top-menu colour and title style.
     */
    private static void addMyActivityPage() {
        allApplicationPageMap.put(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG, MyActivityFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_activity), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers AccountTransactionsDetailsFragment under ACCOUNT_TRANSACTIONS_ID with the
     * account-details title, using the ten-argument toolbar form with both flags false.
     */
    private static void addMyActivityAccountTransactionPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS, new NewApplicationPage(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS, AccountTransactionsDetailsFragment.class,
                new int[]{CeleroConstants.TransactionIDs.ACCOUNT_TRANSACTIONS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.my_accounts_details_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Builds the longest menu list in the registry, three entries: search, list view and timeline
     * view, added in that order.
     */
    private static void addMyActivityTransactionHistoryPage() {
        List<Integer> menuList = new ArrayList<>();
        menuList.add(R.id.action_search);
        menuList.add(R.id.action_view_list);
        menuList.add(R.id.action_view_timeline);

        // Registers TransactionsHistoryFragment under ACTIVITIES_ID; the three-item menu list goes
        // into the ten-argument toolbar form in the slot where most pages pass an empty list.
        allApplicationPageMap.put(ApplicationPageTag.GOTO_OVERVIEW_TRANSACTIONS_HISTORY, new NewApplicationPage(ApplicationPageTag.GOTO_OVERVIEW_TRANSACTIONS_HISTORY, TransactionsHistoryFragment.class,
                new int[]{CeleroConstants.TransactionIDs.ACTIVITIES_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_activity_history), null, null, null, menuList, R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ViewEStatementsFragment under VIEW_ESTAMENTS_ID. This is a different constant from
     * the MANAGE_ESTAMENTS_ID used by the statement-preferences page and by the general settings
     * hub.
     */
    private static void addMyActivityViewEStatementsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_VIEW_E_STATEMENTS, new NewApplicationPage(ApplicationPageTag.GOTO_VIEW_E_STATEMENTS, ViewEStatementsFragment.class,
                new int[]{CeleroConstants.TransactionIDs.VIEW_ESTAMENTS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.e_statements_view_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers DownloadVoidChequeFragment under DOWNLOAD_VOID_CHEQUE_ID with the
     * download-void-cheques menu string as its title.
     */
    private static void addMyActivityDownloadVoidCheques() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_DOWNLOAD_VOID_CHEQUES, new NewApplicationPage(ApplicationPageTag.GOTO_DOWNLOAD_VOID_CHEQUES, DownloadVoidChequeFragment.class,
                new int[]{CeleroConstants.TransactionIDs.DOWNLOAD_VOID_CHEQUE_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_activity_download_void_cheques), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Uses the literal 1000056 instead of a named constant. addMyActivityBusinessMyPendingPage
     * uses the same literal, so both pages carry identical ID arrays, and editing one literal
     * leaves the other unchanged.
     */
    private static void addActivityBusinessPage() {
        allApplicationPageMap.put(ApplicationPageTag.BUSINESS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.BUSINESS_PAGE_TAG, ActivityBusinessFragment.class,
                new int[]{1000056},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_activity_business_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers OwnPendingOperationManagerFragment with the same literal ID 1000056 as the
     * business page above, under the my-pending-operations title.
     */
    private static void addMyActivityBusinessMyPendingPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_BUSINESS_SERVICE_MY_PENDING_TRANSACTIONS, new NewApplicationPage(ApplicationPageTag.GOTO_BUSINESS_SERVICE_MY_PENDING_TRANSACTIONS, OwnPendingOperationManagerFragment.class,
                new int[]{1000056},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_overview_my_pending_operations), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * The only page using the five-argument PageData constructor, with its first four arguments
     * null and the extras map last. Its literal ID 1000053 differs from the 1000056 of the two
     * business pages above.
     */
    private static void addMyActivityBusinessPendingPage() {
        HashMap<String, Object> extras = new HashMap<>();
        // Any code that reads this flag from the page data has to use the same literal key,
        // isBulk, because the key is an inline string rather than a shared constant.
        extras.put("isBulk", Boolean.TRUE);
        allApplicationPageMap.put(ApplicationPageTag.GOTO_BUSINESS_SERVICE_PENDING_TRANSACTIONS, new NewApplicationPage(ApplicationPageTag.GOTO_BUSINESS_SERVICE_PENDING_TRANSACTIONS, BulkOperationManagerFragment.class,
                new int[]{1000053},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_overview_pending_operations), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), new PageData(null, null, null, null, extras), null));
    }

    /**
     * Registers PendingOperationsFilterFragment with the generic filter title. It uses the
     * five-argument toolbar form (type, title, two nulls, menu list), and of the pages using that
     * form it is the only one that supplies a title.
     */
    private static void addMyActivityBulkFilterPage() {
        allApplicationPageMap.put(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG, PendingOperationsFilterFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.filter_generic_title), null, null ,new ArrayList<>()),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers MoreFragment, the root of the More section, with ID 0 and both trailing toolbar
     * flags false, unlike most of its settings sub-pages.
     */
    private static void addMorePage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_PAGE_TAG, MoreFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers MoreProfileFragment with ID 0. Unlike the general, security, alert, eTransfer and
     * information sub-pages of More, its first trailing toolbar flag is false.
     */
    private static void addMoreProfilePage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_PROFILE_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_PROFILE_PAGE_TAG, MoreProfileFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_profile_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers MessagesFragmentManager under MESSAGE_ID with a search action. It uses the
     * seven-argument toolbar form with its first flag true, the same setting as the Move Money
     * hubs.
     */
    private static void addMoreMessagePage() {
        List<Integer> menuList = new ArrayList<>();
        menuList.add(R.id.action_search);

        allApplicationPageMap.put(ApplicationPageTag.GOTO_OVERVIEW_MESSAGES, new NewApplicationPage(ApplicationPageTag.GOTO_OVERVIEW_MESSAGES, MessagesFragmentManager.class,
                new int[]{CeleroConstants.TransactionIDs.MESSAGE_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.messages_title), null, null ,menuList, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers FinancialOverviewFragment under FINANCIAL_OVERVIEW_ID, titled from the
     * integrated_position_integrated_position string.
     */
    private static void addMoreFinancialOverviewPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_OVERVIEW_FINANCIAL_OVERVIEW, new NewApplicationPage(ApplicationPageTag.GOTO_OVERVIEW_FINANCIAL_OVERVIEW, FinancialOverviewFragment.class,
                new int[]{CeleroConstants.TransactionIDs.FINANCIAL_OVERVIEW_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.integrated_position_integrated_position), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Its four IDs are, in order, the single IDs of the statement-preferences, customize-accounts,
     * widgets and customize-favourites pages registered further down.
     */
    private static void addMoreGeneralPage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_GENERAL_SETTINGS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_GENERAL_SETTINGS_PAGE_TAG, MoreGeneralSettingsFragment.class,
                new int[]{
                        CeleroConstants.TransactionIDs.MANAGE_ESTAMENTS_ID,
                        CeleroConstants.TransactionIDs.CUSTOMIZE_ACCOUNT_ID,
                        CeleroConstants.TransactionIDs.CUSTOMIZE_WIDGETS_ID,
                        CeleroConstants.TransactionIDs.CUSTOMIZE_FAVORITES_ID
                },
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_general_settings_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers the security settings page with ID 0 rather than the change-password page's
     * CHANGE_PASS_ID; the biometric page below also uses 0.
     */
    private static void addMoreSecurityPage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_SECURITY_SETTINGS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_SECURITY_SETTINGS_PAGE_TAG, MoreSecuritySettingsFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_security_settings_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Uses the literal 34, the same value as addMoreAlertLanguageSettingsPage. The three
     * notification pages below use different values: ALERTS_ACCOUNT_ID, the literal 2083 and
     * ALERTS_SECURITY_ID.
     */
    private static void addMoreAlertPage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_ALERT_SETTINGS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_ALERT_SETTINGS_PAGE_TAG, MoreAlertSettingsFragment.class,
                new int[]{34},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_alert_settings_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * The trailing comma inside the array initializer is legal Java and adds no element, so the
     * array holds four IDs: the third to sixth entries of the eTransfer hub's six, leaving out
     * send and request.
     */
    private static void addMoreEtransferPage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_ETRANSFER_SETTINGS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_ETRANSFER_SETTINGS_PAGE_TAG, MoreEtransferFragment.class,
                new int[]{
                        CeleroConstants.TransactionIDs.ETRANSFERS_HISTORY_PENDING_TRANSACTION,
                        CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE,
                        CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_CONTACTS_ID,
                        CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_AUTODEPOSIT_TRANSACTION,
                },
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_etransfer_settings_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers LockNBlockFragment for debit-card management under MANAGE_DEBIT_CARDS, with its
     * first trailing toolbar flag true like the other More settings pages.
     */
    private static void addMoreManageDebitCardsPage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_MANAGE_DEBIT_CARDS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_MANAGE_DEBIT_CARDS_PAGE_TAG, LockNBlockFragment.class,
                new int[]{CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_manage_debit_cards), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers MoreMoneyManager, not PfmFragment, under the literal 1000129. Its first trailing
     * toolbar flag is false, while every PFM page below sets it to true.
     */
    private static void addMoreMoneyManager() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_MONEY_MANAGER, new NewApplicationPage(ApplicationPageTag.MORE_MONEY_MANAGER,
                MoreMoneyManager.class,
                new int[]{1000129},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_more_money_manager), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }
    /**
     * First of seventeen PFM registrations. All of them use PfmFragment with the same toolbar
     * colour, style and flags, so whatever tells their content apart has to come from the tag, the
     * single ID or the title.
     */
    private static void addMorePfmAccounts() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_ACCOUNTS, new NewApplicationPage(ApplicationPageTag.GOTO_PFM_ACCOUNTS,
                PfmFragment.class,
                new int[]{CeleroConstants.TransactionIDs.PFM_ACCOUNTS},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_accounts), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM budgets page: ID PFM_BUDGETS and title more_pfm_budgets. It is called seventh among the
     * PFM pages in createAllApplicationPageArray.
     */
    private static void addMorePfmBudgets() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_BUDGETS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_BUDGETS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_BUDGETS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_budgets), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM cash-flow page: ID PFM_CASH_FLOW and title more_pfm_cash_flow. The extra space before
     * the last boolean has no effect.
     */
    private static void addMorePfmCashFlow() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_CASH_FLOW,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_CASH_FLOW,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_CASH_FLOW},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_cash_flow), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true ,false),
                        false, false, new ArrayList<>(), null, null));
    }

    /**
     * PFM connect page. Its tag, ID PFM_CONNECT and title are all separate from the connections
     * page below, despite the similar names.
     */
    private static void addMorePfmConnect() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_CONNECT,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_CONNECT,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_CONNECT},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_connect), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM connections page, with ID PFM_CONNECTIONS and its own title. It is registered right
     * after the connect page in the build order.
     */
    private static void addMorePfmConnections() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_CONNECTIONS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_CONNECTIONS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_CONNECTIONS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_connections), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM debts page: ID PFM_DEBTS and title more_pfm_debts, with the same toolbar arguments as
     * every other PFM page.
     */
    private static void addMorePfmDebts() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_DEBTS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_DEBTS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_DEBTS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_debts), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM financial-health page: ID PFM_FINANCIAL_HEALTH and title more_pfm_financial_health,
     * registered just before the help page in the build order.
     */
    private static void addMorePfmFinancialHealth() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_FINANCIAL_HEALTH,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_FINANCIAL_HEALTH,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_FINANCIAL_HEALTH},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_financial_health), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM goals page: ID PFM_GOALS and title more_pfm_goals; only the tag, ID and title differ
     * from the other PfmFragment registrations.
     */
    private static void addMorePfmGoals() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_GOALS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_GOALS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_GOALS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_goals), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM help page: ID PFM_HELP and title more_pfm_help, again built on PfmFragment rather than a
     * dedicated help fragment.
     */
    private static void addMorePfmHelp() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_HELP,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_HELP,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_HELP},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_help), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM insights page: ID PFM_INSIGHTS and title more_pfm_insights. It is called fifth among the
     * PFM pages at build time.
     */
    private static void addMorePfmInsights() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_INSIGHTS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_INSIGHTS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_INSIGHTS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_insights), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM investments page: ID PFM_INVESTMENTS and title more_pfm_investments.
     */
    private static void addMorePfmInvestments() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_INVESTMENTS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_INVESTMENTS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_INVESTMENTS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_investments), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM net-worth page: ID PFM_NET_WORTH and title more_pfm_net_worth, with the shared PFM
     * toolbar colour, style and flags.
     */
    private static void addMorePfmNetWorth() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_NET_WORTH,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_NET_WORTH,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_NET_WORTH},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_net_worth), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM notification-settings page. Its tag, ID and title are separate from GOTO_PFM_SETTINGS,
     * which is registered right after it.
     */
    private static void addMorePfmNotificationsSettings() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_NOTIFICATIONS_SETTINGS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_NOTIFICATIONS_SETTINGS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_NOTIFICATIONS_SETTINGS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_notification_settings), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM settings page: ID PFM_SETTINGS and title more_pfm_settings. It is the last PFM
     * registration in the build order.
     */
    private static void addMorePfmSettings() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_SETTINGS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_SETTINGS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_SETTINGS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_settings), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM spending page: ID PFM_SPENDING and title more_pfm_spending, sixth among the PFM calls at
     * build time.
     */
    private static void addMorePfmSpending() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_SPENDING,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_SPENDING,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_SPENDING},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_spending), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM transactions page: ID PFM_TRANSACTIONS and title more_pfm_transactions. It uses the same
     * PfmFragment class as the other sixteen.
     */
    private static void addMorePfmTransactions() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_TRANSACTIONS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_TRANSACTIONS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_TRANSACTIONS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_transactions), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * PFM trends page: ID PFM_TRENDS and title more_pfm_trends, registered after budgets and
     * before debts.
     */
    private static void addMorePfmTrends() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_PFM_TRENDS,
                new NewApplicationPage(ApplicationPageTag.GOTO_PFM_TRENDS,
                        PfmFragment.class,
                        new int[]{CeleroConstants.TransactionIDs.PFM_TRENDS},
                        new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_pfm_trends), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                        false, false, new ArrayList<>(), null, null));
    }
    /**
     * Registers MoreInformationFragment with ID 0 and its first trailing toolbar flag true. The
     * contacts, branches, app-info and release-notes pages registered later all use 0 as well.
     */
    private static void addMoreInformationPage() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_INFORMATION_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.MORE_INFORMATION_PAGE_TAG, MoreInformationFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.menu_more_information_tab), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, true, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ContactInfoManager under UPDATE_CONTACT_INFO_ID, titled from
     * update_contact_change_contact, with the standard top-menu styling.
     */
    private static void addMoreProfileChangeContactPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_CHANGE_CONTACT, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_CHANGE_CONTACT, ContactInfoManager.class,
                new int[]{CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.update_contact_change_contact), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * The only page built with a Bitmap in the toolbar's fifth slot, paired with a transparent
     * colour and the RobotoMedium20White style instead of the usual top-menu colour and title
     * label.
     */
    private static void addMoreProfileCustomizePicturesPage() {

        // BitmapFactory.decodeResource returns null when the resource cannot be decoded as a
        // bitmap, and in that case null goes into the toolbar config, as it does on the other
        // pages. The decode runs on every rebuild, so each clearList leads to a new Bitmap object.
        Bitmap backIcon = BitmapFactory.decodeResource(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.navbar_back);

        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_PICTURES, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_PICTURES, CustomizePicturesFragment.class,
                new int[]{CeleroConstants.TransactionIDs.CUSTOMIZE_PICTURE_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.personalization_profile_photo_title),
                        null, null, backIcon,new ArrayList<>(), R.color.transparent, R.style.RobotoMedium20White,
                        false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers EStatementsPreferencesFragment under MANAGE_ESTAMENTS_ID, the first of the four
     * IDs in the general settings page's array.
     */
    private static void addMoreGeneralStatementsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_E_STATEMENTS_PREFERENCES, new NewApplicationPage(ApplicationPageTag.GOTO_E_STATEMENTS_PREFERENCES, EStatementsPreferencesFragment.class,
                new int[]{CeleroConstants.TransactionIDs.MANAGE_ESTAMENTS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.e_statements_preferences_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers CustomizeAccountsFragment under CUSTOMIZE_ACCOUNT_ID, which is also the second ID
     * in the general settings page's array.
     */
    private static void addMoreGeneralCustomizeAccountPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_ACCOUNTS, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_ACCOUNTS, CustomizeAccountsFragment.class,
                new int[]{CeleroConstants.TransactionIDs.CUSTOMIZE_ACCOUNT_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.personalization_account_custom_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers WidgetsSettingsManagerFragment under CUSTOMIZE_WIDGETS_ID, which is also the third
     * ID in the general settings page's array.
     */
    private static void addMoreGeneralWidgetPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_WIDGET_SETTINGS, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_WIDGET_SETTINGS, WidgetsSettingsManagerFragment.class,
                new int[]{CeleroConstants.TransactionIDs.CUSTOMIZE_WIDGETS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.widgets_settings), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers CustomizeFavouritesFragment under CUSTOMIZE_FAVORITES_ID, the last of the general
     * settings page's four IDs.
     */
    private static void addMoreGeneralCustomizeFavouritesPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_FAVOURITES, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_FAVOURITES, CustomizeFavouritesFragment.class,
                new int[]{CeleroConstants.TransactionIDs.CUSTOMIZE_FAVORITES_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.edit_favorite_list_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ChangeAccessCodeManagerFragment for the change-password tag under CHANGE_PASS_ID.
     * The security settings page does not list this ID.
     */
    private static void addMoreSecurityChangePasswordPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_CHANGE_PASSWORD, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_CHANGE_PASSWORD, ChangeAccessCodeManagerFragment.class,
                new int[]{CeleroConstants.TransactionIDs.CHANGE_PASS_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_settings_change_password), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers BiometricSettingsManagerFragment with ID 0 rather than a named transaction
     * constant, titled from mainMenuSettings_biometricAuthentication.
     */
    private static void addMoreSecurityBiometricPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_SETTINGS_BIOMETRIC_LOGIN, new NewApplicationPage(ApplicationPageTag.GOTO_SETTINGS_BIOMETRIC_LOGIN, BiometricSettingsManagerFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.mainMenuSettings_biometricAuthentication), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * AlertsManagerFragment is registered three times: for accounts, business and security. Apart
     * from tag, ID and title, only the ALERT_SOURCE_TYPE extra, set to a different AlertSourceType
     * value, tells the three apart. Each method builds its own extras map, so the three PageData
     * objects share no entries.
     */
    private static void addMoreAlertAccountPage() {
        HashMap<String, Object> extras = new HashMap<>();
        // The key is an inline string that any reader of the page data has to match exactly; the
        // value here is AlertSourceType.Account.
        extras.put("ALERT_SOURCE_TYPE", AlertSourceType.Account);
        allApplicationPageMap.put(ApplicationPageTag.GOTO_NOTIFICATIONS_ACCOUNT, new NewApplicationPage(ApplicationPageTag.GOTO_NOTIFICATIONS_ACCOUNT, AlertsManagerFragment.class,
                new int[]{CeleroConstants.TransactionIDs.ALERTS_ACCOUNT_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_notifications_accounts), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), new PageData(extras), null));
    }

    /**
     * The business alerts page uses the literal 2083 where the account and security pages use
     * named constants, and it sets the source type to AlertSourceType.Business.
     */
    private static void addMoreAlertBusinessPage() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("ALERT_SOURCE_TYPE", AlertSourceType.Business);
        allApplicationPageMap.put(ApplicationPageTag.GOTO_NOTIFICATIONS_BUSINESS, new NewApplicationPage(ApplicationPageTag.GOTO_NOTIFICATIONS_BUSINESS, AlertsManagerFragment.class,
                new int[]{2083},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_notifications_business), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), new PageData(extras), null));
    }

    /**
     * Security alerts page, tagged GOTO_NOTIFICATIONS_SECURITY, with the source type
     * AlertSourceType.Security and the ID ALERTS_SECURITY_ID.
     */
    private static void addMoreAlertNotificationsPage() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("ALERT_SOURCE_TYPE", AlertSourceType.Security);
        allApplicationPageMap.put(ApplicationPageTag.GOTO_NOTIFICATIONS_SECURITY, new NewApplicationPage(ApplicationPageTag.GOTO_NOTIFICATIONS_SECURITY, AlertsManagerFragment.class,
                new int[]{CeleroConstants.TransactionIDs.ALERTS_SECURITY_ID},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_notifications_security), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), new PageData(extras), null));
    }

    /**
     * Shares the literal ID 34 with the alert settings page. It passes no extras, unlike the three
     * AlertsManagerFragment pages above.
     */
    private static void addMoreAlertLanguageSettingsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_ALERT_LANGUAGE_SETTINGS, new NewApplicationPage(ApplicationPageTag.GOTO_ALERT_LANGUAGE_SETTINGS, AlertLanguageSettingsFragment.class,
                new int[]{34},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.alert_language_settings_notification_title), null, null, null,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ContactsFragmentManager with ID 0, titled from contacts_contacts, as a child of
     * the More information page.
     */
    private static void addMoreInformationContactUsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_INFORMATION_CONTACTS, new NewApplicationPage(ApplicationPageTag.GOTO_INFORMATION_CONTACTS, ContactsFragmentManager.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.contacts_contacts), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers BranchesFragment, the one fragment in this registry imported from a preLogin
     * package, with ID 0 and the branches title.
     */
    private static void addMoreInformationFindUsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_INFORMATION_BRANCHES, new NewApplicationPage(ApplicationPageTag.GOTO_INFORMATION_BRANCHES, BranchesFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.branches_branches), null, null, null ,new ArrayList<>(),R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers AppInfoFragment with ID 0 and the app_info_title string, using the same toolbar
     * shape as the other information pages.
     */
    private static void addMoreInformationAppInfoPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_INFORMATION_APP_INFO, new NewApplicationPage(ApplicationPageTag.GOTO_INFORMATION_APP_INFO, AppInfoFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.app_info_title), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel,false,false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ReleaseNotesFragment with ID 0 and the release-notes menu string as its title.
     */
    private static void addMoreInformationReleaseNotesPage() {
        allApplicationPageMap.put(ApplicationPageTag.GOTO_RELEASE_NOTES, new NewApplicationPage(ApplicationPageTag.GOTO_RELEASE_NOTES, ReleaseNotesFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_release_notes), null, null, null ,new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Uses the twelve-argument toolbar overload, like the Move Money hub and the transfer-funds
     * page, but with all four trailing flags false; its ID is CRA_DIRECT_DEPOSIT_EXECUTION.
     */
    private static void addMoreCRADirectDeposit() {
        allApplicationPageMap.put(ApplicationPageTag.MORE_CRA_DIRECT_DEPOSIT_TAG, new NewApplicationPage(ApplicationPageTag.MORE_CRA_DIRECT_DEPOSIT_TAG, DirectDepositManagerFragment.class,
                new int[]{CeleroConstants.TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION},
                new ToolbarPageConfigs(null, ToolbarTitleType.Title,getString(R.string.cra_direct_deposit), null, null, new ArrayList<>(), R.color.topMenuColor, R.style.EbkTopMenuTitleLabel, false,false, false, false),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers ShortcutsFragment with a null title in the five-argument toolbar form, ID 0, and
     * no PageData.
     */
    private static void addShortcutsPage() {
        allApplicationPageMap.put(ApplicationPageTag.SHORTCUTS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.SHORTCUTS_PAGE_TAG, ShortcutsFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null,new ArrayList<>()),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Registers RestrictedDefaultPageFragment in the same minimal shape as the shortcuts page:
     * null title, five-argument toolbar, ID 0 and no extras.
     */
    private static void addRestrictedDefaultPage() {
        allApplicationPageMap.put(ApplicationPageTag.RESTRICTED_DEFAULT_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.RESTRICTED_DEFAULT_PAGE_TAG, RestrictedDefaultPageFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null,new ArrayList<>()),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * The page ApplicationPageManager falls back to when a page is not allowed; its title and
     * reason come in the page data the manager sets.
     */
    private static void addNoAccessPage() {
        // The registration itself carries ID 0 and null for both trailing arguments, the same
        // minimal shape as addShortcutsPage and addRestrictedDefaultPage.
        allApplicationPageMap.put(ApplicationPageTag.NO_ACCESS_PAGE_TAG, new NewApplicationPage(ApplicationPageTag.NO_ACCESS_PAGE_TAG, NoAccessFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null,new ArrayList<>()),
                false, false, new ArrayList<>(), null, null));
    }

    /**
     * Last entry in the build. GenericDetailsContainerFragment is registered with a null title and
     * no PageData, so any details to show are not part of this registration.
     */
    private static void addGenericDetailsPage() {
        allApplicationPageMap.put(ApplicationPageTag.GENERIC_DETAILS_PAGE, new NewApplicationPage(ApplicationPageTag.GENERIC_DETAILS_PAGE, GenericDetailsContainerFragment.class,
                new int[]{0},
                new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null,new ArrayList<>()),
                false, false, new ArrayList<>(), null, null));
    }

}
