/*
 * Loads the customer's products and narrows the list before handing it to the view. Filter
 * settings (status, currencies, visibility, transaction id) are copied from the input into fields
 * when getProducts runs, and the success callback reads them, so they always reflect the most
 * recent request. The received list passes through the status, currency and visibility filters in
 * that order, then filterAccounts drops products of type 18 that the static hasAccessToAccount
 * check rejects against the login accounts held in ConfigData. Loading is shown and hidden around
 * pending tasks for the stored component tag.
 */
package com.obledor.android.core.features.presenters.products;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccountFilter;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.collections.IPredicate;

import core.ProductsModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.Collection;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ProductsPresenter<T extends ProductsView> extends BasePresenter<T> implements ProductsModel.ProductsListener {

    private static final String TAG = ProductsPresenter.class.getSimpleName();

    private Integer componentTag;
    private Boolean isProductVisible;
    /**
     * A null or empty list disables the currency filter; productStatus below follows the same
     * rule.
     */
    private ArrayList<String> currencies;
    private ArrayList<Integer> productStatus;

    /**
     * 0 means no particular operation, and then any filter that can execute grants access. It is
     * reset to 0 when a later input has no transaction id.
     */
    private int transactionId = 0;

    /**
     * Drops the stored response for the customer products endpoint; since getProducts always asks
     * for cached data, call this first when fresh data is needed.
     */
    public void cleanCacheProducts() {
        NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
    }

    public void getProducts(ProductsInput productsInput) {
        if (productsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetProductsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = productsInput.getComponentTag();
        isProductVisible = productsInput.getProductVisible();
        productStatus = productsInput.getProductStatus();
        // A missing transaction id resets the field to 0, so an id from an earlier request never
        // carries over.
        if (productsInput.getTransactionId() != null) {
            transactionId = productsInput.getTransactionId();
        } else {
            transactionId = 0;
        }
        currencies = productsInput.getCurrencies();

        ProductsModel productsModel = new ProductsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Every product request here permits a cached response.
        boolean isCached = true;
        productsModel.getProducts(isCached, productsInput);
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetProductsFailed(message, errorObj);
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        ResponseCustomerProducts returnObject = null;
        // The body is changed in place, and the same object is then passed to filterAccounts and
        // on to the view.
        if (response.body() != null) {
            returnObject = response.body();
            ArrayList<CustomerProduct> filteredByStatus = filterByStatus(response.body().getResult().getListCustomerProducts());
            ArrayList<CustomerProduct> filteredByCurrencies = filterByCurrencies(filteredByStatus);
            returnObject.getResult().setListCustomerProducts(filterByVisibility(filteredByCurrencies));
            getViewState().onGetProductsSuccess(filterAccounts(returnObject));
        } else {
            getViewState().onGetProductsSuccess(null);
        }

    }

    /**
     * This method filter the accounts list from custumers based on some conditions
     *
     * @param customerProductsResponse List of accounts obtained from the server
     * @return List of accounts financial solutions to display to user
     */
    private ResponseCustomerProducts filterAccounts(ResponseCustomerProducts customerProductsResponse) {

        ArrayList<CustomerProduct> customerProducts = customerProductsResponse.getResult().getListCustomerProducts();
        // Walking from the end keeps removals from shifting the elements not yet visited.
        for (int i = customerProducts.size() - 1; i >= 0; i--) {
            CustomerProduct customerProduct = customerProducts.get(i);

            // Only products of type 18 are subject to the access check; all other types are kept
            // whatever the login accounts say.
            if (!(hasAccessToAccount(customerProduct.getNumber(), transactionId)) && customerProduct.getType() == 18) {
                customerProducts.remove(customerProduct);
            }
        }

        // The surviving products are copied into a new list that replaces the one in the result.
        ArrayList<CustomerProduct> newCustomerProducts = new ArrayList<>(customerProducts);
        customerProductsResponse.getResult().setListCustomerProducts(newCustomerProducts);

        return customerProductsResponse;
    }

    /**
     * Returns false when there are no login accounts. A matching account that is not included is
     * refused; one with no filters, or an empty filter list, is allowed; one with filters is
     * allowed if any filter whose operation matches the transaction id (or any filter when the id
     * is 0) can execute. For example, with id 7 and filters {op 3, can execute} and {op 7, cannot
     * execute}, no filter grants, so the result is false; with id 0 the first filter grants, so it
     * is true. When no account number matches, the result is getAllowNewAccounts.
     */
    public static boolean hasAccessToAccount(String custProduct, int transactionId) {

        if (ConfigData.getLoginAccounts() == null) {
            return false;
        }

        if (ConfigData.getLoginAccounts().getAccounts() != null) {
            // Stays true unless some matching account had filters and none of them granted access.
            boolean hasAllNotIncluded = true;
            // The loop runs over a copy of the accounts list rather than the list held by
            // ConfigData.
            for (LoginAccount account : new ArrayList<>(ConfigData.getLoginAccounts().getAccounts())) {
                if (custProduct.equals(account.getAccountNumber())) {
                    if (!account.getIncluded()) {
                        return false;
                    }

                    if (account.getAccountFilters() == null) {
                        return true;
                    } else if (account.getAccountFilters().getLoginAccountFilterList() == null) {
                        return true;
                    } else if (account.getAccountFilters().getLoginAccountFilterList().size() == 0) {
                        return true;
                    } else {
                        for (LoginAccountFilter loginAccountFilter : account.getAccountFilters().getLoginAccountFilterList()) {

                            if (transactionId == 0 || loginAccountFilter.getOperationId() == transactionId) {
                                if (loginAccountFilter.getCanExecute()) {
                                    return true;
                                }
                            }
                        }
                        // The loop continues here, so a later entry with the same number can still
                        // grant or refuse.
                        hasAllNotIncluded = false;
                    }
                }
            }
            if (!hasAllNotIncluded) {
                return false;
            }
        }
        // Reached when the accounts list is null or no entry matched the product number.
        return ConfigData.getLoginAccounts().getAllowNewAccounts();
    }

    private ArrayList<CustomerProduct> filterByVisibility(ArrayList<CustomerProduct> customerProducts) {
        // Only when the flag is true are hidden products dropped; otherwise the list is returned
        // unchanged.
        if (isProductVisible) {
            Collection visibleCustomerProductsAux = CollectionUtils.filter(customerProducts, new IPredicate<CustomerProduct>() {
                @Override
                public boolean apply(CustomerProduct type) {
                    return type.getVisible();
                }
            });
            return new ArrayList<>(visibleCustomerProductsAux);
        }
        return customerProducts;
    }

    private ArrayList<CustomerProduct> filterByCurrencies(ArrayList<CustomerProduct> customerProducts) {

        // Keeps a product only if its currency appears in the requested list; when no currencies
        // are given, the same list is returned.
        if (currencies != null && !currencies.isEmpty()) {
            Collection currenciesCustomerProductsAux = CollectionUtils.filter(customerProducts, new IPredicate<CustomerProduct>() {
                @Override
                public boolean apply(CustomerProduct type) {
                    return currencies.contains(type.getCurrency());
                }
            });
            return new ArrayList<>(currenciesCustomerProductsAux);
        }
        return customerProducts;
    }

    private ArrayList<CustomerProduct> filterByStatus(ArrayList<CustomerProduct> customerProducts) {

        // Keeps a product only if its status is one of the requested codes; when no codes are
        // given, the same list is returned.
        if (productStatus != null && !productStatus.isEmpty()) {
            Collection statusCustomerProductsAux = CollectionUtils.filter(customerProducts, new IPredicate<CustomerProduct>() {
                @Override
                public boolean apply(CustomerProduct type) {
                    return productStatus.contains(type.getStatus());
                }
            });

            return new ArrayList<>(statusCustomerProductsAux);
        }
        return customerProducts;
    }
}
