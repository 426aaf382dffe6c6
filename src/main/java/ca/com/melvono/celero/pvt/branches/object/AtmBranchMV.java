/*
 * Holds a display-ready model of either an ATM or a branch, told apart by the int type field set
 * to ATM_TYPE or BRANCH_TYPE. Instances are ordered by name, so lists of them can be sorted with
 * Collections.sort. Values arrive only through setters, since there is no constructor with
 * arguments. Until they are set, every reference field is null, the two flags are false and type
 * is 0, which matches neither constant until setType is called.
 */
package ca.com.melvono.celero.pvt.branches.object;

import java.util.List;

public class AtmBranchMV implements Comparable<AtmBranchMV> {

    public static final int ATM_TYPE = 1001;
    public static final int BRANCH_TYPE = 1002;

    private boolean isClosed;
    private String phoneNumber;
    private String email;
    private boolean hasDriveThrough;
    private String directions;

    /**
     * Boxed Doubles, so coordinates stay null until set; ATMItem's Float coordinates need
     * converting, for example via floatValue(), and widen to double without loss.
     */
    private Double latitude;
    private Double longitude;

    private String name;
    private String streetName;
    private String city;
    private String province;
    private String postalCode;

    private int type;

    private List<String> listServices;
    private List<Timetable> listTimetable;
    private String scheduleShort, scheduleComplete;

    /**
     * Compares names with String.compareTo, which is case-sensitive by code point: "Zeta" sorts
     * before "alpha" because 'Z' is 90 and 'a' is 97. A null name on either side throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(AtmBranchMV branch) {
        return getName().compareTo(branch.getName());
    }

    public String getCity() {
        return city;
    }

    public String getDirections() {
        return directions;
    }

    public String getEmail() {
        return email;
    }

    public Double getLatitude() {
        return latitude;
    }

    public List<String> getListServices() {
        return listServices;
    }

    public List<Timetable> getListTimetable() {
        return listTimetable;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public String getScheduleComplete() {
        return scheduleComplete;
    }

    public String getScheduleShort() {
        return scheduleShort;
    }

    public String getStreetName() {
        return streetName;
    }

    /**
     * Appends a newline after every service, so ["Loans", "ATM"] yields "Loans\nATM\n" with a
     * trailing line break. A null or empty list yields an empty string, and a null entry appears
     * as the text null.
     */
    public String getTextForServices() {
        StringBuilder txtServices = new StringBuilder();
        if (listServices != null && !listServices.isEmpty()) {
            for (String item : listServices) {
                txtServices.append(item).append("\n");
            }
        }
        return txtServices.toString();
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isDriveThrough() {
        return hasDriveThrough;
    }

    public int getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasDriveThrough(boolean hasDriveThrough) {
        this.hasDriveThrough = hasDriveThrough;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Stores the list reference itself, so later changes by the caller show up in getListServices
     * and getTextForServices.
     */
    public void setListServices(List<String> listServices) {
        this.listServices = listServices;
    }

    public void setListTimetable(List<Timetable> listTimetable) {
        this.listTimetable = listTimetable;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * The argument is named provinceCode but goes into province, the same field getProvince
     * returns.
     */
    public void setProvince(String provinceCode) {
        this.province = provinceCode;
    }

    public void setScheduleComplete(String scheduleComplete) {
        this.scheduleComplete = scheduleComplete;
    }

    public void setScheduleShort(String scheduleShort) {
        this.scheduleShort = scheduleShort;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setType(int type) {
        this.type = type;
    }

}
