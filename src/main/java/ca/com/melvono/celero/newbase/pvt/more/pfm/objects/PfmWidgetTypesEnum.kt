package ca.com.melvono.celero.newbase.pvt.more.pfm.objects

/**
 * A transactionId of 0 marks a widget that has no transaction of its own.
 */
enum class PfmWidgetTypesEnum (val widgetType: Int, val transactionId: Int) {
    Accounts(0, 1000129),
    Transactions(1, 1000131),
    Pulse(2, 1000130),
    MiniPulseCarousel(3, 0),
    FinStrong(4, 1000132),
    MiniFinStrong(5,0),
    Spending(6,1000133),
    MiniSpending(7,0),
    Budgets(8,1000134),
    MiniBudgets(9,0),
    NetWorth(10,1000135),
    MiniNetWorth(11,0),
    Goals(12,1000136),
    Debts(13,1000137),
    Trends(14,1000138),
    CashFlow(15,1000139),
    Investments(16,1000140),
    Connect(17,1000141),
    Connections(18,1000142),
    Help(19,1000143),
    NotificationsSettings(20,1000145),
    Settings(21,1000144);

    companion object {
        /**
         * Returns the widgetType for an input transactionId
         */
        fun getWidgetType(transactionId: Int): Int {
            values().forEach {
                if (it.transactionId == transactionId) {
                    return it.widgetType
                }
            }
            return 0
        }
    }
}
