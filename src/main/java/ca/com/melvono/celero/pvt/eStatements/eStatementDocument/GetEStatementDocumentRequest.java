/*
 * Carries the account number, branch and document id that identify one statement; Gson writes them
 * under the keys AccountNumber, AccountBranchId and DocId, and the class has no accessors.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetEStatementDocumentRequest implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("AccountBranchId")
    private String accountBranch;
    @SerializedName("DocId")
    private String docId;

    public GetEStatementDocumentRequest(String accountNumber, String accountBranch, String docId) {
        this.accountNumber = accountNumber;
        this.accountBranch = accountBranch;
        this.docId = docId;
    }
}
