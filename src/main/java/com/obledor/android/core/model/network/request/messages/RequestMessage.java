/*
 * Request body that names one message by its id, sent as "MessageId" together with the extended
 * properties that RequestObject carries.
 */
package com.obledor.android.core.model.network.request.messages;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestMessage extends RequestObject {

    private static final long serialVersionUID = 3510554577457779728L;

    @SerializedName("MessageId")
    private String messageId;

    /**
     * No validation happens here: a null or empty id is stored as is.
     */
    public RequestMessage(List<ExtendedPropertie> extendedProperties, String messageId) {
        super(extendedProperties);
        this.messageId = messageId;
    }
}
