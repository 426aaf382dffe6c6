/*
 * Forwards the outcome of an outbox messages request to the messagesListListener of a
 * MessagesModel, calling the listener's outbox-specific failure or success method.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public final class OutboxMessagesCallback implements BaseModel.BaseModelInterface<ResponseMessages> {
	public final MessagesModel model;

	public OutboxMessagesCallback(final MessagesModel model) {
		this.model = model;
	}

	/**
	 * Arguments go through untouched.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.messagesListListener.onGetOutboxMessagesFailed(message, errorObj);
	}

	/**
	 * The Response is delivered whole; the caller is dropped.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseMessages> caller, final Response<ResponseMessages> response) {
		model.messagesListListener.onGetOutboxMessagesSuccess(response);
	}
}
