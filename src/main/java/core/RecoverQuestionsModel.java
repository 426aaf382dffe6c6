/*
 * Issues two recovery-question requests: one loads question groups, and one sends the questions
 * list from the input. Each request method builds its body from the input and merges headers. Once
 * NetworkService supplies the API object, it runs the call as a task reported to a callback built
 * around this model. A model made with a one-listener constructor holds only that listener; the
 * other field stays null until assigned.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class RecoverQuestionsModel extends BaseModel {
	/**
	 * DefineRecoverQuestionsCallback reads defineListener from this model when a result arrives,
	 * so reassigning it redirects results still pending.
	 */
	public RecoverQuestionsGroupListener recoverGroupListener;
	public DefineRecoverQuestionsListener defineListener;

	public interface RecoverQuestionsGroupListener {
		void onGetRecoverQuestionsGroupSuccess (Response<ResponseRecoverQuestionGroup> response);
		void onGetRecoverQuestionsGroupFailed (String tag, ErrorObj error);
	}

	public interface DefineRecoverQuestionsListener {
		void onDefineRecoverQuestionsSuccess (Response<ResponseGeneric> response);
		void onDefineRecoverQuestionsFailed (String tag, ErrorObj error);
	}

	public RecoverQuestionsModel(RecoverQuestionsGroupListener recoverGroupListener) {
		this.recoverGroupListener = recoverGroupListener;
	}
	public RecoverQuestionsModel(DefineRecoverQuestionsListener defineListener) {
		this.defineListener = defineListener;
	}
	public RecoverQuestionsModel(RecoverQuestionsGroupListener recoverGroupListener, DefineRecoverQuestionsListener defineListener) {
		this.recoverGroupListener = recoverGroupListener;
		this.defineListener = defineListener;
	}

	public final void requestRecoverQuestionsGroup(BaseInput input) {
		BaseModelInterface<ResponseRecoverQuestionGroup> bmi = new RecoverQuestionsGroupCallback(this);
		RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
		// There is no customer-id map here, so null goes as mergeMaps' first argument.
		HashMap mHeaderMap = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false, api -> {
			Call<ResponseRecoverQuestionGroup> c = api.fetchRecoverQuestionGroups(request);
			executeTask(input.getComponentTag(), c, bmi);
		});
	}

	public final void defineRecoverQuestions(HashMap customerIdMap, DefineRecoverQuestionsInput input) {
		BaseModelInterface<ResponseGeneric> bmi = new DefineRecoverQuestionsCallback(this);
		RequestDefineRecoverQuestions request = new RequestDefineRecoverQuestions(input.getExtendedProperties(), input.getQuestionsList());
		// Unlike the group request, the caller's customerIdMap is merged with the input's extra
		// headers.
		HashMap mHeaderMap = mergeMaps(customerIdMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false, api -> {
			Call<ResponseGeneric> c = api.defineRecoverQuestions(request);
			// The component tag is read inside the lambda when the API object arrives, while the
			// request was built beforehand.
			executeTask(input.getComponentTag(), c, bmi);
		});
	}
}
