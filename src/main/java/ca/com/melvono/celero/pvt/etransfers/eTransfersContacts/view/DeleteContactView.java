/*
 * Declares the delete-contact results a view must handle beyond the loading calls inherited from
 * BaseView: a credentials response on success, or a message with an ErrorObj on failure.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface DeleteContactView extends BaseView {
    void onDeleteETransferContactSuccess(ResponseObjectResultCredentials deleteContactResponse);

    void onDeleteETransferContactFailed(String message, ErrorObj error);
}
