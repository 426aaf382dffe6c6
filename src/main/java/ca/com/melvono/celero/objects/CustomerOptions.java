/*
 * Bundles three per-customer lists bound from JSON keys: an ordering of account identifiers, one
 * visibility entry per account, and the selected favourites. The getters hand out the lists
 * themselves rather than copies.
 */
package ca.com.melvono.celero.objects;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerOptions implements Serializable{

    @SerializedName("AccountsOrder")
    private ArrayList<String> accountsOrder;
    /**
     * Visibility entries compare equal by number alone, so contains or indexOf on this list finds
     * an entry whatever its visible flag.
     */
    @SerializedName("Visibility")
    private ArrayList<Visibility> visibility;
    @SerializedName("SelectedFavorits")
    private ArrayList<Favourite> selectedFavorits;
    /**
     * Pins the serialized form; every element of the three lists must itself be serializable for
     * writing to succeed.
     */
    private static final long serialVersionUID = 246803343308525865L;

    /**
     * Stores the three list references directly, so later changes made through the caller's lists
     * show up here and vice versa.
     */
    public CustomerOptions(ArrayList<String> accountsOrder, ArrayList<Visibility> visibility, ArrayList<Favourite> selectedFavorits) {
        this.accountsOrder = accountsOrder;
        this.visibility = visibility;
        this.selectedFavorits = selectedFavorits;
    }

    public ArrayList<String> getAccountsOrder() {
        return accountsOrder;
    }

    public ArrayList<Favourite> getSelectedFavorits() {
        return selectedFavorits;
    }

    public ArrayList<Visibility> getVisibility() {
        return visibility;
    }

    public void setAccountsOrder(ArrayList<String> accountsOrder) {
        this.accountsOrder = accountsOrder;
    }

    public void setSelectedFavorits(ArrayList<Favourite> selectedFavorits) {
        this.selectedFavorits = selectedFavorits;
    }

    public void setVisibility(ArrayList<Visibility> visibility) {
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        return "CustomerOptions{" +
                "accountsOrder=" + accountsOrder +
                ", visibility=" + visibility +
                ", selectedFavorits=" + selectedFavorits +
                '}';
    }
}
