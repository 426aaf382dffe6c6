/*
 * Models a direct-deposit reply for Gson. The envelope goes to ResponseObject, and "Result" maps
 * onto EBMKCRADirectDepositResponseResult. That result carries items, a message, a primitive
 * success flag, FeeCollection entries, roles and output parameters. Its fields start with capitals
 * but are still matched by their @SerializedName keys, not by their field names.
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

public class EBMKCRADirectDepositResponse extends ResponseObject {

	 @SerializedName("Result")
	 private EBMKCRADirectDepositResponseResult result;

	/**
	 * The constructor sets only the envelope. result stays null until Gson fills it from "Result"
	 * or setResult is called.
	 */
	public EBMKCRADirectDepositResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String operationcode, String reference, ProgressObj progress, Boolean success, String timestamp) {
		super(error, messages, metainfo, operationcode, reference, progress, success, timestamp);
	}

	 /**
	  * This is a non-static inner class, so building one outside parsing needs an enclosing
	  * EBMKCRADirectDepositResponse instance.
	  */
	 public class EBMKCRADirectDepositResponseResult extends ResponseResultObject {

		 @SerializedName("Items")
		 private List<GenericItem> Items;
		 @SerializedName("Message")
		 private String Message;
		 /**
		  * Primitive, unlike the Boolean used in the sibling results. A missing "Success" key
		  * therefore reads as false, and absent cannot be told apart from false.
		  */
		 @SerializedName("Success")
		 private boolean Success;
		 /**
		  * The field shares its name with the FeeCollection type. In type positions the name means
		  * the class, but in expressions inside this class it refers to this field.
		  */
		 @SerializedName("FeeCollection")
		 private List<FeeCollection> FeeCollection;
		 @SerializedName("Roles")
		 private List<RoleItem> Roles;
		 @SerializedName("OutParametersColletion")
		 private List<OutParametersCollection> OutParametersColletion;

		/**
		 * The parameters run in a different order from the sibling results: items, message and
		 * success come first. Callers must match this signature.
		 */
		public EBMKCRADirectDepositResponseResult(List<ExtendedPropertie> extendedproperties, List<GenericItem> items, String message, boolean success, List<FeeCollection> feeCollection, List<RoleItem> roles, List<OutParametersCollection> outParametersCollection) {
			super(extendedproperties);
			Items = items;
			Message = message;
			Success = success;
			FeeCollection = feeCollection;
			Roles = roles;
			OutParametersColletion = outParametersCollection;
		}

		public List<FeeCollection> getFeeCollection() {
			return FeeCollection;
		}

		public List<GenericItem> getItems() {
			return Items;
		}

		public String getMessage() {
			return Message;
		}

		public List<OutParametersCollection> getOutParametersColletion() {
			return OutParametersColletion;
		}

		public List<RoleItem> getRoles() {
			return Roles;
		}

		/**
		 * Returns the primitive, so it never returns null. An absent flag comes back as false.
		 */
		public boolean getSuccess() {
			return Success;
		}

		public void setFeeCollection(List<FeeCollection> feeCollection) {
			FeeCollection = feeCollection;
		}

		public void setItems(List<GenericItem> items) {
			Items = items;
		}

		public void setMessage(String message) {
			Message = message;
		}

		public void setOutParametersColletion(List<OutParametersCollection> outParametersColletion) {
			OutParametersColletion = outParametersColletion;
		}

		public void setRoles(List<RoleItem> roles) {
			Roles = roles;
		}

		public void setSuccess(boolean success) {
			Success = success;
		}
	}

	public EBMKCRADirectDepositResponseResult getResult() {
		return result;
	}

	public void setResult(EBMKCRADirectDepositResponseResult result) {
		this.result = result;
	}
}
