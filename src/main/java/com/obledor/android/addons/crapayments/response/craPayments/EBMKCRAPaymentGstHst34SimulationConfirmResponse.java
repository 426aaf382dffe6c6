/*
 * Models the reply that confirms a GST/HST 34 simulation for Gson. The envelope goes to
 * ResponseObject, and "Result" holds one "Item" read into the ItemCRAPaymentGstHst34 type from the
 * request package. The confirmed data thus comes back in the same shape the request used.
 */
package com.obledor.android.addons.crapayments.response.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.request.ItemCRAPaymentGstHst34;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class EBMKCRAPaymentGstHst34SimulationConfirmResponse extends ResponseObject {

	@SerializedName("Result")
	private EBMKCRAPaymentGstHst34SimulationConfirmResponseResult result;

	/**
	 * The constructor sets only the envelope. result stays null until parsing or setResult fills
	 * it.
	 */
	public EBMKCRAPaymentGstHst34SimulationConfirmResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String operationcode, String reference, ProgressObj progress, Boolean success, String timestamp) {
		super(error, messages, metainfo, operationcode, reference, progress, success, timestamp);
	}

	public EBMKCRAPaymentGstHst34SimulationConfirmResponseResult getResult() {
		return result;
	}

	public void setResult(EBMKCRAPaymentGstHst34SimulationConfirmResponseResult result) {
		this.result = result;
	}

	/**
	 * This is a non-static inner class, so creating one needs an outer
	 * EBMKCRAPaymentGstHst34SimulationConfirmResponse instance.
	 */
	public  class EBMKCRAPaymentGstHst34SimulationConfirmResponseResult extends ResponseResultObject {

		/**
		 * A single object under the key "Item". The field name starts with a capital, but only the
		 * serialized name matters when parsing.
		 */
		@SerializedName("Item")
		private ItemCRAPaymentGstHst34 Item;

		/**
		 * extendedproperties goes to the superclass, and item is stored by reference.
		 */
		public EBMKCRAPaymentGstHst34SimulationConfirmResponseResult(List<ExtendedPropertie> extendedproperties, ItemCRAPaymentGstHst34 item) {
			super(extendedproperties);
			Item = item;
		}

		public ItemCRAPaymentGstHst34 getItem() {
			return Item;
		}

		public void setItem(ItemCRAPaymentGstHst34 item) {
			Item = item;
		}
	}

}
