/*
 * Request body that asks whether an alias is still free, carrying the candidate under "Alias"
 * beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAliasAvailable extends RequestObject {

    private static final long serialVersionUID = -137884437709625255L;

    @SerializedName("Alias")
    private String alias;

    /**
     * Stores the alias unchanged, so any trimming or format check must happen before this
     * constructor.
     */
    public RequestAliasAvailable(List<ExtendedPropertie> extendedProperties, String alias) {
        super(extendedProperties);
        this.alias = alias;
    }
}
