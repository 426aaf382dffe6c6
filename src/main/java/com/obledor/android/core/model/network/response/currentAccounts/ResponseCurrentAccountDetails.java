/*
 * Holds the reply that carries one current account's details. Gson maps the "Result" object to the
 * inner ResponseCurrentAccountDetailsResult, which groups the account holders, the address, the
 * IBAN object and the GenericAccount itself. The outer class forwards the envelope fields to
 * ResponseObject. Callers read each part through getResult() and then the matching getter, and
 * should check for null at each step, since no method fills defaults.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.accounts.AccountAddress;
import com.obledor.android.core.model.network.objects.accounts.AccountHolder;
import com.obledor.android.core.model.network.objects.accounts.AccountIban;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCurrentAccountDetails extends ResponseObject {

    /**
     * Same value as in ResponseAccountPersonalization. Java checks it only against streams of this
     * same class, so sharing the number has no effect across the two classes.
     */
    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private ResponseCurrentAccountDetailsResult result;

    public ResponseCurrentAccountDetails(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String id, ResponseCurrentAccountDetailsResult result) {
        super(error, messages, success, metaInfo, id);
        this.result = result;
    }

    public ResponseCurrentAccountDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountDetailsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCurrentAccountDetails{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class; building it outside Gson needs an enclosing
     * ResponseCurrentAccountDetails, as in details.new ResponseCurrentAccountDetailsResult(...).
     */
    public class ResponseCurrentAccountDetailsResult extends ResponseResultObject {

        private static final long serialVersionUID = 652588452213238245L;

        /**
         * A list, so one account can carry several holders. The constructor and the setter both
         * keep the caller's list by reference and do not copy it.
         */
        @SerializedName("AccountHolders")
        private List<AccountHolder> accountHolders;

        /**
         * Gson matches the "AccountAdress" key exactly as written. Renaming the Java field keeps
         * the mapping, while changing the annotation string breaks it.
         */
        @SerializedName("AccountAdress")
        private AccountAddress accountAdress;

        @SerializedName("AccountIban")
        private AccountIban accountIban;

        /**
         * The account record itself, of the same GenericAccount type that ResponseGenericAccounts
         * lists.
         */
        @SerializedName("Account")
        private GenericAccount account;

        public ResponseCurrentAccountDetailsResult(List<ExtendedPropertie> extendedProperties, List<AccountHolder> accountHolders, AccountAddress accountAdress, AccountIban accountIban, GenericAccount account) {
            super(extendedProperties);
            new ArrayList<>();
            this.accountHolders = accountHolders;
            this.accountAdress = accountAdress;
            this.accountIban = accountIban;
            this.account = account;
        }

        public GenericAccount getAccount() {
            return account;
        }

        public AccountAddress getAccountAdress() {
            return accountAdress;
        }

        public List<AccountHolder> getAccountHolders() {
            return accountHolders;
        }

        public AccountIban getAccountIban() {
            return accountIban;
        }

        public void setAccount(GenericAccount account) {
            this.account = account;
        }

        public void setAccountAdress(AccountAddress accountAdress) {
            this.accountAdress = accountAdress;
        }

        public void setAccountHolders(List<AccountHolder> accountHolders) {
            this.accountHolders = accountHolders;
        }

        public void setAccountIban(AccountIban accountIban) {
            this.accountIban = accountIban;
        }

        /**
         * Relies on each part's own toString, so a null part prints as "null" rather than failing.
         */
        @Override
        public String toString() {
            return "ResponseCurrentAccountDetailsResult{" +
                    "accountHolders=" + accountHolders +
                    ", accountAdress=" + accountAdress +
                    ", accountIban=" + accountIban +
                    ", account=" + account +
                    '}';
        }
    }
}
