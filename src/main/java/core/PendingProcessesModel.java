/*
 * Fetches the pending processes for a set of products, page by page and sorted.
 * getPendingProcesses builds the request and merges the caller's headers with the input's custom
 * headers. It creates a ProductPendingProcessHandler that is handed this model and runs the fetch
 * through executeTask inside the NetworkService callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductPendingProcesses;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;

import java.util.HashMap;

public final class PendingProcessesModel extends BaseModel {

    /**
     * Final and set by the only constructor.
     */
    public final PendingProcessListener pendingProcessListener;

    public PendingProcessesModel(PendingProcessListener pendingProcessListener) {
        this.pendingProcessListener = pendingProcessListener;
    }

    /**
     * The input comes first and the headers second, the reverse of the parameter order in the KYC
     * and transfer models.
     */
    public final void getPendingProcesses(ProductPendingProcessesInput input, HashMap<String, String> headers) {
        // Product ids select the processes; page size, page number, sort field and direction
        // control paging and ordering.
        RequestProductPendingProcesses requestProductPendingProcesses = new RequestProductPendingProcesses
                (
                        input.getExtendedProperties(),
                        input.getProductIds(),
                        input.getPageSize(),
                        input.getPageNumber(),
                        input.getOrderBy(),
                        input.getOrderDescending()
                );
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        // A handler is built on each call and captured by the lambda as a local, so concurrent
        // calls do not share one instance.
        BaseModelInterface<ResponseProductPendingProcess> modelInterface = new ProductPendingProcessHandler(this);
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchProductPendingProcesses(requestProductPendingProcesses), modelInterface));
    }

    /**
     * The success method receives the ResponseProductPendingProcess body itself, not a retrofit
     * Response wrapper as the other listeners here do.
     */
    public interface PendingProcessListener {

        void onProductPendingProcessSuccess(ResponseProductPendingProcess resultResponse);

        void onProductPendingProcessFailed(String message, ErrorObj errorObj);

    }

}
