/*
 * Holds the list of international codes from a get-international-codes response, plus error,
 * status and headers kept by BaseOutput. The response constructor passes null for extended
 * properties and reads the list only when a result is present, so it accepts a response without a
 * result.
 */
package com.obledor.android.core.model.output.internationalCodes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.internationalCodes.InternationalCodes;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class InternationalCodesOutput extends BaseOutput {

    private List<InternationalCodes> internationalCodes;

    public InternationalCodesOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<InternationalCodes> internationalCodes) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.internationalCodes = internationalCodes;
    }

    public InternationalCodesOutput(ResponseGetInternationalCodes getCodes) {
        // Extended properties are always null on this path; getCodes itself must be non-null since
        // getError() is called on it.
        super(getCodes.getError(), getCodes.getStatus(), null, getCodes.getHeaders());
        // Without a result the list stays null rather than empty, so callers of
        // getInternationalCodes must check for null.
        if (getCodes.getResult()!=null) {
            this.internationalCodes = getCodes.getResult().getInternationalCodes();
        }
    }

    public List<InternationalCodes> getInternationalCodes() {
        return internationalCodes;
    }

    public void setInternationalCodes(List<InternationalCodes> internationalCodes) {
        this.internationalCodes = internationalCodes;
    }

    @Override
    public String toString() {
        return "InternationalCodesOutput{" +
                "internationalCodes=" + internationalCodes +
                '}';
    }
}
