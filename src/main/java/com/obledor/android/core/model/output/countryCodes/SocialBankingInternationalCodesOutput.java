/*
 * Deprecated wrapper for a list of international codes, built either from explicit values or from
 * a ResponseGetInternationalCodes. Unlike the other outputs here, it exposes a getter but no
 * setter for the list.
 */
package com.obledor.android.core.model.output.countryCodes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.internationalCodes.InternationalCodes;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class SocialBankingInternationalCodesOutput extends BaseOutput {

    private List<InternationalCodes> internationalCodes;

    public SocialBankingInternationalCodesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<InternationalCodes> internationalCodes) {
        super(error, status, extendedProperties, headers);
        this.internationalCodes = internationalCodes;
    }

    /**
     * Forwards error, status and headers, and passes null for extended properties. The result is
     * checked first: if the response's result is null, the code list stays null while error,
     * status and headers are still forwarded.
     */
    public SocialBankingInternationalCodesOutput(ResponseGetInternationalCodes responseGetInternationalCodes) {
        super(responseGetInternationalCodes.getError(), responseGetInternationalCodes.getStatus(), null, responseGetInternationalCodes.getHeaders());
        if (responseGetInternationalCodes.getResult() != null) {
            this.internationalCodes = responseGetInternationalCodes.getResult().getInternationalCodes();
        }
    }

    public List<InternationalCodes> getInternationalCodes() {
        return internationalCodes;
    }

    /**
     * Prints only the code list.
     */
    @Override
    public String toString() {
        return "SocialBankingInternationalCodesOutput{" +
                "internationalCodes=" + internationalCodes +
                '}';
    }
}
