package com.obledor.android.core.model.network.request.onBoarding;

import bc.c_2;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request accepting contracting documents. It has no getters or setters, so every field is fixed
 * by the constructor.
 */
public class RequestAcceptContractingDocuments extends RequestObject {

    @c_2("username")
    private String username;

    @c_2("password")
    private String password;

    @c_2("mobileNumberExtension")
    private String mobileNumberExtension;

    @c_2("mobileNumber")
    private String mobileNumber;

    @c_2("emailAddress")
    private String emailAddress;

    @c_2("name")
    private String name;

    @c_2("taxId")
    private String taxId;

    @c_2("branchId")
    private String branchId;

    /**
     * Boxed Integer and Boolean fields may be null. That stays distinct from 0 or false.
     */
    @c_2("segmentId")
    private Integer segmentId;

    @c_2("customerId")
    private String customerId;

    @c_2("docType")
    private Integer docType;

    @c_2("userRegisteredCore")
    private Boolean userRegisteredCore;

    /**
     * The list of documents is held by reference. An empty list and null are both accepted.
     */
    @c_2("contractingDocuments")
    private List<String> contractingDocuments;

    /**
     * Arguments are assigned in the order they are declared. Callers must pass the many same-typed
     * strings in exactly this order.
     */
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
