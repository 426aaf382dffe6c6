/*
 * Pairs the two Link objects, balances and transactions, that Gson reads from an account's _links
 * JSON object. OpenBankingConsentAccount holds one instance in its links field. The class only
 * stores and returns the links, and either one may be null if its key is missing.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinksAccount implements Serializable {

    @SerializedName("balances")
    private Link balances;

    @SerializedName("transactions")
    private Link transactions;

    public LinksAccount(Link balances, Link transactions) {
        this.balances = balances;
        this.transactions = transactions;
    }

    public Link getBalances() {
        return balances;
    }

    public Link getTransactions() {
        return transactions;
    }

    public void setBalances(Link balances) {
        this.balances = balances;
    }

    public void setTransactions(Link transactions) {
        this.transactions = transactions;
    }

    @Override
    public String toString() {
        return "LinksAccount{" +
                "balances=" + balances +
                ", transactions=" + transactions +
                '}';
    }
}
