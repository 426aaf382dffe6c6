/*
 * Sends contact-information requests through the shared network service and turns each response
 * into listener calls tagged with the caller's componentTag. Each method wraps its listener in a
 * BaseModelInterface adapter, creates the UpdateContactInfoInterface service, and hands the API
 * call and the adapter to executeTask. An update can carry extra headers and picks between the
 * organization endpoint and the personal endpoint. A fetch sends an empty request with no extra
 * headers.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ContactInfoModel extends BaseModel {

    public void updateContactInfo(int componentTag, boolean deleteCookie, HashMap<String, String> extraHeaders, ContactInfoDto contactInfoDto, final UpdateContactInfoListener updateContactInfoListener, boolean isSmallBusiness) {
        // The adapter captures componentTag so the presenter can tie each callback to the task
        // that started it. On success it passes the response body on without unwrapping it.
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultCredentials>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj ruleExceptionCode) {
                updateContactInfoListener.onUpdateContactInfoFailed(componentTag,errorMessage, ruleExceptionCode);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                updateContactInfoListener.onUpdateContactInfoSuccess(componentTag,response.body());
            }
        };

        // Small-business sessions post to updateContactInfoOrganization and all others to
        // updateContactInfo. Both branches send the same DTO, headers and cookie flag.
        if(isSmallBusiness){
            NetworkService.getInstance().<CeleroConstants.UpdateContactInfoInterface>createCustomServiceWithCallback(extraHeaders, deleteCookie, CeleroConstants.UpdateContactInfoInterface.class, api -> executeTask(componentTag, api.updateContactInfoOrganization(contactInfoDto), bmi));
        }else {
            NetworkService.getInstance().<CeleroConstants.UpdateContactInfoInterface>createCustomServiceWithCallback(extraHeaders, deleteCookie, CeleroConstants.UpdateContactInfoInterface.class, api -> executeTask(componentTag, api.updateContactInfo(contactInfoDto), bmi));
        }
    }

    public void getContactInfo(int componentTag, final GetContactInfoListener getContactInfoListener) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<ContactInfoDto>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj ruleExceptionCode) {
                getContactInfoListener.onGetContactInfoFailed(componentTag,errorMessage, ruleExceptionCode);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ContactInfoDto>> call, Response<ResponseObjectResult<ContactInfoDto>> response) {
                getContactInfoListener.onGetContactInfoSuccess(componentTag,response.body());
            }
        };
        // Passes no extra headers and false for deleteCookie; the request body is a new
        // RequestEmpty.
        NetworkService.getInstance().<CeleroConstants.UpdateContactInfoInterface>createCustomServiceWithCallback(null, false, CeleroConstants.UpdateContactInfoInterface.class, api -> executeTask(componentTag, api.getContactInfo(new RequestEmpty()), bmi));
    }


    /**
     * Implemented by ContactInfoPresenter; each method receives the componentTag of the request
     * that started it.
     */
    public interface UpdateContactInfoListener {

        void onUpdateContactInfoFailed(int componentTag,String message, ErrorObj errors);

        void onUpdateContactInfoSuccess(int componentTag,ResponseObjectResultCredentials updateContactInfoResponse);
    }

    /**
     * The success value is the whole response wrapper, and the receiver takes the DTO out with
     * getResult.
     */
    public interface GetContactInfoListener {

        void onGetContactInfoSuccess(int componentTag,ResponseObjectResult<ContactInfoDto> contactInfoDto);

        void onGetContactInfoFailed(int componentTag,String message, ErrorObj ruleExceptionCode);
    }

}
