/*
 * Holds one branch or ATM location read from JSON, with @SerializedName mapping each capitalised
 * key to a field and with nested address, contact and coordinate objects. getBranchType derives
 * the kind of location from the BranchTypes list. compareTo gives the sort order: when both names
 * start with "CA" they are split by whether they contain "Kero", and every other pair compares by
 * name. The class is Serializable, and every field can be changed through its setter.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.utils.collections.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Branch implements Serializable, Comparable<Branch> {

    /**
     * Fixed so that serialized Branch instances stay readable after compatible changes to the
     * class; changing it makes Java serialization reject data written under the old value.
     */
    private static final long serialVersionUID = 281011069364688486L;
    @SerializedName("BranchID")
    private String branchID;
    @SerializedName("AssociatedBranchID")
    private String associatedBranchID;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Address")
    private BranchAddress address;
    @SerializedName("Contacts")
    private BranchContact contacts;
    @SerializedName("Coordinates")
    private BranchGPS coordinates;
    @SerializedName("Image")
    private String image;
    @SerializedName("WorkingPeriod")
    private String workingPeriod;

    /**
     * The field initializer gives an empty list, but the constructor assigns its branchTypes
     * argument over it, so a Branch built through the constructor holds exactly what was passed.
     */
    @SerializedName("BranchTypes")
    private List<Integer> branchTypes = new ArrayList<>();

    @SerializedName("ATMTypes")
    private List<Integer> aTMTypes;

    public Branch(String branchID, String associatedBranchID, String name, String description, BranchAddress address, BranchContact contacts, BranchGPS coordinates, String image, String workingPeriod, List<Integer> branchTypes, List<Integer> aTMTypes) {
        this.branchID = branchID;
        this.associatedBranchID = associatedBranchID;
        this.name = name;
        this.description = description;
        this.address = address;
        this.contacts = contacts;
        this.coordinates = coordinates;
        this.image = image;
        this.workingPeriod = workingPeriod;
        this.branchTypes = branchTypes;
        this.aTMTypes = aTMTypes;
    }


    public List<Integer> getATMTypes() {
        return aTMTypes;
    }

    public BranchAddress getAddress() {
        return address;
    }

    public String getAssociatedBranchID() {
        return associatedBranchID;
    }

    public String getBranchID() {
        return branchID;
    }
    /**
     * Returns ATM when CollectionUtils.isEmpty reports the BranchTypes list empty, and BRANCH
     * otherwise; the contents are never inspected, so a list holding [7] and a list holding [0]
     * both give BRANCH.
     */
    public BranchType getBranchType() {
        if(CollectionUtils.isEmpty(branchTypes))
            return BranchType.ATM;
        return BranchType.BRANCH;
    }
    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this Branch.
     */
    public List<Integer> getBranchTypes() {
        return branchTypes;
    }

    public BranchContact getContacts() {
        return contacts;
    }

    public BranchGPS getCoordinates() {
        return coordinates;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getWorkingPeriod() {
        return workingPeriod;
    }

    public void setATMTypes(List<Integer> aTMTypes) {
        this.aTMTypes = aTMTypes;
    }

    public void setAddress(BranchAddress address) {
        this.address = address;
    }

    public void setAssociatedBranchID(String associatedBranchID) {
        this.associatedBranchID = associatedBranchID;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }

    public void setBranchTypes(List<Integer> branchTypes) {
        this.branchTypes = branchTypes;
    }

    public void setContacts(BranchContact contacts) {
        this.contacts = contacts;
    }

    public void setCoordinates(BranchGPS coordinates) {
        this.coordinates = coordinates;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkingPeriod(String workingPeriod) {
        this.workingPeriod = workingPeriod;
    }

    @Override
    public String toString() {
        return "Branch{" +
                "branchID='" + branchID + '\'' +
                ", associatedBranchID='" + associatedBranchID + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", address=" + address +
                ", contacts=" + contacts +
                ", coordinates=" + coordinates +
                ", image='" + image + '\'' +
                ", workingPeriod='" + workingPeriod + '\'' +
                ", branchTypes=" + branchTypes +
                ", aTMTypes=" + aTMTypes +
                '}';
    }

    /**
     * Both names must be non-null and at least two characters long, because substring(0,2) runs on
     * each before any other check. Example: "CA Kero" against "CA Main" shares the case-sensitive
     * prefix "CA" and only the first contains "Kero", so the result is 1 and "CA Main" sorts
     * first. "Bank" against "CA Main" has different prefixes and falls through to plain
     * String.compareTo.
     */
    @Override
    public int compareTo(Branch o) {

        String initialThis = getName().substring(0,2);
        String initialOther = o.getName().substring(0,2);

        // The CA rule applies only when both prefixes are "CA"; one CA name against a non-CA name
        // uses the plain comparison below.
        if (initialThis.equals("CA") && initialThis.equals(initialOther)) {
            if (getName().contains("Kero") && o.getName().contains("Kero")) {
                return 0;
            }
            // A "Kero" name sorts after a non-"Kero" one. When neither contains "Kero" the two
            // are treated as equal.
            if (getName().contains("Kero") && !o.getName().contains("Kero"))
                return 1;
            else if (!getName().contains("Kero") && o.getName().contains("Kero"))
                return -1;
            else
                return 0;

        }else {
            return this.getName().compareTo(o.getName());
        }
    }
    /**
     * Kind of location returned by getBranchType; val holds 0 for ATM and 1 for BRANCH.
     */
    public enum BranchType{

        ATM(0),BRANCH(1);
        int val;

        BranchType(int i) {
            this.val = i;
        }
    }
}
