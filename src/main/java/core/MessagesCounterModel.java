/*
 * Fetches the count of new messages and reports it to one listener. Unlike the models that use
 * separate callback classes, this model implements BaseModelInterface itself. executeTask
 * therefore reports back to its own onTaskFailed and onTaskSuccess, which forward to the listener
 * fixed at construction.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class MessagesCounterModel extends BaseModel implements
    BaseModel.BaseModelInterface<ResponseMessageNewCount> {

  public final MessagesCounterListener listener;

  public MessagesCounterModel(MessagesCounterListener listener) {
    this.listener = listener;
  }

  public void getMessagesCounter(BaseInput input) {
    // The request holds only the input's extended properties.
    final RequestEmpty request = new RequestEmpty(input.getExtendedProperties());

    HashMap<String, String> extraHeaders = BaseModel.mergeMaps(null,
        input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseMessageNewCount> call =
          networkResponseInterface.fetchNewMessageCount(request);
      // Inside the lambda, this still refers to the enclosing model, because a Java lambda does
      // not bind its own this, so the model itself is passed as the result callback.
      MessagesCounterModel.this.executeTask(input.getComponentTag(), call, this);
    });
  }

  // region Interface

  @Override
  public void onTaskFailed(String message, ErrorObj errorObj) {
    // The listener is final and set once, so every result of every call on this model goes to the
    // same listener.
    listener.onGetMessagesCounterFailed(message, errorObj);
  }

  @Override
  public void onTaskSuccess(Call<ResponseMessageNewCount> call,
      Response<ResponseMessageNewCount> response) {
    listener.onGetMessagesCounterSuccess(response);
  }

  public interface MessagesCounterListener {

    void onGetMessagesCounterSuccess(Response<ResponseMessageNewCount> response);

    void onGetMessagesCounterFailed(String message, ErrorObj error);
  }

  // endregion Interface
}
