/*
 * Gathers the onboarding data sent when a user accepts contracting documents: credentials, phone
 * number and extension, email, name, tax id, branch, segment, customer id, document type, a
 * registered-in-core flag and the list of accepted document identifiers. The constructor is the
 * only place these fields are set, and Gson reads them by reflection when it turns the object into
 * JSON.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAcceptContractingDocuments extends RequestObject {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("mobileNumberExtension")
    private String mobileNumberExtension;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("name")
    private String name;

    @SerializedName("taxId")
    private String taxId;

    @SerializedName("branchId")
    private String branchId;

    /**
     * segmentId, docType and userRegisteredCore are boxed types, so each may be null, just as the
     * String fields may be.
     */
    @SerializedName("segmentId")
    private Integer segmentId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("docType")
    private Integer docType;

    @SerializedName("userRegisteredCore")
    private Boolean userRegisteredCore;

    /**
     * Holds the caller's list reference directly; no copy is made.
     */
    @SerializedName("contractingDocuments")
    private List<String> contractingDocuments;

    public RequestAcceptContractingDocuments(List<ExtendedPropertie> extendedProperties, String username, String password, String mobileNumberExtension, String mobileNumber, String emailAddress, String name, String taxId, String branchId, Integer segmentId, String customerId, Integer docType, Boolean userRegisteredCore, List<String> contractingDocuments) {
        super(extendedProperties);
        this.username = username;
        this.password = password;
        this.mobileNumberExtension = mobileNumberExtension;
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
        this.name = name;
        this.taxId = taxId;
        this.branchId = branchId;
        this.segmentId = segmentId;
        this.customerId = customerId;
        this.docType = docType;
        this.userRegisteredCore = userRegisteredCore;
        this.contractingDocuments = contractingDocuments;
    }
}
