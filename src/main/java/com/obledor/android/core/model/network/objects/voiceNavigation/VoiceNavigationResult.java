/*
 * Carries the outcome of a voice navigation: the matched favourites, an amount and a currency as
 * text, a numeric type and a target page id. The fields carry no SerializedName keys, so any Gson
 * mapping would use the field names as written, and it implements Serializable for Java
 * serialization.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;
import java.util.ArrayList;

public class VoiceNavigationResult implements Serializable {
    /**
     * Java serialization of this object also writes each Favourite in the list, so each must be
     * Serializable too or writing throws NotSerializableException.
     */
    private ArrayList<Favourite> favourites;
    /**
     * Kept as text, so no number parsing or rounding happens in this class.
     */
    private String amount;
    private String currency;
    private int type;
    private String pageId;

    public VoiceNavigationResult(ArrayList<Favourite> favourites, String amount, String currency, int type, String pageId) {
        this.favourites = favourites;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.pageId = pageId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public ArrayList<Favourite> getFavourites() {
        return favourites;
    }

    public String getPageId() {
        return pageId;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFavourites(ArrayList<Favourite> favourites) {
        this.favourites = favourites;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "VoiceNavigationResult{" +
                "favourites=" + favourites +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", pageId='" + pageId + '\'' +
                '}';
    }
}
