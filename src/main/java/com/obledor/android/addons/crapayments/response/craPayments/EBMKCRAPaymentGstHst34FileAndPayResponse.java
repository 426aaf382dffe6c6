/*
 * Models the reply to a GST/HST 34 file-and-pay request for Gson. The envelope goes to
 * ResponseObject, and "Result" maps onto the nested EBMKCRAPaymentGstHst34FileAndPayResult. That
 * result holds output parameters, roles, FeeCollection entries, a Success flag, a Message and
 * generic items. Its fields and keys match the edit reply's result, but the two classes are
 * distinct types.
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

public class EBMKCRAPaymentGstHst34FileAndPayResponse extends ResponseObject {

	@SerializedName("Result")
	private EBMKCRAPaymentGstHst34FileAndPayResult result;

	/**
	 * Only the envelope is set here, unlike the edit reply's constructor. result stays null until
	 * parsing or setResult fills it.
	 */
	public EBMKCRAPaymentGstHst34FileAndPayResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String operationcode, String reference, ProgressObj progress, Boolean success, String timestamp) {
		super(error, messages, metainfo, operationcode, reference, progress, success, timestamp);
	}

	public EBMKCRAPaymentGstHst34FileAndPayResult getResult() {
		return result;
	}

	public void setResult(EBMKCRAPaymentGstHst34FileAndPayResult result) {
		this.result = result;
	}

	/**
	 * This is a non-static inner class with the same simple name as the edit reply's result, so
	 * imports must name the outer class. Creating one needs an enclosing response, as in reply.new
	 * EBMKCRAPaymentGstHst34FileAndPayResult(...).
	 */
	public  class EBMKCRAPaymentGstHst34FileAndPayResult extends ResponseResultObject {

		/**
		 * The exact key "OutParametersColletion" is what Gson matches, so a mismatch leaves the
		 * list null.
		 */
		@SerializedName("OutParametersColletion")
		private List<OutParametersCollection> outParametersColletion;
		@SerializedName("Roles")
		private List<RoleItem> roles;
		/**
		 * Must arrive as a JSON array to fit List<FeeCollection>. A missing key leaves null, not
		 * an empty list.
		 */
		@SerializedName("FeeCollection")
		private List<FeeCollection> feeCollection;
		/**
		 * Boxed, so an absent "Success" gives null rather than false.
		 */
		@SerializedName("Success")
		private Boolean success;
		@SerializedName("Message")
		private String message;
		@SerializedName("Items")
		private List<GenericItem> items;

		/**
		 * The superclass receives extendedproperties, and the other arguments are stored as given.
		 */
		public EBMKCRAPaymentGstHst34FileAndPayResult(List<ExtendedPropertie> extendedproperties, List<OutParametersCollection> outParametersColletion, List<RoleItem> roles, List<FeeCollection> feeCollection, Boolean success,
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
