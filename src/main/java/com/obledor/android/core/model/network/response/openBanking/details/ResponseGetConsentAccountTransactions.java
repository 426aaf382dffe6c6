/*
 * Holds the reply with an account's details, its transactions and its balances. The result, under
 * "Result", groups an Account, a ConsentAccountTransactions object from "transactions", a list of
 * AccountBalance from "balances" and a LinkTransactions object from "_link". The four constructors
 * match those of the other open banking responses, forwarding the common fields to the matching
 * ResponseObject constructor and storing the result as given.
 */
package com.obledor.android.core.model.network.response.openBanking.details;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.details.Account;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountBalance;
import com.obledor.android.core.model.network.objects.openBanking.details.ConsentAccountTransactions;
import com.obledor.android.core.model.network.objects.openBanking.details.LinkTransactions;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.HashMap;
import java.util.List;

public class ResponseGetConsentAccountTransactions extends ResponseObject
{
    /**
     * Gson reads this from "Result", and it is null when that key is missing.
     */
    @SerializedName("Result")
    private ResponseConsentAccountTransactionsResult result;

    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version);
        this.result = result;
    }

    /**
     * Also hands a headers map of name to list of values to the superclass.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, HashMap<String, List<String>> headers, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version, headers);
        this.result = result;
    }

    /**
     * Here success comes right after messages, and desc and version are not passed.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, ProgressObj progress, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, success, meta, correlationId, progress);
        this.result = result;
    }

    /**
     * Only error, messages, success, meta and correlation id reach the superclass.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, success, meta, correlationId);
        this.result = result;
    }

    public ResponseConsentAccountTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseConsentAccountTransactionsResult result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be constructed on its own. All four of its fields can be set
     * through its constructor or through setters.
     */
    public static class ResponseConsentAccountTransactionsResult extends ResponseResultObject
    {
        @SerializedName("account")
        private Account account;

        /**
         * The JSON key "transactions" maps to a field of another name, so this annotation is what
         * makes the binding work.
         */
        @SerializedName("transactions")
        private ConsentAccountTransactions accountTransactions;

        /**
         * A list that is empty or null when the reply has no balances, and the constructor and
         * setter keep the given reference rather than a copy.
         */
        @SerializedName("balances")
        private List<AccountBalance> accountBalances;

        /**
         * Uses the singular key "_link", unlike the "_links" key of the consent creation result,
         * so the two spellings must not be mixed up.
         */
        @SerializedName("_link")
        private LinkTransactions linkTransactions;

        /**
         * Stores all four arguments by reference, without checks.
         */
        public ResponseConsentAccountTransactionsResult(List<ExtendedPropertie> extendedProperties, Account account, ConsentAccountTransactions accountTransactions, List<AccountBalance> accountBalances, LinkTransactions linkTransactions) {
            super(extendedProperties);
            this.account = account;
            this.accountTransactions = accountTransactions;
            this.accountBalances = accountBalances;
            this.linkTransactions = linkTransactions;
        }

        public Account getAccount() {
            return account;
        }

        public List<AccountBalance> getAccountBalances() {
            return accountBalances;
        }

        public ConsentAccountTransactions getAccountTransactions() {
            return accountTransactions;
        }

        public LinkTransactions getLinkTransactions() {
            return linkTransactions;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public void setAccountBalances(List<AccountBalance> accountBalances) {
            this.accountBalances = accountBalances;
        }

        public void setAccountTransactions(ConsentAccountTransactions accountTransactions) {
            this.accountTransactions = accountTransactions;
        }

        public void setLinkTransactions(LinkTransactions linkTransactions) {
            this.linkTransactions = linkTransactions;
        }

        /**
         * The balances print through List.toString, so two balances show as accountBalances=[a,
         * b], each element using its own toString.
         */
        @Override
        public String toString() {
            return "ResponseConsentAccountTransactionsResult{" +
                    "account=" + account +
                    ", accountTransactions=" + accountTransactions +
                    ", accountBalances=" + accountBalances +
                    ", linkTransactions=" + linkTransactions +
                    '}';
        }
    }

    /**
     * Only the result appears in the output, not the inherited fields.
     */
    @Override
    public String toString() {
        return "ResponseGetConsentAccountTransactions{" +
                "result=" + result +
                '}';
    }
}
