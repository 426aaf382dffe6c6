/*
 * Holds the parameters sent to obtain an open-banking URL: bank id and name, corporation id,
 * language and a callback URL, each under the JSON key in its @SerializedName annotation. The two
 * id fields are boxed Integer, but their getters return int and their setters take int, so values
 * switch between boxed and primitive form on each access. One constructor forwards an
 * extended-property list to RequestObject, and the other leaves that to RequestObject's
 * no-argument constructor.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetUrlOpenBanking extends RequestObject {


    @SerializedName("BankId")
    private Integer bankId;
    @SerializedName("BankName")
    private String bankName;
    @SerializedName("CorporationId")
    private Integer corporationId;
    @SerializedName("Language")
    private String language;
    @SerializedName("CallbackUrl")
    private String callbackUrl;

    /**
     * Accepts null for either id because the parameters and fields are Integer.
     */
    public RequestGetUrlOpenBanking(Integer bankId, String bankName, Integer corporationId, String language, String callbackUrl) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
        this.language = language;
        this.callbackUrl = callbackUrl;
    }

    public RequestGetUrlOpenBanking(List<ExtendedPropertie> extendedProperties, Integer bankId, String bankName, Integer corporationId, String language, String callbackUrl) {
        super(extendedProperties);
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
        this.language = language;
        this.callbackUrl = callbackUrl;
    }

    /**
     * Auto-unboxes bankId, so it throws NullPointerException while the field is null; a stored 7
     * comes back as the primitive 7.
     */
    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Unboxes corporationId the same way and throws NullPointerException when it is null.
     */
    public int getCorporationId() {
        return corporationId;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Autoboxes the int argument into the Integer field, so this setter can never put null back.
     */
    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // Prints the ids bare and the strings in single quotes, so a null id shows as null and a
        // null string shows as 'null'.
        return "RequestGetUrlOpenBanking{" +
                "bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                ", corporationId=" + corporationId +
                ", language='" + language + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                '}';
    }
}
