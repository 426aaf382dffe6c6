package ca.com.melvono.celero.pvt.updateContactInfo.provinceStates;

import json.JsonFieldName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request that selects a generic lookup table by numeric type, sent under the "GenericTable" key.
 */
public class GenericTableRequest extends RequestObject {

    @JsonFieldName("GenericTable")
    private int tableType;

    public GenericTableRequest(int tableType) {
        this.tableType = tableType;
    }
}
