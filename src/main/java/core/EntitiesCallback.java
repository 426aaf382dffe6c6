/*
 * Hands EntitiesModel's entities result to the model's listener. It passes the raw Retrofit
 * response on success, and the method type with the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;

public final class EntitiesCallback implements BaseModel.BaseModelInterface<ResponseEntities> {

	public final EntitiesModel model;

	public EntitiesCallback(EntitiesModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseEntities> call, retrofit2.Response<ResponseEntities> response) {
		// No check of body or status is made; the listener gets the response as is.
		model.listener.onGetEntitiesModelSuccess(response);

	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.listener.onGetEntitiesModelFailed(methodType, errorObj);
	}
}
