/*
 * Holds a request's result envelope as Gson maps it from the keys Success, Message and
 * OperationId. The last two are typed as Object, so any JSON shape is accepted.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultMessagesTypes implements Serializable {

	/**
	 * Fixed so that Java deserialization still accepts stored instances after compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = -3432588240704155205L;
	@SerializedName(value = "Success")
    private Boolean success;
    @SerializedName(value = "Message")
    private Object message;
    @SerializedName(value = "OperationId")
    private Object operationId;

    public ResultMessagesTypes(Boolean success, Object message, Object operationId) {
        this.success = success;
        this.message = message;
        this.operationId = operationId;
    }
    
    public Object getMessage() {
		return message;
	}
	public Object getOperationId() {
		return operationId;
	}
	public Boolean getSuccess() {
		return success;
	}
	public void setMessage(Object message) {
		this.message = message;
	}
	public void setOperationId(Object operationId) {
		this.operationId = operationId;
	}
	public void setSuccess(Boolean success) {
		this.success = success;
	}
}
