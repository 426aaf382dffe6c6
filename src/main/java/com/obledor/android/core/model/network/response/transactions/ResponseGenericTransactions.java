/*
 * Models a page of account transactions returned by the server. The outer object carries the
 * shared response envelope and a Result key mapped to an inner result with a HasMorePages flag, a
 * Count and a list of AccountTransaction items. These are read through getResult() and then the
 * three getters. The code neither computes nor checks any of these values, so Count and the list
 * size are taken exactly as sent.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseGenericTransactions extends ResponseObject {

    /**
     * Fixes the serialization identity; a different value makes earlier serialized forms of this
     * class unreadable.
     */
    private static final long serialVersionUID = -3983622520016297486L;
    @SerializedName("Result")
    private ResponseCurrentAccountStatementsResult result;

    public ResponseGenericTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success,
                                       MetaInfoObj metaInfo, String eventCode, ResponseCurrentAccountStatementsResult result) {
        super(error, messages, success, metaInfo, eventCode);
        this.result = result;
    }

    public ResponseCurrentAccountStatementsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountStatementsResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class whose name differs from the outer class's; an instance needs an
     * enclosing ResponseGenericTransactions.
     */
    public class ResponseCurrentAccountStatementsResult extends ResponseResultObject {

        private static final long serialVersionUID = -5744135431788352365L;
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        @SerializedName("Count")
        private Integer count;
        @SerializedName("AccountTransactions")
        private List<AccountTransaction> accountTransactions = new ArrayList<>();


        public ResponseCurrentAccountStatementsResult(List<ExtendedPropertie> extendedPropertiesList,
                                                      Boolean hasMorePages, Integer count, List<AccountTransaction> accountTransactions) {
            super(extendedPropertiesList);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.accountTransactions = accountTransactions;
        }

        public List<AccountTransaction> getAccountTransactions() {
            return accountTransactions;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setAccountTransactions(List<AccountTransaction> accountTransactions) {
            this.accountTransactions = accountTransactions;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseCurrentAccountStatementsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", accountTransactions=" + accountTransactions +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseGenericTransactions{" +
                "result=" + result +
                '}';
    }
}
