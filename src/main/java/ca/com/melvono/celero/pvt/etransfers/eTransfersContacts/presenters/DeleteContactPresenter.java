/*
 * Deletes an e-Transfer contact. deleteETransferContact builds a new DeleteContactModel that
 * reports to this presenter, shows loading unless tasks for the interaction are pending, and sends
 * the contact ID with null extra headers. Both callbacks hide loading and then pass the response
 * or the error to the view state.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.DeleteContactModel;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.DeleteContactView;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class DeleteContactPresenter extends BasePresenter<DeleteContactView>
        implements DeleteContactModel.DeleteContactModelListener {

    /**
     * Recreated on each delete call.
     */
    private DeleteContactModel deleteContactModel;

    public void deleteETransferContact(final int interactionID, final String contactID) {
        deleteContactModel = new DeleteContactModel(this);
        // Skips showLoading when tasks for this interaction are already pending, so the loader is
        // not shown twice.
        boolean pendingTasks = BaseModel.existPendingTasks(interactionID);
        if (!pendingTasks) {
            getViewState().showLoading();
        }
        deleteContactModel.deleteETransferContact(
                interactionID,
                null,
                contactID
        );
    }

    @Override
    public void onDeleteETransferContactSuccess(ResponseObjectResultCredentials deleteContactResponse) {
        // Loading is hidden before the result is delivered, on success as on failure.
        getViewState().hideLoading();
        getViewState().onDeleteETransferContactSuccess(deleteContactResponse);
    }

    @Override
    public void onDeleteETransferContactFailed(String message, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onDeleteETransferContactFailed(message, error);
    }
}
