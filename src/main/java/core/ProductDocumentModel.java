/*
 * Uploads a document for a product subscription instance or deletes one, with each outcome
 * reported to its own listener. Each constructor sets one listener. Each method builds the request
 * and headers before creating its callback, and the call is made inside the network service's
 * callback and passed to executeTask with the input's component tag. Upload and delete share the
 * response type but use different callback classes bound to this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.DeleteProductDocumentInput;
import com.obledor.android.core.model.input.productSubscription.ProductDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.accountOpening.RequestDeleteProductDocument;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

import java.util.HashMap;

/**
 * Product document model.
 */
public final class ProductDocumentModel extends BaseModel {
    /**
     * Only the field matching the constructor used is set; the other stays null unless assigned,
     * since both are public and non-final.
     */
    public ProductDocumentListener documentListener;
    public ProductDeleteDocumentListener deleteListener;

    /**
     * Product document model initialization for upload.
     *
     * @param listener The listener
     */
    public ProductDocumentModel(ProductDocumentListener listener) {
        this.documentListener = listener;
    }

    /**
     * Product document model initialization for delete.
     *
     * @param listener The listener
     */
    public ProductDocumentModel(ProductDeleteDocumentListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Delete document.
     *
     * @param deleteProductDocumentInput The delete product document input
     */
    public void deleteDocument(DeleteProductDocumentInput deleteProductDocumentInput) {

        // Deletion needs only the instance id and the document id besides the extended properties.
        RequestDeleteProductDocument requestDeleteProductDocument = new RequestDeleteProductDocument(deleteProductDocumentInput.getExtendedProperties(),
                deleteProductDocumentInput.getInstanceId(), deleteProductDocumentInput.getDocumentId());

        // Headers come only from the input's custom extra headers, with no base map.
        HashMap<String, String> headers = mergeMaps(null, deleteProductDocumentInput.getCustomExtraHeaders());

        // Created after the request and headers; nothing in between depends on it, so the order
        // has no effect.
        BaseModelInterface<ResponseProductDocument> callback = new ProductDeleteDocumentCallback(this);

        NetworkService.getInstance().createWithCallback(headers, false, service -> {
            retrofit2.Call<ResponseProductDocument> call = service.deleteProductDocument(requestDeleteProductDocument);

            executeTask(deleteProductDocumentInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Add document.
     *
     * @param productDocumentInput The product document input
     */
    public void addDocument(ProductDocumentInput productDocumentInput) {

        // Upload sends the document data together with its instance id, id, content type and
        // filename in one request body.
        RequestProductDocument requestProductDocument = new RequestProductDocument(productDocumentInput.getExtendedProperties(), productDocumentInput.getDocumentData(),
                productDocumentInput.getInstanceId(), productDocumentInput.getId(), productDocumentInput.getContentType(), productDocumentInput.getFilename());

        HashMap<String, String> headers = mergeMaps(null, productDocumentInput.getCustomExtraHeaders());

        BaseModelInterface<ResponseProductDocument> callback = new ProductDocumentCallback(this);

        // Both operations pass false to the service factory and build the call only once the
        // service is supplied.
        NetworkService.getInstance().createWithCallback(headers, false, service -> {
            retrofit2.Call<ResponseProductDocument> call = service.uploadProductDocument(requestProductDocument);

            executeTask(productDocumentInput.getComponentTag(), call, callback);

        });
    }

    /**
     * The product document.
     *
     */
    public interface ProductDocumentListener {
        void onProductDocumentSuccess(ResponseProductDocument response);

        void onProductDocumentFailed(String message, ErrorObj error);
    }

    /**
     * The product document deletions.
     *
     */
    public interface ProductDeleteDocumentListener {
        void onProductDeleteDocumentSuccess(ResponseProductDocument response);

        void onProductDeleteDocumentFailed(String message, ErrorObj error);
    }
}
