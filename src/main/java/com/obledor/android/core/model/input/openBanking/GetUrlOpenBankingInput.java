/*
 * Holds a bank id, bank name and corporation id for an open banking URL request. The values come
 * either from raw arguments or from a SourceBank, and each is paired with BaseInput's no-argument,
 * two-argument or three-argument constructor. The numeric values arrive as int and are boxed into
 * Integer fields.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;

import java.util.HashMap;
import java.util.List;

public class GetUrlOpenBankingInput extends BaseInput {
    private Integer bankId;
    private String bankName;
    private Integer corporationId;

    /**
     * The int parameters cannot be null, so after this constructor both ids are non-null. The
     * inherited fields come from BaseInput's implicit no-argument constructor.
     */
    public GetUrlOpenBankingInput(int bankId, String bankName, int corporationId) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
    }

    public GetUrlOpenBankingInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, int bankId, String bankName, int corporationId) {
        super(ID, extendedPropertiesList);
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
    }

    /**
     * Copies id, name and corporation id from sourceBank once; later changes to that object are
     * not reflected here. A null sourceBank throws a NullPointerException at the first getter
     * call.
     */
    public GetUrlOpenBankingInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, SourceBank sourceBank) {
        super(ID, extendedPropertiesList);
        this.bankId = sourceBank.getId();
        this.bankName = sourceBank.getName();
        this.corporationId = sourceBank.getCorporationId();
    }

    public GetUrlOpenBankingInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, int bankId, String bankName, int corporationId) {
        super(ID, extendedPropertiesList, headers);
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
    }

    /**
     * Same copy from sourceBank as above, but the headers also go to BaseInput.
     */
    public GetUrlOpenBankingInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, SourceBank sourceBank) {
        super(ID, extendedPropertiesList, headers);
        this.bankId = sourceBank.getId();
        this.bankName = sourceBank.getName();
        this.corporationId = sourceBank.getCorporationId();
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    /**
     * Takes an int, so a setter can never make bankId null, even though the getter returns
     * Integer.
     */
    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    /**
     * Prints the three bank fields only. The name is quoted and the ids are not.
     */
    @Override
    public String toString() {
        return "GetUrlOpenBankingInput{" +
                "bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                ", corporationId=" + corporationId +
                '}';
    }
}
