/*
 * Issues three payment entity lookups: the entity list, an entity's products and an entity's
 * options. Each builds a request from its input, merges the input's custom headers and runs the
 * Retrofit call once NetworkService supplies an api. Each method stores a new callback in a public
 * field, and the lambda reads that field when it runs rather than capturing it. A repeat call
 * before the api arrives therefore makes both tasks report through the newer callback. The
 * constructors fill the listener fields for one, two or all three lookups, and the rest stay null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntities;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesOptions;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesProducts;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class PaymentEntitiesModel extends BaseModel {

	/**
	 * Each is replaced on every call to the matching method and read by the pending lambda, not
	 * captured.
	 */
	public PaymentEntitiesCallback entitiesCallback;
	public PaymentEntitiesOptionsCallback optionsCallback;
	public PaymentEntitiesProductsCallback productsCallback;

	/**
	 * Each is set only by the constructors that take it and otherwise stays null.
	 */
	public PaymentEntitiesListener entitiesListener;
	public PaymentEntitiesOptionsListener optionsListener;
	public PaymentEntitiesProductsListener productsListener;

	public interface PaymentEntitiesListener {

		public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response);

		public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj);

	}

	public interface PaymentEntitiesOptionsListener {

		public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response);

		public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj);

	}

	public interface PaymentEntitiesProductsListener {

		public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> response);

		public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj);

	}

	/**
	 * This is the only constructor that fills all three listeners.
	 */
	public PaymentEntitiesModel(PaymentEntitiesListener entitiesListener, PaymentEntitiesOptionsListener optionsListener,
								PaymentEntitiesProductsListener productsListener) {
		this.entitiesListener = entitiesListener;
		this.optionsListener = optionsListener;
		this.productsListener = productsListener;
	}

	/**
	 * Leaves the products listener null.
	 */
	public PaymentEntitiesModel(PaymentEntitiesListener entitiesListener, PaymentEntitiesOptionsListener optionsListener) {
		this.entitiesListener = entitiesListener;
		this.optionsListener = optionsListener;
	}

	public PaymentEntitiesModel(PaymentEntitiesListener entitiesListener) {
		this.entitiesListener = entitiesListener;
	}

	public PaymentEntitiesModel(PaymentEntitiesOptionsListener optionsListener) {
		this.optionsListener = optionsListener;
	}

	public PaymentEntitiesModel(PaymentEntitiesProductsListener productsListener) {
		this.productsListener = productsListener;
	}

	/**
	 * Fetches entities for the input's payment type; only the payment type and the extended
	 * properties go into the request.
	 */
	public void getPaymentEntities(final PaymentEntitiesInput input) {

		this.entitiesCallback = new PaymentEntitiesCallback(this);
		final RequestPaymentEntities requestObject = new RequestPaymentEntities(input.getExtendedProperties(), input.getPaymentType());
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
		// All three lookups pass true to createWithCallback, while the open banking and transfer
		// models pass false.
		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, true, api -> {

			Call<ResponsePaymentEntities> task = api.fetchPaymentEntities(requestObject);
			// entitiesCallback is read here from the field, at the time the api arrives.
			executeTask(input.getComponentTag(), task, entitiesCallback);
		});
	}

	public void getPaymentEntitiesProducts(final PaymentEntitiesProductsInput input) {

		this.productsCallback = new PaymentEntitiesProductsCallback(this);
		// product lookups always use the fixed payment type 81
		final RequestPaymentEntitiesProducts requestObject = new RequestPaymentEntitiesProducts(input.getExtendedProperties(), 81, input.getEntity());
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, true, api -> {

			Call<ResponsePaymentEntitiesProducts> task = api.fetchPaymentEntitiesProducts(requestObject);
			executeTask(input.getComponentTag(), task, productsCallback);
		});
	}

	/**
	 * The payment type comes as a separate argument, not from the input, while the entity and the
	 * product code come from the input.
	 */
	public void getPaymentEntitiesOptions(Integer paymentType, final PaymentEntitiesOptionsInput input) {

		this.optionsCallback = new PaymentEntitiesOptionsCallback(this);
		final RequestPaymentEntitiesOptions requestObject = new RequestPaymentEntitiesOptions(input.getExtendedProperties(), paymentType, input.getEntity(), input.getProductCode());
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, true, api -> {

			Call<ResponsePaymentEntitiesOptions> task = api.fetchPaymentEntitiesOptions(requestObject);
			// The same field-read rule holds here: whatever callback sits in optionsCallback when
			// the lambda runs gets the result.
			executeTask(input.getComponentTag(), task, optionsCallback);
		});
	}
}
