/*
 * Splits transactions into two lists read from the JSON keys "booked" and "pending", each holding
 * Transaction objects. The class adds no filtering or merging of its own.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsentAccountTransactions implements Serializable
{
    /**
     * Either list is null when its key is absent and empty when the JSON array is empty, so code
     * that iterates must handle both cases. The getters return the stored lists themselves, so
     * changes made through them alter this object.
     */
    @SerializedName("booked")
    private List<Transaction> bookedTransactions;
    @SerializedName("pending")
    private List<Transaction> pendingTransactions;

    public ConsentAccountTransactions(List<Transaction> bookedTransactions, List<Transaction> pendingTransactions)
    {
        this.bookedTransactions = bookedTransactions;
        this.pendingTransactions = pendingTransactions;
    }

    public List<Transaction> getBookedTransactions()
    {
        return bookedTransactions;
    }

    public List<Transaction> getPendingTransactions()
    {
        return pendingTransactions;
    }

    public void setBookedTransactions(List<Transaction> bookedTransactions)
    {
        this.bookedTransactions = bookedTransactions;
    }

    public void setPendingTransactions(List<Transaction> pendingTransactions)
    {
        this.pendingTransactions = pendingTransactions;
    }

    @Override
    public String toString() {
        return "ConsentAccountTransactions{" +
                "bookedTransactions=" + bookedTransactions +
                ", pendingTransactions=" + pendingTransactions +
                '}';
    }
}
