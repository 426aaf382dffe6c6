/*
 * Loads the loan product list and then fills it with content from the "LOANS" content group before
 * handing it to the view. getLoanProductList starts the product request, and
 * onGetLoanProductListSuccess stores the list, indexes each product by id and only then starts the
 * content request, so the two network calls run one after the other. Whichever content callback
 * arrives passes the stored list to the view, with the content fields copied in on success. The
 * loading indicator is shown and hidden around each step depending on the pending tasks for the
 * current component tag.
 */
package com.obledor.android.core.features.presenters.loanProducts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loanProducts.LoanProductsView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.loanProducts.LoanProductInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import core.ContentModel;
import core.LoanProductsModel;

import app.network.api.AppResources;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoanProductsPresenter<T extends LoanProductsView> extends BasePresenter<T> implements LoanProductsModel.LoanProductsListener, ContentModel.ContentGroupListener {
    private static final String TAG = LoanProductsPresenter.class.getSimpleName();

    private LoanProductsModel loanProductsModel;
    private ContentModel contentModel;

    /**
     * Tag from the last input received. Every show and hide check uses it, so a callback from an
     * earlier call checks pending tasks for the newest tag.
     */
    private Integer componentTag;
    /**
     * Maps each product id to the same LoanProduct objects held in loanProductList, so setting
     * content through the map changes the list entries the view receives. If two products share an
     * id, only the later one stays in the map and receives content.
     */
    private HashMap<String, LoanProduct> loanProductsHashMap = new HashMap<>();
    /**
     * List from the last successful product response; both content callbacks pass this reference
     * to the view.
     */
    private List<LoanProduct> loanProductList;

    private void getContentForLoanProducts() {
        if (contentModel == null)
            contentModel = new ContentModel(this);

        // Runs right after onGetLoanProductListSuccess may have hidden the indicator, so the
        // indicator can be shown again for the content request.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Reuses the component tag from the product request, so both calls are tracked under the
        // same tag.
        ContentGroupInput contentGroupInput = new ContentGroupInput(componentTag, null, null, "LOANS", "", null, "");

        // The content result is handled in onGetContentGroupSuccess or onGetContentGroupFailed,
        // which are the only places the view gets a non-null product list.
        contentModel.getContentGroup(true, contentGroupInput);
    }

    public void cleanCacheContentGroup() {
        // Asks NetworkService to drop its cached response for the content-by-group path.
        NetworkService.cleanResponseFromCache("public/contentByGroup");
    }

    public void cleanCacheLoanProductList() {
        // Asks NetworkService to drop its cached response for the loan product list path.
        NetworkService.cleanResponseFromCache("private/loans/getloansproductlist");
    }

    public void getLoanProductList(LoanProductInput loanProductInput) {
        if (loanProductInput == null) {
            // Null input is reported as a failure with error code "5" and the localized
            // invalid-input message, and no request or loading indicator follows.
            getViewState().onGetLoanProductListFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = loanProductInput.getComponentTag();
        // The model is created once and reused on later calls, with this presenter as its
        // listener.
        if (loanProductsModel == null) {
            loanProductsModel = new LoanProductsModel(this);
        }

        // The indicator is shown only when BaseModel reports no pending task for this tag, so it
        // is not shown a second time while another request for the tag is running.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loanProductsModel.getLoanProducts(loanProductInput);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // A content failure still delivers the loaded product list, without the content fields.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetLoanProductListSuccess(loanProductList);
    }

    @Override
    public void onGetContentGroupSuccess(Response<ResponseContentGroup> data) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Each content item is matched to a product by comparing its content id with the product
        // ids. Items with no matching product are skipped, and products without a match keep their
        // fields unchanged.
        for (ResponseContent.ResponseContentResult responseContentResult : data.body().getResult().getContent()) {
            String contentId = responseContentResult.getContentId();
            if (loanProductsHashMap.containsKey(contentId)) {
                loanProductsHashMap.get(contentId).setLink(responseContentResult.getLink());
                loanProductsHashMap.get(contentId).setValueAsHtml(responseContentResult.getValueAsHtml());
                loanProductsHashMap.get(contentId).setValueAsText(responseContentResult.getValueAsText());
                loanProductsHashMap.get(contentId).setTitle(responseContentResult.getTitle());
                loanProductsHashMap.get(contentId).setDescription(responseContentResult.getDescription());
                loanProductsHashMap.get(contentId).setContentImage(responseContentResult.getContentImage());
            }
        }

        getViewState().onGetLoanProductListSuccess(loanProductList);
    }

    @Override
    public void onGetLoanProductListFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetLoanProductListFailed(message, errorObj);
    }

    @Override
    public void onGetLoanProductListSuccess(Response<ResponseLoanProducts> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response or a null product list skips the content request and gives the view a
        // null list.
        if (result != null && result.body().getResult().getLoanProductList() != null) {
            loanProductList = result.body().getResult().getLoanProductList();
            for (LoanProduct loanProduct : result.body().getResult().getLoanProductList()) {
                loanProductsHashMap.put(loanProduct.getProductId(), loanProduct);
            }
            // The list is shown only after the content request answers, with content on success or
            // without it on failure.
            getContentForLoanProducts();
        } else {
            getViewState().onGetLoanProductListSuccess(null);
        }
    }
}
