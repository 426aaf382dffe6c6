/*
 * Holds a paged list of accounts. Gson maps the "Result" object to the inner
 * ResponseCurrentAccountsListResult, which holds a has-more-pages flag, a count and the returned
 * accounts. The outer class hands the envelope fields to ResponseObject. No paging logic lives
 * here; the flag and the count are stored as the server sends them.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseGenericAccounts extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseCurrentAccountsListResult result;

    public ResponseGenericAccounts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String id, ResponseCurrentAccountsListResult result) {
        super(error, messages, success, metaInfo, id);
        this.result = result;
    }

    public ResponseCurrentAccountsListResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountsListResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericAccounts{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so outside Gson it needs an enclosing ResponseGenericAccounts
     * instance to be built.
     */
    public class ResponseCurrentAccountsListResult extends ResponseResultObject {

        private static final long serialVersionUID = 2781259414627051038L;

        /**
         * Boxed flag that is null when the key is missing, so a loop like while
         * (r.getHasMorePages()) throws NullPointerException on such a reply.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * Stored as sent. Nothing ties it to the size of the accounts list, and it may be null.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * Mapped from "Accounts". The constructor parameter and the setter argument are named
         * currentAccounts but fill this same field, by reference.
         */
        @SerializedName("Accounts")
        private List<GenericAccount> genericAccount;

        public ResponseCurrentAccountsListResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<GenericAccount> currentAccounts) {
            super(extendedProperties);
            new ArrayList<>();
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.genericAccount = currentAccounts;
        }

        public Integer getCount() {
            return count;
        }

        public List<GenericAccount> getGenericAccount() {
            return genericAccount;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setGenericAccount(List<GenericAccount> currentAccounts) {
            this.genericAccount = currentAccounts;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        /**
         * Two accounts with more pages pending print as
         * "ResponseCurrentAccountsListResult{hasMorePages=true, count=2, genericAccount=[...]}".
         */
        @Override
        public String toString() {
            return "ResponseCurrentAccountsListResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", genericAccount=" + genericAccount +
                    '}';
        }
    }
}
