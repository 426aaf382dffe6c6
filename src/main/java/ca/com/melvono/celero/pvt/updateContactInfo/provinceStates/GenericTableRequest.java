/*
 * Request body that asks for a generic table by numeric type, sent under the JSON key
 * GenericTable.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.provinceStates;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class GenericTableRequest extends RequestObject {

    @SerializedName("GenericTable")
    private int tableType;

    public GenericTableRequest(int tableType) {
        this.tableType = tableType;
    }
}
