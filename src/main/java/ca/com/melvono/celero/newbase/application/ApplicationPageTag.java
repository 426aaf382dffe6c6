/*
 * Names each page and ties it to a string identifier, which is how pages are matched against
 * identifier lists and looked up from text. fromString maps an identifier to its constant with an
 * exact, case-sensitive scan in declaration order and falls back to UNKNOWN. isUnknown and value
 * build on that mapping.
 */
package ca.com.melvono.celero.newbase.application;

public enum ApplicationPageTag {

    //##################### mainnavigation #####################

    PRE_LOGIN_OPTIONS_PAGE_TAG("preLoginOptionsPage"),

    //Dashboard Page
    GOTO_HOMEPAGE("dashboardPage"),


    //Products Page
    GOTO_MY_PRODUCTS("productsListPage"),
    GOTO_OPEN_ACCOUNTS("openAccount"),

    //Move Money Page
    MOVE_MONEY_PAGE_TAG("moveMoneyPage"),

    TRANSFERS_FUNDS_PAGE_TAG("transferPage"),
    GOTO_TRANSFER_FUNDS("ownAccountTransferPage"),

    GOTO_TRANSFERS_SCHEDULED_ORDERS("scheduledOrdersPage"),

    GOTO_MDC_DEPOSIT("chequeDepositPage"),

    PAY_BILLS_PAGE_TAG("payBillsPage"),
    /**
     * "payBills" is distinct from PAY_BILLS_PAGE_TAG's "payBillsPage": fromString("payBills")
     * returns this constant, and "PayBills" returns UNKNOWN.
     */
    GOTO_PAY_BILLS("payBills"),
    GOTO_TRANSFERS_PAY_BILLS_SCHEDULED_ORDERS("payBillsScheduledOrdersPage"),
    GOTO_PAYMENTS_MANAGE_PAYEES("managePayeesPage"),
    GOTO_PAYMENTS_ADD_PAYEE_TAG("addPayeePage"),
    GOTO_PAYMENTS_DELETE_PAYEE_TAG("deletePayeePage"),

    //Interac Transfers
    E_TRANSFERS_PAGE_TAG("eTransferPage"),

    GOTO_ETRANSFERS_SEND_MONEY("sendMoneyPage"),
    GOTO_E_TRANSFERS_REQUEST("eTransfersRequestPage"),
    GOTO_ETRANSFER_HISTORY("eTransfersHistory"),

    GOTO_E_TRANSFERS_PROFILE("eTransfersProfilePage"),
    GOTO_ETRANSFERS_MANAGE_CONTACT("manageInteracContactsPage"),
    GOTO_ETRANSFER_AUTODEPOSIT("eTransfersAutodepositPage"),

    GOTO_ETRANSFER_FULFILL("eTransfersFulFillPage"),
    GOTO_ETRANSFERS_ACCEPT_INCOMING("eTransfersAcceptIncomingPage"),
    GOTO_ETRANSFER_CANCEL("eTransfersCancel"),


    //Activity Page
    PERSONAL_ACTIVITY_PAGE_TAG("activityPage"),

    GOTO_CURRENT_ACCOUNT_TRANSACTIONS("currentAccountTransactionsPage"),
    GOTO_OVERVIEW_TRANSACTIONS_HISTORY("transactionsHistoryPage"),
    GOTO_VIEW_E_STATEMENTS("viewEStatementsPage"),
    GOTO_DOWNLOAD_VOID_CHEQUES("downloadVoidChequePage"),


    //Business Page
    BUSINESS_PAGE_TAG("businessServicesPage"),

    GOTO_BUSINESS_SERVICE_MY_PENDING_TRANSACTIONS("myPendingTransactionsPage"),
    GOTO_BUSINESS_SERVICE_PENDING_TRANSACTIONS("pendingTransactionsPage"),

    PENDING_OPERATIONS_FILTER_PAGE_TAG("pendingOperationsFilterPage"),


    //More Page
    MORE_PAGE_TAG("morePage"),

    MORE_PROFILE_PAGE_TAG("moreProfilePageTag"),

    GOTO_SETTINGS_CHANGE_CONTACT("changeContactInfoPage"),
    GOTO_SETTINGS_CUSTOMIZE_PICTURES("customizePicturesPage"),
    GOTO_OVERVIEW_MESSAGES("messagesPage"),
    GOTO_OVERVIEW_FINANCIAL_OVERVIEW("financialOverviewPage"),

    MORE_GENERAL_SETTINGS_PAGE_TAG("moreGeneralSettingsPageTag"),

    GOTO_E_STATEMENTS_PREFERENCES("eStatementPreferencesPage"),
    GOTO_SETTINGS_CUSTOMIZE_ACCOUNTS("customizeAccountsPage"),
    GOTO_SETTINGS_WIDGET_SETTINGS("widgetsPage"),
    GOTO_SETTINGS_CUSTOMIZE_FAVOURITES("customizeFavouritesPage"),

    MORE_SECURITY_SETTINGS_PAGE_TAG("moreSecuritySettingsPageTag"),

    GOTO_SETTINGS_CHANGE_PASSWORD("changeAccessCodePage"),
    GOTO_SETTINGS_BIOMETRIC_LOGIN("biometricSettingsPage"),

    MORE_ALERT_SETTINGS_PAGE_TAG("moreAlertSettingsPageTag"),

    GOTO_NOTIFICATIONS_ACCOUNT("accountNotificationsPage"),
    GOTO_NOTIFICATIONS_BUSINESS("businessNotificationsPage"),
    GOTO_NOTIFICATIONS_SECURITY("securityNotificationsPage"),
    GOTO_ALERT_LANGUAGE_SETTINGS("alertLanguageSettingsPage"),

    MORE_ETRANSFER_SETTINGS_PAGE_TAG("moreETransferSettingsPageTag"),

    MORE_MANAGE_DEBIT_CARDS_PAGE_TAG("manageDebitPage"),
    MORE_CRA_DIRECT_DEPOSIT_TAG("craDirectDepositPage"),

    MORE_MONEY_MANAGER("moneyManagerPage"),

    GOTO_PFM_ACCOUNTS("pfmAccountsPage"),
    GOTO_PFM_CONNECT("pfmConnectPage"),
    GOTO_PFM_CONNECTIONS("pfmConnectionsPage"),
    GOTO_PFM_TRANSACTIONS("pfmTransactionsPage"),
    GOTO_PFM_INSIGHTS("pfmInsightsPage"),
    GOTO_PFM_SPENDING("pfmSpendingPage"),
    GOTO_PFM_BUDGETS("pfmBudgetsPage"),
    GOTO_PFM_TRENDS("pfmTrendsPage"),
    GOTO_PFM_DEBTS("pfmDebtsPage"),
    GOTO_PFM_NET_WORTH("pfmNetWorthPage"),
    GOTO_PFM_GOALS("pfmGoalsPage"),
    GOTO_PFM_INVESTMENTS("pfmInvestmentsPage"),
    GOTO_PFM_CASH_FLOW("pfmCashFlowPage"),
    GOTO_PFM_FINANCIAL_HEALTH("pfmFinancialHealthPage"),
    GOTO_PFM_HELP("pfmHelpPage"),
    GOTO_PFM_NOTIFICATIONS_SETTINGS("pfmNotificationSettingsPage"),
    GOTO_PFM_SETTINGS("pfmSettingsPage"),

    MORE_INFORMATION_PAGE_TAG("moreInformationPageTag"),

    GOTO_INFORMATION_CONTACTS("contactsPage"),
    GOTO_INFORMATION_BRANCHES("branchesPage"),
    GOTO_INFORMATION_APP_INFO("appInfo"),
    GOTO_RELEASE_NOTES("releaseNotesPage"),

    /**
     * ApplicationPageManager uses this as the fallback for null, unauthorized or denied tags, and
     * PrivateCoordinator uses it for unrecognized tab ids.
     */
    NO_ACCESS_PAGE_TAG("noAccessPage"),

    ///////Others
    SHORTCUTS_PAGE_TAG("shortcutsPage"),
    ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG("enablePermissionOnDeviceSettingsPage"),

    /**
     * Returned by fromString when nothing matches. Its own identifier "UnknownPage" also maps
     * here, so isUnknown is true for that string as well as for unmatched ones.
     */
    UNKNOWN("UnknownPage"),

    RESTRICTED_DEFAULT_PAGE_TAG("restrictedDefaultPage"),

    GENERIC_DETAILS_PAGE_MANAGER("genericDetailsPageManager"),
    GENERIC_DETAILS_PAGE("genericDetailsPage"),
    GENERIC_DETAILS_DIALOG("genericDetailsDialog");

    /**
     * Each identifier has to stay distinct from every other, since fromString returns the first
     * constant in declaration order whose identifier matches.
     */
    private final String applicationPageTag;


    ApplicationPageTag(String applicationPageTag) {
        this.applicationPageTag = applicationPageTag;
    }

    /**
     * Scans all constants on every call. A null text matches nothing, because equals(null) is
     * false, so it returns UNKNOWN.
     */
    public static ApplicationPageTag fromString(String text) {
        for (ApplicationPageTag pageTag : ApplicationPageTag.values()) {
            if (pageTag.applicationPageTag.equals(text)) {
                return pageTag;
            }
        }

        return UNKNOWN;
    }

    /**
     * True both for unmatched text and for UNKNOWN's own identifier, because both resolve to
     * UNKNOWN.
     */
    public static Boolean isUnknown(String value) {
        ApplicationPageTag applicationPageTag = ApplicationPageTag.fromString(value);
        return UNKNOWN.equals(applicationPageTag);
    }

    /**
     * This is the string ApplicationPageManager's constructor compares against its identifier
     * list, so renaming an identifier changes which pages a given list grants.
     */
    public String value() {
        return this.applicationPageTag;
    }
}
