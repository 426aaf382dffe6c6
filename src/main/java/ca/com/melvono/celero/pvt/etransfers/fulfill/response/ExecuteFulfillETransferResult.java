package ca.com.melvono.celero.pvt.etransfers.fulfill.response;

import bc.c_2;

import java.io.Serializable;

/**
 * Outcome of a fulfil execution; serviceCharge is a boxed Double and stays null when the response
 * omits it.
 */
public class ExecuteFulfillETransferResult implements Serializable {

    @c_2("Success")
    private boolean Success;

    @c_2("ConfirmationNumber")
    private String confirmationNumber;

    @c_2("ServiceCharge")
    private Double serviceCharge;


    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public boolean isSuccess() {
        return Success;
    }
}
