/*
 * Carries the filter values nested under Input in a document request, each field tied to a
 * capitalised JSON key by SerializedName.
 */
package ca.com.melvono.celero.objects.pdfCustom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PDFInput implements Serializable {

    @SerializedName("Account")
    public String account;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("EndDate")
    public String endDate;
    /**
     * Numbers are boxed types, so a field left unset stays null and Gson leaves it out under its
     * default settings; dates are plain strings and no format is checked here.
     */
    @SerializedName("Amount")
    public Float amount;
    @SerializedName("Category")
    public Integer category;
    @SerializedName("ChequeNumber")
    public String chequeNumber;
    @SerializedName("PageSize")
    public Integer pageSize;
    @SerializedName("PageIndex")
    public Integer pageIndex;
    @SerializedName("Description")
    public String description;
    @SerializedName("ConfirmationNumber")
    public Integer confirmationNumber;
}
