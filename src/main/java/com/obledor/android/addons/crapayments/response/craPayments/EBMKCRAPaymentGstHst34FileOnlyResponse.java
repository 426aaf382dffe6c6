/*
 * Models the reply to a GST/HST 34 file-only request for Gson. The envelope goes to
 * ResponseObject, and "Result" maps onto EBMKCRAPaymentGstHst34FileOnlyResponseResult. That result
 * holds output parameters, roles, FeeCollection entries, a Success flag, a Message and generic
 * items. The layout and keys are the same as in the file-and-pay reply, so a change to the shared
 * JSON shape must be repeated in each of these classes.
 */
package com.obledor.android.addons.crapayments.response.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeCollection;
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

public class EBMKCRAPaymentGstHst34FileOnlyResponse extends ResponseObject {

	@SerializedName("Result")
	private EBMKCRAPaymentGstHst34FileOnlyResponseResult result;

	/**
	 * Sets only the envelope fields. result is null until Gson reads "Result" or setResult is
	 * called.
	 */
	public EBMKCRAPaymentGstHst34FileOnlyResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String operationcode, String reference, ProgressObj progress, Boolean success, String timestamp) {
		super(error, messages, metainfo, operationcode, reference, progress, success, timestamp);
	}

	public EBMKCRAPaymentGstHst34FileOnlyResponseResult getResult() {
		return result;
	}

	public void setResult(EBMKCRAPaymentGstHst34FileOnlyResponseResult result) {
		this.result = result;
	}

	/**
	 * This is a non-static inner class, so building one in code needs an enclosing
	 * EBMKCRAPaymentGstHst34FileOnlyResponse instance.
	 */
	public  class EBMKCRAPaymentGstHst34FileOnlyResponseResult extends ResponseResultObject {

		/**
		 * The JSON key must stay exactly "OutParametersColletion". Otherwise Gson skips it and the
		 * list stays null.
		 */
		@SerializedName("OutParametersColletion")
		private List<OutParametersCollection> outParametersColletion;
		@SerializedName("Roles")
		private List<RoleItem> roles;
		/**
		 * A missing "FeeCollection" key leaves null, not an empty list, so guard before iterating.
		 */
		@SerializedName("FeeCollection")
		private List<FeeCollection> feeCollection;
		/**
		 * Boxed: null when "Success" is absent, so check it before unboxing.
		 */
		@SerializedName("Success")
		private Boolean success;
		@SerializedName("Message")
		private String message;
		@SerializedName("Items")
		private List<GenericItem> items;

		/**
		 * extendedproperties goes to ResponseResultObject. The remaining arguments are kept by
		 * reference with no copying.
		 */
		public EBMKCRAPaymentGstHst34FileOnlyResponseResult(List<ExtendedPropertie> extendedproperties, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, List<FeeCollection> feeCollection, Boolean success,
															String message, List<GenericItem> items) {
			super(extendedproperties);
			this.outParametersColletion = outParametersColletion;
			this.roles = roles;
			this.feeCollection = feeCollection;
			this.success = success;
			this.message = message;
			this.items = items;
		}

		public List<FeeCollection> getFeeCollection() {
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

		public void setFeeCollection(List<FeeCollection> feeCollection) {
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
