/*
 * Forwards the outcome of a pre-login widgets task to the publicListener of the owning
 * WidgetsModel. It passes the tag and error on failure and the Response alone on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import retrofit2.Call;
import retrofit2.Response;

public final class PublicWidgetsCallback implements BaseModel.BaseModelInterface<ResponsePreLoginWidgets> {
	/**
	 * The model is kept rather than its listener, which is read when each result comes in.
	 */
	public final WidgetsModel owner;

	public PublicWidgetsCallback(WidgetsModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.publicListener.onGetPublicWidgetsFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
		owner.publicListener.onGetPublicWidgetsSuccess(response);
	}
}
