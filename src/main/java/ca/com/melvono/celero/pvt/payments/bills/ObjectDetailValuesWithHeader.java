/*
 * Pairs a header text with a list of ObjectDetailValue rows. The class is serializable, and Gson
 * maps the two fields to HeaderText and ObjectDetailValues.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;
import java.util.List;

public class ObjectDetailValuesWithHeader implements Serializable {

    @SerializedName("HeaderText")
    private String headerText;

    @SerializedName("ObjectDetailValues")
    private List<ObjectDetailValue> objectDetailValues;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through getObjectDetailValues.
     */
    public ObjectDetailValuesWithHeader(String headerText, List<ObjectDetailValue> objectDetailValues) {
        this.headerText = headerText;
        this.objectDetailValues = objectDetailValues;
    }

    public String getHeaderText() {
        return headerText;
    }

    public List<ObjectDetailValue> getObjectDetailValues() {
        return objectDetailValues;
    }
}
