/*
 * Holds one ATM record as read from JSON, with each field bound by its @SerializedName key. It has
 * a single all-argument constructor and plain getters and setters that store and return values
 * without checks. Location comes as separate address parts plus Float coordinates. Every feature
 * flag is a boxed Boolean, so a flag absent from the payload reads back as null rather than false,
 * and unboxing it, as in if (item.getDriveThru()), throws a NullPointerException.
 */
package ca.com.melvono.celero.pvt.branches.object;

import com.google.gson.annotations.SerializedName;

public class ATMItem {

	/**
	 * These keys are matched exactly against the payload; renaming a Java field leaves reading and
	 * writing unchanged, but changing a key string changes which JSON property is used.
	 */
	@SerializedName("AtmSystemId")
	private String atmSystemId;

	@SerializedName("AtmId")
	private String atmId;

	@SerializedName("CreditUnionId")
	private String creditUnionId;

	@SerializedName("AtmOwner")
	private String atmOwner;

	/**
	 * Kept as raw text; nothing in this class parses or checks the opening hours.
	 */
	@SerializedName("Hours")
	private String hours;

	/**
	 * The address is stored in parts (suite, street number, name, type, direction and suffix) with
	 * no combined form here, so any display string has to be assembled by the caller.
	 */
	@SerializedName("SuiteNumber")
	private String suiteNumber;

	@SerializedName("StreetNumber")
	private String streetNumber;

	@SerializedName("StreetName")
	private String streetName;

	@SerializedName("StreetType")
	private String streetType;

	@SerializedName("StreetDirection")
	private String streetDirection;

	@SerializedName("City")
	private String city;

	@SerializedName("Province")
	private String province;

	@SerializedName("PostalCode")
	private String postalCode;

	/**
	 * Float keeps about seven significant digits: near a longitude of -123 the step between
	 * representable values is 2^-17, about 0.0000076 degrees, so values with more decimals are
	 * rounded.
	 */
	@SerializedName("Longitude")
	private Float longitude;

	@SerializedName("Latitude")
	private Float latitude;

	@SerializedName("StreetSuffix")
	private String streetSuffix;

	@SerializedName("DriveThru")
	private Boolean driveThru;

	@SerializedName("PublicAccess")
	private Boolean publicAccess;

	@SerializedName("WheelchairAccess")
	private Boolean wheelchairAccess;

	@SerializedName("BrailleAccess")
	private Boolean brailleAccess;

	@SerializedName("CashDispenser")
	private Boolean cashDispenser;

	@SerializedName("FullFunction")
	private Boolean fullFunction;

	/**
	 * Argument order follows the field order, with longitude before latitude and streetSuffix
	 * after the coordinates, so positional calls with two Floats side by side can swap them
	 * without a compile error.
	 */
	public ATMItem(String atmSystemId, String atmId, String creditUnionId, String atmOwner, String hours, String suiteNumber, String streetNumber, String streetName, String streetType, String streetDirection, String city, String province, String postalCode, Float longitude, Float latitude, String streetSuffix, Boolean driveThru, Boolean publicAccess, Boolean wheelchairAccess, Boolean brailleAccess, Boolean cashDispenser, Boolean fullFunction) {
		this.atmSystemId = atmSystemId;
		this.atmId = atmId;
		this.creditUnionId = creditUnionId;
		this.atmOwner = atmOwner;
		this.hours = hours;
		this.suiteNumber = suiteNumber;
		this.streetNumber = streetNumber;
		this.streetName = streetName;
		this.streetType = streetType;
		this.streetDirection = streetDirection;
		this.city = city;
		this.province = province;
		this.postalCode = postalCode;
		this.longitude = longitude;
		this.latitude = latitude;
		this.streetSuffix = streetSuffix;
		this.driveThru = driveThru;
		this.publicAccess = publicAccess;
		this.wheelchairAccess = wheelchairAccess;
		this.brailleAccess = brailleAccess;
		this.cashDispenser = cashDispenser;
		this.fullFunction = fullFunction;
	}

	/**
	 * Getters are ordered alphabetically rather than by field order, and each returns the stored
	 * value unchanged.
	 */
	public String getAtmId() {
		return atmId;
	}

	public String getAtmOwner() {
		return atmOwner;
	}

	public String getAtmSystemId() {
		return atmSystemId;
	}

	public Boolean getBrailleAccess() {
		return brailleAccess;
	}

	public Boolean getCashDispenser() {
		return cashDispenser;
	}

	public String getCity() {
		return city;
	}

	public String getCreditUnionId() {
		return creditUnionId;
	}

	public Boolean getDriveThru() {
		return driveThru;
	}

	public Boolean getFullFunction() {
		return fullFunction;
	}

	public String getHours() {
		return hours;
	}

	/**
	 * Returns the boxed value, possibly null, so arithmetic such as getLatitude() * 2 unboxes it
	 * and throws when no coordinate was set.
	 */
	public Float getLatitude() {
		return latitude;
	}

	public Float getLongitude() {
		return longitude;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getProvince() {
		return province;
	}

	public Boolean getPublicAccess() {
		return publicAccess;
	}

	public String getStreetDirection() {
		return streetDirection;
	}

	public String getStreetName() {
		return streetName;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public String getStreetSuffix() {
		return streetSuffix;
	}

	public String getStreetType() {
		return streetType;
	}

	public String getSuiteNumber() {
		return suiteNumber;
	}

	public Boolean getWheelchairAccess() {
		return wheelchairAccess;
	}

	/**
	 * Setters overwrite without validation, so any value, including null or an empty string, is
	 * accepted.
	 */
	public void setAtmId(String atmId) {
		this.atmId = atmId;
	}

	public void setAtmOwner(String atmOwner) {
		this.atmOwner = atmOwner;
	}

	public void setAtmSystemId(String atmSystemId) {
		this.atmSystemId = atmSystemId;
	}

	public void setBrailleAccess(Boolean brailleAccess) {
		this.brailleAccess = brailleAccess;
	}

	public void setCashDispenser(Boolean cashDispenser) {
		this.cashDispenser = cashDispenser;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCreditUnionId(String creditUnionId) {
		this.creditUnionId = creditUnionId;
	}

	public void setDriveThru(Boolean driveThru) {
		this.driveThru = driveThru;
	}

	public void setFullFunction(Boolean fullFunction) {
		this.fullFunction = fullFunction;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public void setLatitude(Float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Float longitude) {
		this.longitude = longitude;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setPublicAccess(Boolean publicAccess) {
		this.publicAccess = publicAccess;
	}

	public void setStreetDirection(String streetDirection) {
		this.streetDirection = streetDirection;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public void setStreetSuffix(String streetSuffix) {
		this.streetSuffix = streetSuffix;
	}

	public void setStreetType(String streetType) {
		this.streetType = streetType;
	}

	public void setSuiteNumber(String suiteNumber) {
		this.suiteNumber = suiteNumber;
	}

	public void setWheelchairAccess(Boolean wheelchairAccess) {
		this.wheelchairAccess = wheelchairAccess;
	}

}
