/*
 * Fetches one page of the e-Transfer contact list and passes the unwrapped
 * ContactsResponseCollection, or the failure details, to a Response listener.
 * getETransfersContacts builds a callback that carries the caller's componentTag. It then obtains
 * the ETransfersContactInterface service from NetworkService with no extra headers and issues the
 * paged list call through executeTask.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.eTransfersContactsListFragment;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;

public class ManageContactsModel extends BaseModel {

    /**
     * Public and not final, so the listener can be replaced after construction; the callbacks read
     * this field when a response arrives.
     */
    public Response manageContactsResponse;

    /**
     * Because this nested interface is named Response, retrofit2.Response has to be written out in
     * full in onTaskSuccess below.
     */
    public interface Response {
        void onGetETransfersContactsListSuccess(Integer componentTag, ContactsResponseCollection result);
        void onGetETransfersContactsListFailed(Integer componentTag, String message, ErrorObj errorObj);
    }

    public ManageContactsModel(Response response){
        this.manageContactsResponse = response;
    }


    /**
     * pageIndex and pageSize go straight to the endpoint as paging parameters, and the caller can
     * read Index and HasMorePages on the returned collection.
     */
    public void getETransfersContacts(Integer componentTag, Integer pageIndex, int pageSize) {

        BaseModelInterface<ResponseObjectResult<ContactsResponseCollection>> apiCallback = new BaseModelInterface<ResponseObjectResult<ContactsResponseCollection>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ContactsResponseCollection>> call, retrofit2.Response<ResponseObjectResult<ContactsResponseCollection>> response) {
                // The body is a ResponseObjectResult wrapper; getResult() hands the inner
                // collection to the listener together with the componentTag captured from the
                // call.
                manageContactsResponse.onGetETransfersContactsListSuccess(componentTag, response.body().getResult());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageContactsResponse.onGetETransfersContactsListFailed(componentTag, message, errorObj);
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false,
                CeleroConstants.ETransfersContactInterface.class, api -> {
                    Call<ResponseObjectResult<ContactsResponseCollection>> responseCall = api.getETransfersContacts(pageIndex, pageSize);
                    // executeTask receives the hash code of the eTransfersContactsListFragment
                    // class as its tag, while componentTag is only passed back to the listener.
                    executeTask(eTransfersContactsListFragment.class.hashCode(), responseCall, apiCallback);
                });
    }

}
