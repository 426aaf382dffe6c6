/*
 * Groups three Link objects read from the JSON keys "account", "download" and "transactions". It
 * uses the Link type from the parent package, not the ObjLink type used by OpenBankLinks.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.openBanking.Link;

import java.io.Serializable;

public class LinkTransactions implements Serializable
{
    @SerializedName("account")
    private Link account;
    @SerializedName("download")
    private Link download;
    @SerializedName("transactions")
    private Link transactions;

    /**
     * All three parameters are Link, so passing them in the wrong order compiles without warning
     * and binds each link to the wrong field.
     */
    public LinkTransactions(Link account, Link download, Link transactions)
    {
        this.account = account;
        this.download = download;
        this.transactions = transactions;
    }

    public Link getAccount()
    {
        return account;
    }

    public Link getDownload()
    {
        return download;
    }

    public Link getTransactions()
    {
        return transactions;
    }

    public void setAccount(Link account)
    {
        this.account = account;
    }

    public void setDownload(Link download)
    {
        this.download = download;
    }

    public void setTransactions(Link transactions)
    {
        this.transactions = transactions;
    }

    /**
     * Each Link prints through its own toString, and a field left null by an absent key prints as
     * null.
     */
    @Override
    public String toString() {
        return "LinkTransactions{" +
                "account=" + account +
                ", download=" + download +
                ", transactions=" + transactions +
                '}';
    }
}
