/*
 * Forwards the result of a contacts fetch, typed as a ResponseContentGroup, to the listener of its
 * ContactsModel owner. Success hands over the retrofit response, and failure hands over the error
 * message and ErrorObj.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import retrofit2.Call;
import retrofit2.Response;

public final class ContactsTaskCallback implements BaseModel.BaseModelInterface<ResponseContentGroup> {
    /**
     * owner.listener is read at callback time, so owner must be non-null then.
     */
    public final ContactsModel owner;

    public ContactsTaskCallback(ContactsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseContentGroup> call, Response<ResponseContentGroup> out) {
        owner.listener.onGetContactsSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.listener.onGetContactsFailed(errorMessage, errorObj);
    }
}
