/*
 * Reads the user's KYC data and sends updated address and contact details. Both methods merge
 * headers and run their endpoint call through executeTask once NetworkService supplies an API
 * interface. Each call passes a new callback object that is handed this model. The constructor
 * used sets one of the two listener fields, and the other stays null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.kyc.KycInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.kyc.RequestKycUpdateData;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;

import java.util.HashMap;

import retrofit2.Response;

public final class KycModel extends BaseModel {

    /**
     * Set only by the constructor that takes a KycGetDataListener.
     */
    public KycGetDataListener kycGetDataListener;
    /**
     * Set only by the constructor that takes a KycUpdateDataListener.
     */
    public KycUpdateDataListener kycUpdateDataListener;

    public KycModel(KycGetDataListener kycGetDataListener) {
        this.kycGetDataListener = kycGetDataListener;
    }

    public KycModel(KycUpdateDataListener kycUpdateDataListener) {
        this.kycUpdateDataListener = kycUpdateDataListener;
    }

    /**
     * fetchKycData takes no request object, so the input contributes only its custom headers and
     * its component tag.
     */
    public final void getKycData(BaseInput input) {
        BaseModelInterface<ResponseKycGetData> modelInterface = new KycGetDataCallback(this);
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchKycData(), modelInterface));
    }

    /**
     * Unlike getKycData, this method takes a header map from the caller, which mergeMaps combines
     * with the input's custom extra headers.
     */
    public final void updateKycData(HashMap<String, String> headers, KycInput input) {
        BaseModelInterface<ResponseGeneric> modelInterface = new KycUpdateDataCallback(this);
        // Eleven values are passed by position: extended properties, country both as given and as
        // its full name, city, post code, two address lines, phone with its international code and
        // that code's id, and email.
        RequestKycUpdateData request = new RequestKycUpdateData
                (
                        input.getExtendedProperties(),
                        input.getCountry(),
                        input.getFullCountryName(),
                        input.getCity(),
                        input.getPostCode(),
                        input.getFirstAddress(),
                        input.getSecondAddress(),
                        input.getPhone(),
                        input.getInternationalCode(),
                        input.getInternationalCodeId(),
                        input.getEmail()
                );

        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.updateKycData(request), modelInterface));
    }


    /**
     * Success carries the retrofit Response holding ResponseKycGetData; failure carries a message
     * and an ErrorObj.
     */
    public interface KycGetDataListener {

        void onKycGetDataSuccess(Response<ResponseKycGetData> resultResponse);

        void onKycGetDataFailed(String message, ErrorObj errorObj);
    }

    /**
     * The update endpoint returns a ResponseGeneric, which the success method receives wrapped in
     * the retrofit Response.
     */
    public interface KycUpdateDataListener {

        void onKycUpdateDataSuccess(Response<ResponseGeneric> resultResponse);

        void onKycUpdateDataFailed(String message, ErrorObj errorObj);
    }

}
