/*
 * Describes one open-banking consent: the source bank it was granted to, its identifiers, status,
 * creation and expiry dates, logo locations, and the list of accounts it covers, all read by Gson
 * from mixed-case JSON keys. Each account is an OpenBankingConsentAccount, which in turn carries
 * its balances and links, so this class sits at the top of a three-level tree. The dates arrive as
 * plain strings, not Date objects, so any parsing or comparison of expiry happens outside this
 * class. Apart from its accessors and toString, the class has no logic.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenBankConsentDetail implements Serializable {

    /**
     * The constructor assigns its argument over the empty-list initializer, so passing null leaves
     * this field null. getAccountList returns this same list, so adding to it or removing from it
     * changes the consent in place.
     */
    @SerializedName("accountList")
    private ArrayList<OpenBankingConsentAccount> accountList = new ArrayList<>();
    /**
     * This key is lower-case id, while most other keys here are capitalized, such as ConsentId and
     * SourceBankId. Each annotation value must match the JSON exactly, so the keys cannot be made
     * consistent without breaking parsing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("ConsentId")
    private String consentId;
    @SerializedName("SourceBankId")
    private Integer sourceBankId;
    @SerializedName("ReferenceId")
    private String referenceId;
    @SerializedName("SourceBankName")
    private String sourceBankName;
    @SerializedName("CreationDate")
    private String creationDate;
    /**
     * Status arrives as a number, and statusDesc, keyed in lower camel case, carries text beside
     * it. The class keeps both as given and does not derive one from the other.
     */
    @SerializedName("Status")
    private Integer status;
    @SerializedName("statusDesc")
    private String statusDesc;
    @SerializedName("ExpiryDate")
    private String expiryDate;
    /**
     * There are four logo fields. LogoPath and LogoListPath, along with BinLogo and BinLogoList,
     * are each read as a separate string from its own key, and the class does not convert between
     * them.
     */
    @SerializedName("LogoPath")
    private String logoPath;

    @SerializedName("LogoListPath")
    private String logoListPath;

    @SerializedName("BinLogo")
    private String binLogo;

    @SerializedName("BinLogoList")
    private String binLogoList;

    public OpenBankConsentDetail(ArrayList<OpenBankingConsentAccount> accountList, Integer id, String consentId, Integer sourceBankId, String referenceId, String sourceBankName, String creationDate, Integer status, String statusDesc, String expiryDate, String logoPath, String logoListPath, String binLogo, String binLogoList) {
        this.accountList = accountList;
        this.id = id;
        this.consentId = consentId;
        this.sourceBankId = sourceBankId;
        this.referenceId = referenceId;
        this.sourceBankName = sourceBankName;
        this.creationDate = creationDate;
        this.status = status;
        this.statusDesc = statusDesc;
        this.expiryDate = expiryDate;
        this.logoPath = logoPath;
        this.logoListPath = logoListPath;
        this.binLogo = binLogo;
        this.binLogoList = binLogoList;
    }

    public ArrayList<OpenBankingConsentAccount> getAccountList() {
        return accountList;
    }

    public String getBinLogo() {
        return binLogo;
    }

    public String getBinLogoList() {
        return binLogoList;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getId() {
        return id;
    }

    public String getLogoListPath() {
        return logoListPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getSourceBankId() {
        return sourceBankId;
    }

    public String getSourceBankName() {
        return sourceBankName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setAccountList(ArrayList<OpenBankingConsentAccount> accountList) {
        this.accountList = accountList;
    }

    public void setBinLogo(String binLogo) {
        this.binLogo = binLogo;
    }

    public void setBinLogoList(String binLogoList) {
        this.binLogoList = binLogoList;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogoListPath(String logoListPath) {
        this.logoListPath = logoListPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setSourceBankId(Integer sourceBankId) {
        this.sourceBankId = sourceBankId;
    }

    public void setSourceBankName(String sourceBankName) {
        this.sourceBankName = sourceBankName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @Override
    public String toString() {
        // Appends every field, in declaration order, to a StringBuilder and passes it with
        // binLogoList and the closing characters to StringAppender.appendStrings. accountList is
        // printed through ArrayList.toString, which calls each account's toString, so the output
        // also includes every account and its balances.
        return StringAppender.appendStrings(new StringBuilder("OpenBankConsentDetail{accountList=").append(accountList)
                .append(", id=").append(id).append(", consentId='").append(consentId).append("', sourceBankId=")
                .append(sourceBankId).append(", referenceId='").append(referenceId).append("', sourceBankName='")
                .append(sourceBankName).append("', creationDate=").append(creationDate).append(", status=")
                .append(status).append(", statusDesc='").append(statusDesc).append("', expiryDate=")
                .append(expiryDate).append(", logoPath='").append(logoPath).append("', logoListPath='")
                .append(logoListPath).append("', binLogo='").append(binLogo).append("', binLogoList='"),
                binLogoList, "'}");
    }


}
