/*
 * Carries a culture string for an alert customer data request, using the BaseInput constructor
 * that also takes custom extra headers.
 */
package com.obledor.android.core.model.input.generalSettings;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InsertAlertCustomerDataInput extends BaseInput {

    private static final long serialVersionUID = 2525167510346466630L;

    /**
     * Stored as given, with no check of its format here.
     */
    private String culture;

    public InsertAlertCustomerDataInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String culture) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.culture = culture;
    }

    public String getCulture() {
        return culture;
    }
}
