/*
 * Pairs one SourceBank with the envelope data, which the constructor passes to BaseOutput as
 * given. The bank is stored by reference and may be null, so an output can carry only the error
 * and status with no bank at all.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * A bank that can be connected through open banking.
 */
public class GetBankOutput extends BaseOutput {

    private static final long serialVersionUID = -2813285356929028276L;

    private SourceBank sourceBank;

    public GetBankOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, SourceBank sourceBank) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.sourceBank = sourceBank;
    }

    public SourceBank getSourceBank() {
        return sourceBank;
    }
}
