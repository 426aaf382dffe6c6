/*
 * Describes one corporate account group: its id, name and order value, plus the customer products
 * it contains. Error, status, extended properties and headers go to BaseOutput. The constructor
 * sets all four group values at once, and each can later be replaced independently through its
 * setter.
 */
package com.obledor.android.core.model.output.corporate;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorporateGroupAccountsOutput extends BaseOutput {

    /**
     * The empty default never survives construction, because the constructor assigns the given
     * list, null included.
     */
    private ArrayList<CustomerProduct> lstAccounts = new ArrayList<>();
    /**
     * idGroup and order are boxed Integers, so they may be null and must be checked before
     * unboxing to int.
     */
    private Integer idGroup;
    private String name;
    private Integer order;

    public CorporateGroupAccountsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, ArrayList<CustomerProduct> lstAccounts, Integer idGroup, String name, Integer order) {
        super(error, status, extendedProperties, headers);
        this.lstAccounts = lstAccounts;
        this.idGroup = idGroup;
        this.name = name;
        this.order = order;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public ArrayList<CustomerProduct> getLstAccounts() {
        return lstAccounts;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public void setLstAccounts(ArrayList<CustomerProduct> lstAccounts) {
        this.lstAccounts = lstAccounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // The name is quoted, so a null name prints as 'null'.
        return "CorporateGroupAccountsOutput{" +
                "lstAccounts=" + lstAccounts +
                ", idGroup=" + idGroup +
                ", name='" + name + '\'' +
                ", order=" + order +
                '}';
    }
}
