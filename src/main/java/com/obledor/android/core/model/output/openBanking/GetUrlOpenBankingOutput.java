/*
 * Holds the result of an open banking consent call: consent status, consent id, link set and
 * token, next to the usual BaseOutput fields. Three constructors fill these four fields: from
 * loose values with or without the BaseOutput data, or by unpacking the
 * OpenBankingCreateConsentResult inside a ResponseGetUrlOpenBanking. Every field stays mutable
 * through its setter, and toString prints each of the four.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.OpenBankLinks;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetUrlOpenBankingOutput extends BaseOutput {

    private String consentStatus;
    private String consentId;
    /**
     * Holds the OpenBankLinks reference it is given; no copy is made here.
     */
    private OpenBankLinks links;
    private String token;

    public GetUrlOpenBankingOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, List<String>> headers, String consentStatus, String consentId, OpenBankLinks links, String token) {
        super(error, status, extendedPropertiesList, headers);
        this.consentStatus = consentStatus;
        this.consentId = consentId;
        this.links = links;
        this.token = token;
    }

    /**
     * The nested result is read twice, first for extended properties in the super call and then
     * into a local, so a null result fails in the super call before any field is set.
     */
    public GetUrlOpenBankingOutput(ResponseGetUrlOpenBanking response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        ResponseGetUrlOpenBanking.OpenBankingCreateConsentResult result = response.getResult();
        this.consentStatus = result.getConsentStatus();
        this.consentId = result.getConsentId();
        this.links = result.getLinks();
        this.token = result.getToken();
    }

    /**
     * BaseOutput's no-argument constructor runs implicitly, so error, status, extended properties
     * and headers keep whatever defaults it sets.
     */
    public GetUrlOpenBankingOutput(String consentStatus, String consentId, OpenBankLinks links, String token){
        this.consentStatus = consentStatus;
        this.consentId = consentId;
        this.links = links;
        this.token = token;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getConsentStatus() {
        return consentStatus;
    }

    public OpenBankLinks getLinks() {
        return links;
    }

    public String getToken() {
        return token;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setLinks(OpenBankLinks links) {
        this.links = links;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetUrlOpenBankingOutput{" +
                "consentStatus='" + consentStatus + '\'' +
                ", consentId='" + consentId + '\'' +
                ", links=" + links +
                ", token='" + token + '\'' +
                '}';
    }
}
