/*
 * Request data for fetching campaign content: the positions to load and a map of filter values, on
 * top of the component tag, extended properties and extra headers handed to BaseInput.
 */
package com.obledor.android.core.model.input.campaigns;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Campaign positions whose content is requested.
 */
public class GetCampaignsContentInput extends BaseInput {

    private static final long serialVersionUID = -2450340998855340664L;

    private ArrayList<Integer> positions;
    private Map<String, String> filterInputData;

    public GetCampaignsContentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, ArrayList<Integer> positions, Map<String, String> filterInputData) {
        // Uses the BaseInput constructor that also takes custom extra headers; the positions list
        // and filter map are stored by reference, not copied.
        super(componentTag, extendedProperties, customExtraHeaders);
        this.positions = positions;
        this.filterInputData = filterInputData;
    }

    public ArrayList<Integer> getPositions() {
        return positions;
    }

    public Map<String, String> getFilterInputData() {
        return filterInputData;
    }
}
