/*
 * Holds a list of corporate custom groups and a totalRows count, with the shared error, status,
 * extended-property and header values handed to BaseOutput. The constructor sets both values
 * together; each can later be changed separately through its setter.
 */
package com.obledor.android.core.model.output.corporate;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorporateCustomGroupsOutput extends BaseOutput {

    /**
     * This is declared as ArrayList rather than List, so callers must supply that concrete type.
     * The constructor overwrites the empty default, so a null argument leaves this field null.
     */
    private ArrayList<CorporateCustomGroup> corporateCustomGroupList = new ArrayList<>();
    /**
     * The count is stored independently of the list, and nothing here checks that it matches the
     * list size. Because it is boxed it may be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Integer totalRows;

    public CorporateCustomGroupsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, ArrayList<CorporateCustomGroup> corporateCustomGroupList, Integer totalRows) {
        super(error, status, extendedProperties, headers);
        this.corporateCustomGroupList = corporateCustomGroupList;
        this.totalRows = totalRows;
    }

    public ArrayList<CorporateCustomGroup> getCorporateCustomGroupList() {
        return corporateCustomGroupList;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setCorporateCustomGroupList(ArrayList<CorporateCustomGroup> corporateCustomGroupList) {
        this.corporateCustomGroupList = corporateCustomGroupList;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    @Override
    public String toString() {
        return "CorporateCustomGroupsOutput{" +
                "corporateCustomGroupList=" + corporateCustomGroupList +
                ", totalRows=" + totalRows +
                '}';
    }
}
