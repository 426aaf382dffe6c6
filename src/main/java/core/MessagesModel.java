/*
 * Issues the message-centre requests: message types, the deleted, inbox and outbox lists, details,
 * send and delete. Each constructor sets one listener field and leaves the rest null, so an
 * instance serves whoever supplied that listener. Every request method creates a fresh callback
 * for this model and stores it in its field. It then builds a body from the input's extended
 * properties and fields and merges the input's custom headers. Once NetworkService delivers a
 * service, it executes the matching Retrofit call under the input's component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.request.messages.RequestMessageSend;
import com.obledor.android.core.model.network.request.messages.RequestMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class MessagesModel extends BaseModel {

    /**
     * The listener fields are public, and only the one matching the constructor used is non-null.
     */
    public DeleteMessageListener deleteListener;
    public MessageDetailsListener detailsListener;
    public MessagesListListener messagesListListener;
    public MessagesTypesListener messagesTypesListener;
    public SendMessageListener sendListener;

    /**
     * There is one callback field per request kind, and each request method overwrites its field.
     * The service lambda reads the field when it runs, so if the same request is made twice before
     * a service arrives, both calls use the newer callback.
     */
    public MessagesTypesCallback messagesTypesCallback;
    public DeleteMessageCallback deleteCallback;
    public MessageDetailsHandler detailsCallback;
    public SendMessageCallback sendCallback;
    public DeletedMessagesCallback deletedCallback;
    public InboxMessagesCallback inboxCallback;
    public OutboxMessagesCallback outboxCallback;


    public MessagesModel(DeleteMessageListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public MessagesModel(MessageDetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    public MessagesModel(MessagesListListener messagesListListener) {
        this.messagesListListener = messagesListListener;
    }

    public MessagesModel(MessagesTypesListener messagesTypesListener) {
        this.messagesTypesListener = messagesTypesListener;
    }

    public MessagesModel(SendMessageListener sendListener) {
        this.sendListener = sendListener;
    }


    /**
     * Each listener interface pairs a success method that receives the full Retrofit response with
     * a failure method that receives a message and an error object.
     */
    public interface MessagesTypesListener {
        void onGetMessagesTypesSuccess(Response<ResponseMessagesTypes> response);

        void onGetMessagesTypesFailed(String responseMessage, ErrorObj error);
    }

    /**
     * One listener covers all three list kinds, with separate success and failure methods for
     * deleted, inbox and outbox messages.
     */
    public interface MessagesListListener {
        void onGetDeletedMessagesSuccess(Response<ResponseMessages> response);

        void onGetDeletedMessagesFailed(String responseMessage, ErrorObj error);

        void onGetInboxMessagesSuccess(Response<ResponseMessages> response);

        void onGetInboxMessagesFailed(String responseMessage, ErrorObj error);

        void onGetOutboxMessagesSuccess(Response<ResponseMessages> response);

        void onGetOutboxMessagesFailed(String responseMessage, ErrorObj error);
    }

    public interface MessageDetailsListener {
        void onMessageDetailsSuccess(Response<ResponseMessage> response);

        void onMessageDetailsFailed(String responseMessage, ErrorObj error);
    }

    public interface SendMessageListener {
        void onSendMessageSuccess(Response<ResponseMessageSend> response);

        void onSendMessageFailed(String responseMessage, ErrorObj error);
    }

    public interface DeleteMessageListener {
        void onDeleteMessageSuccess(Response<ResponseMessageDelete> response);

        void onDeleteMessageFailed(String responseMessage, ErrorObj error);
    }

    /**
     * Message types need no parameters, so the body holds only the extended properties.
     */
    public final void requestMessagesTypes(BaseInput input) {
        messagesTypesCallback = new MessagesTypesCallback(this);

        RequestEmpty requestBody = new RequestEmpty(input.getExtendedProperties());

        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());
        // This is the only request here that passes true to createWithCallback.
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, true, service -> {
            Call<ResponseMessagesTypes> call = service.fetchMessageTypes(requestBody);
            executeTask(input.getComponentTag(), call, messagesTypesCallback);
        });


    }


    /**
     * The callback field is set before the service is requested, so it is in place when the lambda
     * executes the call.
     */
    public final void deleteMessage(MessageDeleteInput input) {
        deleteCallback = new DeleteMessageCallback(this);

        // Delete and details both send a RequestMessage that names a single message id.
        RequestMessage requestBody = new RequestMessage(input.getExtendedProperties(), input.getMessageId());

        // Only the input's custom extra headers are merged; no caller headers are taken.
        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseMessageDelete> call = service.deleteMessage(requestBody);
            executeTask(input.getComponentTag(), call, deleteCallback);
        });


    }

    public final void getMessageDetails(MessageDetailsInput input) {
        detailsCallback = new MessageDetailsHandler(this);

        // Details use the same body shape as delete but a different endpoint and callback.
        RequestMessage requestBody = new RequestMessage(input.getExtendedProperties(), input.getMessageId());

        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseMessage> call = service.fetchMessageDetail(requestBody);
            executeTask(input.getComponentTag(), call, detailsCallback);
        });


    }


    public final void sendMessage(MessageSendInput input) {
        sendCallback = new SendMessageCallback(this);

        // The send body carries the subject, text, message type and related message id from the
        // input.
        RequestMessageSend requestBody = new RequestMessageSend(input.getExtendedProperties(), input.getSubject(), input.getMessage(), input.getMessageType(), input.getRelatedMessageId());

        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseMessageSend> call = service.sendMessage(requestBody);
            executeTask(input.getComponentTag(), call, sendCallback);
        });


    }


    /**
     * This list request goes to fetchDeletedMessages and answers through deletedCallback.
     */
    public final void getMessagesList(MessagesListInput input) {
        deletedCallback = new DeletedMessagesCallback(this);
        // The type, date range and page fields are the same for the deleted, inbox and outbox
        // lists, which differ only in endpoint and callback.
        RequestMessages requestBody = new RequestMessages(
                input.getExtendedProperties(),
                input.getMessageType(),
                input.getRequestStartDate(),
                input.getRequestEndDate(),
                input.getCurrentPage(),
                input.getNumberOfPages());

        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());

        // The call is created inside the lambda, so nothing is sent until NetworkService hands
        // over a service.
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseMessages> call = service.fetchDeletedMessages(requestBody);
            executeTask(input.getComponentTag(), call, deletedCallback);

        });


    }


    /**
     * Uses the same body as getMessagesList, sent to the inbox endpoint.
     */
    public final void getInboxMessages(MessagesListInput input) {
        inboxCallback = new InboxMessagesCallback(this);
        RequestMessages requestBody = new RequestMessages(
                input.getExtendedProperties(),
                input.getMessageType(),
                input.getRequestStartDate(),
                input.getRequestEndDate(),
                input.getCurrentPage(),
                input.getNumberOfPages());

        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseMessages> call = service.fetchInboxMessages(requestBody);
            executeTask(input.getComponentTag(), call, inboxCallback);
        });

    }

    /**
     * Uses the same body again, sent to the outbox endpoint and answered through outboxCallback.
     */
    public final void getOutboxMessages(MessagesListInput input) {
        outboxCallback = new OutboxMessagesCallback(this);
        RequestMessages requestBody = new RequestMessages(
                input.getExtendedProperties(),
                input.getMessageType(),
                input.getRequestStartDate(),
                input.getRequestEndDate(),
                input.getCurrentPage(),
                input.getNumberOfPages());

        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseMessages> call = service.fetchOutboxMessages(requestBody);
            executeTask(input.getComponentTag(), call, outboxCallback);
        });


    }


}
