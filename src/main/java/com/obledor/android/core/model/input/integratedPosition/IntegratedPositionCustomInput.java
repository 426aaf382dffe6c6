/*
 * Holds two lists of integer product type codes, one for assets and one for liabilities, on top of
 * BaseInput. The constructors differ only in whether a custom field map is forwarded to the
 * superclass. Neither list is checked, so either may be null, empty or hold duplicates.
 */
package com.obledor.android.core.model.input.integratedPosition;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class IntegratedPositionCustomInput extends BaseInput {
    private List<Integer> assetsProductsTypeList;
    private List<Integer> liabilitiesProductsTypeList;

    /**
     * Both lists are stored by reference, not copied. Later changes the caller makes to a passed
     * list show up in this input, and the getters hand back those same instances.
     */
    public IntegratedPositionCustomInput(Integer operationType, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customFields, List<Integer> assetsProductsTypeList, List<Integer> liabilitiesProductsTypeList) {
        super(operationType, extendedProperties, customFields);
        this.assetsProductsTypeList = assetsProductsTypeList;
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    public IntegratedPositionCustomInput(Integer operationType, List<ExtendedPropertie> extendedProperties, List<Integer> assetsProductsTypeList, List<Integer> liabilitiesProductsTypeList) {
        super(operationType, extendedProperties);
        this.assetsProductsTypeList = assetsProductsTypeList;
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    public List<Integer> getAssetsProductsTypeList() {
        return assetsProductsTypeList;
    }

    public List<Integer> getLiabilitiesProductsTypeList() {
        return liabilitiesProductsTypeList;
    }

    public void setAssetsProductsTypeList(List<Integer> assetsProductsTypeList) {
        this.assetsProductsTypeList = assetsProductsTypeList;
    }

    public void setLiabilitiesProductsTypeList(List<Integer> liabilitiesProductsTypeList) {
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    /**
     * Each list prints through its own toString, so a list holding 1 and 2 appears as [1, 2] and a
     * null list as null. Superclass values are not shown.
     */
    @Override
    public String toString() {
        return "IntegratedPositionCustomInput{" +
                "assetsProductsTypeList=" + assetsProductsTypeList +
                ", liabilitiesProductsTypeList=" + liabilitiesProductsTypeList +
                '}';
    }
}
