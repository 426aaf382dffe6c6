/*
 * Carries access-code patterns alongside the common error, status, extended-property and header
 * values handed to BaseOutput. It can be built from those values directly, or unpacked from a
 * ResponseAccessCodePattern by the second constructor.
 */
package com.obledor.android.core.model.output.changeAccessCode;

import com.obledor.android.core.model.network.objects.accessCodePattern.AccessCodePattern;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseAccessCodePattern;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AccessCodePatternOutput extends BaseOutput {

    private List<AccessCodePattern> accessCodePatternList;

    public AccessCodePatternOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<AccessCodePattern> accessCodePatternList) {
        super(error, status, extendedProperties, headers);
        this.accessCodePatternList = accessCodePatternList;
    }

    /**
     * Error, status and headers come from the response itself, while extended properties and the
     * pattern list both come from its result. That result must be non-null, because getResult() is
     * dereferenced twice without a check.
     */
    public AccessCodePatternOutput(ResponseAccessCodePattern responseAccessCodePattern) {
        super(responseAccessCodePattern.getError(),
                responseAccessCodePattern.getStatus(),
                responseAccessCodePattern.getResult().getExtendedProperties(),
                responseAccessCodePattern.getHeaders());
        this.accessCodePatternList = responseAccessCodePattern.getResult().getAccessCodePatternList();
    }

    public List<AccessCodePattern> getAccessCodePatternList() {
        return accessCodePatternList;
    }

    public void setAccessCodePatternList(List<AccessCodePattern> accessCodePatternList) {
        this.accessCodePatternList = accessCodePatternList;
    }

    /**
     * Only the patterns appear in the text; the inherited error, status and headers are not
     * printed.
     */
    @Override
    public String toString() {
        return "AccessCodePatternOutput{" +
                "accessCodePatternList=" + accessCodePatternList +
                '}';
    }
}
