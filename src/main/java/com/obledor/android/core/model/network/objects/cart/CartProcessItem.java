/*
 * Holds the outcome of processing one cart item, read from JSON by Gson: a message, whether it
 * ran, a numeric status, the item's UUID, and an operation id with its description. executed and
 * executionStatus are boxed, so a missing key leaves null rather than false or 0. Unboxing such a
 * null, for example in if (item.getExecuted()), throws NullPointerException.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;
import java.util.UUID;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized copies fail to load with InvalidClassException.
 */
public class CartProcessItem implements Serializable {

	@SerializedName("Message")
	private String message;
	@SerializedName("Executed")
	private Boolean executed;
	@SerializedName("ExecutionStatus")
	private Integer executionStatus;
	/**
	 * Gson reads this from the standard UUID text form, and JSON text not in that form makes
	 * parsing fail.
	 */
	@SerializedName("CartItemId")
	private UUID cartItemId;
	@SerializedName("OperationID")
	private String operationID;
	@SerializedName("OperationStatusDescription")
	private String operationStatusDescription;

	public CartProcessItem(String message, Boolean executed, Integer executionStatus, UUID cartItemId, String operationID, String operationStatusDescription) {
		this.message = message;
		this.executed = executed;
		this.executionStatus = executionStatus;
		this.cartItemId = cartItemId;
		this.operationID = operationID;
		this.operationStatusDescription = operationStatusDescription;
	}

	public UUID getCartItemId() {
		return cartItemId;
	}

	public Boolean getExecuted() {
		return executed;
	}

	public Integer getExecutionStatus() {
		return executionStatus;
	}

	public String getMessage() {
		return message;
	}

	public String getOperationID() {
		return operationID;
	}

	public String getOperationStatusDescription() {
		return operationStatusDescription;
	}

	public void setCartItemId(UUID cartItemId) {
		this.cartItemId = cartItemId;
	}

	public void setExecuted(Boolean executed) {
		this.executed = executed;
	}

	public void setExecutionStatus(Integer executionStatus) {
		this.executionStatus = executionStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOperationID(String operationID) {
		this.operationID = operationID;
	}

	public void setOperationStatusDescription(String operationStatusDescription) {
		this.operationStatusDescription = operationStatusDescription;
	}

	/**
	 * The non-String values print without quotes, for example executed=true, executionStatus=2, or
	 * executed=null when absent. The String fields are quoted.
	 */
	@Override
	public String toString() {
		return StringAppender.appendStrings(new StringBuilder("CartProcessItem{message='").append(message)
				.append("', executed=").append(executed)
				.append(", executionStatus=").append(executionStatus)
				.append(", cartItemId=").append(cartItemId)
				.append(", operationID='").append(operationID)
				.append("', operationStatusDescription='"), operationStatusDescription, "'}");
	}
}
