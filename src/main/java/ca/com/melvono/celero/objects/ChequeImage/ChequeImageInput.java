package ca.com.melvono.celero.objects.ChequeImage;

import json.JsonFieldName;

/**
 * Request body for fetching a cheque's images; each public field is serialized under the JSON name
 * on its annotation.
 */
public class ChequeImageInput {

    @JsonFieldName("AccountNumber")
    public String accountNumber;
    @JsonFieldName("ChequeNumber")
    public String chequeNumber;
    @JsonFieldName("Amount")
    public Double amount;
    @JsonFieldName("Date")
    public String date;
    @JsonFieldName("TraceNumber")
    public String traceNumber;
}
