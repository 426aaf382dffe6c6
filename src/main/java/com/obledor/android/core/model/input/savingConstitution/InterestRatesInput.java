/*
 * Names a product and a component as plain strings for an interest-rate request, alongside
 * BaseInput's customer id and extended properties. The two constructors differ only in whether a
 * permissions map goes to the base constructor. Neither checks the strings, so null or empty
 * values are kept as given.
 */
package com.obledor.android.core.model.input.savingConstitution;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InterestRatesInput extends BaseInput {


    private String product;

    private String component;


    public InterestRatesInput(Integer custId, List<ExtendedPropertie> extendedProperties, String product, String component) {
        super(custId, extendedProperties);

        this.product = product;
        this.component = component;
    }

    public InterestRatesInput(Integer custId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> permissions, String product, String component) {
        super(custId, extendedProperties, permissions);

        this.product = product;
        this.component = component;
    }

    public String getComponent() {
        return component;
    }

    public String getProduct() {
        return product;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // Only product and component are printed, each in single quotes. The base fields are left
        // out.
        return "InterestRatesInput{" +
                "product='" + product + '\'' +
                ", component='" + component + '\'' +
                '}';
    }
}
