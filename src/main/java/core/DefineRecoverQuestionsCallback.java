/*
 * Routes the result of the define-recover-questions request made by RecoverQuestionsModel to that
 * model's defineListener. It passes the tag and error on failure and the Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class DefineRecoverQuestionsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
	/**
	 * defineListener is a mutable field read when the result arrives, so the value used is the one
	 * set at that moment, not at construction.
	 */
	public final RecoverQuestionsModel owner;

	public DefineRecoverQuestionsCallback(RecoverQuestionsModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.defineListener.onDefineRecoverQuestionsFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
		owner.defineListener.onDefineRecoverQuestionsSuccess(response);
	}
}
