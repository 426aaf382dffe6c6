/*
 * Bundles a Gson-mapped list of position numbers and a string-to-string map of filter input,
 * beside the extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.Map;

public class RequestCampaignContent extends RequestObject {

    /**
     * Gson writes the list as a JSON array of numbers under "Positions"; the constructor and
     * setter store it by reference, without copying.
     */
    @SerializedName("Positions")
    private List<Integer> positions;
    /**
     * Serialized as a JSON object whose members are the map's keys and values; a null map stays
     * null here.
     */
    @SerializedName("FilterInputData")
    private Map<String, String> filterInputData;

    public RequestCampaignContent(List<ExtendedPropertie> requestExtendedProperties, List<Integer> positions, Map<String, String> filterInputData) {
        super(requestExtendedProperties);
        this.positions = positions;
        this.filterInputData = filterInputData;
    }

    public Map<String, String> getFilterInputData() {
        return filterInputData;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public void setFilterInputData(Map<String, String> filterInputData) {
        this.filterInputData = filterInputData;
    }

    public void setPositions(List<Integer> positions) {
        this.positions = positions;
    }

    /**
     * Both collections print through their own toString.
     */
    @Override
    public String toString() {
        return "RequestCampaignContent{" +
                "positions=" + positions +
                ", filterInputData=" + filterInputData +
                '}';
    }
}
