/*
 * Carries the country list of an account-opening response next to the error, status, extended
 * properties and headers that BaseOutput keeps. The constructor sets everything once, and
 * getCountries reads the list back.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The countries offered when opening an account.
 */
public class GetCountriesOutput extends BaseOutput {

    private static final long serialVersionUID = 735176172903534104L;

    /**
     * Holds the caller's list itself, not a copy, so changes made through either reference show in
     * both.
     */
    private List<ResponseCountriesList.CoreCountry> countries;

    public GetCountriesOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<ResponseCountriesList.CoreCountry> countries) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.countries = countries;
    }

    public List<ResponseCountriesList.CoreCountry> getCountries() {
        return countries;
    }
}
