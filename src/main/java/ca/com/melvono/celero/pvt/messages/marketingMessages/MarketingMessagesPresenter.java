/*
 * Drives the marketing messages screen. getMarketingMessages shows loading and starts a
 * MarketingMessagesModel request with this presenter as the listener. The listener callbacks hide
 * loading, and on success they wrap the response body in a MessageListOutput for the view.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MarketingMessagesPresenter extends BasePresenter<MarketingMessagesView> implements MarketingMessagesModel.GetMarketingMessagesListener {

    public void getMarketingMessages(MarketingMessagesRequest marketingMessagesRequest) {
        getViewState().showLoading();
        MarketingMessagesModel marketingMessagesModel = new MarketingMessagesModel();
        // The task id is this class's hash code, so every request from this presenter uses the
        // same id within a running process.
        marketingMessagesModel.getMarketingMessages(MarketingMessagesPresenter.class.hashCode(), marketingMessagesRequest, this);
    }

    @Override
    public void onGetMarketingMessagesSuccess(Response<ResponseMessages> response) {
        getViewState().hideLoading();

        MessageListOutput messageListOutput = new MessageListOutput(response.body());
        getViewState().onGetMarketingMessagesSuccess(messageListOutput);
    }

    @Override
    public void onGetMarketingMessagesFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
    }
}
