/*
 * Prepares the dashboard by requesting the customer's products and pending processes at the same
 * time and calling onDashboardSetupSuccess once both have answered with a result. Each request has
 * its own State field: the request helpers set it to REQUESTING, the listener callbacks set it to
 * an empty, non-empty or failed result, and resolveState reads the pair to either build the
 * widgets or re-issue a failed request. A failed request is re-issued only on a later resolveState
 * call, from the other request's callback or a new getDashboardState call. ConfigData patterns are
 * reloaded on each valid dashboard request.
 */
package com.obledor.android.core.features.presenters.dashboard;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.dashboard.DashboardSetupView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import core.PendingProcessesModel;
import core.ProductsModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class DashboardSetupPresenter<T extends DashboardSetupView> extends BasePresenter<T> implements ProductsModel.ProductsListener, PendingProcessesModel.PendingProcessListener {
    /**
     * Both models are created once with this presenter as listener and reused for every request
     * and retry.
     */
    private ProductsModel productsModel = new ProductsModel(this);
    private PendingProcessesModel productPendingProcessModel = new PendingProcessesModel(this);
    private State productsState = State.REQUESTING, processesState = State.REQUESTING;
    /**
     * Last non-empty pending-process result; only passed to the view while processesState is
     * NON_EMPTY_RESULT.
     */
    private ProductPendingProcessesListOutput pendingProcesses;
    private Integer componentTag;
    private ProductPendingProcessesInput productPendingProcessesInput;
    /**
     * Products input from the two-argument getDashboardState; null after the one-argument
     * overload, which makes getProducts build a default input.
     */
    private ProductsInput productsInput;

    /**
     * Acts only when both states hold a result. A stale pendingProcesses from an earlier run is
     * never shown, because an empty process result passes a fresh empty output instead. For
     * example, products NON_EMPTY_RESULT with processes EMPTY_RESULT reports hasProducts true,
     * hasProcesses false and an empty list.
     */
    private void buildWidgets() {
        if ((State.EMPTY_RESULT.equals(productsState) || State.NON_EMPTY_RESULT.equals(productsState)) && (State.EMPTY_RESULT.equals(processesState) || State.NON_EMPTY_RESULT.equals(processesState))) {
            boolean hasProducts = State.NON_EMPTY_RESULT.equals(productsState);
            boolean hasProcesses = State.NON_EMPTY_RESULT.equals(processesState);

            if (!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            getViewState().onDashboardSetupSuccess(hasProducts, hasProcesses, hasProcesses ? pendingProcesses : new ProductPendingProcessesListOutput());
        }
    }

    private void getPendingProcesses() {
        processesState = State.REQUESTING;
        productPendingProcessModel.getPendingProcesses(productPendingProcessesInput, productPendingProcessesInput.getCustomExtraHeaders());
    }

    private void getProducts() {
        productsState = State.REQUESTING;
        // The default input uses componentTag, so componentTag must be set before this runs, as
        // both getDashboardState overloads do.
        final ProductsInput productsInput = this.productsInput == null ? new ProductsInput(componentTag, null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, null, true, null) : this.productsInput;
        productsModel.getProducts(false, productsInput);
    }

    /**
     * For example, if products failed and processes then returns an empty list, this call sees
     * SERVICE_FAILED for products and re-requests them, and the widgets are built when that retry
     * succeeds. A SERVICE_FAILED processes state is checked separately, so both requests can be
     * retried in one call.
     */
    private void resolveState() {
        switch (productsState) {
            case EMPTY_RESULT:
            case NON_EMPTY_RESULT:
                if (processesState == State.EMPTY_RESULT || processesState == State.NON_EMPTY_RESULT) {
                    buildWidgets();
                }
                break;
            case SERVICE_FAILED:
                getProducts();
                break;
        }

        if (processesState == State.SERVICE_FAILED) {
            getPendingProcesses();
        }
    }

    public void getDashboardState(ProductPendingProcessesInput productPendingProcessesInput) {
        if (productPendingProcessesInput == null) {
            getViewState().onDashboardSetupFailed();
        } else {
            this.productPendingProcessesInput = productPendingProcessesInput;
            this.productsInput = null;
            componentTag = productPendingProcessesInput.getComponentTag();
            getProducts();
            getPendingProcesses();
            // Both states were just set to REQUESTING, so this has an effect only if a model
            // answered during the calls above.
            resolveState();

            //Reload date, currency and number patterns
            ConfigData.getDatePatterns().loadPatterns();
            ConfigData.getCurrencyPatterns().loadPatterns();
            ConfigData.getNumberPatterns().loadPatterns();
        }
    }

    public void getDashboardState(ProductPendingProcessesInput productPendingProcessesInput, ProductsInput productsInput) {
        if (productPendingProcessesInput == null || productsInput == null) {
            getViewState().onDashboardSetupFailed();
        } else {
            this.productPendingProcessesInput = productPendingProcessesInput;
            this.productsInput = productsInput;
            componentTag = productPendingProcessesInput.getComponentTag();
            getProducts();
            getPendingProcesses();
            resolveState();

            //Reload date, currency and number patterns
            ConfigData.getDatePatterns().loadPatterns();
            ConfigData.getCurrencyPatterns().loadPatterns();
            ConfigData.getNumberPatterns().loadPatterns();
        }
    }

    @Override
    public void onGetProductsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Failure is recorded but resolveState is not called, so the retry waits for the
        // pending-processes callback or a new dashboard request.
        productsState = State.SERVICE_FAILED;
        getViewState().onDashboardSetupFailed();
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> result) {
        if (result.body() != null && result.body().getResult() != null) {
            ResponseCustomerProducts.ResponseCustomerProductsResult customerProducts = result.body().getResult();
            // An empty product list is a valid EMPTY_RESULT, not a failure; a null body or result
            // is treated as SERVICE_FAILED.
            SessionInformation.getSingleton().setUserHasProducts(!customerProducts.getListCustomerProducts().isEmpty());
            productsState = customerProducts.getListCustomerProducts().isEmpty() ? State.EMPTY_RESULT : State.NON_EMPTY_RESULT;
            resolveState();
        } else {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            productsState = State.SERVICE_FAILED;
            getViewState().onDashboardSetupFailed();
        }

    }

    @Override
    public void onProductPendingProcessFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A failed pending-process request counts as having no processes, so the dashboard can
        // still be built without retrying it.
        processesState = State.EMPTY_RESULT;
        resolveState();
    }

    @Override
    public void onProductPendingProcessSuccess(ResponseProductPendingProcess response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response.getPendingProcessesResult() != null) {
            if (response.getPendingProcessesResult().getProductPendingProcessList() != null && !response.getPendingProcessesResult().getProductPendingProcessList().isEmpty()) {
                processesState = State.NON_EMPTY_RESULT;
                pendingProcesses = new ProductPendingProcessesListOutput(response);
            } else {
                processesState = State.EMPTY_RESULT;
            }
            resolveState();
        } else {
            // A reply with no result object is a failure that resolveState retries, unlike
            // onProductPendingProcessFailed.
            processesState = State.SERVICE_FAILED;
            getViewState().onDashboardSetupFailed();
        }

    }

    /**
     * SERVICE_FAILED marks a request for re-issue on the next resolveState; REQUESTING blocks
     * buildWidgets until a reply arrives.
     */
    public enum State {
        REQUESTING, EMPTY_RESULT, NON_EMPTY_RESULT, SERVICE_FAILED
    }
}
