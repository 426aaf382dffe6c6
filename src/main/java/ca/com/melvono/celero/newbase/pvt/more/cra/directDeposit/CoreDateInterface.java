/*
 * Callback pair for a core-date request: success carries the last core date string, and failure
 * carries a message plus an ErrorObj.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.io.Serializable;

public interface CoreDateInterface extends Serializable {
    void onCoreDateSuccess(String lastCoreDate);

    void onCoreDateFailed(String message, ErrorObj errorObj);
}
