/*
 * Holds a document request that Gson maps to the keys Title, Type, Input and Format, with the
 * filter values nested in a PDFInput.
 */
package ca.com.melvono.celero.objects.pdfCustom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PDFDocumentTransactionsObject implements Serializable {
    @SerializedName("Title")
    public String title;
    @SerializedName("Type")
    public Integer type;
    @SerializedName("Input")
    public PDFInput input;
    @SerializedName("Format")
    public Integer format;
}
