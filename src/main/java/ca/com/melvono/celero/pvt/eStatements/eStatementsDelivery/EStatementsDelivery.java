package ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Statement delivery choice of one statement account: e-statements only, or paper as well.
 */
public class EStatementsDelivery implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("AccountBranchId")
    private String accountBranch;
    @SerializedName("IsEStatement")
    private boolean eStatement;

    public EStatementsDelivery(String accountNumber, String accountBranch, boolean eStatement) {
        this.accountNumber = accountNumber;
        this.accountBranch = accountBranch;
        this.eStatement = eStatement;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountBranch() {
        return accountBranch;
    }

    public boolean isEStatement() {
        return eStatement;
    }

    public void setEStatement(boolean eStatement) {
        this.eStatement = eStatement;
    }
}
