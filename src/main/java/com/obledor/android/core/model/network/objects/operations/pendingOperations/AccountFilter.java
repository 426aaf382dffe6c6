/*
 * Holds four account criteria, a source id, a product, a numeric company id and an account number,
 * which Gson reads and writes under the JSON keys named in each field's annotation. The
 * constructor fills all four at once and each setter replaces one. No value is checked, so any of
 * them may be null.
 */
package com.obledor.android.core.model.network.objects.operations.pendingOperations;

import com.google.gson.annotations.SerializedName;

public class AccountFilter {

    @SerializedName("SourceId")
    private String sourceId;
    @SerializedName("AccountProduct")
    private String accountProduct;
    @SerializedName("AccountCompanyId")
    private Integer accountCompanyId;
    @SerializedName("AccountNumber")
    private String accountNumber;

    public AccountFilter(String sourceId, String accountProduct, Integer accountCompanyId, String accountNumber) {
        this.sourceId = sourceId;
        this.accountProduct = accountProduct;
        this.accountCompanyId = accountCompanyId;
        this.accountNumber = accountNumber;
    }

    public Integer getAccountCompanyId() {
        return accountCompanyId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountProduct() {
        return accountProduct;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setAccountCompanyId(Integer accountCompanyId) {
        this.accountCompanyId = accountCompanyId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountProduct(String accountProduct) {
        this.accountProduct = accountProduct;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        // A null field prints as the word null, inside the quotes for the three strings (e.g.
        // accountProduct='null') and bare for the company id (accountCompanyId=null).
        return "AccountFilter{" +
                "sourceId='" + sourceId + '\'' +
                ", accountProduct='" + accountProduct + '\'' +
                ", accountCompanyId=" + accountCompanyId +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
