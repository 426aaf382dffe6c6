/*
 * Turns a corporate-groups response into the app's output model: error, status, headers and
 * extended properties fill the BaseOutput fields, and the group list from the response's result is
 * kept beside them. Callers can build it from a bare list, from every field given separately, or
 * by unpacking a ResponseCorporateGroups.
 */
package com.obledor.android.core.model.output.operations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.CorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetCorporateGroupsOutput extends BaseOutput {

    private List<CorporateGroups> corporateGroupsList;

    /**
     * Only the list is set; the inherited base fields stay as the implicit no-argument BaseOutput
     * constructor leaves them.
     */
    public GetCorporateGroupsOutput(List<CorporateGroups> corporateGroupsList) {
        this.corporateGroupsList = corporateGroupsList;
    }

    public GetCorporateGroupsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties,
            HashMap<String, List<String>> headers, List<CorporateGroups> corporateGroupsList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.corporateGroupsList = corporateGroupsList;
    }


    public GetCorporateGroupsOutput(ResponseCorporateGroups responseCorporateGroups) {
        super();
        // A null response does not throw: the list stays null and the base fields keep whatever
        // super() gave them.
        if (responseCorporateGroups != null) {
            setBaseError(responseCorporateGroups.getError());
            setBaseStatus(responseCorporateGroups.getStatus());

            // getResult() is read twice with no check, so a response whose result is null throws a
            // NullPointerException here.
            setExtendedProperties(responseCorporateGroups.getResult().getExtendedProperties());
            setHeaders(responseCorporateGroups.getHeaders());

            this.corporateGroupsList = responseCorporateGroups.getResult().getCorporateGroups();
        }
    }

    public List<CorporateGroups> getCorporateGroupsList() {
        return corporateGroupsList;
    }

    public void setCorporateGroupsList(List<CorporateGroups> corporateGroupsList) {
        this.corporateGroupsList = corporateGroupsList;
    }

    @Override
    public String toString() {
        return "GetCorporateGroupsOutput{" +
                "corporateGroupsList=" + corporateGroupsList +
                '}';
    }
}
