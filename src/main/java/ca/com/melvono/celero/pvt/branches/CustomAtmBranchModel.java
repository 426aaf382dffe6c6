/*
 * Fetches the ATM and branch lists over the network and reports each outcome to a listener that
 * the caller passes in. Each fetch method wraps the listener in a BaseModelInterface adapter, then
 * asks NetworkService for a ListAtmsBranchsInterface service. Once that service is built, its
 * callback runs the call through executeTask, and the result lands in the adapter, which forwards
 * it to the matching listener method. No state is kept between calls, so each request stands
 * alone.
 */
package ca.com.melvono.celero.pvt.branches;

import android.util.Log;

import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import retrofit2.Call;
import retrofit2.Response;

public class CustomAtmBranchModel extends BaseModel {

    /**
     * ATM fetches report only through the two Atm methods, and branch fetches report only through
     * the two Branch methods.
     */
    public interface CustomListAtmsBranchsResponseInterface {
        void onCustomListAtmSuccess(ResponseListAtms response);

        void onCustomListAtmFail(String errorMessage, ErrorObj errorObj);

        void onCustomListBranchSuccess(ResponseListBranchs response);

        void onCustomListBranchFail(String errorMessage, ErrorObj errorObj);

    }

    /**
     * Sends the map bounds held in request to the ATM endpoint, and the listener then receives
     * onCustomListAtmSuccess or onCustomListAtmFail.
     */
    protected void getListAtms(ListAtmsRequest request, CustomListAtmsBranchsResponseInterface CustomListAtmsResponseInterface) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseListAtms>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                Log.d("BRANCHS&ATM", "ATMS FAILLED");
                CustomListAtmsResponseInterface.onCustomListAtmFail(errorMessage,errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseListAtms> call, Response<ResponseListAtms> response) {
                Log.d("BRANCHS&ATM", "ATMS SUCESSO");
                // A reply counts as a success only when the response, its body and the body's
                // Result are all non-null. Otherwise the listener gets a fail with an empty
                // message and a null ErrorObj, so listeners must accept a null errorObj.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    CustomListAtmsResponseInterface.onCustomListAtmSuccess(response.body());
                } else {
                    CustomListAtmsResponseInterface.onCustomListAtmFail("",null);
                }
            }
        };

        // The service is handed to the lambda when it is ready, and executeTask runs only inside
        // that callback.
        NetworkService.getInstance().createCustomServiceWithCallback(null,
                false, CeleroConstants.ListAtmsBranchsInterface.class,
                labi -> executeTask(0, labi.getListAtms(request), bmi));

    }

    protected void getListBranchs(CustomListAtmsBranchsResponseInterface customListAtmsBranchsResponseInterface) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseListBranchs>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                Log.d("BRANCHS&ATM", "BRANCHS FAILLED");
                 customListAtmsBranchsResponseInterface.onCustomListBranchFail(errorMessage,errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseListBranchs> call, Response<ResponseListBranchs> response) {
                Log.d("BRANCHS&ATM", "BRANCHS SUCCESS");
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    customListAtmsBranchsResponseInterface.onCustomListBranchSuccess(response.body());
                } else {
                    customListAtmsBranchsResponseInterface.onCustomListBranchFail("",null);
                }
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null,
                false, CeleroConstants.ListAtmsBranchsInterface.class,
                labi -> executeTask(0, labi.getListBranchs(new RequestEmpty()), bmi));
    }

}
