/*
 * Holds one request's values without changing them: the constructor takes all eleven and only
 * getters follow, so changing a filter means building a new input. Every field is a reference
 * type, so any of them may be null; the class stores nulls as given and checks nothing.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import com.obledor.android.core.model.input.BaseInput;

/**
 * Page and filter values of one account transactions request; AccountTransactionsRequest copies
 * them into the body.
 */
public class AccountTransactionsInput extends BaseInput {

    private final String accountNumber;
    private final Integer pageSize;
    private final Integer pageIndex;
    private final String startDate;
    private final String endDate;
    private final String category;
    private final Double amount;
    private final String description;
    private final String chequeNumber;
    private final Integer confirmationNumber;
    private final String sortOrder;

    /**
     * Argument order matters. startDate and endDate are both String, as are description and
     * chequeNumber, so swapping either pair compiles without any error.
     */
    public AccountTransactionsInput(String accountNumber, Integer pageSize, Integer pageIndex, String startDate, String endDate,
                                    String category, Double amount, String description, String chequeNumber,
                                    Integer confirmationNumber, String sortOrder) {
        this.accountNumber = accountNumber;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        this.category = category;
        this.amount = amount;
        this.description = description;
        this.chequeNumber = chequeNumber;
        this.confirmationNumber = confirmationNumber;
        this.sortOrder = sortOrder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCategory() {
        return category;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public Integer getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getSortOrder() {
        return sortOrder;
    }
}
