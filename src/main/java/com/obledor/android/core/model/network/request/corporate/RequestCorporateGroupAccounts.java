/*
 * A request body with a single "IdGroup" value next to the extended properties kept by
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.corporate;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestCorporateGroupAccounts extends RequestObject {

    private static final long serialVersionUID = 3542958787879986461L;

    @SerializedName("IdGroup")
    private String idGroup;

    /**
     * The group id is a String and is stored unchecked, so null or empty values are sent as given.
     */
    public RequestCorporateGroupAccounts(List<ExtendedPropertie> extendedProperties, String idGroup) {
        super(extendedProperties);
        this.idGroup = idGroup;
    }
}
