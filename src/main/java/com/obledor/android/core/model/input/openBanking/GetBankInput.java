/*
 * Identifies a bank by both a numeric id and a name for an open banking request; the tag and
 * extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class GetBankInput extends BaseInput {

    private static final long serialVersionUID = 2457137086755769594L;

    /**
     * Both id and name are kept, and nothing here makes them agree or requires either one to be
     * set.
     */
    private Integer bankId;
    private String bankName;

    public GetBankInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer bankId, String bankName) {
        super(componentTag, extendedProperties);
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
