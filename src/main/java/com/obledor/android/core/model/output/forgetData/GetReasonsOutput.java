/*
 * Pairs a list of forget reasons with the error, status, extended properties and headers held by
 * BaseOutput. It has only an all-values constructor, so whatever builds it must unpack the
 * response itself; the list may be swapped later through setListReasons.
 */
package com.obledor.android.core.model.output.forgetData;

import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetReasonsOutput extends BaseOutput {

    private List<ForgetReason> listReasons;

    public GetReasonsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<ForgetReason> listReasons) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.listReasons = listReasons;
    }

    public List<ForgetReason> getListReasons() {
        return listReasons;
    }

    public void setListReasons(List<ForgetReason> listReasons) {
        this.listReasons = listReasons;
    }

    @Override
    public String toString() {
        // The string shows only listReasons, not the inherited base fields.
        return "GetReasonsOutput{" +
                "listReasons=" + listReasons +
                '}';
    }
}
