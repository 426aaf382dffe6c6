/*
 * Carries one request id, set only through the constructor and sent by Gson under the key
 * RequestId.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FulfillReceiveRequest implements Serializable {

    @SerializedName("RequestId")
    private String requestId;

    public FulfillReceiveRequest( String requestId ) {
        this.requestId = requestId;
    }

}
