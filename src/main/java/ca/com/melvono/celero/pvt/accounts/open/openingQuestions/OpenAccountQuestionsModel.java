/*
 * Requests the list of opening questions from the server and reports the outcome to the listener
 * given at construction. getQuestions wraps the listener in a callback adapter. It then asks the
 * network service for the account-opening Retrofit interface, using the given headers and safe-API
 * flag. Inside that callback it creates the call and runs it through the inherited executeTask
 * under the caller's request id.
 */
package ca.com.melvono.celero.pvt.accounts.open.openingQuestions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OpenAccountQuestionsModel extends BaseModel {

    private final OpenAccountQuestionsListener openAccountQuestionsListener;

    public interface OpenAccountQuestionsListener {
        void onGetQuestionsSuccess(@NonNull ResponseObjectResult<List<Question>> response);

        void onGetQuestionsFailed(@Nullable final String errorMessage, @Nullable final ErrorObj errorObj);
    }

    public OpenAccountQuestionsModel(OpenAccountQuestionsListener listener) {
        openAccountQuestionsListener = listener;
    }

    public void getQuestions(Integer requestID, boolean useSafeApi, HashMap<String, String> headers) {
        // A failure passes the message and error object through unchanged; a success forwards only
        // the response body, a ResponseObjectResult wrapping the question list.
        BaseModelInterface<ResponseObjectResult<List<Question>>> bmi = new BaseModelInterface<ResponseObjectResult<List<Question>>>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                openAccountQuestionsListener.onGetQuestionsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<List<Question>>> call, Response<ResponseObjectResult<List<Question>>> response) {
                // The status code and headers of the Response are not passed on.
                openAccountQuestionsListener.onGetQuestionsSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(headers, useSafeApi, CeleroConstants.OpenAccountInterface.class, intrfc -> {
            // This call takes no request body, unlike the major-type fetch, which sends an empty
            // request object.
            Call<ResponseObjectResult<List<Question>>> getQuestionsCall = intrfc.getOpeningQuestions();
            executeTask(requestID, getQuestionsCall, bmi);
        });
    }
}
