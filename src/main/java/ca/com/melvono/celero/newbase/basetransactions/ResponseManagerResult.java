/*
 * Callback that reports either a typed success value or a failure message with error details.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ResponseManagerResult<R> {

    void onInterfaceResultSuccess(R value);

    void onInterfaceResultFailed(String message, ErrorObj error);
}
