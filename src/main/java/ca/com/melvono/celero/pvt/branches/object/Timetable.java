/*
 * Maps one timetable entry from the JSON keys Closed, ClosingHours, Name, OpenLate and
 * OpeningHours onto fields with plain accessors. AtmBranchMV keeps a list of these. Hours stay as
 * unparsed strings. The two flags are boxed Booleans that read null when the payload omits them,
 * so unboxing them directly can throw.
 */
package ca.com.melvono.celero.pvt.branches.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Timetable implements Serializable {

	@SerializedName("Closed")
	private Boolean closed;

	@SerializedName("ClosingHours")
	private String closingHours;

	@SerializedName("Name")
	private String name;

	@SerializedName("OpenLate")
	private Boolean openLate;

	@SerializedName("OpeningHours")
	private String openingHours;

	public Boolean getClosed() {
	return closed;
	}

	public String getClosingHours() {
		return closingHours;
	}

	public String getName() {
		return name;
	}

	public Boolean getOpenLate() {
		return openLate;
	}

	public String getOpeningHours() {
		return openingHours;
	}

	public void setClosed(Boolean closed) {
		this.closed = closed;
	}

	public void setClosingHours(String closingHours) {
		this.closingHours = closingHours;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpenLate(Boolean openLate) {
		this.openLate = openLate;
	}

	public void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}

}
