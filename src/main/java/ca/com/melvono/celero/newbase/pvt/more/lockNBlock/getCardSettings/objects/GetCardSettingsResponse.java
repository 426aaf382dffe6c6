/*
 * Response wrapper whose single field Gson fills from the CardSettings key; the getter returns
 * null if that key is absent.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCardSettingsResponse implements Serializable {

    @SerializedName(value = "CardSettings")
    private CardSettings cardSettings;

    public CardSettings getCardSettings() {
        return cardSettings;
    }
}
