package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import bc.c_2;

import java.io.Serializable;

public class GetEStatementDocumentResponse implements Serializable {

    /**
     * The document arrives as a string under this key; the view receives it as base64.
     */
    @c_2("EStatementDocument")
    private String eStatementDocument;


    public String getEStatementDocument() {
        return eStatementDocument;
    }

}
