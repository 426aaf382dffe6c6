package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects;

import bc.c_2;

import java.io.Serializable;

/**
 * Request body for the details call; it holds only the account number, sent under the key
 * "AccountNumber".
 */
public class VoidChequeDetailsRequest implements Serializable {
    @c_2("AccountNumber")
    private String accountNumber;

    public VoidChequeDetailsRequest(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
