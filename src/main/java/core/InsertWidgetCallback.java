/*
 * Sends the outcome of a widget insert, typed as a pre-login widgets response, to the
 * insertWidgetListener of its WidgetsModel. The full response goes on success, and the message and
 * error on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import retrofit2.Call;
import retrofit2.Response;

public final class InsertWidgetCallback implements BaseModel.BaseModelInterface<ResponsePreLoginWidgets> {
    public final WidgetsModel owner;

    public InsertWidgetCallback(WidgetsModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The listener is read from the owner at completion time and must be non-null then.
     */
    @Override
    public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
        this.owner.insertWidgetListener.onInsertWidgetSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.insertWidgetListener.onInsertWidgetFailed(message, error);
    }
}
