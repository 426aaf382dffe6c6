/*
 * Fetches one lookup table from the backend by numeric table type and reports the items, or the
 * failure, to a listener. getGenericTables wraps the listener in a callback adapter. It then asks
 * NetworkService for a service of the generic-tables interface and hands the request call and the
 * adapter to executeTask under the caller's tag. The tag and tableType are captured and passed
 * back unchanged on both outcomes, so a caller with several requests in flight can tell the
 * answers apart. GenericTables maps each lookup table to the integer that is sent as tableType.
 */
package ca.com.melvono.celero.pbc.genericTable;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.updateContactInfo.provinceStates.GenericTableRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GenericTableModel extends BaseModel {

    public void getGenericTables (int tag, int tableType, GetGenericTableListener getGenericTableListener) {

        // Adapter from the base model's callback to the listener; both branches pass the captured
        // tag and tableType through untouched.
        BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                getGenericTableListener.onGetGenericTablesFailed(tag, message, errorObj, tableType);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                ResponseObjectResultDefault genericListResponse = response.body();
                // Unwraps body, then result, then items; the listener receives the item list
                // exactly as returned, with no filtering here.
                getGenericTableListener.onGetGenericTablesSuccess(tag, genericListResponse.getResult().getItems(), tableType);
            }
        };

        //noinspection unchecked
        NetworkService.getInstance().createCustomServiceWithCallback(null,false, CeleroConstants.GenericTablesInterface.class, gti ->
                executeTask(tag, gti.getGenericTables(new GenericTableRequest(tableType)), bmi));
    }

    /**
     * Callback contract for getGenericTables: the adapter routes a failed task to the first method
     * and a successful one to the second.
     */
    public interface GetGenericTableListener {
        void onGetGenericTablesFailed(int tag, String errorMessage, ErrorObj errorObj, int tableType);
        void onGetGenericTablesSuccess(int tag, List<GenericItem> genericList, int tableType);
    }

    public enum GenericTables {

        /**
         * Values 0 through 10 follow declaration order; getTableType() gives the integer to pass
         * as tableType, e.g. COUNTRIES_TABLE_ID gives 2.
         */
        PROVINCE_TABLE_ID(0), STATE_TABLE_ID(1), COUNTRIES_TABLE_ID(2), RECURRING_FREQUENCY_TABlE_ID(3),
        CONTACT_REASONS_TABlE_ID(4), E_TRANSFERS_NOTIFICATION_METHOD_TABlE_ID(5), E_TRANSFERS_CONTACT_NOTIFICATION_METHOD_TABlE_ID(6),
        PAYMENTS_RECURRING_FREQUENCY_TABlE_ID(7), FORGOT_PASSWORD_OPTIONS_TABlE_ID(8), COUNTRIES_CONTACT_DETAILS_ID(9),
        FORGOT_USERNAME_OPTIONS_TABLE_ID(10);

        private int tableType;

        GenericTables(int i) {
            this.setTableType(i);
        }

        public int getTableType() {
            return tableType;
        }

        /**
         * Enum constants are single shared instances, so changing tableType here changes it for
         * every user of that constant.
         */
        public void setTableType(int tableType) {
            this.tableType = tableType;
        }

    }
}
