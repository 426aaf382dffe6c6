package com.obledor.android.core.model.network.request.widgets;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Request object for modify or delete pre-login widgets
 */
public class RequestPreLoginWidgetsModifyOrDelete extends RequestObject {
    /**
     * Serialized under the key "Widgets". The empty default only holds until the constructor
     * replaces it.
     */
    @SerializedName("Widgets")
    private List<InputPreLoginWidgets> widgets = new ArrayList<>();

    /**
     * It can receive one or multiple Widgets in one operation.
     * Each widget's order is set to its position in the list.
     *
     * @param extendedProperties
     * @param widgets            List of widgets to delete or modify
     */
    public RequestPreLoginWidgetsModifyOrDelete(List<ExtendedPropertie> extendedProperties, List<InputPreLoginWidgets> widgets) {
        super(extendedProperties);

        // Each widget's order is overwritten with its index in the list, so the first widget gets
        // 0 and a list of three ends with 2. Any order set by the caller is lost, and the caller's
        // own objects are changed in place.
        for (int i = 0; i < widgets.size(); i++)
            widgets.get(i).setOrder(i);

        // The caller's list is kept as given, not copied, and a null list fails on size() above.
        this.widgets = widgets;
    }

    public List<InputPreLoginWidgets> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<InputPreLoginWidgets> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        return "RequestPreLoginWidgetsModifyOrDelete{" +
                "widgets=" + widgets +
                '}';
    }
}
