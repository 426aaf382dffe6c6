/*
 * Holds a customer's basic identity (name, tax ID, branch, segment and customer ID) as Gson reads
 * it from PascalCase JSON keys. It is nested inside CheckCustomer, and it implements Serializable
 * itself so it can be written through Java serialization.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerData implements Serializable {
    @SerializedName("Name")
    private String name;

    public String getBranch() {
        return branch;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getName() {
        return name;
    }

    /**
     * Segment is the only numeric field. Like the others it is boxed, so it is null when its key
     * is absent.
     */
    public Integer getSegment() {
        return segment;
    }

    public String getTaxID() {
        return taxID;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSegment(Integer segment) {
        this.segment = segment;
    }

    public void setTaxID(String taxID) {
        this.taxID = taxID;
    }

    @SerializedName("TaxID")
    private String taxID;

    @SerializedName("Branch")
    private String branch;

    @SerializedName("Segment")
    private Integer segment;

    @SerializedName("CustomerID")
    private String customerID;
    /**
     * This is the version id for Java serialization of this class. Changing it stops CustomerData
     * instances written earlier from being read back.
     */
    private static final long serialVersionUID = -5336303761754008251L;

    public CustomerData(String name, String taxID, String branch, Integer segment, String customerID) {
        this.name = name;
        this.taxID = taxID;
        this.branch = branch;
        this.segment = segment;
        this.customerID = customerID;
    }

    @Override
    public String toString() {

        return "CustomerData{" +
                "Name=" + name + ", " +
                "TaxID=" + taxID + ", " +
                "Branch=" + branch + ", " +
                "Segment=" + segment + ", " +
                "CustomerID=" + customerID +
                "}";
    }


}
