/*
 * Models a payments reply for Gson. The shared envelope fields go to ResponseObject, and the JSON
 * "Result" object is read into the nested CRAPaymentsResponseResult. That result holds one
 * FeeItem, lists of output parameters, roles and generic items, and its own Success flag and
 * Message. Gson fills the fields by reflection through the serialized names, so the getters and
 * setters play no part in parsing.
 */
package com.obledor.android.addons.crapayments.response.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeItem;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class CRAPaymentsResponse extends ResponseObject {

	@SerializedName("Result")
	private CRAPaymentsResponseResult result;

	/**
	 * Only the envelope is handed to the superclass. result stays null here until Gson fills it
	 * from "Result" or setResult is called, so callers should check it before use.
	 */
	public CRAPaymentsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String operationcode, String reference, ProgressObj progress, Boolean success, String timestamp) {
		super(error, messages, metainfo, operationcode, reference, progress, success, timestamp);
	}

	public CRAPaymentsResponseResult getResult() {
		return result;
	}

	public void setResult(CRAPaymentsResponseResult result) {
		this.result = result;
	}

	/**
	 * This is a non-static inner class, so building one in code needs an enclosing response, as in
	 * response.new CRAPaymentsResponseResult(...). Here fees arrive as one FeeItem object, not a
	 * list.
	 */
	public  class CRAPaymentsResponseResult extends ResponseResultObject {

		/**
		 * The JSON key must stay spelled exactly "OutParametersColletion". Any other spelling
		 * leaves this list null after parsing.
		 */
		@SerializedName("OutParametersColletion")
		private List<OutParametersCollection> outParametersColletion;
		@SerializedName("Roles")
		private List<RoleItem> roles;
		@SerializedName("FeeItem")
		private FeeItem feeItem;
		/**
		 * Boxed, so a reply without "Success" leaves null rather than false. This flag is separate
		 * from the success passed to the outer envelope.
		 */
		@SerializedName("Success")
		private Boolean success;
		@SerializedName("Message")
		private String message;
		@SerializedName("Items")
		private List<GenericItem> items;

		/**
		 * Extended properties go to ResponseResultObject. Every other argument is stored as given,
		 * with no copy and no null check.
		 */
		public CRAPaymentsResponseResult(List<ExtendedPropertie> extendedproperties, List<OutParametersCollection> outParametersCollection, List<RoleItem> roles, FeeItem feeItem, Boolean success,
										 String message, List<GenericItem> items) {
			super(extendedproperties);
			this.outParametersColletion = outParametersCollection;
			this.roles = roles;
			this.feeItem = feeItem;
			this.success = success;
			this.message = message;
			this.items = items;
		}

		public FeeItem getFeeItem() {
			return feeItem;
		}

		public List<GenericItem> getItems() {
			return items;
		}

		public String getMessage() {
			return message;
		}

		public List<OutParametersCollection> getOutParametersColletion() {
			return outParametersColletion;
		}

		/**
		 * In this class the roles accessors are named getRoless and setRoless, while the sibling
		 * result classes use getRoles and setRoles.
		 */
		public List<RoleItem> getRoless() {
			return roles;
		}

		public Boolean getSuccess() {
			return success;
		}

		public void setFeeItem(FeeItem feeItem) {
			this.feeItem = feeItem;
		}

		public void setItems(List<GenericItem> items) {
			this.items = items;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setOutParametersColletion(List<OutParametersCollection> outParametersColletion) {
			this.outParametersColletion = outParametersColletion;
		}

		public void setRoless(List<RoleItem> roles) {
			this.roles = roles;
		}

		public void setSuccess(Boolean success) {
			this.success = success;
		}
	}

}
