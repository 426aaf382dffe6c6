/*
 * Adds a typed payload, read from the "Result" key, to the envelope fields that ResponseObject
 * already holds. The constructor only passes those envelope fields up, so result stays null until
 * setResult or JSON mapping of the "Result" key fills it.
 */
package ca.com.melvono.celero.customNetwork;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseObjectResult<T> extends ResponseObject {

    private static final long serialVersionUID = -5056371622564050290L;

    /**
     * The annotation fixes the JSON key, so renaming this field does not change which key it maps
     * to.
     */
    @SerializedName("Result")
    private T result;

    public ResponseObjectResult(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String userMessage, ProgressObj progress, Boolean success, String correlationId) {
        super(error, messages, metaInfo, status, userMessage, progress, success, correlationId);
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
