/*
 * Describes one kind of alert, mapped from JSON through Gson: its id, its name, the AlertOperator
 * list that applies to it, and a flag for whether it is a range type.
 */
package com.obledor.android.core.model.network.objects.notifications;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertOperator;

import java.io.Serializable;
import java.util.List;

public class AlertType implements Serializable {
	private static final long serialVersionUID = -3088736201620029891L;
	@SerializedName(value = "ID")
	private String id;
	@SerializedName(value = "Name")
	private String name;
	@SerializedName(value = "Operators")
	private List<AlertOperator> operators;
	@SerializedName(value = "IsRangeType")
	private Boolean isRangeType;

	/**
	 * Has no SerializedName and is left out of the four-argument constructor. It stays null until
	 * setAlertsDefined is called, or until Gson finds a key spelled exactly alertsDefined.
	 */
	private String alertsDefined;

	public AlertType() {
	}

	public AlertType(String id, String name, List<AlertOperator> operators, Boolean isRangeType) {
		this.id = id;
		this.name = name;
		this.operators = operators;
		this.isRangeType = isRangeType;
	}

	public String getAlertsDefined() {
		return alertsDefined;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<AlertOperator> getOperators() {
		return operators;
	}

	public Boolean getRangeType() {
		return isRangeType;
	}

	public void setAlertsDefined(String alertsDefined) {
		this.alertsDefined = alertsDefined;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOperators(List<AlertOperator> operators) {
		this.operators = operators;
	}

	public void setRangeType(Boolean rangeType) {
		isRangeType = rangeType;
	}

	@Override
	public String toString() {
		// Unlike the constructor, this includes alertsDefined, so a card that was never given one
		// prints it as 'null'.
		return "AlertType{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", operators=" + operators +
				", isRangeType=" + isRangeType +
				", alertsDefined='" + alertsDefined + '\'' +
				'}';
	}
}
