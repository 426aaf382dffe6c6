package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for PDF generation; field names map to the service's JSON keys through
 * SerializedName.
 */
public class GenerateVoidChequePDFRequest implements Serializable {

    @SerializedName("AccountNumber")
    public String accountNumber;

    @SerializedName("PdfHeaderInfo")
    public String pdfHeaderInfo;

    @SerializedName("PdfBodyInfo")
    public String pdfBodyInfo;

    /**
     * A boxed Boolean, so it can be left null and stay distinct from false.
     */
    @SerializedName("IsMailingAddress")
    public Boolean isMailingAddress;
}
