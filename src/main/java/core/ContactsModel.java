/*
 * Fetches a contacts content group and reports it to a listener. getContacts wraps the input's
 * extended properties in a RequestEmpty body, uses only the input's own headers, and obtains an
 * API object from NetworkService. Inside that callback it creates the fetch call and runs it
 * through executeTask with a ContactsTaskCallback bound to this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ContactsModel extends BaseModel {

	public final ContactsListener listener;

	public interface ContactsListener {
		void onGetContactsSuccess(Response<ResponseContentGroup> response);
		void onGetContactsFailed(String message, ErrorObj errorObj);
	}

	public ContactsModel(ContactsListener listener) {
		this.listener = listener;
	}

	public void getContacts(BaseInput input) {

		BaseModelInterface baseModelInterfaceCallback = new ContactsTaskCallback(this);
		RequestEmpty requestBody = new RequestEmpty(input.getExtendedProperties());
		// There are no caller headers in this method, so null is merged with the input's headers.
		HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		// The flag is true here, while the alias and scheduled-order requests pass false.
		NetworkService.getInstance().createWithCallback(mergedHeaders, true, api -> {
			Call<ResponseContentGroup> call = api.fetchContacts(requestBody);
			executeTask(input.getComponentTag(), call, baseModelInterfaceCallback);
		});
	}
}
