package ca.com.melvono.celero.pvt.etransfers.fulfill.request;

import bc.c_2;

import java.io.Serializable;

/**
 * Carries only the request id used to look up fulfil details.
 */
public class FulfillReceiveRequest implements Serializable {

    @c_2("RequestId")
    private String requestId;

    public FulfillReceiveRequest( String requestId ) {
        this.requestId = requestId;
    }

}
