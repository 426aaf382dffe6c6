/*
 * Models the reply to a payments update for Gson. The envelope fields go to ResponseObject, and
 * "Result" maps onto the nested CRAPaymentsUpdateResponseResult. Its fields match
 * CRAPaymentsResponse except for fees, which are read from a "FeeCollection" array of FeeItem
 * instead of a single "FeeItem" object. Parsing sets fields directly by serialized name.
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

public class CRAPaymentsUpdateResponse extends ResponseObject {

	@SerializedName("Result")
	private CRAPaymentsUpdateResponseResult result;

	/**
	 * Unlike CRAPaymentsResponse, this constructor also takes the result, so a complete reply can
	 * be built in code, for example in tests. Gson still fills result from "Result" when parsing.
	 */
	public CRAPaymentsUpdateResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String operationcode, String reference, ProgressObj progress, Boolean success, String timestamp, CRAPaymentsUpdateResponseResult result) {
		super(error, messages, metainfo, operationcode, reference, progress, success, timestamp);
		this.result = result;
	}

	public CRAPaymentsUpdateResponseResult getResult() {
		return result;
	}

	public void setResult(CRAPaymentsUpdateResponseResult result) {
		this.result = result;
	}

	/**
	 * This is a non-static inner class, so code that creates it needs an outer
	 * CRAPaymentsUpdateResponse, as in reply.new CRAPaymentsUpdateResponseResult(...).
	 */
	public  class CRAPaymentsUpdateResponseResult extends ResponseResultObject {

		/**
		 * The key spelling "OutParametersColletion" is part of the JSON contract. Changing the
		 * string makes Gson skip the list and leave it null.
		 */
		@SerializedName("OutParametersColletion")
		private List<OutParametersCollection> outParametersColletion;
		@SerializedName("Roles")
		private List<RoleItem> roles;
		/**
		 * The JSON here must be an array, since the type is List<FeeItem>. A single object under
		 * this key would not fit the declared type.
		 */
		@SerializedName("FeeCollection")
		private List<FeeItem> feeCollection;
		/**
		 * A missing "Success" key leaves this Boolean null, so unboxing it without a check can
		 * throw.
		 */
		@SerializedName("Success")
		private Boolean success;
		@SerializedName("Message")
		private String message;
		@SerializedName("Items")
		private List<GenericItem> items;

		/**
		 * The argument order differs from the field order. extendedproperties goes to the
		 * superclass and the rest are stored by reference.
		 */
		public CRAPaymentsUpdateResponseResult(List<ExtendedPropertie> extendedproperties, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, List<FeeItem> feeCollection, Boolean success,
											   String message, List<GenericItem> items) {
			super(extendedproperties);
			this.outParametersColletion = outParametersColletion;
			this.roles = roles;
			this.feeCollection = feeCollection;
			this.success = success;
			this.message = message;
			this.items = items;
		}

		public List<FeeItem> getFeeCollection() {
			return feeCollection;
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

		public List<RoleItem> getRoles() {
			return roles;
		}

		public Boolean getSuccess() {
			return success;
		}

		public void setFeeCollection(List<FeeItem> feeCollection) {
			this.feeCollection = feeCollection;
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

		public void setRoles(List<RoleItem> roles) {
			this.roles = roles;
		}

		public void setSuccess(Boolean success) {
			this.success = success;
		}
	}

}
