/*
 * Declares the contacts-list results a view must handle beyond the loading calls inherited from
 * BaseView: a ContactsResponseCollection on success, or a message with an ErrorObj on failure.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view;

import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ManageContactsView extends BaseView {
    void onGetETransfersContactsListSuccess(ContactsResponseCollection contactsResponseCollection);

    void onGetETransfersContactsListFailed(String message, ErrorObj error);
}
