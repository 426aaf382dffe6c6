/*
 * Links a contact to a customer record through three server keys: a source id, a numeric customer
 * company id and a string customer id. Gson maps each field by its SerializedName key, and any
 * missing key leaves that field null. The fixed serialVersionUID keeps serialized copies readable
 * while fields change compatibly.
 */
package com.obledor.android.core.model.network.objects.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactCustomer implements Serializable {
    private static final long serialVersionUID = 4082871884441898649L;

    @SerializedName("SourceId")
    private Integer sourceId;

    @SerializedName("CustomerCompanyId")
    private Integer customerCompanyId;

    /**
     * Unlike the other two ids this one is a String, so it must be compared with equals and its
     * type allows non-numeric text.
     */
    @SerializedName("CustomerId")
    private String customerId;

    public ContactCustomer(Integer sourceId, Integer customerCompanyId, String customerId) {
        this.sourceId = sourceId;
        this.customerCompanyId = customerCompanyId;
        this.customerId = customerId;
    }

    public Integer getCustomerCompanyId() {
        return customerCompanyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setCustomerCompanyId(Integer customerCompanyId) {
        this.customerCompanyId = customerCompanyId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return "ContactCustomer{" +
                "sourceId=" + sourceId +
                ", customerCompanyId=" + customerCompanyId +
                ", customerId='" + customerId + "'" +
                '}';
    }
}
