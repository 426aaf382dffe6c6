/*
 * Holds one labelled value attached to a cart transaction, read from JSON by Gson. It carries a
 * CartTransactionItemId UUID, the same key CartTransactionItem also carries, plus a contact detail
 * id, a label value and description, a visibility flag and a label type id. Instances are what
 * CartTransactionItem keeps in its values list, and that class's toString prints them through this
 * one.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import app.network.api.IntegerCharAppender;

import java.io.Serializable;
import java.util.UUID;

/**
 * No serialVersionUID is declared, so Java derives one from these fields. Changing them makes
 * earlier serialized copies unreadable.
 */
public class CartTransactionItemValues implements Serializable {

	@SerializedName("CartTransactionItemId")
	private UUID cartTransactionItemId;
	/**
	 * This is a boxed Integer, so a missing key gives null, and a JSON value with a fraction fails
	 * to parse.
	 */
	@SerializedName("ContactDetailValueId")
	private Integer contactDetailValueId;
	@SerializedName("LabelValue")
	private String labelValue;
	@SerializedName("TransactionLabelDescription")
	private String transactionLabelDescription;
	/**
	 * customerVisible is boxed and may be null when the key is absent. Test it with
	 * Boolean.TRUE.equals(getCustomerVisible()), because unboxing a null throws
	 * NullPointerException.
	 */
	@SerializedName("CustomerVisible")
	private Boolean customerVisible;
	/**
	 * labelTypeId is set only by the constructor or by Gson, and toString is the only place in
	 * this class that reads it.
	 */
	@SerializedName("LabelTypeId")
	private Integer labelTypeId;

	public CartTransactionItemValues(UUID cartTransactionItemId, Integer contactDetailValueId, String labelValue, String transactionLabelDescription, Boolean customerVisible, Integer labelTypeId) {
		this.cartTransactionItemId = cartTransactionItemId;
		this.contactDetailValueId = contactDetailValueId;
		this.labelValue = labelValue;
		this.transactionLabelDescription = transactionLabelDescription;
		this.customerVisible = customerVisible;
		this.labelTypeId = labelTypeId;
	}

	public UUID getCartTransactionItemId() {
		return cartTransactionItemId;
	}

	public Integer getContactDetailValueId() {
		return contactDetailValueId;
	}

	public Boolean getCustomerVisible() {
		return customerVisible;
	}

	public String getLabelValue() {
		return labelValue;
	}

	public String getTransactionLabelDescription() {
		return transactionLabelDescription;
	}

	public void setCartTransactionItemId(UUID cartTransactionItemId) {
		this.cartTransactionItemId = cartTransactionItemId;
	}

	public void setContactDetailValueId(Integer contactDetailValueId) {
		this.contactDetailValueId = contactDetailValueId;
	}

	public void setCustomerVisible(Boolean customerVisible) {
		this.customerVisible = customerVisible;
	}

	public void setLabelValue(String labelValue) {
		this.labelValue = labelValue;
	}

	public void setTransactionLabelDescription(String transactionLabelDescription) {
		this.transactionLabelDescription = transactionLabelDescription;
	}

	/**
	 * The UUID and the Integer fields print without quotes, for example contactDetailValueId=7,
	 * while labelValue and transactionLabelDescription are quoted, with null shown as 'null'.
	 */
	@Override
	public String toString() {
		// The final labelTypeId is passed as an Integer to IntegerCharAppender.appendInteger with the
		// closing '}' char, so it needs no quotes.
		return IntegerCharAppender.appendInteger(new StringBuilder("CartTransactionItemValues{cartTransactionItemId=").append(cartTransactionItemId)
				.append(", contactDetailValueId=").append(contactDetailValueId)
				.append(", labelValue='").append(labelValue)
				.append("', transactionLabelDescription='").append(transactionLabelDescription)
				.append("', customerVisible=").append(customerVisible)
				.append(", labelTypeId="), labelTypeId, '}');
	}
}
