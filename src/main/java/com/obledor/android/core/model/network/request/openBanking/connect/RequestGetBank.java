/*
 * Request body that selects a bank by "BankId" and "BankName"; unlike its siblings it takes no
 * extended properties.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.request.generic.RequestObject;

public class RequestGetBank extends RequestObject {

    private static final long serialVersionUID = -3787064510951326121L;

    @SerializedName("BankId")
    private Integer bankId;
    @SerializedName("BankName")
    private String bankName;

    /**
     * There is no super(...) call, so RequestObject's no-argument constructor runs implicitly;
     * both values may be null, because the boxed Integer lets the id be left unset.
     */
    public RequestGetBank(Integer bankId, String bankName) {
        this.bankId = bankId;
        this.bankName = bankName;
    }
}
