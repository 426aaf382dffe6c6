/*
 * Result of the void cheque details call, filled by Gson from the key named in each SerializedName
 * and exposed only through getters, with no setters. A key missing from the JSON leaves its field
 * null, so every getter may return null.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoidChequeDetailsResponse implements Serializable {

    @SerializedName(value = "BranchName")
    private String branchName;
    @SerializedName(value = "BranchAddress1")
    private String branchAddress1;
    @SerializedName(value = "BranchAddress2")
    private String branchAddress2;
    @SerializedName(value = "LegalAddress1")
    private String legalAddress1;
    @SerializedName(value = "LegalAddress2")
    private String legalAddress2;
    @SerializedName(value = "MailingAddress1")
    private String mailingAddress1;
    @SerializedName(value = "MailingAddress2")
    private String mailingAddress2;
    /**
     * Getter names follow the JSON keys, not the field names: getInstitutionNumber and
     * getTransitNumber read these two fields.
     */
    @SerializedName(value = "InstitutionNumber")
    private String institutionNumberTv;
    @SerializedName(value = "TransitNumber")
    private String transitNumberTv;
    /**
     * The JSON key FullMemberName lands here and is read back through getMemberOrgName.
     */
    @SerializedName(value = "FullMemberName")
    private String memberOrgName;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchAddress1() {
        return branchAddress1;
    }

    public String getBranchAddress2() {
        return branchAddress2;
    }

    public String getLegalAddress1() {
        return legalAddress1;
    }

    public String getLegalAddress2() {
        return legalAddress2;
    }

    public String getMailingAddress1() {
        return mailingAddress1;
    }

    public String getMailingAddress2() {
        return mailingAddress2;
    }

    public String getInstitutionNumber() {
        return institutionNumberTv;
    }

    public String getTransitNumber() {
        return transitNumberTv;
    }

    public String getMemberOrgName() {
        return memberOrgName;
    }
}
