/*
 * Request body for the account transactions filter call, built from an AccountTransactionsInput.
 * The constructor copies the account number and every filter value. Gson maps each field to the
 * JSON key in its @SerializedName, such as pageIndex to "PageIndex". Setters let a caller change
 * single values after construction.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class AccountTransactionsRequest extends RequestObject {
    @SerializedName("Account")
    private String accountNumber;

    //Filter params
    @SerializedName("PageSize")
    private Integer pageSize;
    /**
     * Like pageSize, every filter field uses a boxed type, so it can hold null when the input
     * leaves it unset.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("Category")
    private String category;
    /**
     * Amount is a Double, so a fractional value such as 12.5 is carried as given.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("Description")
    private String description;
    @SerializedName("ChequeNumber")
    private String chequeNumber;
    /**
     * ConfirmationNumber is numeric while ChequeNumber is text, following the types of the input
     * getters.
     */
    @SerializedName("ConfirmationNumber")
    private Integer confirmationNumber;
    @SerializedName("SortOrder")
    private String sortOrder;


    /**
     * Copies each value as given, with no defaults or checks, so input must be non-null. For
     * example, an input with page size 20 and page index 2 produces "PageSize" 20 and "PageIndex"
     * 2 in the body.
     */
    public AccountTransactionsRequest(AccountTransactionsInput input) {
        this.accountNumber = input.getAccountNumber();
        //Filter parameters
        this.pageSize = input.getPageSize();
        this.pageIndex = input.getPageIndex();
        this.startDate = input.getStartDate();
        this.endDate = input.getEndDate();
        this.category = input.getCategory();
        this.amount = input.getAmount();
        this.description = input.getDescription();
        this.chequeNumber = input.getChequeNumber();
        this.confirmationNumber = input.getConfirmationNumber();
        this.sortOrder = input.getSortOrder();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The setters change only this request object and never the input it was built from.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public Integer getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(Integer confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

}
