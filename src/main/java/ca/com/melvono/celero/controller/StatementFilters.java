/*
 * Statement filter options, each carrying the label it is known by.
 */
package ca.com.melvono.celero.controller;

public enum StatementFilters {
    ALL_STATEMENT("All statement items"),
    AMOUNT("Amount"),
    BILL_PAYMENT("Bill Payments only"),
    CHEQUES("Cheques only"),
    CHEQUE_NUMBER("Cheque number"),
    CONFIRMATION_NUMBER("Confirmation number"),
    DEPOSITS("Deposits only"),
    DESCRIPTION("Description"),
    WITHDRAWALS("Withdrawals only");

    private String filterName;

    private StatementFilters(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Compares the given label with each constant's label, using exact, case-sensitive equals.
     * filterName must be non-null, since equals is called on it.
     */
    public static boolean isSelectedFilter(String filterName) {
        StatementFilters[] filters = values();
        for (StatementFilters filter : filters) {
            if (filterName.equals(filter.getFilterName())) {
                return true;
            }
        }
        return false;
    }

    public String getFilterName() {
        return filterName;
    }


}
