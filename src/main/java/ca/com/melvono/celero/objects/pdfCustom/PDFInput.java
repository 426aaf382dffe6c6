package ca.com.melvono.celero.objects.pdfCustom;

import bc.c_2;

import java.io.Serializable;

/**
 * Filter criteria nested under "Input"; boxed types let any criterion stay null.
 */
public class PDFInput implements Serializable {

    @c_2("Account")
    public String account;
    @c_2("StartDate")
    public String startDate;
    @c_2("EndDate")
    public String endDate;
    @c_2("Amount")
    public Float amount;
    @c_2("Category")
    public Integer category;
    @c_2("ChequeNumber")
    public String chequeNumber;
    @c_2("PageSize")
    public Integer pageSize;
    @c_2("PageIndex")
    public Integer pageIndex;
    @c_2("Description")
    public String description;
    @c_2("ConfirmationNumber")
    public Integer confirmationNumber;
}
