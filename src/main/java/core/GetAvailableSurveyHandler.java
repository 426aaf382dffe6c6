/*
 * Implements the failure and success callbacks of an available-survey request by passing the
 * request tag and error, or the whole Retrofit Response, to the presenter's
 * availableSurveyListener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes available survey results to the parent model's survey listener.
 */
public final class GetAvailableSurveyHandler implements BaseModel.BaseModelInterface<ResponseAvailableSurvey> {
    /**
     * Although it is named parentModel, this field holds a SetSurveyPresenter. Its listener is
     * read at each callback, not captured at construction.
     */
    public final SetSurveyPresenter parentModel;

    public GetAvailableSurveyHandler(SetSurveyPresenter parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.availableSurveyListener.onGetAvailableSurveyFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAvailableSurvey> call, Response<ResponseAvailableSurvey> result) {
        parentModel.availableSurveyListener.onGetAvailableSurveySuccess(result);
    }
}
