package ca.com.melvono.celero.pvt.branches.object;

import bc.c_2;

import java.io.Serializable;

/**
 * One day's opening hours as sent by the service; hours stay as strings, so no time parsing or
 * validation happens here.
 */
public class Timetable implements Serializable {

	/**
	 * Boxed Boolean, so an absent key gives null rather than false.
	 */
	@c_2("Closed")
	private Boolean closed;

	@c_2("ClosingHours")
	private String closingHours;

	@c_2("Name")
	private String name;

	@c_2("OpenLate")
	private Boolean openLate;

	@c_2("OpeningHours")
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
