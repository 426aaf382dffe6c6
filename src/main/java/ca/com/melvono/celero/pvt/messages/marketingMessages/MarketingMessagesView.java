/*
 * Screen contract for marketing messages. It adds a success callback taking the parsed
 * MessageListOutput and a failure callback taking a message and ErrorObj to what BaseView
 * declares.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;

public interface MarketingMessagesView extends BaseView {

    void onGetMarketingMessagesSuccess(MessageListOutput messageListOutput);

    void onGetMarketingMessagesFailed(String message, ErrorObj errorObj);
}
