/*
 * Wraps a list of cultures, forwarding error, status, extended properties and headers to
 * BaseOutput and keeping the list exactly as given.
 */
package com.obledor.android.core.model.output.cultures;

import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class CulturesOutput extends BaseOutput {

    /**
     * This has no default, so it stays null unless the constructor or setter supplies a list. The
     * getter returns the stored reference itself, so changes made through it affect this object.
     */
    private List<Culture> cultureList;

    public CulturesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Culture> cultureList) {
        super(error, status, extendedProperties, headers);
        this.cultureList = cultureList;
    }

    public List<Culture> getCultureList() {
        return cultureList;
    }

    public void setCultureList(List<Culture> cultureList) {
        this.cultureList = cultureList;
    }

    @Override
    public String toString() {
        return "CulturesOutput{" +
                "cultureList=" + cultureList +
                '}';
    }
}
