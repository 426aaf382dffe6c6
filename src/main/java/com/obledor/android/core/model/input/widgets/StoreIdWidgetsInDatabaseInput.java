/*
 * Request input holding a list of widget id Strings, stored after BaseInput takes the component
 * tag and extended properties.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.List;

public class StoreIdWidgetsInDatabaseInput extends BaseInput {

    private static final long serialVersionUID = -1330950456029452385L;

    /**
     * An ArrayList kept by reference; duplicates, nulls and an empty list pass through unchanged,
     * and caller edits after construction show here.
     */
    private ArrayList<String> idWidgetsArrayList;

    public StoreIdWidgetsInDatabaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<String> idWidgetsArrayList) {
        super(componentTag, extendedProperties);
        this.idWidgetsArrayList = idWidgetsArrayList;
    }

    public ArrayList<String> getIdWidgetsArrayList() {
        return idWidgetsArrayList;
    }
}
