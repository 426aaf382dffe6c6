/*
 * Plain request holder whose public fields Gson writes under the capitalized JSON keys; the amount
 * is a boxed Double, so it can stay null when unset.
 */
package ca.com.melvono.celero.objects.ChequeImage;

import com.google.gson.annotations.SerializedName;

public class ChequeImageInput {

    @SerializedName("AccountNumber")
    public String accountNumber;
    @SerializedName("ChequeNumber")
    public String chequeNumber;
    @SerializedName("Amount")
    public Double amount;
    @SerializedName("Date")
    public String date;
    @SerializedName("TraceNumber")
    public String traceNumber;
}
