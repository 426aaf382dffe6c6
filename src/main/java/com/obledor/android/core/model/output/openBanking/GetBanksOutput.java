/*
 * Carries a list of SourceBank entries next to the error, status, extended properties and headers
 * given to BaseOutput. There is only the all-values constructor, so the caller must build the list
 * before creating this object.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetBanksOutput extends BaseOutput {

    /**
     * Stored as passed in, and the getter returns that same reference, so changes made through it
     * show here too.
     */
    private List<SourceBank> banks;

    public GetBanksOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, List<String>> headers, List<SourceBank> banks) {
        super(error, status, extendedPropertiesList, headers);
        this.banks = banks;
    }

    public List<SourceBank> getBanks() {
        return banks;
    }

    public void setBanks(List<SourceBank> banks) {
        this.banks = banks;
    }

    @Override
    public String toString() {
        return "GetBanksOutput{" +
                "banks=" + banks +
                '}';
    }
}
