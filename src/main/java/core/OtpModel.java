/*
 * Wraps four OTP requests: delivery channels for an access code type, the user's available OTPs,
 * the user's default OTP, and saving a new default delivery channel. Unlike models that keep
 * listeners in fields, each method takes its listener as an argument and wraps it in a fresh
 * handler, so no listener state is stored on the model. Each method merges the input's custom
 * headers and gets the network service through createWithCallback with cache off. It then builds
 * the Retrofit call in that callback and passes it to executeTask with the input's component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.manageOtp.GetAccessCodeTypeDeliveryChannelsInput;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.manageOtp.RequestGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.request.manageOtp.RequestSaveUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;

import java.util.HashMap;

import retrofit2.Call;

public final class OtpModel extends BaseModel {

  public interface AccessCodeTypesListener {

    /**
     * Receives the response body type directly, not a Retrofit Response wrapper as the listeners
     * of the other models do.
     */
    void onGetAccessCodeTypeListSuccess(
        ResponseGetAccessCodeTypeDeliveryChannels deliveryChannels);

    void onGetAccessTypeListFailed(String response, ErrorObj error);
  }

  public void getAccessCodeTypeDeliveryChannels(AccessCodeTypesListener callBackListener,
      GetAccessCodeTypeDeliveryChannelsInput getAccessCodeTypeDeliveryChannelsInput) {
    // A new handler per call binds the result to this caller's listener only.
    final GetAccessCodeTypeListHandler listener = new GetAccessCodeTypeListHandler(
        callBackListener);
    // The access code type id is stored in the request and read back from it when the call is
    // built.
    final RequestGetAccessCodeTypeDeliveryChannels request = new RequestGetAccessCodeTypeDeliveryChannels(
        getAccessCodeTypeDeliveryChannelsInput.getExtendedProperties(),
        getAccessCodeTypeDeliveryChannelsInput.getAccessCodeTypeId());

    HashMap<String, String> extraHeaders = BaseModel
        .mergeMaps(null, getAccessCodeTypeDeliveryChannelsInput.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      // The id goes in twice: as its own argument and inside the request object.
      Call<ResponseGetAccessCodeTypeDeliveryChannels> call =
          networkResponseInterface
              .fetchAccessCodeDeliveryChannels(
                  request.getAccessCodeTypeId(),
                  request);
      OtpModel.this.executeTask(
          getAccessCodeTypeDeliveryChannelsInput.getComponentTag(), call,
          listener);
    });
  }

  // region Save user default Otp

  public interface SaveUserDefaultOtpListener {

    void onSaveUserDefaultOtpSuccess(
        ResponseSaveUserDefaultOtp saveUserDefaultOtpResponse);

    void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj errorObj);
  }

  public void saveUserDefaultOtp(SaveUserDefaultOtpListener callBackListener,
      SaveUserDefaultOtpInput input) {
    // The callback is created per call, so two saves made with different listeners report
    // separately.
    final SaveUserDefaultOtpCallback listener = new SaveUserDefaultOtpCallback(
        callBackListener);
    // Only the extended properties and the chosen delivery channel id are put in the request.
    final RequestSaveUserDefaultOtp request = new RequestSaveUserDefaultOtp(
        input.getExtendedProperties(),
        input.getDeliveryChannelId());

    HashMap<String, String> extraHeaders = BaseModel
        .mergeMaps(null,
            input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseSaveUserDefaultOtp> call =
          networkResponseInterface
              .saveDefaultOtpDeliveryType(request);
      OtpModel.this.executeTask(
          input.getComponentTag(), call, listener);
    });
  }

  // endregion Save user default Otp

  // region Get user available OTP

  public interface UserOtpListListener {

    void onGetUserOtpListSuccess(
        ResponseGetUserAvailableOtp getUserAvailableOtpsResponse);

    void onGetUserOtpListFailed(String errorMessage, ErrorObj errorObj);
  }

  public void getUserAvailableOtp(UserOtpListListener callBackListener,
      BaseInput input) {
    // No request object is built because fetchAvailableOtps takes no arguments; the input supplies
    // only the headers and the component tag.
    final UserAvailableOtpCallback listener = new UserAvailableOtpCallback(callBackListener);

    HashMap<String, String> extraHeaders = BaseModel
        .mergeMaps(null,
            input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseGetUserAvailableOtp> call =
          networkResponseInterface
              .fetchAvailableOtps();
      OtpModel.this.executeTask(
          input.getComponentTag(), call, listener);
    });
  }

  // endregion Get user available OTP

  // region Get user default OTP

  public interface UserDefaultOtpListener {

    void onGetUserDefaultOtpSuccess(
        ResponseGetUserDefaultOtp getUserDefaultOtpResponse);

    /**
     * Failure reports a message and an ErrorObj, the same shape as the other three OTP listeners.
     */
    void onGetUserDefaultOtpFailed(String errorMessage, ErrorObj errorObj);
  }

  public void getUserDefaultOtp(UserDefaultOtpListener callBackListener,
      BaseInput input) {
    // As in getUserAvailableOtp, the input supplies only headers and the tag, since
    // fetchDefaultOtpDeliveryType takes no arguments.
    final UserDefaultOtpCallback listener = new UserDefaultOtpCallback(
        callBackListener);

    HashMap<String, String> extraHeaders = BaseModel
        .mergeMaps(null,
            input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseGetUserDefaultOtp> call =
          networkResponseInterface
              .fetchDefaultOtpDeliveryType();
      // The component tag lets executeTask identify which caller's task this is.
      OtpModel.this.executeTask(
          input.getComponentTag(), call, listener);
    });
  }

  // endregion Get user default OTP
}
