/*
 * Fetches available surveys and submits a user's survey answer, each flow reporting to its own
 * listener. There are two constructors, one per listener, and each leaves the other listener field
 * null. An instance therefore serves only one of the two flows unless the public field is set
 * afterwards. Both requests use the mobile channel id, merge the caller's map with the input's
 * custom headers, and run their Call through executeTask once NetworkService supplies the API
 * service.
 */
package core;

import com.obledor.android.core.features.constants.ChannelEnum;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.userEngagementHub.AvailableSurveyInput;
import com.obledor.android.core.model.input.userEngagementHub.SetSurveyResponseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestAvailableSurvey;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestSetSurveyResponse;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseSetSurvey;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SetSurveyPresenter extends BaseModel {
    
    /**
     * Public and non-final; set only by the AvailableSurveyListener constructor, otherwise null.
     */
    public AvailableSurveyListener availableSurveyListener;
    /**
     * Set only by the SetSurveyResponseListener constructor, otherwise null.
     */
    public SetSurveyResponseListener setSurveyResponseListener;
    
    public interface AvailableSurveyListener {
        void onGetAvailableSurveySuccess(Response<ResponseAvailableSurvey> response);
        void onGetAvailableSurveyFailed(String code, ErrorObj error);
        
    }
    
    public interface SetSurveyResponseListener {
        void onSetSurveyResponseSuccess(Response<ResponseSetSurvey> response);
        void onSetSurveyResponseFailed(String code, ErrorObj error);
    
    }
    
    public SetSurveyPresenter(AvailableSurveyListener getAvailableSurveyListener) {
        this.availableSurveyListener = getAvailableSurveyListener;
    }
    
    public SetSurveyPresenter(SetSurveyResponseListener surveyResponseListener) {
        this.setSurveyResponseListener = surveyResponseListener;
    }
    
    public void requestAvailableSurvey(HashMap<String, String> map, AvailableSurveyInput input) {
        GetAvailableSurveyHandler getAvailableSurveyHandler = new GetAvailableSurveyHandler(this);
        // The segment id is read from the session's selected user profile while the request is
        // built, so a profile must already be selected before this call.
        RequestAvailableSurvey requestAvailableSurvey = new RequestAvailableSurvey(input.getExtendedProperties(), ChannelEnum.MOBILE.getChannelId(), input.getBasedOn(), SessionInformation.getSingleton().getUserProfileSelected().getSegmentId(), input.getTrx(), input.getResultType(), input.getAllAvailableSurveys());
        // The map parameter is overwritten with the merged headers. The lambda never reads map, so
        // reassigning the parameter does not break capture rules.
        map = (HashMap<String, String>) mergeMaps(map, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(map, false, apiService -> {
            Call<ResponseAvailableSurvey> call = apiService.fetchAvailableSurvey(requestAvailableSurvey);
            executeTask(input.getComponentTag(), call, getAvailableSurveyHandler);
        });
    }
    
    public void requestSetSurveyResponse(HashMap<String, String> map, SetSurveyResponseInput input) {
        SetSurveyResponseCallback setSurveyResponseCallback = new SetSurveyResponseCallback(this);
        // Ten positional arguments: extended properties, survey id, the fixed mobile channel id,
        // then the input's transaction, result type, response, comment, no-response value,
        // resolution and app version, in the order the constructor expects.
        RequestSetSurveyResponse requestSetSurveyResponse = new RequestSetSurveyResponse(input.getExtendedProperties(), input.getSurveyId(), ChannelEnum.MOBILE.getChannelId(), input.getTrx(), input.getResultType(), input.getUserResponse(), input.getUserComment(), input.getNoResponse(), input.getResolution(), input.getAppVersion());
        map = mergeMaps(map, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(map, false, apiService -> {
                    Call<ResponseSetSurvey> call = apiService.setSurveyResponse(requestSetSurveyResponse);
                    executeTask(input.getComponentTag(), call, setSurveyResponseCallback);
                });
    }
}
