/*
 * Sends contact-validation requests through the ValidateContactInterface service and reports the
 * results to listener interfaces. All four public methods follow one pattern: build a
 * BaseModelInterface callback, ask NetworkService for the service, create the Retrofit call inside
 * the service callback, and run it with executeTask under the caller's taskId. validateContact and
 * validateContactPublic share their callback logic and differ only in the endpoint method they
 * call. ContactType holds the int values that ValidateContactDialog compares with a request's
 * contact method.
 */
package ca.com.melvono.celero.pbc.validateContact;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailInput;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobileInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateContactModel extends BaseModel {
  /**
   * taskId is handed to executeTask unchanged. The listener gets back the same
   * ValidateContactRequest object, so it can see which request a reply belongs to.
   */
  public void validateContact(
      Integer taskId,
      ValidateContactRequest validateContactRequest,
      ValidateContactListener validateContactListener) {

    BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModelInterface<ResponseObjectResultDefault>() {

      @Override
      public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
        // The request's token decides which success callback fires. With a token, the reply is
        // reported as a code check through onValidateCodeSuccess; without one, it is reported as a
        // contact submission through onValidateContactSuccess. response.body() is forwarded as is.
        if (validateContactRequest.getToken() != null) {
          validateContactListener.onValidateCodeSuccess(response.body(), validateContactRequest);
        } else {
          validateContactListener.onValidateContactSuccess(response.body(), validateContactRequest);
        }
      }

      @Override
      public void onTaskFailed(String message, ErrorObj errorObj) {
        // Both kinds of request share one failure callback, so from it alone the listener cannot
        // tell whether a submission or a code check failed. It receives the message and ErrorObj
        // unchanged.
        validateContactListener.onValidateContactFailed(message, errorObj);
      }

    };

    NetworkService.getInstance().createCustomServiceWithCallback(
        null,
        false,
        CeleroConstants.ValidateContactInterface.class,
        vci -> {
          Call<ResponseObjectResultDefault> call = vci.validateContact(validateContactRequest);
          executeTask(taskId, call, bmi);
        });
  }

  /**
   * Same flow as validateContact, but the call comes from the service's validateContactPublic
   * method. The token check and listener callbacks are identical.
   */
  public void validateContactPublic(
      Integer taskId,
      ValidateContactRequest validateContactRequest,
      ValidateContactListener validateContactListener) {

    BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModelInterface<ResponseObjectResultDefault>() {

      @Override
      public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
        if (validateContactRequest.getToken() != null) {
          validateContactListener.onValidateCodeSuccess(response.body(), validateContactRequest);
        } else {
          validateContactListener.onValidateContactSuccess(response.body(), validateContactRequest);
        }
      }

      @Override
      public void onTaskFailed(String message, ErrorObj errorObj) {
        validateContactListener.onValidateContactFailed(message, errorObj);
      }

    };

    NetworkService.getInstance().createCustomServiceWithCallback(
        null,
        false,
        CeleroConstants.ValidateContactInterface.class,
        vci -> {
          Call<ResponseObjectResultDefault> call = vci.validateContactPublic(
              validateContactRequest);
          executeTask(taskId, call, bmi);
        });
  }

  public void validateEmail(Integer taskId, ValidateEmailInput input,
      ValidateEmailListener validateEmailListener) {

    BaseModel.BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModel.BaseModelInterface<ResponseObjectResultDefault>() {

      @Override
      public void onTaskFailed(String message, ErrorObj errorObj) {
        validateEmailListener.onValidateEmailFailed(message, errorObj);
      }

      @Override
      public void onTaskSuccess(Call<ResponseObjectResultDefault> call,
          Response<ResponseObjectResultDefault> response) {
        // Unlike the contact methods, success here carries only the response body, not the input
        // that produced it.
        validateEmailListener.onValidateEmailSuccess(response.body());
      }
    };

    NetworkService.getInstance().createCustomServiceWithCallback(
        null,
        false,
        CeleroConstants.ValidateContactInterface.class,
        vci -> {
          Call<ResponseObjectResultDefault> call = vci.validateEmail(input);
          executeTask(taskId, call, bmi);
        });
  }

  public void validateMobile(Integer taskId, ValidateMobileInput input,
      ValidateMobileListener validateMobileListener) {

    BaseModel.BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModel.BaseModelInterface<ResponseObjectResultDefault>() {

      @Override
      public void onTaskFailed(String message, ErrorObj errorObj) {
        validateMobileListener.onValidateMobileFailed(message, errorObj);
      }

      @Override
      public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
        validateMobileListener.onValidateMobileSuccess(response.body());
      }
    };

    NetworkService.getInstance().createCustomServiceWithCallback(
        null,
        false,
        CeleroConstants.ValidateContactInterface.class,
        vci -> {
          Call<ResponseObjectResultDefault> call = vci.validateMobile(input);
          executeTask(taskId, call, bmi);
        });
  }

  public enum ContactType {
    /**
     * PHONE is 0 and EMAIL is 1. ValidateContactDialog treats every value other than PHONE's as
     * email.
     */
    PHONE(0),
    EMAIL(1);
    private int type;

    ContactType(int type) {
      this.type = type;
    }

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }
  }

  /**
   * One listener serves both kinds of reply. The request passed back to either success callback is
   * the object given to validateContact or validateContactPublic.
   */
  public interface ValidateContactListener {

    void onValidateContactSuccess(ResponseObjectResultDefault response,
        ValidateContactRequest request);

    void onValidateCodeSuccess(ResponseObjectResultDefault response,
        ValidateContactRequest request);

    void onValidateContactFailed(String message, ErrorObj errorObj);
  }

  public interface ValidateEmailListener {

    void onValidateEmailSuccess(ResponseObjectResultDefault result);

    void onValidateEmailFailed(String errorDescription, ErrorObj errorObj);
  }

  public interface ValidateMobileListener {

    void onValidateMobileSuccess(ResponseObjectResultDefault result);

    void onValidateMobileFailed(String errorDescription, ErrorObj errorObj);
  }
}
