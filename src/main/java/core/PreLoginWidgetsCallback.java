/*
 * Bridges BaseModel's task callback for a pre-login widgets response to a listener on
 * WidgetsModel, passing each outcome on once with its arguments unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Although named for pre-login widgets, this sends results to the model's modifyWidgetListener
 * methods.
 */
public final class PreLoginWidgetsCallback implements BaseModel.BaseModelInterface<ResponsePreLoginWidgets> {
    /**
     * Keeps the model, not its listener, so the listener field is read at result time and must be
     * non-null then.
     */
    public final WidgetsModel model;

    public PreLoginWidgetsCallback(WidgetsModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.modifyWidgetListener.onModifyWidgetFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
        // The Response keeps its pre-login widgets type when handed to the listener; the Call is
        // dropped.
        model.modifyWidgetListener.onModifyWidgetSuccess(response);
    }
}
