package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects;

import bc.c_2;

import java.io.Serializable;

/**
 * Response body for the details call; each field is filled from the key named in its annotation.
 */
public class VoidChequeDetailsResponse implements Serializable {

    @c_2(value = "BranchName")
    private String branchName;
    @c_2(value = "BranchAddress1")
    private String branchAddress1;
    @c_2(value = "BranchAddress2")
    private String branchAddress2;
    @c_2(value = "LegalAddress1")
    private String legalAddress1;
    @c_2(value = "LegalAddress2")
    private String legalAddress2;
    @c_2(value = "MailingAddress1")
    private String mailingAddress1;
    @c_2(value = "MailingAddress2")
    private String mailingAddress2;
    /**
     * The field name ends in Tv while the key is "InstitutionNumber"; getInstitutionNumber returns
     * it.
     */
    @c_2(value = "InstitutionNumber")
    private String institutionNumberTv;
    /**
     * The key is "TransitNumber"; getTransitNumber returns it.
     */
    @c_2(value = "TransitNumber")
    private String transitNumberTv;
    /**
     * Filled from "FullMemberName" and read through getMemberOrgName.
     */
    @c_2(value = "FullMemberName")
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
