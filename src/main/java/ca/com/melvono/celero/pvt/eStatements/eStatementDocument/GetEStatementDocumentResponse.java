/*
 * Holds the statement document that Gson reads from the EStatementDocument key; the getter is its
 * only way out.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetEStatementDocumentResponse implements Serializable {

    @SerializedName("EStatementDocument")
    private String eStatementDocument;


    public String getEStatementDocument() {
        return eStatementDocument;
    }

}
