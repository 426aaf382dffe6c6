package ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Body of prv/c/accounts/updateAccountStatementsDelivery: the accounts whose delivery changed.
 */
public class UpdateAccountStatementsDeliveryRequest implements Serializable {

    @SerializedName("Accounts")
    private List<EStatementsDelivery> accounts;

    public UpdateAccountStatementsDeliveryRequest(List<EStatementsDelivery> accounts) {
        this.accounts = accounts;
    }

    public List<EStatementsDelivery> getAccounts() {
        return accounts;
    }
}
