/*
 * Requests exchange rates. getExchanges builds a RequestExchanges from the input and attaches the
 * input's custom headers. It then runs fetchExchanges through NetworkService and executeTask, with
 * an ExchangesCallback bound to this model. ExchangesListener declares the success and failure
 * methods for that request.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.exchanges.RequestExchanges;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import java.util.HashMap;

public final class ExchangesModel extends BaseModel {

	public final ExchangesListener exchangesListener;

	public ExchangesModel(ExchangesListener exchangesListener) {
		this.exchangesListener = exchangesListener;
	}

	public void getExchanges(ExchangesInput input) {
		BaseModelInterface bmi = new ExchangesCallback(this);

		// The currency base, cotation date, currency cotation and cotation type are read from the
		// input now, before the lambda runs.
		RequestExchanges requestExchanges = new RequestExchanges(input.getExtendedProperties(),
				input.getCurrencyBase(),
				input.getCotationDate(),
				input.getCurrencyCotation(),
				input.getCotationType());

		// Null as the first map leaves the input's custom headers as the only source of extra
		// headers.
		HashMap<String, String> extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
			retrofit2.Call<ResponseExchanges> call = api.fetchExchanges(requestExchanges);
			executeTask(input.getComponentTag(), call, bmi);
		});

	}

	public interface ExchangesListener {
		void onGetExchangesSuccess(retrofit2.Response<ResponseExchanges> response);

		void onGetExchangesFailed(String methodType, ErrorObj errorObj);
	}

}
