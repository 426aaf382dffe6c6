/*
 * Screen contract for the contact form. Besides BaseView's loading hooks, it receives either the
 * success response or the failure message and error.
 */
package ca.com.melvono.celero.pbc.contacts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ContactUsView extends BaseView {

    void onContactUsSuccess(ResponseObjectResultDefault response_object_result);

    void onContactUsFailed(String errorMessage, ErrorObj errorObj);
}
