/*
 * Reply holder for intended-use data: a list of GenericItem options and a flag that says whether
 * they should be shown, both filled by Gson or through the setters.
 */
package ca.com.melvono.celero.objects.accounts.open.intended;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

public class IntendedUseOutput implements Serializable {

    @SerializedName("Items")
    private List<GenericItem> items;

    /**
     * Boxed Boolean, null when the key is absent; unboxing the getter's result without a check
     * throws a NullPointerException.
     */
    @SerializedName("ShowIntendedUse")
    private Boolean showIntendedUse;

    /**
     * Returns the stored list reference, so changes made through it also change this object.
     */
    public List<GenericItem> getItems() {
        return items;
    }

    public Boolean getShowIntendedUse() {
        return showIntendedUse;
    }

    public void setItems(List<GenericItem> items) {
        this.items = items;
    }

    public void setShowIntendedUse(Boolean showIntendedUse) {
        this.showIntendedUse = showIntendedUse;
    }
}
