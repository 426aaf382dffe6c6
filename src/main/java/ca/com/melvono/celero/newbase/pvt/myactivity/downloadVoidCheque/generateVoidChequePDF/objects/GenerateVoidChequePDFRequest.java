package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.objects;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * Request body for PDF generation; field names map to the service's JSON keys through
 * JsonFieldName.
 */
public class GenerateVoidChequePDFRequest implements Serializable {

    @JsonFieldName("AccountNumber")
    public String accountNumber;

    @JsonFieldName("PdfHeaderInfo")
    public String pdfHeaderInfo;

    @JsonFieldName("PdfBodyInfo")
    public String pdfBodyInfo;

    /**
     * A boxed Boolean, so it can be left null and stay distinct from false.
     */
    @JsonFieldName("IsMailingAddress")
    public Boolean isMailingAddress;
}
