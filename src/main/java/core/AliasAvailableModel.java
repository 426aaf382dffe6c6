/*
 * Sends an alias-availability check over the network and reports its result to the listener
 * supplied at construction. checkAliasAvailable builds the request body from the input, merges two
 * header maps, and then asks NetworkService for an API object. Only inside that callback is the
 * call created and handed to executeTask, with an AliasAvailableCallback bound to this model as
 * the result handler.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.onBoarding.AliasAvailableInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class AliasAvailableModel extends BaseModel {

	public final AliasAvailableListener listener;

	/**
	 * Callers implement this to receive either the Retrofit response or a message with an error
	 * object.
	 */
	public interface AliasAvailableListener {
		void onAliasAvailableSuccess(Response<ResponseGenericConfirmation> response);

		void onAliasAvailableFailed(String message, ErrorObj error);
	}

	public AliasAvailableModel(AliasAvailableListener listener) {
		this.listener = listener;
	}

	/**
	 * Headers passed by the caller are merged with those the input carries, and the request body
	 * is built outside the lambda from the input's extended properties and alias.
	 */
	public void checkAliasAvailable(HashMap<String, String> customExtraHeaders, AliasAvailableInput input) {
        BaseModelInterface baseModelInterfaceCallback = new AliasAvailableCallback(this);

        RequestAliasAvailable requestAliasAvailable = new RequestAliasAvailable(input.getExtendedProperties(),
				input.getAlias());
        HashMap<String, String> mergedHeaders = mergeMaps(customExtraHeaders, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
			Call<ResponseGenericConfirmation> call = api.checkAliasAvailable(requestAliasAvailable);

            executeTask(input.getComponentTag(), call, baseModelInterfaceCallback);
		});
    }
}
