/*
 * Loads a user's corporate custom groups and the accounts of one group through
 * CorporateGroupsModel, passing results or failures to the view. The presenter is itself the
 * model's listener. Filter criteria and the component tag are stored in fields when a request is
 * made, and the callbacks read them back, so they hold the values of the latest request. Group
 * accounts pass through a fixed chain: visibility, status, currency, then login access rights. The
 * loading indicator is shown only when the tag has no pending tasks, and hidden only once none
 * remain. A null input or a missing group id is reported as a failure without calling the model.
 */
package com.obledor.android.core.features.presenters.corporate;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccountFilter;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;

import core.CorporateGroupsModel;

import app.network.api.AppResources;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

import com.obledor.android.core.utils.collections.CollectionUtils;

@InjectViewState
public class CorporateGroupsPresenter<T extends CorporateGroupsView> extends BasePresenter<T> implements CorporateGroupsModel.CorporateCustomGroupsListener, CorporateGroupsModel.CorporateGroupAccountsListener {

    /**
     * Allowed status codes; null or empty turns the status filter off.
     */
    private ArrayList<Integer> productStatus;
    /**
     * Only a true value turns the visibility filter on; null or false keep every product.
     */
    private Boolean isProductVisible;
    /**
     * Allowed currency codes; null or empty turns the currency filter off.
     */
    private ArrayList<String> currencies;
    /**
     * 0 means no specific operation, so any filter that can execute grants access. It is reset to 0
     * when a later input has no transaction id.
     */
    private int transactionId = 0;
    /**
     * Tag of the latest request, used by the callbacks to decide whether to hide the loading
     * indicator.
     */
    private int componentTag;

    /**
     * When the filter is off, or the list is null or empty, the same list instance is returned
     * rather than a new one.
     */
    private ArrayList<CustomerProduct> filterVisibility(ArrayList<CustomerProduct> customerProducts) {
        if (isProductVisible != null && isProductVisible) {
            if (CollectionUtils.isEmpty(customerProducts))
                return customerProducts;

            ArrayList<CustomerProduct> filteredAccounts = new ArrayList<>();
            for (CustomerProduct account : customerProducts) {
                if (account.getVisible()) {
                    filteredAccounts.add(account);
                }
            }
            return filteredAccounts;
        } else
            return customerProducts;
    }

    /**
     * Keeps products whose status is non-null and listed; e.g. allowed [1, 2] with statuses 1, 3
     * and null keeps only the status-1 product.
     */
    private ArrayList<CustomerProduct> filterStatus(ArrayList<CustomerProduct> customerProducts) {
        if (CollectionUtils.isEmpty(productStatus))
            return customerProducts;

        ArrayList<CustomerProduct> filteredAccounts = new ArrayList<>();
        for (CustomerProduct account : customerProducts) {
            if (account.getStatus() != null && productStatus.contains(account.getStatus())) {
                filteredAccounts.add(account);
            }
        }
        return filteredAccounts;
    }

    /**
     * Keeps products whose currency is non-null and listed; e.g. allowed ["USD"] drops EUR
     * accounts and accounts with no currency.
     */
    private ArrayList<CustomerProduct> filterCurrencies(ArrayList<CustomerProduct> customerProducts) {
        if (CollectionUtils.isEmpty(currencies))
            return customerProducts;

        ArrayList<CustomerProduct> filteredAccounts = new ArrayList<>();
        for (CustomerProduct account : customerProducts) {
            if (account.getCurrency() != null && currencies.contains(account.getCurrency())) {
                filteredAccounts.add(account);
            }
        }
        return filteredAccounts;
    }

    /**
     * Removes from the given list in place and returns it. The loop runs backwards so a removal
     * does not shift entries not yet visited. Products of other types are kept even without
     * access.
     */
    private ArrayList<CustomerProduct> filterAccessAccounts(ArrayList<CustomerProduct> customerProducts) {
        if (CollectionUtils.isEmpty(customerProducts))
            return customerProducts;

        for (int i = customerProducts.size() - 1; i >= 0; i--) {
            CustomerProduct account = customerProducts.get(i);
            // only products of type 18 are removed when the login has no access to them
            if (!hasAccessToAccount(account.getNumber(), transactionId))
                if (account.getType().intValue() == 18)
                    customerProducts.remove(account);
        }

        return customerProducts;
    }

    /**
     * Without login account data, access is denied. An entry whose number matches decides first.
     * If it is excluded, access is denied. If it has no filters (null, null list or empty list),
     * access is granted. Otherwise a filter grants access when it can execute and its operation
     * matches transactionId, or transactionId is 0. Example: filters {op 7, cannot execute} and
     * {op 3, can execute} deny for transactionId 7 and grant for 0. A matched entry with filters
     * that grant nothing ends in denial. Numbers with no matching entry fall back to
     * getAllowNewAccounts.
     */
    private boolean hasAccessToAccount(String accountNumber, int transactionId) {

        if (ConfigData.getLoginAccounts() == null)
            return false;

        if (ConfigData.getLoginAccounts().getAccounts() != null) {
            boolean hasIndividualRestriction = false;
            // Iterates over a copy of the stored account list.
            for (LoginAccount loginAccount : new ArrayList<>(ConfigData.getLoginAccounts().getAccounts())) {
                if (accountNumber.equals(loginAccount.getAccountNumber())) {
                    if (!loginAccount.getIncluded()) {
                        return false;
                    } else if (loginAccount.getAccountFilters() == null) {
                        return true;
                    } else if (loginAccount.getAccountFilters().getLoginAccountFilterList() == null) {
                        return true;
                    } else if (loginAccount.getAccountFilters().getLoginAccountFilterList().size() == 0) {
                        return true;
                    } else {
                        hasIndividualRestriction = true;
                        for (LoginAccountFilter accountFilter : loginAccount.getAccountFilters().getLoginAccountFilterList()) {
                            if ((transactionId == 0 || accountFilter.getOperationId().intValue() == transactionId) && accountFilter.getCanExecute())
                                return true;

                        }
                    }
                }
            }
            if (hasIndividualRestriction) {
                return false;
            }
        }
        return ConfigData.getLoginAccounts().getAllowNewAccounts();
    }

    /**
     * Reports the invalid-input text inside the error object and a generic server message as the
     * user-facing message.
     */
    private void invalidPresenterInputErrorOnGetCorporateCustomGroups() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCorporateCustomGroupsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), error);
    }

    private void invalidPresenterInputErrorOnGetCorporateGroupAccounts() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCorporateGroupAccountsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), error);
    }


    /**
     * True only when the selected profile's source id equals the VIRTUAL_ENTITY source id; a null
     * source id gives false.
     */
    public static boolean isCorporateGroupUser() {
        if (SessionInformation.getSingleton().getUserProfileSelected().getSourceId() == null) {
            return false;
        } else {
            return SessionInformation.getSingleton().getUserProfileSelected().getSourceId().intValue() == UserProfile.CustomerSource.VIRTUAL_ENTITY.getSourceId();
        }
    }

    public void getCorporateCustomGroups(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetCorporateCustomGroups();
            return;
        }

        this.componentTag = input.getComponentTag();

        // The cast picks which of the two listener types the presenter is handed to the model as,
        // so only the custom-groups callbacks apply.
        CorporateGroupsModel model = new CorporateGroupsModel((CorporateGroupsModel.CorporateCustomGroupsListener) this);
        // Checks pending tasks for the tag so that overlapping requests from one component show
        // the loading indicator once.
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        model.getCustomGroups(input);
    }

    /**
     * A missing group id is rejected like a null input, before any field is overwritten.
     */
    public void getCorporateGroupAccountsByIdGroup(CorporateGroupAccountsInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetCorporateGroupAccounts();
            return;
        }
        if (input.getIdGroup() == null) {
            invalidPresenterInputErrorOnGetCorporateGroupAccounts();
            return;
        }

        this.componentTag = input.getComponentTag();

        this.productStatus = input.getProductStatus();
        this.isProductVisible = input.getProductVisible();
        // Reset to 0 when absent, so the previous request's transaction id does not restrict this
        // one.
        if (input.getTransactionId() != null)
            this.transactionId = input.getTransactionId();
        else
            this.transactionId = 0;
        this.currencies = input.getCurrencies();

        CorporateGroupsModel model = new CorporateGroupsModel((CorporateGroupsModel.CorporateGroupAccountsListener) this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        model.getGroupAccounts(input);
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(Response<ResponseCorporateCustomGroups> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Output stays null when the body or its result is missing, and the view receives that
        // null.
        CorporateCustomGroupsOutput output = null;
        if (response.body() != null && response.body().getResult() != null)
            output = new CorporateCustomGroupsOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getCorporateCustomGroupList(), response.body().getResult().getTotalRows());
        getViewState().onGetCorporateCustomGroupsSuccess(output);

    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCorporateCustomGroupsFailed(errorMessage, error);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(Response<ResponseCorporateGroupAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        CorporateGroupAccountsOutput output = null;
        if (response.body() != null && response.body().getResult() != null) {
            // Each stage's result is copied into a new list. Filters that return their argument
            // unchanged therefore never share a list with the response, and the in-place removals
            // of filterAccessAccounts only touch a copy.
            ArrayList<CustomerProduct> allAccounts = response.body().getResult().getLstAccounts();
            ArrayList<CustomerProduct> activeAccounts = new ArrayList<>(filterVisibility(allAccounts));
            ArrayList<CustomerProduct> statusFilteredAccounts = new ArrayList<>(filterStatus(activeAccounts));
            ArrayList<CustomerProduct> currencyFilteredAccounts = new ArrayList<>(filterCurrencies(statusFilteredAccounts));
            ArrayList<CustomerProduct> accessFilteredProducts = new ArrayList<>(filterAccessAccounts(currencyFilteredAccounts));
            // Only the filtered products go to the view; group id, name and order come unchanged
            // from the response.
            output = new CorporateGroupAccountsOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), accessFilteredProducts, response.body().getResult().getIdGroup(), response.body().getResult().getName(), response.body().getResult().getOrder());
        }
        getViewState().onGetCorporateGroupAccountsSuccess(output);
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String errorMessage, ErrorObj error) {
        // Like the other callbacks, it hides loading only when the tag has no pending tasks, then
        // forwards the message and error unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCorporateGroupAccountsFailed(errorMessage, error);
    }
}
