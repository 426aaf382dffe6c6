package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import bc.c_2;

import java.io.Serializable;

public class GetEStatementDocumentRequest implements Serializable {

    /**
     * The annotation values are the wire field names; renaming the Java fields does not change the
     * payload, but changing these strings does.
     */
    @c_2("AccountNumber")
    private String accountNumber;
    @c_2("AccountBranchId")
    private String accountBranch;
    @c_2("DocId")
    private String docId;

    /**
     * No null checks; whatever is passed is serialized as given.
     */
    public GetEStatementDocumentRequest(String accountNumber, String accountBranch, String docId) {
        this.accountNumber = accountNumber;
        this.accountBranch = accountBranch;
        this.docId = docId;
    }
}
