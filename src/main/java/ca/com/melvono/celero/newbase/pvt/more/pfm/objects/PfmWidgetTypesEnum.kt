/*
 * Pairs each PFM widget with an integer widgetType and a transaction ID, using zero for the Mini
 * entries that have no transaction. getWidgetType translates a transaction ID back to a widget
 * type by scanning the values in declaration order.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.objects

import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs

enum class PfmWidgetTypesEnum (val widgetType: Int, val transactionId: Int) {
    Accounts(0, TransactionIDs.PFM_ACCOUNTS),
    Transactions(1, TransactionIDs.PFM_TRANSACTIONS),
    Pulse(2, TransactionIDs.PFM_INSIGHTS),
    MiniPulseCarousel(3, 0),
    FinStrong(4, TransactionIDs.PFM_FINANCIAL_HEALTH),
    MiniFinStrong(5,0),
    Spending(6,TransactionIDs.PFM_SPENDING),
    MiniSpending(7,0),
    Budgets(8,TransactionIDs.PFM_BUDGETS),
    MiniBudgets(9,0),
    NetWorth(10,TransactionIDs.PFM_NET_WORTH),
    MiniNetWorth(11,0),
    Goals(12,TransactionIDs.PFM_GOALS),
    Debts(13,TransactionIDs.PFM_DEBTS),
    Trends(14,TransactionIDs.PFM_TRENDS),
    CashFlow(15,TransactionIDs.PFM_CASH_FLOW),
    Investments(16,TransactionIDs.PFM_INVESTMENTS),
    Connect(17,TransactionIDs.PFM_CONNECT),
    Connections(18,TransactionIDs.PFM_CONNECTIONS),
    Help(19,TransactionIDs.PFM_HELP),
    NotificationsSettings(20,TransactionIDs.PFM_NOTIFICATIONS_SETTINGS),
    Settings(21,TransactionIDs.PFM_SETTINGS);

    companion object {
        /**
         * Returns the widgetType for an input transactionId
         */
        fun getWidgetType(transactionId: Int): Int {
            // The first match wins, so a transactionId of 0 gives 3 from MiniPulseCarousel rather
            // than a later Mini entry.
            values().forEach {
                if (it.transactionId == transactionId) {
                    return it.widgetType
                }
            }
            // An unknown ID also yields 0, which is the widgetType of Accounts.
            return 0
        }
    }
}
