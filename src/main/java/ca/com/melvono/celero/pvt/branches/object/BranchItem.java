/*
 * Gson record for one branch. Each field maps to the service key named on it, lists arrive as
 * Contact objects, Timetable objects or plain strings, and there are no setters. Keys absent from
 * the response leave their fields null, lists included.
 */
package ca.com.melvono.celero.pvt.branches.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Raw branch record as sent by the service; coordinates stay as text, since the service may use
 * a comma as decimal separator.
 */
public class BranchItem implements Serializable {

	@SerializedName("Name")
	private String name;

	@SerializedName("Address")
	private String address;

	@SerializedName("City")
	private String city;

	@SerializedName("Province")
	private String province;

	@SerializedName("PostalCode")
	private String postalCode;

	/**
	 * Callers parse the coordinate text themselves; nothing here converts it.
	 */
	@SerializedName("Latitude")
	private String latitude;

	@SerializedName("Longitude")
	private String longitude;

	@SerializedName("Contacts")
	private List<Contact> contacts;

	/**
	 * Serializable only holds at run time if the list elements, Contact and Timetable included,
	 * are serializable too.
	 */
	@SerializedName("Services")
	private List<String> services;

	@SerializedName("Timetable")
	private List<Timetable> timetable;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getProvince() {
		return province;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public List<Contact> getContacts() {
		return contacts;
	}

	public List<String> getServices() {
		return services;
	}

	public List<Timetable> getTimetable() {
		return timetable;
	}
}
