/*
 * Loads the e-Transfer contacts list. getETransfersContacts creates a ManageContactsModel bound to
 * this presenter and passes it to getManageContacts. That method shows loading unless the
 * interaction has pending tasks, then asks the model for contacts with the filter arguments. The
 * success and failure callbacks hide loading only when no tasks for that interaction remain
 * pending, then forward the result to the view state.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters;

import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ManageContactsModel;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ManageContactsPresenter extends BasePresenter<ManageContactsView>
        implements ManageContactsModel.Response {

    public void getETransfersContacts(Integer interactionID,       Integer filterType, int filterText) {
        ManageContactsModel contactsModel = new ManageContactsModel(this);
        getManageContacts(interactionID, contactsModel, filterType, filterText);
    }

    /**
     * Takes the model as a parameter, so a caller can supply its own instance. filterType and
     * filterText are passed to the model unchanged.
     */
    public void getManageContacts(Integer interactionID, ManageContactsModel contactsModel, Integer filterType, int filterText) {

        boolean pendingTasks = BaseModel.existPendingTasks(interactionID);
        if (!pendingTasks) {
            getViewState().showLoading();
        }
        contactsModel.getETransfersContacts(interactionID,filterType, filterText);
    }

    @Override
    public void onGetETransfersContactsListSuccess(Integer interactionId, ContactsResponseCollection contactsResponseCollection) {

        // Checked against the callback's interaction ID, so loading stays visible while other
        // tasks for the same interaction are still pending.
        boolean pendingTasks = BaseModel.existPendingTasks(interactionId);
        if (!pendingTasks) {
            getViewState().hideLoading();
        }
        getViewState().onGetETransfersContactsListSuccess(contactsResponseCollection);
    }

    @Override
    public void onGetETransfersContactsListFailed(Integer interactionId, String message, ErrorObj error) {
        boolean pendingTasks = BaseModel.existPendingTasks(interactionId);
        if (!pendingTasks) {
            getViewState().hideLoading();
        }
        getViewState().onGetETransfersContactsListFailed(message, error);
    }
}
