/*
 * Presenter that loads the opening questions and relays the result to its view. getQuestions shows
 * loading, creates a model with this presenter as listener, and starts the fetch with request id
 * 0, no safe API and no headers. The model's success or failure callback hides loading first. It
 * then passes the response, or the message and error object, to the view state.
 */
package ca.com.melvono.celero.pvt.accounts.open.openingQuestions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class OpenAccountQuestionsPresenter extends BasePresenter<OpenAccountQuestionsView> implements OpenAccountQuestionsModel.OpenAccountQuestionsListener {

    public void getQuestions() {
        getViewState().showLoading();

        Integer requestID0 = 0;
        // A new model is created for each fetch.
        OpenAccountQuestionsModel model = new OpenAccountQuestionsModel(this);
        if (BaseModel.existPendingTasks(requestID0)) {
            getViewState().showLoading();
        }

        model.getQuestions(requestID0, false, null);
    }

    @Override
    public void onGetQuestionsSuccess(@NonNull ResponseObjectResult<List<Question>> response) {
        // Loading is hidden first, so the view handles the list with the indicator already gone.
        getViewState().hideLoading();
        getViewState().onGetQuestionsSuccess(response);

    }

    @Override
    public void onGetQuestionsFailed(@Nullable String errorMessage, @Nullable ErrorObj errorObj) {
        // Hiding loading here, as on success, means every finished fetch clears the indicator.
        getViewState().hideLoading();
        getViewState().onGetQuestionsFailed(errorMessage, errorObj);

    }


}
