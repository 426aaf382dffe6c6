/*
 * Routes ContentModel's content group result to its contentGroupListener. It passes the Retrofit
 * response on success, and the method type with the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

public final class ContentGroupCallback implements BaseModel.BaseModelInterface<ResponseContentGroup> {

	public final ContentModel model;

	public ContentGroupCallback(ContentModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseContentGroup> call, retrofit2.Response<ResponseContentGroup> response) {
		// The response goes through without any check of status or body.
		model.contentGroupListener.onGetContentGroupSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.contentGroupListener.onGetContentGroupFailed(methodType, errorObj);
	}
}
