/*
 * Maps a template record from JSON through Gson: an id, a transaction id, a type, three header
 * strings, three footer strings and a nested ResultObj. It carries no logic; each field has a
 * plain getter and setter, and toString prints all of them, including the nested result.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProofTemplate implements Serializable {

    /**
     * Fixed so that serialized instances stay readable by this class as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 2005471849727651741L;

    /**
     * The "ID" value is read as a Double, so a whole-number id such as 42 is held and printed as
     * 42.0. Callers comparing it with an integer id must convert it first.
     */
    @SerializedName(value = "ID")
    private Double iD;
    @SerializedName(value = "TransactionId")
    private String transactionId;
    @SerializedName(value = "ProofType")
    private String proofType;
    /**
     * The first header's key has no numeric suffix, while the second and third use "2" and "3".
     * The footers follow the same pattern.
     */
    @SerializedName(value = "ProofHeader")
    private String proofHeader;
    @SerializedName(value = "ProofHeader2")
    private String proofHeader2;
    @SerializedName(value = "ProofHeader3")
    private String proofHeader3;
    @SerializedName(value = "ProofFooter")
    private String proofFooter;
    @SerializedName(value = "ProofFooter2")
    private String proofFooter2;
    @SerializedName(value = "ProofFooter3")
    private String proofFooter3;
    /**
     * Gson fills this from the nested object under "Result" in the same JSON, so it is null when
     * that key is absent.
     */
    @SerializedName(value = "Result")
    private ResultObj result;

    public ProofTemplate(Double iD, String transactionId, String proofType, String proofHeader, String proofHeader2, String proofHeader3, String proofFooter, String proofFooter2, String proofFooter3, ResultObj result) {
        this.iD = iD;
        this.transactionId = transactionId;
        this.proofType = proofType;
        this.proofHeader = proofHeader;
        this.proofHeader2 = proofHeader2;
        this.proofHeader3 = proofHeader3;
        this.proofFooter = proofFooter;
        this.proofFooter2 = proofFooter2;
        this.proofFooter3 = proofFooter3;
        this.result = result;
    }

    public String getProofFooter() {
        return proofFooter;
    }

    public String getProofFooter2() {
        return proofFooter2;
    }

    public String getProofFooter3() {
        return proofFooter3;
    }

    public String getProofHeader() {
        return proofHeader;
    }

    public String getProofHeader2() {
        return proofHeader2;
    }

    public String getProofHeader3() {
        return proofHeader3;
    }

    public String getProofType() {
        return proofType;
    }

    public ResultObj getResult() {
        return result;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Named after the field iD, giving getiD/setiD. Gson reads the field directly through
     * SerializedName, not these accessors.
     */
    public Double getiD() {
        return iD;
    }

    public void setProofFooter(String proofFooter) {
        this.proofFooter = proofFooter;
    }

    public void setProofFooter2(String proofFooter2) {
        this.proofFooter2 = proofFooter2;
    }

    public void setProofFooter3(String proofFooter3) {
        this.proofFooter3 = proofFooter3;
    }

    public void setProofHeader(String proofHeader) {
        this.proofHeader = proofHeader;
    }

    public void setProofHeader2(String proofHeader2) {
        this.proofHeader2 = proofHeader2;
    }

    public void setProofHeader3(String proofHeader3) {
        this.proofHeader3 = proofHeader3;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

    public void setResult(ResultObj result) {
        this.result = result;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setiD(Double iD) {
        this.iD = iD;
    }

    @Override
    public String toString() {
        // The nested result is printed through ResultObj's own toString, and null fields print as
        // "null".
        return "ProofTemplate{" +
                "iD=" + iD +
                ", transactionId='" + transactionId + '\'' +
                ", proofType='" + proofType + '\'' +
                ", proofHeader='" + proofHeader + '\'' +
                ", proofHeader2='" + proofHeader2 + '\'' +
                ", proofHeader3='" + proofHeader3 + '\'' +
                ", proofFooter='" + proofFooter + '\'' +
                ", proofFooter2='" + proofFooter2 + '\'' +
                ", proofFooter3='" + proofFooter3 + '\'' +
                ", result=" + result +
                '}';
    }
}
