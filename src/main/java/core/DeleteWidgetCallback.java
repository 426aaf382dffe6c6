/*
 * Passes the delete-widget outcome to the owning WidgetsModel's deleteWidgetListener; the success
 * result is typed as the pre-login widgets response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteWidgetCallback implements BaseModel.BaseModelInterface<ResponsePreLoginWidgets> {

    public final WidgetsModel owner;

    public DeleteWidgetCallback(WidgetsModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.deleteWidgetListener.onDeleteWidgetFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
        // No body check is made, so the listener receives the response as returned, including any
        // null body.
        owner.deleteWidgetListener.onDeleteWidgetSuccess(response);
    }
}
